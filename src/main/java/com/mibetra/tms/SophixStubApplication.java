/*
 * Application entry class that sets up the Sophix patch manager while the app context is being
 * attached. attachBaseContext calls initSophix once the superclass has attached the context.
 * initSophix reads the installed version name, keeping "0.0.0" if the lookup throws. It then
 * passes that version, the key values from BuildConfig, the debug flag and a load listener through
 * the SophixManager builder chain before calling initialize. The nested stub's annotation names
 * App as the application class.
 */
package com.mibetra.tms;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.mibetra.tms.core.App;
import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixStubApplication extends SophixApplication {
    private final String TAG = "SophixStubApplication";
    @Override
    protected void attachBaseContext(Context paramContext) {
        super.attachBaseContext(paramContext);
        // Must run after super.attachBaseContext, because getPackageManager and setContext(this)
        // need the base context already attached.
        initSophix();
    }

    private void initSophix() {
        String version = "0.0.0";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        SophixManager.getInstance().setContext(this)
                .setAppVersion(version)
                .setSecretMetaData( BuildConfig.ALI_APP_KEY, BuildConfig.ALI_APP_SECRET, BuildConfig.ALI_SOPHIX_STU_RSA_SECRET)
                .setEnableDebug(BuildConfig.DEBUG)
                .setEnableFullLog()
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    // The listener receives the load mode, result code, info text and patch
                    // version, and ignores all of them.
                    @Override
                    public void onLoad(int mode, int code, String info, int handlePatchVersion) {
                    }
                }).initialize();
    }

    /**
     * The annotation is the only link to App; the stub class itself has no members.
     */
    @SophixEntry(App.class)
    static class RealApplicationStub {
    }
}
