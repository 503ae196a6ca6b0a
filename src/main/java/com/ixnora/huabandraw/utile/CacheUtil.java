package com.ixnora.huabandraw.utile;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept on disk, so the saved-works list outlives a restart.
 */
public class CacheUtil {
    private static final String CACHE_NAME = "huaban_cache";
    private final SharedPreferences mSp;

    private CacheUtil(Context context) {
        mSp = context.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE);
    }

    public static CacheUtil get(Context context) {
        return new CacheUtil(context.getApplicationContext());
    }

    public void put(String key, String value) {
        mSp.edit().putString(key, value).apply();
    }

    /**
     * null for a key never put.
     */
    public String getAsString(String key) {
        return mSp.getString(key, null);
    }
}
