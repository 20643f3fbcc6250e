// Stand-in for Umeng push (com.umeng.message.api): result of enabling push.
package com.umeng.message.api;

public interface UPushSettingCallback {
    void onSuccess();

    void onFailure(String errCode, String errDesc);
}
