// Stand-in for the ad SDK com.mob4399.adunion, which cannot be had here: a plain placeholder ad, not the real SDK.
package com.mob4399.adunion;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.mob4399.adunion.listener.OnAuBannerAdListener;

public class AdUnionBanner {
    private final Activity activity;
    private final String adId;
    private final OnAuBannerAdListener listener;
    /** The same view is handed on every load. */
    private View view;
    private boolean destroyed;

    public AdUnionBanner(Activity activity, String adId, OnAuBannerAdListener listener) {
        this.activity = activity;
        this.adId = adId;
        this.listener = listener;
    }

    public void loadAd() {
        if (destroyed) {
            return;
        }
        Placeholder.load(adId, listener::onBannerFailed, () -> {
            if (view == null) {
                view = Placeholder.view(activity, Color.rgb(25, 118, 210), listener::onBannerClicked, listener::onBannerClosed);
            }
            listener.onBannerLoaded(view);
        });
    }

    public void onDestroy() {
        destroyed = true;
        Placeholder.detach(view);
    }
}
