package com.dalratix.xjy.module.bdbce.bean;

/**
 * One purchasable usage package; id becomes the itemId of the payment.
 */
public class PriceItemsResModel {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
