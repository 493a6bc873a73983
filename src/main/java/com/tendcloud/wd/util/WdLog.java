/*
 * Static logging helpers that write every message at error level under the single tag WdAd.
 */
package com.tendcloud.wd.util;

import android.util.Log;

/**
 * Error-level logging under one tag.
 */
public class WdLog {
    private static final String TAG = "WdAd";

    /**
     * Private so that the class is used only through its static methods.
     */
    private WdLog() {
    }

    public static void loge(String msg) {
        Log.e(TAG, msg);
    }

    public static void loge(String msg, Throwable tr) {
        Log.e(TAG, msg, tr);
    }
}
