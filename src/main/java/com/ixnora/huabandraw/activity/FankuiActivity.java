/*
 * Shows a fixed feedback screen. It reuses the agreement screen's layout and puts the feedback
 * title and text into its two text views. Its click handler returns through onBackPressed.
 */
package com.ixnora.huabandraw.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixnora.huabandraw.R;

/**
 * A title and a text from resources, in XieyiActivity's layout.
 */
public class FankuiActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be in place before the lookups below, which rely on its title and
        // content view ids.
        setContentView(R.layout.activity_xieyi);
        ((TextView) findViewById(R.id.tv_titleall_morenews)).setText(R.string.fankui_title);
        ((TextView) findViewById(R.id.contentTv)).setText(R.string.fankui_content);
    }

    public void doClick(View view) {
        onBackPressed();
    }

    /**
     * Launches the screen with an explicit intent that carries no extras, so onCreate needs
     * nothing from it.
     */
    public static void jumpToFankuiActivity(Context cxt) {
        cxt.startActivity(new Intent(cxt, FankuiActivity.class));
    }
}
