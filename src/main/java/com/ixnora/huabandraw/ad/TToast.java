/*
 * Offers three static show overloads taking a message, plus an optional context and delay; all
 * three bodies are empty, so calls do nothing.
 */
package com.ixnora.huabandraw.ad;

import android.content.Context;

public class TToast {
    public static void show(String msg){
    }

    public static void show(Context mContext, String msg){
    }

    public static void show(Context mContext, String msg,int delayTime){
    }
}
