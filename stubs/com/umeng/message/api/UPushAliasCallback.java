// Stand-in for Umeng push (com.umeng.message.api): result of an alias call.
package com.umeng.message.api;

public interface UPushAliasCallback {
    void onMessage(boolean isSuccess, String message);
}
