// Stand-in for Umeng common SDK (com.umeng.commonsdk): the app key and channel the push stand-in registers under.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;
    private static String channel;
    private static boolean logEnabled;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        preInit(context, appKey, channel);
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static String getAppkey() {
        return appKey;
    }

    public static String getChannel() {
        return channel;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }
}
