/*
 * Lets Java callers hide the soft keyboard by passing the activity straight to
 * KeyboardUtilsKt.hideKeyboard.
 */
package com.mibetra.tms.utils;

import android.app.Activity;

import com.mj.common.utils.KeyboardUtilsKt;

/**
 * 软键盘，交给 com.mj.common.utils.KeyboardUtilsKt
 */
public class KeyboardUtils {

    public static void closeSoftKeyboard(Activity activity) {
        KeyboardUtilsKt.hideKeyboard(activity);
    }
}
