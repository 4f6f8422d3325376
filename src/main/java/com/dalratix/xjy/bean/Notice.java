package com.dalratix.xjy.bean;

/**
 * A system announcement. The title field is spelled "titile", as its getter.
 */
public class Notice {

    private String titile;
    private String msgContent;

    public String getTitile() {
        return titile;
    }

    public String getMsgContent() {
        return msgContent;
    }
}
