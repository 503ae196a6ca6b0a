package com.ixnora.huabandraw;

import android.app.Application;
import android.content.Context;

public class MyApp extends Application {
    public static Context context;
    /**
     * Colouring screens opened since MainActivity was created; MainActivity shows the
     * interstitial at 3.
     */
    public static int sInDrawTimes;
    /**
     * Whether the ad SDK was started in this process.
     */
    public static boolean mIsInited;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
