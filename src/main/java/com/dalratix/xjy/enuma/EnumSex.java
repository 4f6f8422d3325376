/*
 * Sex codes 1 and 2. formatStr and formatStr2 each turn a raw int into a label from their own set
 * of wordings. Any other value, including 0, gets that method's fallback label.
 */
package com.dalratix.xjy.enuma;

public enum EnumSex {
    MALE(1),
    FEMALE(2)
    ;
    private int value;
    EnumSex(int v) {
        this.value = v;
    }

    public static String formatStr(int v) {
        String str = "不限";
        switch (v) {
            case 1:
                str = "男";
                break;
            case 2:
                str = "女";
                break;
        }
        return str;
    }

    public static String formatStr2(int v) {
        String str = "男女不限";
        switch (v) {
            case 1:
                str = "限男性";
                break;
            case 2:
                str = "限女性";
                break;
        }
        return str;
    }
}
