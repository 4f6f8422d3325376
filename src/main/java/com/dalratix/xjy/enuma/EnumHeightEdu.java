package com.dalratix.xjy.enuma;

public enum EnumHeightEdu {
    JUNIOR(1),
    SENIOR(2),
    BACHELOR(3),
    MASTER(4),
    DOCTOR(5)
    ;
    private int value;
    EnumHeightEdu(int v) {
        this.value = v;
    }

    /**
     * Codes 1 to 5 match the education pickers of the resume screens; any other value yields the
     * unknown label.
     */
    public static String formatStr(int v) {
        String str = "未知";
        switch (v) {
            case 1:
                str = "初中";
                break;
            case 2:
                str = "高中/中专";
                break;
            case 3:
                str = "本科/大专";
                break;
            case 4:
                str = "硕士";
                break;
            case 5:
                str = "博士";
                break;
        }
        return str;
    }

}
