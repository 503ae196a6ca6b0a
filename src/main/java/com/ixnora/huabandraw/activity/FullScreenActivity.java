/*
 * Hosts one of three full-screen contents, chosen by an int extra that the three static starters
 * write. The draw and works types place a fragment in the container. The image type loads a file
 * path into an image view with Glide, and a tap on it finishes the activity.
 */
package com.ixnora.huabandraw.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.ixnora.huabandraw.R;
import com.ixnora.huabandraw.fragment.DrawColorFragment;
import com.ixnora.huabandraw.fragment.DrawColorWorkFragment;

/**
 * Full-screen host: the drawing screen, the works grid, or one saved picture.
 */
public class FullScreenActivity extends FragmentActivity {
    /**
     * Extra keys and type codes shared by the starters and onCreate. A missing type reads as
     * TYPE_DRAW.
     */
    private static final String TYPE = "type";
    private static final String DRAW_INDEX = "draw_index";
    private static final String IMAGE_PATH = "image_path";
    private static final int TYPE_DRAW = 0;
    private static final int TYPE_WORK = 1;
    private static final int TYPE_IMAGE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);
        int type = getIntent().getIntExtra(TYPE, TYPE_DRAW);
        if (type == TYPE_IMAGE) {
            ImageView imageView = findViewById(R.id.fullImage);
            imageView.setVisibility(View.VISIBLE);
            Glide.with(this).load(getIntent().getStringExtra(IMAGE_PATH)).into(imageView);
            // 点击图片返回
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else if (savedInstanceState == null) {
            // Runs only on a first creation. After a restore, the fragment manager brings back the
            // earlier fragment itself, and replacing it would lose that fragment's state.
            Fragment fragment = type == TYPE_WORK ? DrawColorWorkFragment.newInstance()
                    : DrawColorFragment.newInstance(getIntent().getIntExtra(DRAW_INDEX, DrawColorFragment.CHOOSE_PEN));
            getSupportFragmentManager().beginTransaction().replace(R.id.fullContainer, fragment).commit();
        }
    }

    private static void start(Context context, Intent intent) {
        // setClass turns each starter's bare intent into an explicit one for this activity.
        context.startActivity(intent.setClass(context, FullScreenActivity.class));
    }

    public static void toDrawColorFragment(Context context, int index) {
        start(context, new Intent().putExtra(TYPE, TYPE_DRAW).putExtra(DRAW_INDEX, index));
    }

    public static void toMyWorkFragment(Context context) {
        start(context, new Intent().putExtra(TYPE, TYPE_WORK));
    }

    public static void startImageChangeFragment(Context context, String path) {
        start(context, new Intent().putExtra(TYPE, TYPE_IMAGE).putExtra(IMAGE_PATH, path));
    }
}
