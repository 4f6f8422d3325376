/*
 * Serializable holder for a recharge order's fields, with a getter and setter for each. Every
 * value, including prices, amounts, state and creation time, is kept as a String. Nothing here
 * parses, checks the format of or computes with them, so any numeric or date handling is left to
 * the caller.
 */
package com.dalratix.xjy.bean;

import java.io.Serializable;

public class RechargeResultResModel implements Serializable {

    private String chargeAccount;
    private String productName;
    /**
     * orderPrice and payAmount are separate strings with no rule linking them, and nothing here
     * compares them.
     */
    private String orderPrice;
    private String payAmount;
    private String orderState;
    private String rcreateTime;
    private String orderId;

    public String getChargeAccount() {
        return chargeAccount;
    }

    public void setChargeAccount(String chargeAccount) {
        this.chargeAccount = chargeAccount;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getRcreateTime() {
        return rcreateTime;
    }

    public void setRcreateTime(String rcreateTime) {
        this.rcreateTime = rcreateTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
