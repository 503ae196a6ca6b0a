/*
 * Supplies fixed lists for the drawing panels: palette colours parsed from hex strings, and pen
 * sizes that each pair a drawable with a width.
 */
package com.ixnora.huabandraw.utile;

import android.graphics.Color;

import com.ixnora.huabandraw.R;
import com.ixnora.huabandraw.bean.ColorShowBean;
import com.ixnora.huabandraw.bean.PenSizeBean;

import java.util.ArrayList;

public class DateManager {
    /**
     * 填色面板的色板，两行横向滚动
     */
    private static final String[] SHOWN_COLORS = {
            "#F44336", "#E91E63", "#9C27B0", "#673AB7", "#3F51B5", "#2196F3",
            "#03A9F4", "#00BCD4", "#009688", "#4CAF50", "#8BC34A", "#CDDC39",
            "#FFEB3B", "#FFC107", "#FF9800", "#FF5722", "#795548", "#9E9E9E",
            "#607D8B", "#000000", "#FFFFFF", "#FFCDD2", "#B3E5FC", "#C8E6C9"};

    /**
     * Builds a fresh list on every call, so callers may change it freely. The order follows
     * SHOWN_COLORS.
     */
    public static ArrayList<ColorShowBean> getAllShownColor() {
        ArrayList<ColorShowBean> colors = new ArrayList<>();
        for (String color : SHOWN_COLORS) {
            colors.add(new ColorShowBean(Color.parseColor(color)));
        }
        return colors;
    }

    /**
     * 画笔大小：图片中圆点的直径即笔宽
     */
    public static ArrayList<PenSizeBean> getPenSizeData() {
        ArrayList<PenSizeBean> sizes = new ArrayList<>();
        // The second argument is the stroke width that goes with the drawable. The list runs from
        // thinnest to thickest.
        sizes.add(new PenSizeBean(R.drawable.pen_size_5, 5));
        sizes.add(new PenSizeBean(R.drawable.pen_size_10, 10));
        sizes.add(new PenSizeBean(R.drawable.pen_size_20, 20));
        sizes.add(new PenSizeBean(R.drawable.pen_size_30, 30));
        sizes.add(new PenSizeBean(R.drawable.pen_size_40, 40));
        return sizes;
    }
}
