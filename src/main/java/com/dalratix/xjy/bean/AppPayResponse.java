package com.dalratix.xjy.bean;

/**
 * Reply to a payment request. orderInfo is the signed order string handed to the pay SDK.
 */
public class AppPayResponse {

    private String orderId;
    private String payType;
    private String type;
    private String amount;
    private String orderInfo;

    public String getOrderId() {
        return orderId;
    }

    public String getPayType() {
        return payType;
    }

    public String getType() {
        return type;
    }

    public String getAmount() {
        return amount;
    }

    public String getOrderInfo() {
        return orderInfo;
    }
}
