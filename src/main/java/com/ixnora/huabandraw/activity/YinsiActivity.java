/*
 * Shows the privacy policy, a bundled HTML page loaded from the app's assets into a WebView. A
 * progress bar is shown first and swapped for the web view after a fixed one second, however far
 * loading has got.
 */
package com.ixnora.huabandraw.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.ixnora.huabandraw.R;

public class YinsiActivity extends Activity {
    private WebView webView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yinsi);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progress);

        // The swap is timed, not tied to page load; the null checks skip views that were not found
        // in the layout.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(progressBar!=null){
                    progressBar.setVisibility(View.GONE);
                }
                if(webView!=null){
                    webView.setVisibility(View.VISIBLE);
                }
            }
        }, 1000);

        //加载需要显示的网页
        WebSettings webSettings = webView.getSettings();

        // Single-column layout together with a wide viewport and overview mode fits the page to
        // the screen width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        //大视图模式
        webSettings.setUseWideViewPort(true);
        //和setUseWideViewPort(true)一起解决网页自适应问题
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setAllowFileAccess(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setDomStorageEnabled(true);
        // Pages that set no font size of their own are drawn at 45.
        webSettings.setDefaultFontSize(45);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.loadUrl("file:///android_asset/web/privacy_duorou_geren.html");
    }

    /**
     * Public with one View parameter so a layout onClick attribute can call it.
     */
    public void doClick(View view) {
        onBackPressed();
    }


    public static void jumpToYinsiActivity(Context cxt) {
        Intent intent = new Intent(cxt, YinsiActivity.class);
        cxt.startActivity(intent);
    }
}
