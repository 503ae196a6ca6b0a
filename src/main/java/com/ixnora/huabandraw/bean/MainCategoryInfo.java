/*
 * Serializable holder for a named category with image, category and background indexes, all kept
 * in public fields.
 */
package com.ixnora.huabandraw.bean;

import java.io.Serializable;

/**
 * 主页分类
 */
public class MainCategoryInfo implements Serializable {
    public int imageIndex;
    public int colorImage;
    public String name;
    public String color;
    public int categoryIndex;
    public int bgImageIndex;

    /**
     * colorImage stays 0 here.
     */
    public MainCategoryInfo(String name, int imageIndex, int categoryIndex, int bgImageIndex) {
        this.imageIndex = imageIndex;
        this.name = name;
        this.categoryIndex = categoryIndex;
        this.bgImageIndex = bgImageIndex;
    }

    /**
     * This is the only constructor that sets colorImage. No constructor sets color, so it stays
     * null until assigned directly.
     */
    public MainCategoryInfo(String name, int imageIndex, int categoryIndex, int bgImageIndex, int colorImage) {
        this.imageIndex = imageIndex;
        this.name = name;
        this.categoryIndex = categoryIndex;
        this.bgImageIndex = bgImageIndex;
        this.colorImage = colorImage;
    }

    /**
     * bgImageIndex and colorImage stay 0 here.
     */
    public MainCategoryInfo(String name,int imageIndex,int categoryIndex) {
        this.imageIndex = imageIndex;
        this.name = name;
        this.categoryIndex = categoryIndex;
    }


}
