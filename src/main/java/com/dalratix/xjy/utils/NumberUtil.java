package com.dalratix.xjy.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtil {

    /**
     * Two decimals, rounded down so a shown balance never exceeds the real one; null gives "0.00".
     */
    public static String twoDecimal(BigDecimal value) {
        if (value == null) {
            return "0.00";
        }
        return value.setScale(2, RoundingMode.DOWN).toPlainString();
    }
}
