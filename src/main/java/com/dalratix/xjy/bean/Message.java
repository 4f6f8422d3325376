/*
 * Holds one in-app message as read from the server, with setters only for the id and the status.
 */
package com.dalratix.xjy.bean;

import java.io.Serializable;

/**
 * An in-app message; status 1 means read. Serializable so it can travel in an Intent.
 */
public class Message implements Serializable {

    /**
     * A fixed version keeps the serialized form readable between builds while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    /**
     * Primitive, so an absent status reads as 0, which is not the read value.
     */
    private int status;
    private String type_dictText;
    private String content;
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getType_dictText() {
        return type_dictText;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
