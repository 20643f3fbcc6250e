/*
 * Switches status bar icons dark or light by trying a Flyme reflection hook, a MIUI reflection
 * hook and the API 23 system flag in turn. Static flags record which approaches worked on the
 * first call, and later calls skip any approach that failed then. It also reads the status bar
 * height from framework resources and applies it to a view.
 */
package com.mibetra.tms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {
    /**
     * Each success flag starts true so the first call tries every approach. initFlag records that
     * the first call has happened.
     */
    private static boolean setStatusBarSuccess = true;
    private static boolean setFlymeStatusBarSuccess = true;
    private static boolean setMIUIStatusBarSuccess = true;
    private static boolean initFlag = false;

    /**
     * 设置状态栏图标为深色,依次尝试Flyme、MIUI和系统方式
     *
     * @param window 需要设置的窗口
     * @param dark   是否把状态栏图标设置为深色
     * @return 是否设置成功
     */
    public static boolean setStatusBarLightMode(Window window, boolean dark) {
        if (window == null) {
            return false;
        }
        boolean result = false;
        // flyme
        if (!initFlag || setFlymeStatusBarSuccess) {
            result = setFlymeStatusBarLightMode(window, dark);
            setFlymeStatusBarSuccess = result;
        }

        // MIUI
        if (!initFlag || setMIUIStatusBarSuccess) {
            setMIUIStatusBarSuccess = setMIUIStatusBarLightMode(window, dark);
            result |= setMIUIStatusBarSuccess;
        }

        //andorid 6.0以上
        if (!initFlag || setStatusBarSuccess) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // setSystemUiVisibility replaces all existing flags with these instead of
                // adding to them.
                int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                if (dark) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                window.getDecorView().setSystemUiVisibility(flags);
                result = true;
            } else {
                // Below API 23 this approach is turned off for all later calls, and result
                // reflects only the vendor hooks.
                setStatusBarSuccess = false;
            }
        }
        if (!initFlag) {
            initFlag = true;
        }
        return result;
    }


    /**
     * 设置魅族Flyme状态栏字体图标为深色
     *
     * @param window 需要设置的窗口
     * @param dark   是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    private static boolean setFlymeStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The bit is a static constant, so the receiver is null. The per-window meizuFlags
            // field is toggled and written back through setAttributes. A missing field on other
            // systems lands in the catch and returns false.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            window.setAttributes(lp);
            result = true;
        } catch (Exception e) {

        }
        return result;
    }


    /**
     * 设置MIUI状态栏字体图标为深色
     *
     * @param window 需要设置的窗口
     * @param dark   是否把状态栏文字及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean setMIUIStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        Class<? extends Window> clazz = window.getClass();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            // The field is static, so the argument to getInt is ignored. setExtraFlags(value,
            // mask) changes only the bits in mask, which lets the same flag both set and clear
            // dark mode. Where the class is absent, the lookup fails and false is returned.
            int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            if (dark) {
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
            } else {
                extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
            }
            result = true;
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * 将view的高度设置为状态栏高度
     *
     * @param activity
     */
    public static void setStatusBarHight(Activity activity, View view, Boolean isLinear) {
        ViewGroup.LayoutParams params;

        // isLinear must match the parent layout type, or the cast throws ClassCastException. A
        // null isLinear throws NullPointerException on unboxing.
        if (isLinear) {
            params = (LinearLayout.LayoutParams) view.getLayoutParams();
        } else {
            params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        }
        int statusBarHeight = getStatusBarHeight(activity);
        params.height = statusBarHeight;
        view.setLayoutParams(params);
    }

    /**
     * 取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // If the framework dimen is not found, resourceId is 0 and getDimensionPixelSize throws
        // Resources.NotFoundException. Otherwise the height is returned in pixels.
        return resources.getDimensionPixelSize(resourceId);
    }

}
