/*
 * Checks the first-launch agreement dialog on SplashActivity and the delayed hand-off to
 * MainActivity. launch builds the splash from the package's launch intent, as the system would
 * start it. Agreeing must store is_first_in as false, open MainActivity only after a delay, and
 * stop later launches from showing a new dialog. Following the dialog's links opens the agreement
 * screens, and declining closes the splash without touching the flag.
 */
package com.ixnora.huabandraw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;


import com.ixnora.huabandraw.MyApp;
import com.ixnora.huabandraw.R;
import com.ixnora.huabandraw.utile.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    static SplashActivity launch() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    @Test
    public void agreeingOpensMainNoSoonerThanTwoSecondsAndLaterLaunchesSkipTheDialog() {
        SplashActivity splash = launch();
        // Whatever dialog was shown last in this test; the assert below requires it to be on
        // screen.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.okView).performClick();
        // The default true comes back only while the key is absent or true, so false proves
        // agreeing stored it.
        assertFalse(SpUtils.getBoolean("is_first_in", true));
        // The delay is pinned from both sides: nothing has started at 1.9 s, while MainActivity
        // has after a further 0.4 s, 2.3 s in all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        SplashActivity second = launch();
        // The second launch shares the stored preference, and the latest dialog still being the
        // first one proves no new dialog was created.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2300));
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agreementLinksOpenTheTextsAndDecliningClosesTheApp() {
        SplashActivity splash = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TextView des = dialog.findViewById(R.id.desIv);
        Spanned text = (Spanned) des.getText();
        // The two asserts fix which span is which by its text, so the onClick checks below know
        // the screen each span should open.
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("《用户服务协议》", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        assertEquals("《个人信息保护指引》", text.subSequence(text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])).toString());

        // Calling onClick directly skips hit-testing on the TextView.
        spans[0].onClick(des);
        assertEquals(XieyiActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        spans[1].onClick(des);
        assertEquals(YinsiActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The separate look_fuwu and look_yinsi buttons must open the same two screens as the
        // spans.
        dialog.findViewById(R.id.look_fuwu).performClick();
        assertEquals(XieyiActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        dialog.findViewById(R.id.look_yinsi).performClick();
        assertEquals(YinsiActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        dialog.findViewById(R.id.notView).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
        // Five seconds is well past the 2.3 s hand-off, so a pending post to open MainActivity
        // would have fired by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Still the default true, so declining never wrote the flag.
        assertTrue(SpUtils.getBoolean("is_first_in", true));
    }
}
