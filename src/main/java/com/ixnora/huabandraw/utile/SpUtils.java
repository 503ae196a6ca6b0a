/*
 * Reads and writes booleans in one private preferences file, reached through the application
 * context that MyApp stores.
 */
package com.ixnora.huabandraw.utile;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixnora.huabandraw.MyApp;

public class SpUtils {
    private static final String SP_NAME = "huaban_sp";

    private static SharedPreferences getSp() {
        // MyApp.context is set in MyApp.onCreate, so calling this before then fails on a null
        // context.
        return MyApp.context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    public static void setBoolean(String key, boolean value) {
        // apply writes to disk in the background. A read right after this call already sees the
        // new value.
        getSp().edit().putBoolean(key, value).apply();
    }
}
