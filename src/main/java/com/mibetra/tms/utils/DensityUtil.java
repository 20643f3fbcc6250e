/*
 * Converts dp and sp to pixels, and reads the navigation bar height, the screen height and a
 * view's screen bounds.
 */
package com.mibetra.tms.utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

/**
 * 尺寸换算与屏幕信息
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel; e.g. 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * 导航栏高度（px），系统没有该尺寸时为 0
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the system has no such dimension, which maps to 0 below.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 屏幕高度（px）
     */
    public static int getScreenHeight() {
        // Uses the system resources, so no context is needed.
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * view 在屏幕上的位置：{左, 上, 右, 下}
     */
    public static int[] getLocation(View view) {
        int[] xy = new int[2];
        view.getLocationOnScreen(xy);
        return new int[]{xy[0], xy[1], xy[0] + view.getWidth(), xy[1] + view.getHeight()};
    }
}
