/*
 * Tests of the rules that the placements apply in showAd. A daily count per param is kept in the
 * SharedPreferences file wd_share, and banners are counted under a key of their own. The tests
 * also cover negative limits, free mode, the need for ad data and a nonzero rate, a collected
 * activity, load retries, and destroyAd. Counts are read back with keys built from today's date,
 * and Robolectric gives each test fresh preferences.
 */
package com.tendcloud.wd.mob4399;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.FrameLayout;

import com.tendcloud.wd.ad.AdBean;
import com.tendcloud.wd.ad.AdWrapper;
import com.tendcloud.wd.util.WdUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

/** The rules of the placements' showAd methods (shared/JOBS.md). */
public class ShowRulesTest extends PlacementTestBase {
    /**
     * Today's date as text, the prefix of every count key the tests read back.
     */
    final String day = WdUtils.getCurrentDay();

    SharedPreferences prefs() {
        // The preferences file that the placements are expected to write their counts into, under
        // keys such as day + "_3".
        return activity.getSharedPreferences("wd_share", Context.MODE_PRIVATE);
    }

    @Test
    public void showsAreCountedPerDayAndParamWithBannersApart() {
        // One AdBean object is shared by several placements, each of which may show once a day per
        // key.
        AdBean once = new AdBean(1, false, 1f);
        InterstitialAd interstitial = interstitial(3);
        interstitial.setAdBean(once);
        interstitial.initAD();
        idle();
        assertTrue(interstitial.showAd());
        // The second show with param 3 fails because the count under _3 is already 1.
        assertFalse(interstitial.showAd());

        NativeInterstitialAd sameParam = nativeInterstitial(3);
        sameParam.setAdBean(once);
        // A native interstitial with param 3 shares the interstitial's count, so it is refused
        // even though it never showed.
        assertFalse(sameParam.showAd());
        NativeInterstitialAd otherParam = nativeInterstitial(4);
        otherParam.setAdBean(once);
        // Param 4 has its own key, starts at 0, and allows one show.
        assertTrue(otherParam.showAd());
        assertFalse(otherParam.showAd());

        BannerAd banner = banner("banner-1", 3);
        banner.setAdBean(once);
        banner.initAD();
        // The banner with param 3 counts under _banner_3, apart from the interstitials' _3, so its
        // first show passes.
        assertTrue(banner.showAd());
        assertFalse(banner.showAd());

        assertEquals(1, prefs().getInt(day + "_3", 0));
        assertEquals(1, prefs().getInt(day + "_4", 0));
        assertEquals(1, prefs().getInt(day + "_banner_3", 0));
        // Each refused show above (the interstitial's second, the native one with param 3, and the
        // second shows of param 4 and of the banner) reports the limit message 3, which makes
        // four.
        assertEquals(4, Collections.frequency(rec.events, "failed 3"));
    }

    @Test
    public void minusOneIsNoCapAndOtherNegativeLimitsBlock() {
        InterstitialAd uncapped = interstitial(1);
        uncapped.setAdBean(new AdBean(-1, false, 1f));
        uncapped.initAD();
        idle();
        // All six shows pass with limit -1, one more than the Builder's 5, and the count still
        // rises to 6.
        for (int i = 0; i < 6; i++) {
            assertTrue(uncapped.showAd());
        }
        assertEquals(6, prefs().getInt(day + "_1", 0));

        InterstitialAd blocked = interstitial(2);
        blocked.setAdBean(new AdBean(-5, false, 1f));
        blocked.initAD();
        idle();
        // Clearing drops the ready event from the load, so only the outcome of the show is
        // compared.
        rec.events.clear();
        // A limit of -5 refuses even the first show, with the same message 3 as a used-up limit.
        assertFalse(blocked.showAd());
        assertEquals(List.of("failed 3"), rec.events);
    }

    @Test
    public void freeModeGrantsTheRewardWithoutAnAdThreeTimesADayAtMinusTwo() {
        RewardVideoWrapper video = video(1);
        // In free mode with -2 there is no initAD and no ad is loaded, yet each allowed showAd
        // returns true.
        video.setAdBean(new AdBean(-2, true, 1f));
        for (int i = 0; i < 3; i++) {
            assertTrue(video.showAd());
        }
        assertFalse(video.showAd());
        // Each free show reports a reward click with the param, and the fourth show is refused
        // with 3.
        assertEquals(List.of("click true 1", "click true 1", "click true 1", "failed 3"), rec.events);
        // No dialog was ever created, so no ad was actually shown.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void nothingShowsBeforeTheAdDataNorAtShowRateZero() {
        InterstitialAd ad = interstitial(1);
        // initAD is called without setAdBean, so canShow is still false.
        ad.initAD();
        idle();
        rec.events.clear();
        assertFalse(ad.showAd());
        assertEquals(1, rec.events.size());
        // Only the fact that exactly one failure is reported is checked here; its message is left
        // open.
        assertTrue(rec.events.get(0).startsWith("failed "));

        // At rate 0 the test expects neither a dialog nor a count, so the rate decides before the
        // daily count is raised.
        ad.setAdBean(new AdBean(5, false, 0f));
        assertFalse(ad.showAd());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, prefs().getInt(day + "_1", 0));
    }

    @Test
    public void showAfterTheActivityIsCollectedFailsWithoutACrash() throws Exception {
        // One placement of each kind, built but never loaded.
        AdWrapper<?>[] ads = {banner("banner-1", 1), interstitial(1), nativeInterstitial(1), video(1)};
        for (AdWrapper<?> ad : ads) {
            ad.setAdBean(new AdBean(5, false, 1f));
            // mActivity is protected in AdWrapper, so reflection opens it in order to clear the
            // reference the way garbage collection would.
            java.lang.reflect.Field field = AdWrapper.class.getDeclaredField("mActivity");
            field.setAccessible(true);
            ((WeakReference<?>) field.get(ad)).clear();
            // showAd must return false and report a failure instead of throwing.
            assertFalse(ad.showAd());
        }
        assertEquals(4, rec.events.size());
        for (String event : rec.events) {
            // Each of the four failures must carry the text the placements use when their activity
            // is gone.
            assertTrue(event, event.startsWith("failed ") && event.contains("activity对象为空"));
        }
    }

    @Test
    public void bannerRetriesAFailedLoadThreeTimesThenStops() {
        // An empty ad id makes every load fail with the message checked below.
        BannerAd banner = banner("", 1);
        banner.setAdBean(new AdBean(5, false, 1f));
        banner.initAD();
        // showAd still returns true with nothing loaded, and the failures appear only after
        // idle().
        assertTrue(banner.showAd());
        idle();
        // Four failures: the first load plus three retries, after which loading stops.
        assertEquals(Collections.nCopies(4, "failed ad id is empty"), rec.events);
    }

    @Test
    public void nothingLoadsAfterDestroyAd() {
        BannerAd banner = banner("banner-1", 1);
        FrameLayout container = container();
        banner.setAdBean(new AdBean(5, false, 1f));
        banner.initAD();
        banner.showAd();
        idle();
        // destroyAd is expected to take the banner's view out of its container.
        banner.destroyAd(activity);
        assertEquals(0, container.getChildCount());

        rec.events.clear();
        // A show after destroyAd gives no events and no view, even after idle.
        banner.showAd();
        idle();
        assertEquals(List.of(), rec.events);
        assertEquals(0, container.getChildCount());
    }
}
