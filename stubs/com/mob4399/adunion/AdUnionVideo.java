// Stand-in for the ad SDK com.mob4399.adunion, which cannot be had here: a plain placeholder ad, not the real SDK.
package com.mob4399.adunion;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;

import com.mob4399.adunion.listener.OnAuVideoAdListener;

/**
 * Loads when created; show() plays the placeholder in a dialog. It has no length, so it is
 * complete as soon as it shows.
 */
public class AdUnionVideo {
    private final OnAuVideoAdListener listener;
    private Dialog dialog;

    public AdUnionVideo(Activity activity, String adId, OnAuVideoAdListener listener) {
        this.listener = listener;
        Placeholder.load(adId, listener::onVideoAdFailed, () -> {
            dialog = Placeholder.dialog(activity, Color.rgb(123, 31, 162), listener::onVideoAdClicked, listener::onVideoAdClosed);
            listener.onVideoAdLoaded();
        });
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
            listener.onVideoAdShow();
            listener.onVideoAdComplete();
        }
    }
}
