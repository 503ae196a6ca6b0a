/*
 * Drives the app under Robolectric from the third dock page of MainActivity to the works screen,
 * which must start empty. It then saves two blank drawings through the drawing screen and checks
 * the works grid: both files listed newest first, a tap opening the picture screen with that
 * file's path, sharing that sends the file as a content URI, and the picture and back buttons
 * closing their screens. Robolectric only records started activities, so tap and saveADrawing
 * return each recorded Intent and the test builds the target activity itself.
 */
package com.ixnora.huabandraw.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixnora.huabandraw.R;
import com.ixnora.huabandraw.activity.FullScreenActivity;
import com.ixnora.huabandraw.activity.MainActivity;
import com.ixnora.huabandraw.utile.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DrawColorWorkFragmentTest {

    private static void showPage(MainActivity main, int page) {
        ((ViewPager) main.findViewById(R.id.dock_viewpager)).setCurrentItem(page, false);
        // Drains the main looper so anything the page switch posted has run before the caller
        // looks up or clicks views on that page.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws nothing and saves through the drawing screen's own save dialog. */
    private static void saveADrawing(MainActivity main) {
        showPage(main, 0);
        main.findViewById(R.id.choosePen).performClick();
        // Robolectric only records the Intent the pen button fired; the drawing screen is built
        // here from that Intent, with setup() taking it through create, start and resume.
        Intent draw = shadowOf(main).getNextStartedActivity();
        Robolectric.buildActivity(FullScreenActivity.class, draw).setup().get().findViewById(R.id.saveView).performClick();
        // Confirms the save dialog that the save button opened, which is the most recently shown
        // alert dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Advancing the looper by 10 ms runs work the save scheduled for up to that time and moves
        // Robolectric's clock on, so a second save right after this one happens at a later time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    private static boolean extrasHold(Intent intent, String value) {
        Bundle extras = intent.getExtras();
        // Matches on the string form of every extra rather than on a key, so only the value has to
        // be present; an Intent with no extras makes getExtras return null and this throws.
        return extras.keySet().stream().anyMatch(k -> value.equals(String.valueOf(extras.get(k))));
    }

    private static Intent tap(Activity host, View view) {
        view.performClick();
        // getNextStartedActivity takes the Intent off Robolectric's queue and gives null if the
        // click started nothing.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void myWorkShowsSavedPicturesNewestFirstAndOpensAndSharesThem() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        showPage(main, 2);
        Intent works = tap(main, main.findViewById(R.id.myWork));
        // The controller is kept so the works screen's lifecycle can be stepped later, around the
        // saves.
        ActivityController<FullScreenActivity> controller = Robolectric.buildActivity(FullScreenActivity.class, works).setup();
        FullScreenActivity workActivity = controller.get();
        RecyclerView grid = workActivity.findViewById(R.id.category_recycle);
        assertEquals(View.VISIBLE, workActivity.findViewById(R.id.empty_view).getVisibility());
        assertEquals(0, grid.getAdapter().getItemCount());

        // Sends the works screen to the background while the drawings are saved; restart and
        // resume below bring it back, and the later checks rely on the list being refreshed then.
        controller.pause().stop();
        saveADrawing(main);
        saveADrawing(main);
        // Each save should add one file to the QSDraw folder under the app's disk directory;
        // listFiles gives null if that folder was never made.
        File[] saved = new File(FileUtils.getDiskFileDir(main), "QSDraw").listFiles();
        assertEquals(2, saved.length);
        Arrays.sort(saved); // millisecond names: the later save sorts last
        File older = saved[0], newest = saved[1];

        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // A fixed 1080 x 1920 measure and layout makes the RecyclerView create and bind its item
        // views, which getChildCount and getChildAt need; both items fit, so both appear as
        // children.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        assertEquals(View.GONE, workActivity.findViewById(R.id.empty_view).getVisibility());
        assertEquals(2, grid.getChildCount());

        // Child 0 must hold the newest file and child 1 the older one, which is the newest-first
        // order under test.
        Intent first = tap(workActivity, grid.getChildAt(0));
        assertEquals(FullScreenActivity.class.getName(), first.getComponent().getClassName());
        assertTrue(extrasHold(first, newest.getPath()));
        assertTrue(extrasHold(tap(workActivity, grid.getChildAt(1)), older.getPath()));

        // The share button inside the first item should share the newest file.
        Intent send = tap(workActivity, grid.getChildAt(0).findViewById(R.id.shareView));
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.ixnora.huabandraw.fileprovider", uri.getAuthority());
        byte[] shared;
        // Reading through the ContentResolver goes via the file provider named in the URI, so
        // equal bytes show the URI resolves to the saved file.
        try (InputStream in = workActivity.getContentResolver().openInputStream(uri)) {
            shared = in.readAllBytes();
        }
        assertArrayEquals(Files.readAllBytes(newest.toPath()), shared);
        // A non-null decode shows that even a blank save writes a readable image.
        assertNotNull(BitmapFactory.decodeByteArray(shared, 0, shared.length));

        // Reuses the Intent from tapping the first item to open the single-picture view, whose
        // image closes the screen when clicked.
        FullScreenActivity picture = Robolectric.buildActivity(FullScreenActivity.class, first).setup().get();
        View fullImage = picture.findViewById(R.id.fullImage);
        assertEquals(View.VISIBLE, fullImage.getVisibility());
        fullImage.performClick();
        assertTrue(picture.isFinishing());

        workActivity.findViewById(R.id.ic_back).performClick();
        assertTrue(workActivity.isFinishing());
    }
}
