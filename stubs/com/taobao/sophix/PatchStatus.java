// Stand-in for Aliyun Sophix (com.taobao.sophix): result codes handed to PatchLoadStatusListener.
package com.taobao.sophix;

public final class PatchStatus {
    public static final int CODE_LOAD_SUCCESS = 1;
    public static final int CODE_LOAD_RELAUNCH = 12;
    /** The query found no patch newer than the one loaded. */
    public static final int CODE_REQ_NOUPDATE = 6;

    private PatchStatus() {
    }
}
