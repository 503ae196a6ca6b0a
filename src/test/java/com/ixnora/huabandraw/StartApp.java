/*
 * Drives the app's launch path under Robolectric on a fixed 360x640dp hdpi screen and saves a PNG
 * of each screen it reaches. The single test starts the splash screen from the package's launch
 * intent, photographs its agreement dialog if one is showing or else the bare splash window, and
 * taps agree when the dialog is there. It then advances the main looper until the splash starts
 * another activity, builds MainActivity from that intent, and photographs it.
 */
package com.ixnora.huabandraw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.ixnora.huabandraw.activity.MainActivity;
import com.ixnora.huabandraw.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start (README): launches SplashActivity as Android does, agrees on a first launch,
 * runs the clock until MainActivity shows, and writes a screenshot of each screen under target/.
 * Surefire runs it only when named: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's own window is captured when it exists, since it draws in a separate window
        // and would not appear in the splash decor view.
        shot(splash.getClass().getName(), dialog != null ? dialog.getWindow().getDecorView() : splash.getWindow().getDecorView());
        if (dialog != null) {
            dialog.findViewById(R.id.okView).performClick();
        }
        Intent next;
        // The splash opens the next screen from a delayed post, so virtual time is pushed 100 ms
        // at a time until the shadow records a started intent.
        while ((next = shadowOf(splash).getNextStartedActivity()) == null) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Building from the recorded intent hands MainActivity whatever extras the splash put
        // there.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs tasks posted during setup so the screenshot shows the settled layout.
        shadowOf(Looper.getMainLooper()).idle();
        shot(main.getClass().getName(), main.getWindow().getDecorView());
    }

    private static void shot(String name, View view) throws Exception {
        // The view must already be laid out, because createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The file is named after the activity class, so each screen gets its own PNG and a rerun
        // overwrites it.
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(name + " " + file.getPath());
    }
}
