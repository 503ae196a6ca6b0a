/*
 * Scales a bitmap with filtering, truncating newHeight to int, and recycles the source unless the
 * same object came back.
 */
package com.ixnora.huabandraw.fragment;

import android.graphics.Bitmap;

public class BitmapUtils {

    public static Bitmap createScaleBitmap(Bitmap bitmap, int newWidth, double newHeight) {
        Bitmap scaleBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, (int)newHeight, true);
        if (bitmap != scaleBitmap) {
            bitmap.recycle();
        }
        return scaleBitmap;
    }
}
