/*
 * Serializable holder for one message count, which stays null until it is set.
 */
package com.dalratix.xjy.module.message.bean;

import java.io.Serializable;

public class MessageCountBean implements Serializable {
    private Integer messageCount;

    public Integer getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(Integer messageCount) {
        this.messageCount = messageCount;
    }
}
