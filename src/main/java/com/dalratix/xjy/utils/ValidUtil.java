/*
 * Accepts only 11-digit mobile numbers that start with 1 followed by a digit from 3 to 9.
 */
package com.dalratix.xjy.utils;

import java.util.regex.Pattern;

public class ValidUtil {



    /**
     * 手机账号验证
     *
     * @param phone
     * @return
     */
    public static boolean isPhone(String phone) {
        // A null phone throws here.
        if (phone.length() != 11) {
            return false;
        }
        String regex = "^1[3456789]\\d{9}$";
        return Pattern.compile(regex).matcher(phone).matches();
    }
}
