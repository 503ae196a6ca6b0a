/*
 * Tests region finding on small drawn bitmaps: FindTianseArearUtils.prepareArea splits a picture
 * along border-coloured lines into regions, and TianseColourImageView fills the region under a
 * point, undoes a fill and steps back. outlines draws one-pixel rectangle outlines on a
 * transparent bitmap, prepareArea collects the regions passed to the listener, and areaAt finds
 * which region holds a pixel. The collected list is read as soon as prepareArea returns, so these
 * tests expect the listener to be called before then.
 */
package com.ixnora.huabandraw.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.ixnora.huabandraw.R;
import com.ixnora.huabandraw.bean.AreaInfo;
import com.ixnora.huabandraw.bean.PointColorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FindTianseArearUtilsTest {

    /** A transparent bitmap with black rectangle outlines, each given as {left, top, right, bottom}. */
    static Bitmap outlines(int size, int[]... rects) {
        return outlines(Color.BLACK, size, rects);
    }

    static Bitmap outlines(int lineColour, int size, int[]... rects) {
        // A new ARGB_8888 bitmap starts fully transparent, which the tests later read as unfilled.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        for (int[] r : rects) {
            // Corners are inclusive and only edge pixels are set; for {2, 2, 20, 6} that is 19
            // columns by 5 rows, so 2 x 19 + 2 x 3 = 44 outline pixels around a 17 x 3 inside.
            // Every rectangle must lie inside the bitmap, or setPixel throws.
            for (int x = r[0]; x <= r[2]; x++) {
                for (int y = r[1]; y <= r[3]; y++) {
                    if (x == r[0] || x == r[2] || y == r[1] || y == r[3]) {
                        bitmap.setPixel(x, y, lineColour);
                    }
                }
            }
        }
        return bitmap;
    }

    static AreaInfo areaAt(List<AreaInfo> areas, int x, int y) {
        // Returns the first region holding the pixel, comparing i with x and j with y, or null
        // when no region holds it, as for a border pixel.
        for (AreaInfo area : areas) {
            for (PointColorInfo p : area.list) {
                if (p.i == x && p.j == y) {
                    return area;
                }
            }
        }
        return null;
    }

    /** The regions that prepareArea hands to its listener. */
    static List<AreaInfo> prepareArea(FindTianseArearUtils utils, Bitmap bitmap) {
        final List<AreaInfo> found = new ArrayList<>();
        // Only finishGetArear matters here; startGetArea is left empty.
        utils.setColorAreaListener(new FindTianseArearUtils.ColorAreaLisener() {
            @Override
            public void startGetArea() {
            }

            @Override
            public void finishGetArear(List<AreaInfo> areaList) {
                found.addAll(areaList);
            }
        });
        utils.prepareArea(bitmap);
        return found;
    }

    @Test
    public void bordersBelongToNoRegionSmallRegionsAreDroppedAndEdgeRegionsAreBackground() {
        // Inside of the first outline: 17 x 3 = 51 pixels; inside of the second: 10 x 5 = 50 pixels.
        Bitmap bitmap = outlines(32, new int[]{2, 2, 20, 6}, new int[]{2, 9, 13, 15});
        FindTianseArearUtils utils = new FindTianseArearUtils();
        utils.setmBorderColor(Color.BLACK);
        List<AreaInfo> found = prepareArea(utils, bitmap);

        // Only the 51-pixel inside and the outside survive; the 50-pixel inside is dropped, so the
        // size cut lies between 50 and 51 pixels.
        assertEquals(2, found.size());
        AreaInfo kept = areaAt(found, 10, 4);
        AreaInfo outside = areaAt(found, 0, 0);
        assertEquals(51, kept.list.size());
        assertFalse(kept.isBeijing);
        assertTrue(outside.isBeijing);
        // The outside is every pixel not on either outline or inside either box: 1024 - 44 - 34 -
        // 51 - 50 = 845, where the second outline is 12 by 7, giving 2 x 12 + 2 x 5 = 34 pixels.
        assertEquals(32 * 32 - 44 - 34 - 51 - 50, outside.list.size());
        assertNull(areaAt(found, 5, 12));
        // (2, 2) is a corner of the first outline and (13, 12) lies on the right edge of the
        // second, so neither belongs to any region.
        assertNull(areaAt(found, 2, 2));
        assertNull(areaAt(found, 13, 12));
    }

    @Test
    public void withTheDefaultWhiteBorderWhiteLinesStillSplitThePictureIntoRegions() {
        // No setmBorderColor call, so the default border colour applies; the 15 x 15 inside of the
        // white outline at 4..20 still comes out as its own region.
        List<AreaInfo> found = prepareArea(new FindTianseArearUtils(), outlines(Color.WHITE, 32, new int[]{4, 4, 20, 20}));
        assertEquals(2, found.size());
        assertEquals(15 * 15, areaAt(found, 10, 10).list.size());
        assertNull(areaAt(found, 4, 10));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TianseColourImageView view = new TianseColourImageView(activity, null);
        activity.setContentView(view);
        view.setmBitmap(outlines(Color.WHITE, 40, new int[]{10, 10, 29, 29}));
        // Lets whatever setmBitmap or attaching the view posted to the main looper run before the
        // fill.
        shadowOf(Looper.getMainLooper()).idle();
        view.setNewColor(Color.RED);
        view.fillColorToSameArea2(20, 20);
        assertEquals(Color.RED, view.getmContentBitmap().getPixel(20, 20));
        // The white line pixel keeps its colour and the outside stays transparent, so the fill
        // stopped at the white border.
        assertEquals(Color.WHITE, view.getmContentBitmap().getPixel(10, 20));
        assertEquals(Color.TRANSPARENT, view.getmContentBitmap().getPixel(5, 5));
    }

    @Test
    public void colourImageViewFillsTheRegionUnderAPointAndUndoRestoresIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The border colour comes from the border_color attribute here rather than from a setter.
        TianseColourImageView view = new TianseColourImageView(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.border_color, "#FF000000").build());
        activity.setContentView(view);
        view.setmBitmap(outlines(40, new int[]{10, 10, 29, 29}));
        shadowOf(Looper.getMainLooper()).idle();

        view.setNewColor(Color.RED);
        view.fillColorToSameArea2(20, 20);
        Bitmap content = view.getmContentBitmap();
        // (11, 11) and (28, 28) are opposite corners of the 18 x 18 inside, so the fill covered
        // all of it.
        assertEquals(Color.RED, content.getPixel(11, 11));
        assertEquals(Color.RED, content.getPixel(28, 28));
        assertEquals(Color.BLACK, content.getPixel(10, 20));
        assertEquals(Color.TRANSPARENT, content.getPixel(5, 5));
        assertTrue(view.canUndo());

        // Undoing the only fill brings the inside back to transparent and leaves nothing more to
        // undo.
        view.undo();
        assertEquals(Color.TRANSPARENT, view.getmContentBitmap().getPixel(20, 20));
        assertEquals(Color.TRANSPARENT, view.getmContentBitmap().getPixel(11, 28));
        assertFalse(view.canUndo());

        // A step back shows the picture as it was before the last fill, and the next fill keeps it.
        view.fillColorToSameArea2(20, 20);
        view.proStep();
        // After the step back the view shows the content bitmap.
        assertEquals(view.getmContentBitmap(), ((BitmapDrawable) view.getDrawable()).getBitmap());
        view.setNewColor(Color.BLUE);
        view.fillColorToSameArea2(5, 5);
        // The inside stays transparent after the blue fill, so the red fill removed by proStep
        // does not come back.
        assertEquals(Color.BLUE, view.getmContentBitmap().getPixel(5, 5));
        assertEquals(Color.TRANSPARENT, view.getmContentBitmap().getPixel(20, 20));
    }
}
