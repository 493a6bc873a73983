/*
 * Wraps a banner from the ad SDK so it appears in a container laid over the activity, behind a
 * daily show cap kept in shared preferences. The constructor adds the container to the window's
 * decor view, and initAD builds the SDK banner together with its listener. showAd decides whether
 * this call may show by checking the free flag, the daily count stored under a per-day key, and a
 * probability. A passing showAd only starts a load; the banner view reaches the container later,
 * in onBannerLoaded, and closeBanner or destroyAd empty the container again.
 */
package com.tendcloud.wd.mob4399;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mob4399.adunion.AdUnionBanner;
import com.mob4399.adunion.listener.OnAuBannerAdListener;
import com.tendcloud.wd.ad.BannerWrapper;
import com.tendcloud.wd.util.WdLog;
import com.tendcloud.wd.util.WdUtils;

public class BannerAd extends BannerWrapper {
    /**
     * Stays attached to the decor view from the constructor on; only its child views change.
     */
    private FrameLayout container;
    private AdUnionBanner adBanner;
    /**
     * Counts failures since the last successful load; it caps automatic retries and is reset to 0
     * in onBannerLoaded.
     */
    private int loadFailCount = 0;
    protected BannerAd(Activity activity, @NonNull String adUnitId, String openId, int adLimit, int param, int gravity) {
        super();
        init(activity, adUnitId, openId, adLimit, param, gravity);
        container = new FrameLayout(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // mGravity is read only after init(...) has run, so the container is placed with whatever
        // gravity init stored.
        params.gravity = mGravity;
        container.setLayoutParams(params);
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        // Adding straight to the decor view places the banner above the activity's own layout
        // without touching it.
        root.addView(container);
    }

    /**
     * 关闭banner
     */
    @Override
    public void closeBanner() {
        // Only the views are removed; adBanner is kept, so a later loadAd can fill the container
        // again.
        if(container!=null)
            container.removeAllViews();
    }

    /**
     * 销毁activity的时候
     */
    @Override
    public void destroyAd(Activity activity) {
        if(container!=null)
            container.removeAllViews();
        if (adBanner != null) {
            adBanner.onDestroy();
            adBanner = null;
        }
    }

    /**
     * 初始化的时候
     */
    @Override
    public void initAD() {
        if (mActivity.get() == null) {
            WdLog.loge("activity对象为空，Banner 广告初始化失败");
            return;
        }
        // loadAd and destroyAd act on this instance, so until initAD has run with a live activity,
        // loadAd does nothing.
        adBanner = new AdUnionBanner(mActivity.get(), mAdId, new OnAuBannerAdListener() {
            @Override
            public void onBannerClicked() {
                WdLog.loge("BannerManager---onBannerClicked");
                if (mListener != null) {
                    mListener.onAdClick(true);
                }
            }

            @Override
            public void onBannerClosed() {
                WdLog.loge("BannerManager---onBannerClosed");
                container.removeAllViews();
                if (mListener != null) {
                    mListener.onAdClose();
                }
            }

            @Override
            public void onBannerFailed(String error) {
                WdLog.loge("BannerManager---onBannerFailed---error:" + error);
                isAdReady = false;
                // Retries at most 3 times in a row: counts 0, 1 and 2 each trigger a reload and
                // raise the count, and at 3 the failure is only reported. onAdFailed still fires
                // for every failure, retried or not.
                if(loadFailCount<3) {
                    loadFailCount++;
                    loadAd();
                }
                if(mListener != null) {
                    mListener.onAdFailed(error);
                }
            }

            @Override
            public void onBannerLoaded(View view) {
                WdLog.loge("BannerManager---onBannerLoaded");
                isAdReady = true;
                loadFailCount = 0;
                if (mListener != null) {
                    mListener.onAdReady();
                }
                // addView throws if the view still has a parent, so the view is detached first.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                // onAdShow fires right after this add, which is when the banner becomes visible in
                // the container.
                container.addView(view);
                if (mListener != null) {
                    mListener.onAdShow();
                }
            }
        });
    }

    /**
     * 加载广告--调用sdk加载广告
     */
    @Override
    public void loadAd() {
        if (adBanner != null) {
            adBanner.loadAd();
        }
    }

    /**
     * 调用sdk展示广告
     *
     * @return 广告展示了否
     */
    @Override
    public boolean showAd() {
        boolean shown = false;

        // Counts are kept per day and per mParam: for example, param 1 gives the key
        // <day>_banner_1. A new day therefore starts from 0, and the "_banner_" part keeps these
        // counts apart from the interstitial keys.
        String showKey = WdUtils.getCurrentDay() + "_banner_" + mParam;
        if (mActivity.get() == null) {
            WdLog.loge("activity对象为空，Banner广告展示失败");
            showMsg(false,"activity对象为空，Banner广告初始化失败");
            return shown;
        }
        SharedPreferences shared = mActivity.get().getSharedPreferences("wd_share", Context.MODE_PRIVATE);
        int adCount = shared.getInt(showKey, 0);
        int limit = mAdBean.getLimit();
        WdLog.loge("4399-showAd--openid:" + mOpenId + "--限制次数limit:" + limit+"---已展示次数adCount:"+adCount);
        // Free mode loads no banner; it counts against its own public_coins_ key and reports a
        // click to the listener instead.
        if(mAdBean.isFree()) {
            int publicAdCount = shared.getInt("public_coins_" + showKey, 0);
            WdLog.loge("4399-showAd--广告关闭,免费给奖励publicAdCount:"+publicAdCount);
            if(publicAdCount < (limit==-2?3:limit)) {//可以触发
                // The count goes up even with no listener attached, but shown becomes true only
                // when there is one.
                shared.edit().putInt("public_coins_" + showKey, publicAdCount + 1).apply();
                if(mListener!=null) {
                    mListener.onAdClick(true);
                    shown = true;
                }
            }else {//直接展示失败
                showMsg(false,"3");
            }
        }else {
            // A limit of -1 means no cap. Otherwise, with a limit of 2, counts 0 and 1 pass and
            // the third call of the day fails with showMsg(false,"3").
            if ((adCount < limit) || (limit == -1)) {
                if (mActivity.get() == null) {
                    WdLog.loge("activity对象为空，Banner广告展示失败");
                    showMsg(false,"activity对象为空，Banner广告初始化失败");
                    return shown;
                }
                if (!canShow) {
                    WdLog.loge("数据还未请求到，Banner广告展示失败");
                    showMsg(false,"数据还未请求到，Banner广告展示失败");
                    return shown;
                }
                // The daily count rises only when the rate check passes, so calls skipped by the
                // rate use up none of the cap.
                float showRate = mAdBean.getShowRate();
                if (WdUtils.rate(showRate)) {//走概率判断--本次展示广告
                    shared.edit().putInt(showKey, adCount + 1).apply();
                    WdLog.loge("BannerManager---BannerAd.showAd方法调用成功");
                    // shown is true once a load has started; that load may still fail, and the
                    // banner appears only through onBannerLoaded.
                    loadAd();
                    shown = true;
                } else {
                    WdLog.loge("BannerManager---本次不展示广告,展示概率:" + showRate);
                }
            } else {
                WdLog.loge("BannerManager---展示次数已达上限，Banner广告展示失败-次数:" + adCount);
                showMsg(false, "3");
            }
        }
        return shown;
    }

    /**
     * Fields left unset keep Java defaults: null for references and 0 for ints.
     */
    public static class Builder {
        private Activity context;//上下文对象
        private String adId;
        private String openId;
        private int limit;
        private int param;
        private int gravity;

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        public Builder setAdId(String adId) {
            this.adId = adId;
            return this;
        }

        public Builder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public Builder setOpenId(String openId) {
            this.openId = openId;
            return this;
        }

        public Builder setParam(int param) {
            this.param = param;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public BannerAd build() {
            return new BannerAd(this);
        }
    }

    /**
     * build() goes through this constructor, which hands the fields to the protected one in the
     * same order.
     */
    public BannerAd(Builder builder) {
        this(builder.context, builder.adId, builder.openId, builder.limit, builder.param, builder.gravity);
    }
}
