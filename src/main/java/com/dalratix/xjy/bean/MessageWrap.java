/*
 * A final string message set once; getInstance is the only way in and returns a new instance on
 * each call.
 */
package com.dalratix.xjy.bean;

public class MessageWrap {

    public static MessageWrap getInstance(String message) {
        return new MessageWrap(message);
    }

    private MessageWrap(String message) {
        this.message = message;
    }

    public final String message;
}
