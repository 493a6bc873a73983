/*
 * Static helpers that give the current local date as text and a random yes or no with a given
 * probability.
 */
package com.tendcloud.wd.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WdUtils {
    private WdUtils() {
    }

    /**
     * Today's local date, so that keys built from it change every day.
     */
    public static String getCurrentDay() {
        // A new formatter is made on each call, and Locale.US keeps the digits in ASCII whatever
        // the device locale is.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * True with the given probability: 0 never, 1 always.
     */
    public static boolean rate(float rate) {
        // Math.random() lies in [0, 1), so 0.25 passes about one call in four. Any rate above 1
        // always passes, and any negative rate never does.
        return Math.random() < rate;
    }
}
