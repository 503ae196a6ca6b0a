/*
 * Mutable point record holding an index, i and j values, and a filled flag.
 */
package com.ixnora.huabandraw.bean;

/**
 * 点
 */
public class PointColorInfo {
    public int index;
    public int i;
    public int j;

    public boolean isFilled;
}
