package com.dalratix.xjy.utils;

public class CommonUtils {

    /**
     * Masks the middle four digits of an 11-digit number, "13800000000" to "138****0000". Any
     * other value is returned unchanged.
     */
    public static String desensitizedPhoneNumber(String phone) {
        if (phone == null || !phone.matches("\\d{11}")) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
