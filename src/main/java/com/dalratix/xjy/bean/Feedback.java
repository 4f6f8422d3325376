package com.dalratix.xjy.bean;

/**
 * A complaint or suggestion. type is 1 for complaint and 2 for suggestion; status 0 or null means
 * not yet handled. imgs holds the upload paths joined by commas.
 */
public class Feedback {

    private String id;
    private String title;
    private Integer type;
    private String content;
    private String imgs;
    private Integer status;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public Integer getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }
}
