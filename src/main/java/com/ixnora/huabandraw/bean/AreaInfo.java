/*
 * Mutable holder that groups PointColorInfo points with a current color value and two boolean
 * flags.
 */
package com.ixnora.huabandraw.bean;

import java.util.ArrayList;

/**
 * 点集合
 */
public class AreaInfo {
    public ArrayList<PointColorInfo> list;

    /**
     * 当前的颜色
     */
    public int nowColor;

    public boolean isBeijing;

    /**
     * 是否填充过颜色
     */
    public boolean isFilled;
}
