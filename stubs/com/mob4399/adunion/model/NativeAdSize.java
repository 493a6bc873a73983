// Stand-in for the ad SDK com.mob4399.adunion, which cannot be had here: a plain placeholder ad, not the real SDK.
package com.mob4399.adunion.model;

/**
 * The size of a native ad's view, in pixels or a LayoutParams constant.
 */
public class NativeAdSize {
    private final int width;
    private final int height;

    public NativeAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
