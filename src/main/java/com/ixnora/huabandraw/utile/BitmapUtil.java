/*
 * Static bitmap helpers. Each one except saveEditBitmap returns a new bitmap and leaves its input
 * untouched: a black silhouette from the alpha channel, a merge over a stretched background, a
 * rescale, or a fill behind a solid colour. saveEditBitmap writes a PNG and returns the file, or
 * null on any failure.
 */
package com.ixnora.huabandraw.utile;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    /**
     * A new bitmap in which every pixel with any alpha is opaque black and the rest transparent.
     */
    public static Bitmap convertNonTransparentPixelsToBlack(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel, read row by row with stride equal to the width.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            // Even alpha 1 out of 255 becomes fully black. Only alpha 0 stays transparent.
            pixels[i] = Color.alpha(pixels[i]) > 0 ? Color.BLACK : Color.TRANSPARENT;
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * The background scaled to the content's size, with the content drawn over it.
     */
    public static Bitmap mergeBitmap(Bitmap content, Bitmap background) {
        if (content == null || background == null) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The background is stretched to the content's exact size, so its aspect ratio is not
        // kept.
        canvas.drawBitmap(Bitmap.createScaledBitmap(background, content.getWidth(), content.getHeight(), true), 0, 0, null);
        canvas.drawBitmap(content, 0, 0, null);
        return result;
    }

    /**
     * Scales to exactly width by height, with filtering, and ignores the aspect ratio.
     */
    public static Bitmap getSmallBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static Bitmap addWhiteColorBgForBitmap(Bitmap bitmap) {
        return addColorBg(bitmap, Color.WHITE);
    }

    public static Bitmap addBlackColorBgForBitmap(Bitmap bitmap) {
        return addColorBg(bitmap, Color.BLACK);
    }

    private static Bitmap addColorBg(Bitmap bitmap, int color) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The canvas is filled first so that any transparent pixel in the source shows the colour
        // underneath.
        canvas.drawColor(color);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return result;
    }

    /**
     * Writes name.png into folder, made when missing. null when it cannot be written.
     */
    public static File saveEditBitmap(Bitmap bitmap, String folder, String name) {
        File dir = new File(folder);
        // A folder that already exists is used as is. One that cannot be made ends the save with
        // null.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // A file with the same name in the folder is overwritten.
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect on the output. A failed encode
            // returns null.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return file;
    }
}
