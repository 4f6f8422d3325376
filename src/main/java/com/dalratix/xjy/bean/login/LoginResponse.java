package com.dalratix.xjy.bean.login;

import com.dalratix.xjy.bean.UserInfo;

/**
 * Reply to every login flow: the access token and the logged-in user.
 */
public class LoginResponse {

    private String token;
    private UserInfo userInfo;

    public String getToken() {
        return token;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
