/*
 * Callbacks for interstitial and reward-video placements, whose click and show events also carry
 * the placement's param.
 */
package com.tendcloud.wd.ad;

/**
 * Listener of interstitials and reward videos; param is the placement's own.
 */
public interface AdListener extends BaseListener {
    void onAdClick(boolean reward, int param);

    void onAdShow(int param);
}
