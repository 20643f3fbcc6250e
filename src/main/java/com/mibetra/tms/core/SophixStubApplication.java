/*
 * Sets up the Sophix hot-patch manager before the real application starts. attachBaseContext reads
 * three configuration strings from BuildConfig by reflection and passes them to initSophix.
 * initSophix registers the app version, those credentials and a load-status listener, then calls
 * initialize. The nested stub class points the patch framework at App. If reading the
 * configuration fails, the error is printed and patch setup is skipped entirely.
 */
package com.mibetra.tms.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.taobao.sophix.PatchStatus;
import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixStubApplication extends SophixApplication {
    private final String TAG = "SophixStubApplication";
    @Override
    protected void attachBaseContext(Context base) {
        // The super call must run first: initSophix calls getPackageManager, which needs the base
        // context attached here.
        super.attachBaseContext(base);
        try {
            // 通过反射读取BuildConfig中的Sophix配置
            Class buildConfig = Class.forName("com.mibetra.tms.BuildConfig");
            // get(null) reads a static field. If any of the three fields is missing or not a
            // String, the exception jumps to the catch and initSophix never runs.
            String ALI_APP_KEY = (String) buildConfig.getField("ALI_APP_KEY").get(null);
            String ALI_APP_SECRET = (String) buildConfig.getField("ALI_APP_SECRET").get(null);
            String ALI_SOPHIX_STU_RSA_SECRET = (String) buildConfig.getField("ALI_SOPHIX_STU_RSA_SECRET").get(null);
            initSophix(ALI_APP_KEY,ALI_APP_SECRET,ALI_SOPHIX_STU_RSA_SECRET);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    private void initSophix(String appKey, String appSecret, String rsaSecret) {
        String version;
        try {
            // The installed versionName becomes the version Sophix matches patches against. If the
            // lookup fails, "0.0.0" is used instead.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            version = "0.0.0";
        }

        // Every setter is chained before initialize, so the context, version, credentials and
        // listener are all in place when the manager starts.
        SophixManager.getInstance().setContext(this)
                .setAppVersion(version)
                .setSecretMetaData(appKey, appSecret, rsaSecret)
                .setEnableDebug(false)
                .setEnableFullLog()
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    // Only the success and relaunch codes get a descriptive info log. Every
                    // callback, including failures, also logs all four values at error level.
                    @Override
                    public void onLoad(final int mode, final int code, final String info, final int handlePatchVersion) {
                        // 补丁加载回调通知
                        if (code == PatchStatus.CODE_LOAD_SUCCESS) {
                            // 表明补丁加载成功
                            Log.i(TAG, "补丁加载成功");
                        } else if (code == PatchStatus.CODE_LOAD_RELAUNCH) {
                            Log.i(TAG, "加载成功，重启后生效");
                            // 表明新补丁生效需要重启
                        }
                        Log.e(TAG, "onLoad: mode:" + mode + " code: " + code + " info: " + info + " handlePatchVersion: " + handlePatchVersion);
                    }
                }).initialize();
    }

    /**
     * The annotation names App as the real application class; the class body stays empty.
     */
    @SophixEntry(App.class)
    static class RealApplicationStub {
    }
}
