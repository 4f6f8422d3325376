package com.dalratix.xjy.bean;

/**
 * Reply to an SMS-code request. code is only present when the server echoes the code back.
 */
public class CodeResponse {

    private String code;

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return code;
    }
}
