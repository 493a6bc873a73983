/*
 * Happy-path tests for the four placements. Each placement gets an AdBean with limit 5, not free
 * and rate 1, so showAd is allowed. The tests check where each ad's view goes: a bottom container
 * for the banner, a full-height container for the native interstitial, and a dialog for the
 * interstitial and the video. They also check the exact listener events, which depend on when
 * idle() lets the posted loads finish.
 */
package com.tendcloud.wd.mob4399;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tendcloud.wd.ad.AdBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Each placement as a game uses it: Builder, listener, ad data, initAD() and showAd(). */
public class PlacementsTest extends PlacementTestBase {
    @Test
    public void bannerShowsInItsContainerAndCloses() {
        BannerAd banner = banner("banner-1", 1);
        FrameLayout container = container();
        banner.setAdBean(new AdBean(5, false, 1f));
        // setAdBean is called before initAD, because canShow is set only by setAdBean.
        banner.initAD();

        assertTrue(banner.showAd());
        // The load result is posted to the main looper, so the view and the ready and show events
        // appear only after idle().
        idle();
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        assertEquals(1, container.getChildCount());
        // Banner events carry no param, so the plain word show is recorded.
        assertEquals(List.of("ready", "show"), rec.events);

        banner.closeBanner();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void interstitialShowsAndReloadsWhenClosed() {
        InterstitialAd ad = interstitial(7);
        ad.setAdBean(new AdBean(5, false, 1f));
        ad.initAD();
        idle();
        // The interstitial reports ready and then show 7 while it loads, before showAd is ever
        // called.
        assertEquals(List.of("ready", "show 7"), rec.events);

        assertTrue(ad.showAd());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.dismiss();
        idle();
        // Dismissing the dialog reports close, and the placement then loads again, which after
        // idle repeats ready and show 7.
        assertEquals(List.of("ready", "show 7", "close", "ready", "show 7"), rec.events);
    }

    @Test
    public void nativeInterstitialFillsTheScreenAndReportsExposure() {
        NativeInterstitialAd ad = nativeInterstitial(7);
        FrameLayout container = container();
        ad.setAdBean(new AdBean(5, false, 1f));
        ad.initAD();

        assertTrue(ad.showAd());
        idle();
        // A MATCH_PARENT height shows that the native ad's container spans the whole screen
        // height.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.getLayoutParams().height);
        assertEquals(1, container.getChildCount());
        assertEquals(List.of("ready", "show 7"), rec.events);
    }

    @Test
    public void rewardVideoGrantsTheRewardAtItsEnd() {
        RewardVideoWrapper ad = video(7);
        ad.setAdBean(new AdBean(5, false, 1f));
        ad.initAD();
        idle();
        assertEquals(List.of("ready"), rec.events);

        assertFalse(ad.showAd()); // the reward comes through the listener, not the result
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The show event and the reward click both arrive during showAd itself, with no idle
        // needed.
        assertEquals(List.of("ready", "show 7", "click true 7"), rec.events);
    }
}
