// Stand-in for the ad SDK com.mob4399.adunion, which cannot be had here: a plain placeholder ad, not the real SDK.
package com.mob4399.adunion;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;

import com.mob4399.adunion.listener.OnAuInterstitialAdListener;

/**
 * Loads when created; show() shows the loaded placeholder in a dialog.
 */
public class AdUnionInterstitial {
    private Dialog dialog;

    public AdUnionInterstitial(Activity activity, String adId, OnAuInterstitialAdListener listener) {
        Placeholder.load(adId, listener::onInterstitialLoadFailed, () -> {
            dialog = Placeholder.dialog(activity, Color.rgb(56, 142, 60), listener::onInterstitialClicked, listener::onInterstitialClosed);
            listener.onInterstitialLoaded();
        });
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void onDestroy() {
        Placeholder.release(dialog);
        dialog = null;
    }
}
