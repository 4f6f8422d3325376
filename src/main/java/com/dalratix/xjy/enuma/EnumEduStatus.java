/*
 * Two education-status codes, 1 and 2. formatStr maps a raw int to its display label, and any
 * other value, such as 0, to a fallback label.
 */
package com.dalratix.xjy.enuma;

public enum EnumEduStatus {
    IN(1),
    OUT(2)
    ;
    private int value;
    EnumEduStatus(int v) {
        this.value = v;
    }

    public static String formatStr(int v) {
        String str = "未知";
        switch (v) {
            case 1:
                str = "在读";
                break;
            case 2:
                str = "已毕业";
                break;
        }
        return str;
    }

}
