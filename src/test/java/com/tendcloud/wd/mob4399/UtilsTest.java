/*
 * Robolectric tests of the density conversions at hdpi and of looking up a resource id by name and
 * type in the app's package.
 */
package com.tendcloud.wd.mob4399;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.xy.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    @Config(qualifiers = "hdpi")
    public void densityConversionsFollowTheDensity() {
        // hdpi is density 1.5: dp2px rounds 4.5 up, dpTOpx truncates it.
        assertEquals(5, DensityUtils.dp2px(context, 3));
        assertEquals(4, DensityUtils.dpTOpx(context, 3));
        // 3 px divided by 1.5 gives 2.
        assertEquals(2, DensityUtils.px2dp(context, 3));
        // With the default font scale, sp scales like dp, so 10 times 1.5 gives 15.
        assertEquals(15, DensityUtils.sp2px(context, 10));
        // 15 divided by 1.5 gives 10.
        assertEquals(10, DensityUtils.px2sp(context, 15));
    }

    @Test
    public void resourceIdByNameInTheAppsPackage() {
        assertEquals(R.string.app_name, ResourceUtils.findIdByName(context, "app_name", "string"));
        // An unknown name is expected to give 0, which is never a valid resource id.
        assertEquals(0, ResourceUtils.findIdByName(context, "no_such_name", "string"));
    }
}
