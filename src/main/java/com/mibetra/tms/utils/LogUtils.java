/*
 * Thin wrappers over android.util.Log, one per level used.
 */
package com.mibetra.tms.utils;

import android.util.Log;

/**
 * 日志，带方法名的写成 "方法名: 内容"
 */
public class LogUtils {

    public static void e(String tag, String msg) {
        // String.valueOf makes a null message log as the text null rather than reach Log.e as
        // null.
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String method, String msg) {
        Log.d(tag, method + ": " + msg);
    }

    public static void i(String tag, String method, String msg) {
        Log.i(tag, method + ": " + msg);
    }
}
