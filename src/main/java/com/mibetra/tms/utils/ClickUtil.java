/*
 * Throttles clicks across the whole app with one static timestamp.
 */
package com.mibetra.tms.utils;

/**
 * 防止重复点击
 */
public class ClickUtil {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    /**
     * The timestamp is shared by every caller, so a passed click anywhere blocks all others for
     * one second; it starts at 0, so the first call passes.
     */
    private static long lastClickTime;

    /**
     * 距上一次放行的点击已超过 1 秒时返回 true（本次点击可以执行），否则返回 false
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            return true;
        }
        return false;
    }
}
