/*
 * Banner callbacks: like AdListener, but the click and show events carry no param.
 */
package com.tendcloud.wd.ad;

public interface BannerListener extends BaseListener {
    void onAdClick(boolean reward);

    void onAdShow();
}
