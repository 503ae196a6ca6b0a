/*
 * Exercises TianseActivity, the colouring screen, through real touch events: filling a region,
 * saving, undo, redo and clear, filling after a pinch zoom, picking a colour from the reference
 * picture, and the first-visit guide. openPicture starts the screen the same way the picture list
 * does, then waits in real time while draining the main looper, since idling the looper alone does
 * not finish the loading. tap and pinch build raw MotionEvent sequences and send them through
 * zoomLayout, so the tests also check that screen points are mapped back to bitmap points.
 */
package com.ixnora.huabandraw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.binioter.guideview.Guide;
import com.ixnora.huabandraw.R;
import com.ixnora.huabandraw.bean.MainCategoryInfo;
import com.ixnora.huabandraw.utile.CacheUtil;
import com.ixnora.huabandraw.utile.DateManager;
import com.ixnora.huabandraw.utile.FileUtils;
import com.ixnora.huabandraw.utile.ImageLoaderManager2;
import com.ixnora.huabandraw.utile.SpUtils;
import com.ixnora.huabandraw.view.TianseImageView;
import com.ixnora.huabandraw.view.YanseImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TianseActivityTest {

    /** Opens the first picture of tab 1 the way TianseListAdapter does, and waits for its regions. */
    static TianseActivity openPicture() throws InterruptedException {
        // A bare Activity serves only as the caller whose started intent is captured.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Tab 1 must have at least one picture.
        MainCategoryInfo info = ImageLoaderManager2.getTianseListByTab(1).get(0);
        TianseActivity.jumpToDrawActivity(host, info, info.name);
        TianseActivity activity = Robolectric.buildActivity(TianseActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Waits up to 20 s of wall-clock time; if coverProgress still shows, the assert below
        // fails instead of handing back a half-loaded screen.
        long end = System.currentTimeMillis() + 20000;
        while (activity.findViewById(R.id.coverProgress).getVisibility() != View.GONE
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(View.GONE, activity.findViewById(R.id.coverProgress).getVisibility());
        return activity;
    }

    static void tap(View target, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // DOWN and UP land on the same point 50 ms apart and are dispatched straight to target,
        // with no parent doing hit-testing.
        target.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        target.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void aTapFillsTheInnerRegionWithTheSwatchColourAlsoWhenZoomedSaveWritesItAndUndoAndClearEmptyIt() throws Exception {
        TianseActivity activity = openPicture();
        activity.findViewById(R.id.colorChangeView).performClick();
        View panel = activity.findViewById(R.id.colorChooseContainer);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Lets the RecyclerView bind its holders; findViewHolderForAdapterPosition returns null
        // for a position with no bound holder.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView swatches = activity.findViewById(R.id.colorRecycle);
        swatches.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Choosing a swatch also closes the panel.
        assertEquals(View.GONE, panel.getVisibility());
        // The expected colour comes from the same list the swatches show, at the same index 3.
        int colour = DateManager.getAllShownColor().get(3).getColor();

        TianseImageView image = activity.findViewById(R.id.colorImage2);
        View zoom = activity.findViewById(R.id.zoomLayout);
        // The image centre in its own coordinates; adding getLeft and getTop turns it into
        // zoomLayout coordinates while the image is unscaled.
        int cx = image.getWidth() / 2;
        int cy = image.getHeight() / 2;
        tap(zoom, image.getLeft() + cx, image.getTop() + cy);
        assertEquals(colour, image.getmContentBitmap().getPixel(cx, cy));
        // A corner pixel stays transparent, so the fill is limited to the tapped region.
        assertEquals(Color.TRANSPARENT, image.getmContentBitmap().getPixel(2, 2));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.undoView).getVisibility());

        activity.findViewById(R.id.saveView).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // SAVE_KEY holds a comma-separated list with the newest name first, and the PNG is that
        // name plus .png under QSDraw.
        String newest = CacheUtil.get(activity).getAsString(TianseActivity.SAVE_KEY).split(",")[0];
        File saved = new File(FileUtils.getDiskFileDir(activity) + "/QSDraw", newest + ".png");
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        assertNotNull(png);
        // The saved image is 600 pixels wide whatever the screen, and its centre pixel must carry
        // the fill colour.
        assertEquals(600, png.getWidth());
        assertEquals(colour, png.getPixel(300, png.getHeight() / 2));

        activity.findViewById(R.id.undoView).performClick();
        assertEquals(Color.TRANSPARENT, image.getmContentBitmap().getPixel(cx, cy));
        // Undoing the only fill leaves no history, which hides the undo control.
        assertEquals(View.GONE, activity.findViewById(R.id.undoView).getVisibility());
        activity.findViewById(R.id.redoView).performClick();
        assertEquals(colour, image.getmContentBitmap().getPixel(cx, cy));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.undoView).getVisibility());

        // The region is filled again so that clear has something to remove.
        tap(zoom, image.getLeft() + cx, image.getTop() + cy);
        activity.findViewById(R.id.clearView).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.TRANSPARENT, image.getmContentBitmap().getPixel(cx, cy));

        // After a pinch, a tap still fills the region under the finger: a point just inside the
        // ring, whose untransformed screen position would fall on the ring or outside it.
        pinch(zoom, image.getLeft() + cx, image.getTop() + cy);
        // The pinch must have scaled the image by more than 1.1.
        assertTrue(image.getScaleX() > 1.1f);
        // A point 31% of the width right of centre, e.g. 324 for a 400-pixel-wide image; its
        // screen position is left plus translation plus scale times px, a mapping that holds when
        // the view's pivot is its top-left corner.
        int px = cx + image.getWidth() * 31 / 100;
        tap(zoom, image.getLeft() + image.getTranslationX() + image.getScaleX() * px,
                image.getTop() + image.getTranslationY() + image.getScaleY() * cy);
        assertEquals(colour, image.getmContentBitmap().getPixel(px, cy));
        // The centre, empty after clear, now holds the colour too, so the tapped point fell in the
        // same inner region.
        assertEquals(colour, image.getmContentBitmap().getPixel(cx, cy));
    }

    /** A short wide screen, where the reference picture is letterboxed in its dialog. */
    @Test
    @Config(qualifiers = "w480dp-h200dp-land")
    public void theReferencePictureGivesTheColourUnderTheFingerAndNothingOffThePicture() throws Exception {
        TianseActivity activity = openPicture();
        // Opens the reference picture dialog; idling lets it lay out before its size is read.
        activity.findViewById(R.id.color_show_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        YanseImageView figure = dialog.findViewById(R.id.figure_iv);
        // After getcolor, a tap on the figure picks a colour and closes the dialog, as the asserts
        // below show.
        dialog.findViewById(R.id.getcolor).performClick();
        int w = figure.getWidth();
        int h = figure.getHeight();
        // The figure is wider than tall, so the picture sits in it with empty bands at the sides.
        assertTrue(w > h);

        long now = SystemClock.uptimeMillis();
        figure.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, w / 2, h / 2, 0));
        // A drag that ends off the view at x = -100, then a tap at x = 5 in a side band: neither
        // may pick, so the dialog must stay open.
        figure.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, -100, h / 2, 0));
        tap(figure, 5, h / 2);
        assertTrue(dialog.isShowing());

        // Near the top of the reference picture's disc, a point that the view's width alone
        // would put above the disc.
        tap(figure, w / 2, h * 10f / 64);
        assertFalse(dialog.isShowing());
        // The expected colour is read at (32, 32) of the drawable's bitmap, not at the tapped
        // point, so the test relies on both sharing one colour; alpha 255 rules out a transparent
        // pick.
        int picked = ((BitmapDrawable) figure.getDrawable()).getBitmap().getPixel(32, 32);
        assertEquals(255, Color.alpha(picked));
        TianseImageView image = activity.findViewById(R.id.colorImage2);
        int cx = image.getWidth() / 2;
        int cy = image.getHeight() / 2;
        tap(activity.findViewById(R.id.zoomLayout), image.getLeft() + cx, image.getTop() + cy);
        assertEquals(picked, image.getmContentBitmap().getPixel(cx, cy));
    }

    /** Two fingers moving apart around (x, y). */
    static void pinch(View target, float x, float y) {
        // Two pointers with ids 0 and 1 share one y and move apart along x.
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].y = y;
        }
        long t = SystemClock.uptimeMillis();
        // Pointer index 1 is packed into the action bits so the second finger's down and up refer
        // to it.
        int secondDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        int secondUp = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        int[] actions = {MotionEvent.ACTION_DOWN, secondDown, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_MOVE, secondUp, MotionEvent.ACTION_UP};
        for (int step = 0; step < actions.length; step++) {
            // Half-spread per step: 100, 100, 130, 160, 190, 190, 190, so the finger gap grows
            // from 200 to 380 pixels.
            float spread = 100 + 30 * Math.min(Math.max(step - 1, 0), 3);
            coords[0].x = x - spread;
            coords[1].x = x + spread;
            // The first DOWN and the final UP carry a single pointer; every event between carries
            // both.
            int count = step == 0 || step == actions.length - 1 ? 1 : 2;
            target.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 20, actions[step], count,
                    props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        }
    }

    @Test
    public void theGuideShowsOnTheFirstVisitOnlyAndLeadsToTheSwatchPanel() throws Exception {
        TianseActivity activity = openPicture();
        // 150 ms of virtual time lets the guide's delayed show run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        View guide = activity.findViewById(R.id.guideContainer);
        assertEquals(View.VISIBLE, guide.getVisibility());

        // Dismissing the first guide hides guideContainer and adds a Guide.MaskView to the decor.
        activity.findViewById(R.id.knowBtn).performClick();
        assertEquals(View.GONE, guide.getVisibility());
        View mask = findMask((ViewGroup) activity.getWindow().getDecorView());
        assertNotNull(mask);
        mask.performClick();
        assertNull(findMask((ViewGroup) activity.getWindow().getDecorView()));
        View panel = activity.findViewById(R.id.colorChooseContainer);
        assertEquals(View.VISIBLE, panel.getVisibility());

        // Back with the panel open must close the panel rather than finish the activity.
        activity.onBackPressed();
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(activity.isFinishing());
        assertTrue(SpUtils.getBoolean("is_user_show_color_guide", false));

        // The second screen reads the stored flag, and 500 ms is well past the 150 ms the guide
        // needed the first time.
        TianseActivity second = openPicture();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, second.findViewById(R.id.guideContainer).getVisibility());
    }

    /**
     * Looks only at the decor's direct children, where the mask is added.
     */
    static View findMask(ViewGroup decor) {
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof Guide.MaskView) {
                return decor.getChildAt(i);
            }
        }
        return null;
    }
}
