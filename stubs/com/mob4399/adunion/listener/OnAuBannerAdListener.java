// Stand-in for the ad SDK com.mob4399.adunion, which cannot be had here: a plain placeholder ad, not the real SDK.
package com.mob4399.adunion.listener;

import android.view.View;

public interface OnAuBannerAdListener {
    void onBannerClicked();

    void onBannerClosed();

    void onBannerFailed(String error);

    void onBannerLoaded(View view);
}
