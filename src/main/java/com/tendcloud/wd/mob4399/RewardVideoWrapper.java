/*
 * Wraps the mob4399 AdUnionVideo rewarded video behind RewardWrapper and forwards its callbacks to
 * mListener with mParam attached. The Builder or the protected constructor hands activity, ad id,
 * open id, limit and param to init. initAD must run before showAd, or showAd finds no video object
 * and reports failure. showAd keeps per-day counters in the private "wd_share" preferences. It
 * either grants the reward directly when the ad config is marked free, or shows the video while
 * under the limit.
 */
package com.tendcloud.wd.mob4399;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.mob4399.adunion.AdUnionVideo;
import com.mob4399.adunion.listener.OnAuVideoAdListener;
import com.tendcloud.wd.ad.RewardWrapper;
import com.tendcloud.wd.util.WdLog;
import com.tendcloud.wd.util.WdUtils;

public class RewardVideoWrapper extends RewardWrapper {

    private AdUnionVideo videoAd;

    /**
     * Collects the constructor arguments; fields never set keep Java defaults, so limit and param
     * are 0 and the strings are null.
     */
    public static class Builder {
        private Activity context;
        private String adId;
        private String openId;
        private int limit;
        private int param;

        public RewardVideoWrapper build() {
            return new RewardVideoWrapper(this);
        }

        public Builder setAdId(String adId) {
            this.adId = adId;
            return this;
        }

        public Builder setContext(Activity context) {
            this.context = context;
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
    }

    public RewardVideoWrapper(Builder builder) {
        this(builder.context, builder.adId, builder.openId, builder.limit, builder.param);
    }

    @Override
    public void loadAd() {
    }

    @Override
    public void destroyAd(Activity context) {
        // Only drops the reference; until initAD runs again, showAd takes the null-video branch
        // and calls onAdFailed.
        videoAd = null;
    }

    @Override
    public void initAD() {
        // Without a live activity no AdUnionVideo is created, so videoAd keeps its previous value.
        if (mActivity.get() == null) {
            WdLog.loge("activity对象为空，激励视频 广告初始化失败");
            return;
        }
        videoAd = new AdUnionVideo(mActivity.get(), mAdId, new OnAuVideoAdListener() {
            @Override
            public void onVideoAdClicked() {
                WdLog.loge("---onVideoAdClicked");
            }

            @Override
            public void onVideoAdClosed() {
                if (mListener != null) {
                    mListener.onAdClose();
                }
                WdLog.loge("---onVideoAdClosed");
            }

            // Completion is reported as onAdClick(true, mParam), the same call the free path in
            // showAd uses to grant the reward.
            @Override
            public void onVideoAdComplete() {
                if (mListener != null) {
                    mListener.onAdClick(true, mParam);
                }
                WdLog.loge("---onVideoAdComplete");
            }

            @Override
            public void onVideoAdFailed(String error) {
                if (mListener != null) {
                    mListener.onAdFailed("---onVideoAdFailed:" + error);
                }
                WdLog.loge("---onVideoAdFailed:" + error);
            }

            @Override
            public void onVideoAdLoaded() {
                if (mListener != null) {
                    mListener.onAdReady();
                }
                WdLog.loge("---onVideoAdLoaded");
            }

            @Override
            public void onVideoAdShow() {
                if (mListener != null) {
                    mListener.onAdShow(mParam);
                }
                WdLog.loge("---onVideoAdShow");
            }
        });
    }

    protected RewardVideoWrapper(Activity activity, @NonNull String adId, String openId, int limit, int param) {
        init(activity, adId, openId, limit, param);
    }

    /**
     * 展示激励视频广告，按天计数并受上限限制
     */
    @Override
    public boolean showAd() {
        // The counter key joins the WdUtils.getCurrentDay value with mParam, so each param has its
        // own count for each day value.
        String key = WdUtils.getCurrentDay() + "_" + mParam;
        if (mActivity.get() == null) {
            WdLog.loge("activity对象为空，激励广告展示失败");
            if (mListener != null) {
                mListener.onAdFailed("activity对象为空，激励广告展示失败");
            }
            return false;
        }
        SharedPreferences shared = mActivity.get().getSharedPreferences("wd_share", Context.MODE_PRIVATE);
        int adCount = shared.getInt(key, 0);
        int limit = mAdBean.getLimit();
        WdLog.loge("4399-showAd--openid:" + mOpenId + "--limit:" + limit);

        // When mAdBean marks ads as free, no video plays and the reward is granted directly. It is
        // counted under a separate "public_coins_" key, so it does not use up the video count.
        if (mAdBean.isFree()) {
            //广告关闭，免费给奖励
            int publicAdCount = shared.getInt("public_coins_" + key, 0);
            WdLog.loge("4399-showAd--广告关闭,免费给奖励 publicAdCount:" + publicAdCount);
            // A limit of -2 means a cap of 3. With limit -2 and publicAdCount 2, the reward is
            // granted and the count becomes 3; the next call gets showMsg(false, "3"). The count
            // is stored even when mListener is null, and the method then falls through to return
            // false.
            if (publicAdCount < (limit == -2 ? 3 : limit)) {
                shared.edit().putInt("public_coins_" + key, publicAdCount + 1).apply();
                if (mListener != null) {
                    mListener.onAdClick(true, mParam);
                    return true;
                }
            } else {
                //达到展示上限
                showMsg(false, "3");
            }
        } else {
            // limit 为 -1 时不限制次数
            if (adCount >= limit && limit != -1) {
                // Reached once the stored count meets the limit, e.g. limit 5 with adCount 5; a
                // limit of -1 never gets here.
                WdLog.loge("展示次数已达上限，激励广告展示失败-次数:" + adCount);
                showMsg(false, "3");
            } else {
                if (mActivity.get() == null) {
                    WdLog.loge("activity对象为空，激励广告展示失败");
                    if (mListener != null) {
                        mListener.onAdFailed("activity对象为空，激励广告展示失败");
                    }
                } else {
                    if (canShow) {
                        if (videoAd != null) {
                            // The count rises before videoAd.show(), so a started show counts
                            // toward the limit whether or not the video completes. This path
                            // returns false even though the show was started.
                            shared.edit().putInt(key, adCount + 1).apply();
                            WdLog.loge("RewardVideoAd.showAd方法调用成功");
                            showMsg(true, "1");
                            videoAd.show();
                            return false;
                        } else {
                            String msg = "RewardVideoAd 对象为空，插屏广告展示失败";
                            WdLog.loge(msg);
                            if (mListener != null) {
                                mListener.onAdFailed(msg);
                            }
                        }
                    } else {
                        String msg = "数据还未请求到，激励广告展示失败";
                        WdLog.loge(msg);
                        if (mListener != null) {
                            mListener.onAdFailed(msg);
                        }
                    }
                }
            }
        }
        return false;
    }

}
