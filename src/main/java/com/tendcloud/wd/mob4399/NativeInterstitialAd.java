/*
 * Shows a native ad from the ad SDK as an interstitial, inside a full-size centred container laid
 * over the activity, behind the same daily cap checks as the other wrappers. Nothing loads at
 * start-up, since initAD is empty. A showAd that passes the free flag, count and probability
 * checks calls loadAd, which swaps in a new SDK instance. When the SDK calls back,
 * onNativeAdLoaded puts the view into the container and onNativeAdExposure reports the show;
 * destroyAd releases the SDK instance but leaves the container in place.
 */
package com.tendcloud.wd.mob4399;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mob4399.adunion.AdUnionNative;
import com.mob4399.adunion.listener.AuNativeAdListener;
import com.mob4399.adunion.model.NativeAdSize;
import com.tendcloud.wd.ad.InterstitialWrapper;
import com.tendcloud.wd.util.WdLog;
import com.tendcloud.wd.util.WdUtils;

public class NativeInterstitialAd extends InterstitialWrapper {
    private AdUnionNative nativeAd;
    /**
     * Stays in the decor view from the constructor onward; each loaded ad view replaces whatever
     * the container holds.
     */
    private FrameLayout container;

    protected NativeInterstitialAd(Activity activity, @NonNull String adUnitId, String openId, int adLimit, int param) {
        super();
        init(activity, adUnitId, openId, adLimit, param);
        container = new FrameLayout(activity);
        // MATCH_PARENT on both sides, with centre gravity, lets the container cover the whole
        // window.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        container.setLayoutParams(params);
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        root.addView(container);
    }

    /**
     * 销毁activity的时候
     */
    @Override
    public void destroyAd(Activity activity) {
        if (nativeAd != null) {
            // The container is not emptied here; a new ad comes only from loadAd, which showAd
            // calls.
            nativeAd.onAdDestroy();
            nativeAd = null;
        }
    }

    /**
     * Nothing is loaded at this point; the first load happens inside a showAd that passes its
     * checks.
     */
    @Override
    public void initAD() {
    }

