/*
 * Wraps a full-screen interstitial from the ad SDK behind a daily show cap kept in shared
 * preferences. initAD and loadAd build a fresh SDK instance whose listener passes clicks, closes,
 * failures and loads on to mListener, and each close starts the next load. showAd checks the free
 * flag, the count stored under a per-day key, and a probability before calling show on the current
 * instance; destroyAd releases that instance. The count key has the same form and uses the same
 * preferences file as NativeInterstitialAd's, so both classes share one daily count for the same
 * mParam.
 */
package com.tendcloud.wd.mob4399;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.mob4399.adunion.AdUnionInterstitial;
import com.mob4399.adunion.listener.OnAuInterstitialAdListener;
import com.tendcloud.wd.ad.InterstitialWrapper;
import com.tendcloud.wd.util.WdLog;
import com.tendcloud.wd.util.WdUtils;

public class InterstitialAd extends InterstitialWrapper {
    /**
     * Holds the SDK instance from the latest loadAd. It is null before the first load with a live
     * activity and again after destroyAd.
     */
    private AdUnionInterstitial interstitial;

    protected InterstitialAd(Activity activity, @NonNull String adUnitId, String openId, int adLimit, int param) {
        super();
        init(activity, adUnitId, openId, adLimit, param);
    }

    /**
     * 销毁activity的时候
     */
    @Override
    public void destroyAd(Activity activity) {
        if (interstitial != null) {
            interstitial.onDestroy();
            // Nulling the field makes a later showAd report a failure through onAdFailed instead
            // of calling show.
            interstitial = null;
        }
    }

    /**
     * 初始化的时候
     */
    @Override
    public void initAD() {
        // Loading starts as soon as the ad is initialised, so an instance exists before the first
        // showAd whenever the activity is alive.
        loadAd();
    }

    /**
     * 加载广告
     */
    @Override
    public void loadAd() {
        if (mActivity.get() == null) {
            WdLog.loge("activity对象为空，插屏 广告初始化失败");
            return;
        }
        // Every call releases the previous instance and replaces the field, so show() always
        // targets the instance from the latest load.
        if (interstitial != null) {
            interstitial.onDestroy();
        }
        interstitial = new AdUnionInterstitial(mActivity.get(), mAdId, new OnAuInterstitialAdListener() {
            @Override
            public void onInterstitialClicked() {
                if (mListener != null) {
                    mListener.onAdClick(true, mParam);
                }
                WdLog.loge("---onInterstitialClicked");
            }

            @Override
            public void onInterstitialClosed() {
                // Reloading on close hands the next showAd a new instance in place of the one just
                // shown.
                loadAd();//插屏关闭--重新加载
                if (mListener != null) {
                    mListener.onAdClose();
                }
                WdLog.loge("---onInterstitialClosed");
            }

            @Override
            public void onInterstitialLoadFailed(String error) {
                if (mListener != null) {
                    mListener.onAdFailed("---onInterstitialLoadFailed:" + error);
                }
                WdLog.loge("---onInterstitialLoadFailed:" + error);
            }

            @Override
            public void onInterstitialLoaded() {
                // onAdReady and onAdShow both fire here, when loading ends, not when show() later
                // puts the ad on screen.
                WdLog.loge("---onInterstitialLoaded");
                if (mListener != null) {
                    mListener.onAdReady();
                }
                if (mListener != null) {
                    mListener.onAdShow(mParam);
                }
            }
        });
    }

    /**
     * 调用sdk展示广告
     *
     * @return 广告展示了否
     */
    @Override
    public boolean showAd() {
        boolean shown = false;

        // For param 2 the key is <day>_2. A new day gives a new key, so the count starts over at
        // 0.
        String showKey = WdUtils.getCurrentDay()+"_"+mParam;
        if (mActivity.get() == null) {
            WdLog.loge("InterstitialManager---activity对象为空，插屏广告展示失败");
            if(mListener != null){
                mListener.onAdFailed("InterstitialManager---activity对象为空，插屏广告展示失败");
            }
            return shown;
        }
        SharedPreferences shared = mActivity.get().getSharedPreferences("wd_share", Context.MODE_PRIVATE);
        int adCount = shared.getInt(showKey, 0);
        int limit = mAdBean.getLimit();
        WdLog.loge("4399-showAd--openid:" + mOpenId + "--limit:" + limit);
        if(mAdBean.isFree()) {
            int publicAdCount = shared.getInt("public_coins_" + showKey, 0);
            WdLog.loge("4399-showAd--广告关闭,免费给奖励publicAdCount:"+publicAdCount);
            // In free mode a limit of -2 caps grants at 3 a day, and any other value is the cap
            // itself, so 0 or -1 never grants. The count rises even with no listener attached, but
            // shown turns true only when there is one.
            if(publicAdCount < (limit==-2?3:limit)) {//可以触发
                shared.edit().putInt("public_coins_" + showKey, publicAdCount + 1).apply();
                if(mListener!=null) {
                    mListener.onAdClick(true,mParam);
                    shown = true;
                }
            }else {//直接展示失败
                showMsg(false,"3");
            }
        }else {
            // A limit of -1 lifts the cap. Otherwise the count must stay below the limit: a limit
            // of 3 allows counts 0, 1 and 2.
            if ((adCount < limit) || (limit == -1)) {
                if (mActivity.get() == null) {
                    WdLog.loge("InterstitialManager---activity对象为空，插屏广告展示失败");
                    if(mListener != null){
                        mListener.onAdFailed("InterstitialManager---activity对象为空，插屏广告展示失败");
                    }
                    return shown;
                }
                if (!canShow) {
                    WdLog.loge("InterstitialManager---数据还未请求到，插屏广告展示失败");
                    if(mListener != null){
                        mListener.onAdFailed("InterstitialManager---数据还未请求到，插屏广告展示失败");
                    }
                    return shown;
                }
                // The count is raised before show() and only when the rate check passes, so calls
                // skipped by the rate cost nothing.
                if (interstitial != null) {
                    float showRate = mAdBean.getShowRate();
                    if (WdUtils.rate(showRate)) {//走概率判断--本次展示广告
                        shared.edit().putInt(showKey, adCount + 1).apply();
                        WdLog.loge("InterstitialManager---InterstitialAd.showAd方法调用成功");
                        // showMsg(true,"1") runs before show(), and shown becomes true whether or
                        // not the instance has finished loading.
                        showMsg(true, "1");
                        interstitial.show();
                        shown = true;
                    } else {
                        WdLog.loge("InterstitialManager---本次不展示广告,展示概率:" + showRate);
                    }
                } else {
                    WdLog.loge("InterstitialManager---Interstitial 对象为空，插屏广告展示失败");
                    if(mListener != null){
                        mListener.onAdFailed("InterstitialManager---Interstitial 对象为空，插屏广告展示失败");
                    }
                }
            } else {
                WdLog.loge("InterstitialManager---展示次数已达上限，插屏广告展示失败-次数:" + adCount);
                showMsg(false, "3");
            }
        }

        return shown;
    }

    /**
     * Unset fields keep Java defaults, null or 0, and build() passes them on unchecked.
     */
    public static class Builder {
        private Activity context;//上下文对象
        private String adId;
        private String openId;
        private int limit;
        private int param;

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

        public InterstitialAd build() {
            return new InterstitialAd(this);
        }
    }

    /**
     * Within this class only the nested Builder reaches this private constructor, which forwards
     * the fields to the protected one in order.
     */
    private InterstitialAd(Builder builder) {
        this(builder.context, builder.adId, builder.openId, builder.limit, builder.param);
    }
}
