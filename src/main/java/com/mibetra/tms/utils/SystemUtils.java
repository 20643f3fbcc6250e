/*
 * Sizes a placeholder view to the status bar height reported by StatusBarUtils.
 */
package com.mibetra.tms.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * 沉浸式状态栏下，把占位 view 的高度设为状态栏高度
 */
public class SystemUtils {

    public static void setStatusBarHight(Activity activity, View view) {
        // The view must already have layout params, so it has to come from an inflated layout or a
        // parent.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = StatusBarUtils.getStatusBarHeight(activity);
        view.setLayoutParams(params);
    }

    /**
     * 占位 view 位于 ConstraintLayout 中时使用
     */
    public static void setConstraintLayoutStatusBarHight(Activity activity, View view) {
        // Same sizing as setStatusBarHight; nothing here depends on ConstraintLayout.
        setStatusBarHight(activity, view);
    }
}
