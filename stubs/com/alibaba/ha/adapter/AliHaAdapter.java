// Stand-in for Aliyun EMAS HA (com.alibaba.ha): crash reporting; reports are collected in <files>/aliha/reports.log and logcat.
package com.alibaba.ha.adapter;

import android.util.Log;

import com.alibaba.ha.protocol.crash.ErrorCallback;
import com.alibaba.ha.protocol.crash.ErrorInfo;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

/**
 * No collection service exists, so each report (custom, or an uncaught exception once the
 * crashreporter plugin is started) is written on the device, with the fields the app's callback adds.
 */
public final class AliHaAdapter {

    private static final AliHaAdapter INSTANCE = new AliHaAdapter();

    private final Set<Plugin> plugins = EnumSet.noneOf(Plugin.class);
    private AliHaConfig config;
    private ErrorCallback errorCallback;

    private AliHaAdapter() {
    }

    public static AliHaAdapter getInstance() {
        return INSTANCE;
    }

    public void addPlugin(Plugin plugin) {
        plugins.add(plugin);
    }

    public void start(AliHaConfig config) {
        this.config = config;
        if (!plugins.contains(Plugin.crashreporter)) return;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            report(new ErrorInfo(e, true));
            if (previous != null) previous.uncaughtException(thread, e);
        });
    }

    public void setErrorCallback(ErrorCallback callback) {
        errorCallback = callback;
    }

    public void reportCustomError(Throwable e) {
        report(new ErrorInfo(e, false));
    }

    private synchronized void report(ErrorInfo info) {
        if (config == null) return;
        Map<String, String> extra = errorCallback == null ? null : errorCallback.onError(info);
        String head = (info.isCrash ? "crash" : "custom") + " " + new Date() + " appKey=" + config.appKey
                + " version=" + config.appVersion + " channel=" + config.channel + " user=" + config.userNick;
        Log.e("AliHa", head + " " + extra, info.throwable);
        File dir = new File(config.context.getFilesDir(), "aliha");
        dir.mkdirs();
        try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, "reports.log"), true))) {
            out.println(head);
            if (extra != null) out.println(extra);
            info.throwable.printStackTrace(out);
        } catch (IOException e) {
            Log.w("AliHa", "report not written", e);
        }
    }
}
