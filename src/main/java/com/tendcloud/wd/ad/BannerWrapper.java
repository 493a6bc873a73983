/*
 * Banner placements: an AdWrapper with a BannerListener, a gravity for placing the banner, a ready
 * flag, and closeBanner.
 */
package com.tendcloud.wd.ad;

import android.app.Activity;

public abstract class BannerWrapper extends AdWrapper<BannerListener> {
    protected int mGravity;
    protected boolean isAdReady;

    /**
     * Runs the shared init first, then keeps the gravity.
     */
    protected void init(Activity activity, String adId, String openId, int limit, int param, int gravity) {
        init(activity, adId, openId, limit, param);
        mGravity = gravity;
    }

    public abstract void closeBanner();
}
