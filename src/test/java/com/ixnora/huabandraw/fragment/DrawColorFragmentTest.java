/*
 * Checks the free-drawing screen reached from page 0 of MainActivity: stroke width, the light pen
 * on black, the eraser, clear, and saving to PNG with its cache entries. openDrawing taps a pen
 * button on that page, builds FullScreenActivity from the intent it started, and requires a
 * laid-out DrawView. stroke sends one straight drag of ten moves. Colours are compared per channel
 * with near, since anti-aliased edges never give exact values.
 */
package com.ixnora.huabandraw.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixnora.huabandraw.R;
import com.ixnora.huabandraw.activity.FullScreenActivity;
import com.ixnora.huabandraw.activity.MainActivity;
import com.ixnora.huabandraw.utile.CacheUtil;
import com.ixnora.huabandraw.utile.FileUtils;
import com.ixnora.huabandraw.view.drawview.views.DrawView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DrawColorFragmentTest {

    /**
     * The colour the normal pen is expected to draw.
     */
    private static final int PEN = Color.parseColor("#00ee00");

    /** Taps a pen button on page 0 of MainActivity and opens the drawing screen it starts, laid out. */
    private static FullScreenActivity openDrawing(int buttonId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.dock_viewpager)).setCurrentItem(0);
        idle();
        main.findViewById(buttonId).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), intent.getComponent().getClassName());
        FullScreenActivity draw = Robolectric.buildActivity(FullScreenActivity.class, intent).setup().get();
        idle();
        View drawView = draw.findViewById(R.id.drawView);
        // A zero size would break getContentBitmap reads and the pixel loops that follow.
        assertTrue(drawView.getWidth() > 0 && drawView.getHeight() > 0);
        return draw;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void stroke(View v, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        // Ten equal steps 10 ms apart: from x = 100 to 300 the moves land at 120, 140 and so on up
        // to 300.
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /**
     * Alpha is ignored; each of red, green and blue must lie within tol of the target.
     */
    private static boolean near(int c, int target, int tol) {
        return Math.abs(Color.red(c) - Color.red(target)) <= tol
                && Math.abs(Color.green(c) - Color.green(target)) <= tol
                && Math.abs(Color.blue(c) - Color.blue(target)) <= tol;
    }

    private static void confirmLatestDialog() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void normalPenStrokeInChosenWidthIsSavedAsPngListedUnderSaveKey() {
        FullScreenActivity activity = openDrawing(R.id.choosePen);
        DrawView drawView = activity.findViewById(R.id.drawView);
        int w = drawView.getWidth(), h = drawView.getHeight();

        activity.findViewById(R.id.drawSizeName).performClick();
        idle();
        // The size list lives in a popup window, reached through the application shadow's latest
        // popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView sizes = popup.getContentView().findViewById(R.id.size_recycle);
        sizes.findViewHolderForAdapterPosition(3).itemView.performClick(); // the 30 px pen
        stroke(drawView, w / 4f, h / 2f, w * 3 / 4f, h / 2f);

        Bitmap content = drawView.getContentBitmap();
        int thickness = 0;
        // Counts pen-coloured pixels down the middle column; a 30 px pen must give 26 to 32,
        // leaving room for soft edges.
        for (int y = 0; y < h; y++) {
            if (near(content.getPixel(w / 2, y), PEN, 40)) thickness++;
        }
        assertTrue("stroke " + thickness + " px thick", thickness >= 26 && thickness <= 32);

        Context ctx = RuntimeEnvironment.getApplication();
        // Seeding the list with 1000 checks that a new save is prepended with a comma rather than
        // replacing it.
        CacheUtil.get(ctx).put(DrawColorFragment.SAVE_KEY, "1000");
        activity.findViewById(R.id.saveView).performClick();
        confirmLatestDialog();

        File[] pngs = new File(FileUtils.getDiskFileDir(ctx) + "/QSDraw").listFiles();
        // The directory must hold exactly this one save.
        assertEquals(1, pngs.length);
        String name = pngs[0].getName().replace(".png", "");
        assertEquals(name + ",1000", CacheUtil.get(ctx).getAsString(DrawColorFragment.SAVE_KEY));
        // Each saved name is also a key whose value is the PNG's path.
        assertEquals(pngs[0].getPath(), CacheUtil.get(ctx).getAsString(name));
        Bitmap saved = BitmapFactory.decodeFile(pngs[0].getPath());
        assertEquals(600, saved.getWidth());
        int[] pixels = new int[saved.getWidth() * saved.getHeight()];
        saved.getPixels(pixels, 0, saved.getWidth(), 0, 0, saved.getWidth(), saved.getHeight());
        assertTrue(java.util.Arrays.stream(pixels).anyMatch(p -> near(p, PEN, 20)));
        // A white corner shows the saved picture gets a white background, not a transparent one.
        assertEquals(Color.WHITE, saved.getPixel(5, 5));
    }

    @Test
    public void lightPenDrawsYellowOnBlackEraserRestoresBlackAndClearEmptiesCanvas() {
        FullScreenActivity activity = openDrawing(R.id.chooseLightPen);
        DrawView drawView = activity.findViewById(R.id.drawView);
        int w = drawView.getWidth(), h = drawView.getHeight();

        stroke(drawView, w / 4f, h / 2f, w * 3 / 4f, h / 2f);
        Bitmap content = drawView.getContentBitmap();
        // A pixel the stroke never reached keeps the black background.
        assertEquals(Color.BLACK, content.getPixel(w / 2, h / 4));
        int lit = content.getPixel(w / 2, h / 2);
        // Bright red and green with less blue reads as the light pen's yellow.
        assertTrue(Color.red(lit) > 200 && Color.green(lit) > 200 && Color.blue(lit) < Color.red(lit));

        ((CheckBox) activity.findViewById(R.id.xiangpicaView)).setChecked(true);
        // A vertical eraser stroke crossing the yellow line at the centre.
        stroke(drawView, w / 2f, h / 4f, w / 2f, h * 3 / 4f);
        content = drawView.getContentBitmap();
        assertEquals(Color.BLACK, content.getPixel(w / 2, h / 2));
        // Three eighths across, off the eraser's path, the yellow stays.
        assertTrue(Color.red(content.getPixel(w * 3 / 8, h / 2)) > 200);
        ((CheckBox) activity.findViewById(R.id.xiangpicaView)).setChecked(false);
        // With the eraser off, the light pen draws again at five eighths of the height.
        stroke(drawView, w / 4f, h * 5 / 8f, w * 3 / 4f, h * 5 / 8f);
        lit = drawView.getContentBitmap().getPixel(w / 2, h * 5 / 8);
        assertTrue(Color.red(lit) > 200 && Color.green(lit) > 200 && Color.blue(lit) < Color.red(lit));

        activity.findViewById(R.id.clearView).performClick();
        confirmLatestDialog();
        content = drawView.getContentBitmap();
        int[] pixels = new int[w * h];
        content.getPixels(pixels, 0, w, 0, 0, w, h);
        // Clear must reset every pixel to opaque black, not to transparent.
        assertTrue(java.util.Arrays.stream(pixels).allMatch(p -> p == Color.BLACK));
    }
}
