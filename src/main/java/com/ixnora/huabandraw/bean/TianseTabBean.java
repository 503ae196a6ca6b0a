/*
 * Names a tab and tags it with an int type, normally one of the constants below.
 */
package com.ixnora.huabandraw.bean;

public class TianseTabBean {
    /**
     * These are eleven type codes, 0 through 10 with no gaps. The constructor accepts any int and
     * does not check it against this range.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_PEOPLE = 1;
    public static final int TYPE_CB = 2;
    public static final int TYPE_FD = 3;
    public static final int TYPE_YF = 4;
    public static final int TYPE_JQR = 5;
    public static final int TYPE_FOOD = 6;
    public static final int TYPE_PLANT = 7;
    public static final int TYPE_OTHER = 8;
    public static final int TYPE_EGG = 9;
    public static final int TYPE_ANIMAL = 10;

    public String name;
    public int type;

    public TianseTabBean(String name, int type) {
        this.name = name;
        this.type = type;
    }


}
