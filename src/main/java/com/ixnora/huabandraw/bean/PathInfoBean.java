/*
 * Groups a list of PointInfoBean, a scroll offset, star points and scale values. All fields start
 * null or 0 until assigned.
 */
package com.ixnora.huabandraw.bean;

import android.graphics.Point;

import java.util.ArrayList;

public class PathInfoBean {
    public ArrayList<PointInfoBean> infoList;
    public Point mScrollInfo;
    public ArrayList<Point> starList;
    public float mScale;
    public float mScaleSize;
    public Point mScaleCenter;

}
