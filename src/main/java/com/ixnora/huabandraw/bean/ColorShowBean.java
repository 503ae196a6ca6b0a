/*
 * Holds one palette colour as a packed ARGB int, fixed at construction.
 */
package com.ixnora.huabandraw.bean;

public class ColorShowBean {
    private int color;

    public ColorShowBean(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
