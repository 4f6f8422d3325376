/*
 * Holds one step's text and an array of image strings. The array is stored and returned as given,
 * so the caller and this object share any changes to it.
 */
package com.dalratix.xjy.bean;

public class MJobItems {

    private String stepText;
    private String[] stepImages;

    public String getStepText() {
        return stepText;
    }

    public void setStepText(String stepText) {
        this.stepText = stepText;
    }

    public String[] getStepImages() {
        return stepImages;
    }

    public void setStepImages(String[] stepImages) {
        this.stepImages = stepImages;
    }
}
