// Stand-in for Umeng push (com.umeng.message): holds the older name of UPushAliasCallback.
package com.umeng.message;

import com.umeng.message.api.UPushAliasCallback;

public final class UTrack {

    private UTrack() {
    }

    public interface ICallBack extends UPushAliasCallback {
    }
}
