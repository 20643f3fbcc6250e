// Stand-in for Aliyun Sophix (com.taobao.sophix): told the outcome of each patch load or query.
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
