/*
 * Holds the logged-in user's profile, with getters for every field but setters only for the id,
 * real name, avatar, email and Alipay account.
 */
package com.dalratix.xjy.bean;

import java.math.BigDecimal;

/**
 * The logged-in user. Every field is boxed so that Gson leaves unset ones out of an edit request.
 */
public class UserInfo {

    private String id;
    private String username;
    private String realname;
    private String avatar;
    private String email;
    private String alipayAccount;
    /**
     * A BigDecimal keeps money exact in decimal, so 0.1 plus 0.2 stays 0.3 rather than drifting as
     * a double would.
     */
    private BigDecimal balance;
    /**
     * Has only a getter, like balance and equity.
     */
    private Integer integral;
    /**
     * Remaining uses of the paid image tools.
     */
    private Integer equity;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public Integer getIntegral() {
        return integral;
    }

    public Integer getEquity() {
        return equity;
    }
}
