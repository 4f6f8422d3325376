package com.dalratix.xjy.bean;

/**
 * Price of a top-up after the task-reward deductions; code becomes the itemId of the payment.
 */
public class RechargePreCalcResModel {

    private String code;
    private String videoAmount;
    private String gameAmount;
    private String price;
    private String faceValue;

    public String getCode() {
        return code;
    }

    public String getVideoAmount() {
        return videoAmount;
    }

    public String getGameAmount() {
        return gameAmount;
    }

    public String getPrice() {
        return price;
    }

    public String getFaceValue() {
        return faceValue;
    }
}
