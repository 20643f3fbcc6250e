/*
 * Makes the status bar transparent with content drawn beneath it, and switches its icons to dark
 * through StatusBarUtils for MIUI and through the system flag on Android 6.0 and later. Both
 * translucent and setStatusBarLightMode OR their flags into the current system UI visibility, so
 * either may run first without undoing the other.
 */
package com.mibetra.tms.utils.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.mibetra.tms.utils.StatusBarUtils;

/**
 * 状态栏：沉浸式与深色图标
 */
public class StatusBarHelper {

    /**
     * 透明状态栏，内容延伸到状态栏下面（页面自己用占位 view 留出状态栏高度）
     */
    public static void translucent(Activity activity) {
        // setStatusBarColor needs API 21, so older devices are left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // With FLAG_TRANSLUCENT_STATUS cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added, the
        // window paints the bar itself, so the transparent color set below takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // 保留已有的标志（如深色图标）
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 状态栏图标设为深色：MIUI 用其私有接口，6.0 以上用系统标志
     */
    public static boolean setStatusBarLightMode(Activity activity) {
        Window window = activity.getWindow();
        // The MIUI result stands only below 6.0; from 6.0 the system flag is set as well and the
        // result is true regardless.
        boolean result = MIUISetStatusBarLightMode(window, true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            result = true;
        }
        return result;
    }

    /**
     * MIUI 状态栏深色图标，非 MIUI 返回 false
     */
    public static boolean MIUISetStatusBarLightMode(Window window, boolean dark) {
        // dark=true asks for dark icons; the boolean result comes from StatusBarUtils.
        return StatusBarUtils.setMIUIStatusBarLightMode(window, dark);
    }
}
