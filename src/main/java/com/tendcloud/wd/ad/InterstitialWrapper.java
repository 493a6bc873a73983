/*
 * Interstitial placements: an AdWrapper bound to AdListener that adds nothing of its own.
 */
package com.tendcloud.wd.ad;

public abstract class InterstitialWrapper extends AdWrapper<AdListener> {
}
