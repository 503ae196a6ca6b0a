/*
 * Shows the user service agreement: onCreate fills a title and the agreement text from resources,
 * doClick goes back, and jumpToXieyiActivity starts the screen with a type extra.
 */
package com.ixnora.huabandraw.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixnora.huabandraw.R;

public class XieyiActivity extends Activity {
    public static final String TYPE="type";
    public static final int TYPE_XIEYI=0;
    public static final int TYPE_YINSI=1;
    private TextView mTitleTv;
    private TextView mContentTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xieyi);
        mTitleTv = findViewById(R.id.tv_titleall_morenews);
        mContentTv = findViewById(R.id.contentTv);

        getIntent().getIntExtra(TYPE,TYPE_XIEYI);
        mTitleTv.setText("用户服务协议");
        mContentTv.setText(getString(R.string.yonghuxieyi));
    }

    /**
     * Public with one View parameter, the signature a layout onClick attribute needs.
     */
    public void doClick(View view) {
        onBackPressed();
    }


    public static void jumpToXieyiActivity(Context cxt,int  type) {
        Intent intent = new Intent(cxt, XieyiActivity.class);
        intent.putExtra(TYPE,type);
        cxt.startActivity(intent);
    }
}
