/*
 * Callbacks that every placement's listener shares: close, failure with a message, and ready.
 */
package com.tendcloud.wd.ad;

/**
 * The callbacks that every placement's listener has.
 */
public interface BaseListener {
    void onAdClose();

    void onAdFailed(String msg);

    void onAdReady();
}
