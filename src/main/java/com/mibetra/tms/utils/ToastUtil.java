/*
 * Shows custom toasts built from an Application that initialize stores, so initialize must run
 * before any show. Each new message first hides the previous toast, if its weak reference still
 * holds it, and then creates a fresh one, so only the latest message is visible.
 */
package com.mibetra.tms.utils;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.mibetra.tms.widget.CustomToast;

import java.lang.ref.WeakReference;

public class ToastUtil {

    private static Application instanceContext;
    private static WeakReference<CustomToast> toast;
    public static boolean isShow = true;

    /**
     * Init toast.
     *
     * @param context the application
     */
    public static void initialize(Application context) {
        instanceContext = context;
    }

    /**
     * Show toast.
     *
     * @param context the context
     * @param msg     the msg
     */
    public static void show(Context context, String msg) {
        // The context argument is not used; the toast is built from the stored Application.
        checkNotNull();
        show(msg);
    }

    /**
     * Show toast.
     *
     * @param msg the msg
     */
    public static void show(String msg) {
        // Null or empty messages are dropped and leave the current toast in place.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        checkNotNull();
        if (toast != null && toast.get() != null) {
            toast.get().hide();
        }
        toast = new WeakReference<>(new CustomToast(instanceContext));
        if (toast.get() != null) {
            toast.get().show(msg, 2000);
        }
    }

    private static void checkNotNull() {
        NullUtils.chekcNoNull(instanceContext);
    }

    public static void showSuccess() {
        show("删除成功！");
    }

    public static void showFlial() {
        show("删除失败！");
    }

}
