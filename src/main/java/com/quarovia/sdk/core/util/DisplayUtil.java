package com.quarovia.sdk.core.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and dp conversion from the context's display metrics.
 */
public class DisplayUtil {

    /**
     * Rounds to the nearest pixel: 16 dp at density 3 gives 48.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
