/*
 * Stores a point's color, visibility flag, position and index, all assigned by its single
 * constructor. The Point is kept as the given reference.
 */
package com.ixnora.huabandraw.bean;

import android.graphics.Point;

public class PointInfoBean {
    public int color;
    public boolean isShow;
    public Point position;
    public int mPointIndex;

    public PointInfoBean(int color, boolean isShow, Point position, int mPointIndex) {
        this.color = color;
        this.isShow = isShow;
        this.position = position;
        this.mPointIndex = mPointIndex;
    }

}
