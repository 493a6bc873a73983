/*
 * Base of every ad placement. init stores the activity weakly along with the ids and the param,
 * and builds a default AdBean (the given limit, not free, rate 1). setAdBean later swaps in the
 * real data and sets canShow. Subclasses implement initAD, loadAd, showAd and destroyAd. Failures
 * reach the listener through showMsg, while successes only go to the log.
 */
package com.tendcloud.wd.ad;

import android.app.Activity;

import com.tendcloud.wd.util.WdLog;

import java.lang.ref.WeakReference;

/**
 * What every placement shares: its activity, ids, ad data and listener.
 */
public abstract class AdWrapper<L extends BaseListener> {
    /**
     * Held weakly so that a placement does not keep a finished activity alive; get() can return
     * null once the activity is collected.
     */
    protected WeakReference<Activity> mActivity;
    protected String mAdId;
    protected String mOpenId;
    protected int mParam;
    protected AdBean mAdBean;
    /** False until the ad data has arrived through setAdBean. */
    protected boolean canShow;
    protected L mListener;

    protected void init(Activity activity, String adId, String openId, int limit, int param) {
        mActivity = new WeakReference<>(activity);
        mAdId = adId;
        mOpenId = openId;
        mParam = param;
        // This default is only filler until setAdBean is called, and canShow stays false here.
        mAdBean = new AdBean(limit, false, 1f);
    }

    public void setListener(L listener) {
        mListener = listener;
    }

    /**
     * Hands in the ad data; shows are allowed from here on.
     */
    public void setAdBean(AdBean adBean) {
        mAdBean = adBean;
        canShow = true;
    }

    /**
     * The outcome of a show: "1" shown, "3" the daily limit reached, or a sentence.
     */
    protected void showMsg(boolean success, String msg) {
        WdLog.loge("showMsg--" + success + "--" + msg);
        // Only failures are passed on, and only when a listener is set; a successful show ends in
        // the log alone.
        if (!success && mListener != null) {
            mListener.onAdFailed(msg);
        }
    }

    public abstract void initAD();

    public abstract void loadAd();

    public abstract boolean showAd();

    public abstract void destroyAd(Activity activity);
}
