/*
 * Carries the user's resume between the server and the editing screens: plain fields with getters
 * and setters, plus the education and work lists, which have only getters. The class is
 * Serializable so the whole object, lists included, can go into an Intent; ResumeEdu and
 * ResumeWork are Serializable too, which this needs.
 */
package com.dalratix.xjy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's resume. sex, eduStatus and heighEdu hold the EnumSex, EnumEduStatus and EnumHeightEdu
 * codes and are null until chosen. avator is a key on the image host.
 */
public class Resume implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private Integer sex;
    private String birthday;
    private Integer eduStatus;
    /**
     * Codes 1 to 5 map to labels through EnumHeightEdu.formatStr; for example 3 gives the bachelor
     * or junior-college label, and any other value gives the unknown one.
     */
    private Integer heighEdu;
    /**
     * Kept as text, so no numeric range is checked here.
     */
    private String height;
    private String phone;
    private String email;
    private String qq;
    private String wechat;
    private String city;
    /**
     * Set apart from city, so a caller changing the city must update both fields itself.
     */
    private String cityCode;
    private String avator;
    /**
     * Only a getter: the list comes in with the object or is changed through the returned list,
     * and it is null if never filled.
     */
    private List<ResumeEdu> resumeEduList;
    private List<ResumeWork> resumeWorkList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public Integer getEduStatus() {
        return eduStatus;
    }

    public void setEduStatus(Integer eduStatus) {
        this.eduStatus = eduStatus;
    }

    public Integer getHeighEdu() {
        return heighEdu;
    }

    public void setHeighEdu(Integer heighEdu) {
        this.heighEdu = heighEdu;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public List<ResumeEdu> getResumeEduList() {
        return resumeEduList;
    }

    public List<ResumeWork> getResumeWorkList() {
        return resumeWorkList;
    }
}
