/*
 * Converts sizes between dp, sp and pixels using the display metrics of the context's resources.
 * The x2y methods round to the nearest integer for non-negative values by adding 0.5 before the
 * int cast. dpTOpx and spTOpx instead truncate the result of TypedValue.applyDimension. The
 * constructor always throws, so only the static methods are usable.
 */
package com.tendcloud.wd.mob4399;

import android.content.Context;
import android.util.TypedValue;

public class DensityUtils {
    public DensityUtils() {
        throw new UnsupportedOperationException("DensityUtils can't be initialized!");
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // With density 2.75 and 10 dp: 27.5 + 0.5 = 28.0, cast to 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dpTOpx(Context context, float dpValue) {
        // Truncates rather than rounds: the same 10 dp at density 2.75 gives 27.5, cast to 27, one
        // less than dp2px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
     */
    public static int px2sp(Context context, float pxValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
     */
    public static int sp2px(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
     */
    public static int spTOpx(Context context, float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }
}
