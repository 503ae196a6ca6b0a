/*
 * Pairs an image resource id with a pen size. Both come from the constructor and can be replaced
 * later through the setters.
 */
package com.ixnora.huabandraw.bean;

public class PenSizeBean {
    private int imageRes;
    private int penSize;

    public PenSizeBean(int imageRes, int penSize) {
        this.imageRes = imageRes;
        this.penSize = penSize;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public int getPenSize() {
        return penSize;
    }

    public void setPenSize(int penSize) {
        this.penSize = penSize;
    }
}
