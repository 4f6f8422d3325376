package com.dalratix.xjy.bean;

/**
 * Carrier lookup for a phone number: province, city and operator name.
 */
public class MobileInfoResModel {

    private String province;
    private String city;
    private String sp;

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getSp() {
        return sp;
    }
}
