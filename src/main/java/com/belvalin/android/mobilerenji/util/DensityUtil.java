/*
 * Converts between dp, sp and pixels using the display metrics of the context's resources,
 * rounding to the nearest whole number.
 */
package com.belvalin.android.mobilerenji.util;

import android.content.Context;

/**
 * dp / sp / px 换算
 */
public class DensityUtil {

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest for positive values: 10 dp at density 2.75
        // is 27.5, plus 0.5 gives 28.
        return (int) (dp * density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int pxToDp(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }

    public static int pxToSp(Context context, float px) {
        // scaledDensity also carries the user's font scale, so this result differs from pxToDp
        // when the font size setting is changed.
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (px / scaledDensity + 0.5f);
    }
}
