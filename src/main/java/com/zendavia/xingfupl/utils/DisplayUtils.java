/*
 * Converts sizes with the current screen's density: dip to pixels, and pixels to sp.
 */
package com.zendavia.xingfupl.utils;

import android.content.Context;

/**
 * Unit conversions for the current screen.
 */
public class DisplayUtils {

    public static int dip2px(Context context, float dip) {
        // Adding 0.5 before the cast rounds to nearest: 3 dip at density 1.5 gives 5.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2sp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
