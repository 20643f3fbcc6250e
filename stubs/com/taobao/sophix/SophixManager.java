// Stand-in for Aliyun Sophix (com.taobao.sophix): the hot-patch client; no patch service exists, so every query finds no patch.
package com.taobao.sophix;

import android.app.Application;

import com.taobao.sophix.listener.PatchLoadStatusListener;

import java.util.Collections;
import java.util.List;

public final class SophixManager {

    private static final SophixManager INSTANCE = new SophixManager();

    private String appVersion;
    private List<String> tags = Collections.emptyList();
    private PatchLoadStatusListener listener;

    private SophixManager() {
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setContext(Application application) {
        return this;
    }

    public SophixManager setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public SophixManager setSecretMetaData(String appKey, String appSecret, String rsaSecret) {
        return this;
    }

    public SophixManager setEnableDebug(boolean enableDebug) {
        return this;
    }

    public SophixManager setEnableFullLog() {
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        this.listener = listener;
        return this;
    }

    /** Loads the locally stored patch; none is ever stored, so nothing is loaded. */
    public void initialize() {
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void queryAndLoadNewPatch() {
        // Called at once on the caller's thread, with the no-update code; the Sophix client runs
        // the query in the background and reports through the listener later.
        if (listener != null) {
            listener.onLoad(0, PatchStatus.CODE_REQ_NOUPDATE, "no patch for version " + appVersion + ", tags " + tags, 0);
        }
    }
}
