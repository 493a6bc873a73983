// Stand-in for the ad SDK com.mob4399.adunion, which cannot be had here: a plain placeholder ad, not the real SDK.
package com.mob4399.adunion;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.mob4399.adunion.listener.AuNativeAdListener;
import com.mob4399.adunion.model.NativeAdSize;

/**
 * Loads when created and hands its placeholder, sized by the NativeAdSize, to the listener;
 * exposure is reported when the view is attached to a window.
 */
public class AdUnionNative {
    private View view;

    public AdUnionNative(Activity activity, String adId, NativeAdSize size, AuNativeAdListener listener) {
        Placeholder.load(adId, listener::onNativeAdError, () -> {
            view = Placeholder.view(activity, Color.rgb(230, 81, 0), listener::onNativeAdClicked, listener::onNativeAdClosed);
            view.setLayoutParams(new ViewGroup.LayoutParams(size.getWidth(), size.getHeight()));
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    listener.onNativeAdExposure();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            listener.onNativeAdLoaded(view);
        });
    }

    public void onAdDestroy() {
        Placeholder.detach(view);
        view = null;
    }
}
