// Stand-in for the ad SDK com.mob4399.adunion, which cannot be had here: a plain placeholder ad, not the real SDK.
package com.mob4399.adunion.listener;

import android.view.View;

public interface AuNativeAdListener {
    void onNativeAdClicked();

    void onNativeAdClosed();

    void onNativeAdError(String error);

    void onNativeAdExposure();

    void onNativeAdLoaded(View view);
}
