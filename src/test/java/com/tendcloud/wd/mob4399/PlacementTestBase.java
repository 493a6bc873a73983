/*
 * Shared setup for the placement tests. Each test gets a freshly created Robolectric activity, and
 * the helper methods build a banner, an interstitial, a native interstitial or a reward video on
 * it. Every helper uses fixed ids, the open id "player" and a limit of 5, and wires the placement
 * to the same Recorder. Posted work runs only when a test calls idle(), which drains the main
 * looper, so the test decides when loads and their callbacks happen. container() reads the newest
 * child of the decor view, so it must be called right after building the placement it is meant
 * for.
 */
package com.tendcloud.wd.mob4399;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A Robolectric activity and the four placements built on it with their Builders, heard by one Recorder. */
@RunWith(RobolectricTestRunner.class)
public abstract class PlacementTestBase {
    Activity activity;
    /**
     * One Recorder serves all the placements of a test, so its event list shows their callbacks
     * interleaved in the order they happened.
     */
    final Recorder rec = new Recorder();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    static void idle() {
        // Runs every task queued on the main looper, such as posted load results; without this
        // call they stay pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The container that the newest placement put on the decor view. */
    FrameLayout container() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Takes the last child of the decor view and casts it, so the newest child must be a
        // FrameLayout.
        return (FrameLayout) decor.getChildAt(decor.getChildCount() - 1);
    }

    BannerAd banner(String adId, int param) {
        // Gravity.BOTTOM is the value that PlacementsTest later reads back from the container's
        // layout params.
        BannerAd banner = new BannerAd.Builder().setContext(activity).setAdId(adId).setOpenId("player")
                .setLimit(5).setParam(param).setGravity(Gravity.BOTTOM).build();
        banner.setListener(rec);
        return banner;
    }

    InterstitialAd interstitial(int param) {
        InterstitialAd ad = new InterstitialAd.Builder().setContext(activity).setAdId("inter-1")
                .setOpenId("player").setLimit(5).setParam(param).build();
        ad.setListener(rec);
        return ad;
    }

    NativeInterstitialAd nativeInterstitial(int param) {
        NativeInterstitialAd ad = new NativeInterstitialAd.Builder().setContext(activity).setAdId("native-1")
                .setOpenId("player").setLimit(5).setParam(param).build();
        ad.setListener(rec);
        return ad;
    }

    RewardVideoWrapper video(int param) {
        RewardVideoWrapper ad = new RewardVideoWrapper.Builder().setContext(activity).setAdId("video-1")
                .setOpenId("player").setLimit(5).setParam(param).build();
        ad.setListener(rec);
        return ad;
    }
}
