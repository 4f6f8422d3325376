package com.dalratix.xjy.bean.home;

/**
 * A quiz topic in the recommend list; image is relative to the file host.
 */
public class TopicBean {

    private String id;
    private String image;
    private String name;
    private String descr;
    private Integer viewNum;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getDescr() {
        return descr;
    }

    public Integer getViewNum() {
        return viewNum;
    }
}
