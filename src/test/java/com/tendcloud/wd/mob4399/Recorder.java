/*
 * A test listener that implements both BannerListener and AdListener, so one instance can listen
 * to every placement. Each callback appends a short text to events, adding the param or reward
 * flag where the callback has one, in the order the calls arrive.
 */
package com.tendcloud.wd.mob4399;

import com.tendcloud.wd.ad.AdListener;
import com.tendcloud.wd.ad.BannerListener;

import java.util.ArrayList;
import java.util.List;

/** Records what a placement tells its listener, one word (and argument) an event. */
class Recorder implements BannerListener, AdListener {
    /**
     * Never cleared by the Recorder itself; tests clear it when they want to compare only later
     * events.
     */
    final List<String> events = new ArrayList<>();

    @Override public void onAdClick(boolean reward) { events.add("click " + reward); }
    @Override public void onAdShow() { events.add("show"); }
    @Override public void onAdClick(boolean reward, int param) { events.add("click " + reward + " " + param); }
    @Override public void onAdShow(int param) { events.add("show " + param); }
    @Override public void onAdClose() { events.add("close"); }
    @Override public void onAdFailed(String msg) { events.add("failed " + msg); }
    @Override public void onAdReady() { events.add("ready"); }
}
