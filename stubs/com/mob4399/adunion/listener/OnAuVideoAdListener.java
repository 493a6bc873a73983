// Stand-in for the ad SDK com.mob4399.adunion, which cannot be had here: a plain placeholder ad, not the real SDK.
package com.mob4399.adunion.listener;

public interface OnAuVideoAdListener {
    void onVideoAdClicked();

    void onVideoAdClosed();

    void onVideoAdComplete();

    void onVideoAdFailed(String error);

    void onVideoAdLoaded();

    void onVideoAdShow();
}
