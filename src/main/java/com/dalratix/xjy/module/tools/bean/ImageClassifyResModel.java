package com.dalratix.xjy.module.tools.bean;

import java.io.Serializable;

/**
 * One result of image recognition: the recognised name, its category (root) and its confidence
 * score between 0 and 1. Serializable so the list can travel in an Intent.
 */
public class ImageClassifyResModel implements Serializable {

    private String keyword;
    private String name;
    private String root;
    private Double score;

    public String getKeyword() {
        return keyword;
    }

    public String getName() {
        return name;
    }

    public String getRoot() {
        return root;
    }

    public Double getScore() {
        return score;
    }
}