    /**
     * 加载广告
     */
    @Override
    public void loadAd() {
        // Exceptions from the SDK constructor are logged and swallowed, so showAd still returns
        // normally. In that case nativeAd keeps its previous value, already released.
        try {
            if (mActivity.get() == null) {
                WdLog.loge("NativeInterstitialManager---activity对象为空，插屏广告初始化失败");
                return;
            }
            // The ad view the SDK builds gets full width and a height that wraps its content.
            NativeAdSize adSize = new NativeAdSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The previous instance is released before a new one replaces it in the field.
            if (nativeAd != null) {
                nativeAd.onAdDestroy();
            }
            nativeAd = new AdUnionNative(mActivity.get(), mAdId, adSize, new AuNativeAdListener() {
                @Override
                public void onNativeAdClicked() {
                    if (mListener != null) {
                        mListener.onAdClick(true, mParam);
                    }
                    WdLog.loge("NativeInterstitialManager---onNativeAdClicked");
                }

                @Override
                public void onNativeAdClosed() {
                    if (mListener != null) {
                        mListener.onAdClose();
                    }
                    WdLog.loge("NativeInterstitialManager---onNativeAdClosed");
                }

                @Override
                public void onNativeAdError(String error) {
                    if (mListener != null) {
                        mListener.onAdFailed("NativeInterstitialManager---onNativeAdError:" + error);
                    }
                    WdLog.loge("NativeInterstitialManager---onNativeAdError:" + error);
                }

                @Override
                public void onNativeAdExposure() {
                    if (mListener != null) {
                        // The show is reported on exposure, not on load, unlike InterstitialAd,
                        // where both fire when loading ends.
                        mListener.onAdShow(mParam);
                    }
                    WdLog.loge("NativeInterstitialManager---onNativeAdExposure");
                }

                @Override
                public void onNativeAdLoaded(View view) {
                    if (mListener != null) {
                        mListener.onAdReady();
                    }
                    // Only one ad view is kept: any earlier view is removed before the new one is
                    // added.
                    if (view != null) {
                        if (container.getChildCount() > 0)
                            container.removeAllViews();
                        container.addView(view);
                    }
                    WdLog.loge("NativeInterstitialManager---onNativeAdLoaded");
                }
            });
        } catch (Exception e) {
            WdLog.loge("NativeInterstitialManager-initInterstitial", e);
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

        // Uses the same key form and preferences file as InterstitialAd, so both share one count
        // per day and mParam.
        String showKey = WdUtils.getCurrentDay() + "_" + mParam;
        if (mActivity.get() == null) {
            WdLog.loge("NativeInterstitialManager---activity对象为空，插屏广告展示失败");
            if(mListener != null){
                mListener.onAdFailed("NativeInterstitialManager---activity对象为空，插屏广告展示失败");
            }
            return shown;
        }
        SharedPreferences shared = mActivity.get().getSharedPreferences("wd_share", Context.MODE_PRIVATE);
        int adCount = shared.getInt(showKey, 0);
        int limit = mAdBean.getLimit();
        WdLog.loge("4399-showAd--openid:" + mOpenId + "--限制次数limit:" + limit+"---已展示次数adCount:"+adCount);
        if(mAdBean.isFree()) {
            int publicAdCount = shared.getInt("public_coins_" + showKey, 0);
            WdLog.loge("4399-showAd--广告关闭,免费给奖励publicAdCount:"+publicAdCount);
            // In free mode a limit of -2 caps grants at 3 a day, and any other value is the cap
            // itself. Example: with a limit of 2, the third call of the day reaches
            // showMsg(false,"3"). shown becomes true only when a listener is attached.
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
            // A limit of -1 lifts the cap. Otherwise a limit of 3 lets counts 0, 1 and 2 through,
            // and the fourth call of the day fails with showMsg(false,"3").
            if ((adCount < limit) || (limit == -1)) {
                if (mActivity.get() == null) {
                    WdLog.loge("NativeInterstitialManager---activity对象为空，插屏广告展示失败");
                    if(mListener != null){
                        mListener.onAdFailed("NativeInterstitialManager---activity对象为空，插屏广告展示失败");
                    }
                    return shown;
                }
                if (!canShow) {
                    WdLog.loge("NativeInterstitialManager---数据还未请求到，插屏广告展示失败");
                    if(mListener != null){
                        mListener.onAdFailed("NativeInterstitialManager---数据还未请求到，插屏广告展示失败");
                    }
                    return shown;
                }
                float showRate = mAdBean.getShowRate();
                // Passing the rate check raises the count and starts a load; nothing is on screen
                // yet when showAd returns.
                if (WdUtils.rate(showRate)) {//走概率判断--本次展示广告
                    shared.edit().putInt(showKey, adCount + 1).apply();
                    WdLog.loge("NativeInterstitialManager---InterstitialAd.showAd方法调用成功");
                    // showMsg(true,"1") and shown = true both come before the SDK answers, so a
                    // later onNativeAdError does not change this result.
                    showMsg(true, "1");
                    loadAd();
                    shown = true;
                } else {
                    WdLog.loge("NativeInterstitialManager---本次不展示广告,展示概率:" + showRate);
                }
            } else {
                WdLog.loge("NativeInterstitialManager---展示次数已达上限，插屏广告展示失败-次数:" + adCount);
                showMsg(false, "3");
            }
        }

        return shown;
    }

    /**
     * Fields left unset keep Java defaults, null or 0.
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

        public NativeInterstitialAd build() {
            return new NativeInterstitialAd(this);
        }
    }

    /**
     * Builder.build() is the only caller; it forwards the fields to the protected constructor.
     */
    private NativeInterstitialAd(Builder builder) {
        this(builder.context, builder.adId, builder.openId, builder.limit, builder.param);
    }
}
