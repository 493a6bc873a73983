/*
 * Immutable holder of one placement's ad settings (a daily show limit, a free flag and a show
 * rate), set once in the constructor and read through getters.
 */
package com.tendcloud.wd.ad;

/**
 * The ad data the app hands to a placement: its daily limit, free mode and show rate.
 */
public class AdBean {
    private final int limit;
    private final boolean free;
    private final float showRate;

    /**
     * @param limit    shows a day; -1 no cap, other negatives block every show
     * @param free     ads switched off: the reward is given without an ad, up to the limit a day (-2 meaning 3)
     * @param showRate the chance, from 0 to 1, that an allowed show happens
     */
    public AdBean(int limit, boolean free, float showRate) {
        // Values are stored exactly as given, with no range check, so a rate above 1 or below 0 is
        // kept.
        this.limit = limit;
        this.free = free;
        this.showRate = showRate;
    }

    public int getLimit() {
        return limit;
    }

    public boolean isFree() {
        return free;
    }

    public float getShowRate() {
        return showRate;
    }
}
