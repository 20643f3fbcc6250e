// Stand-in for Umeng push (com.umeng.message): acts on a tapped push notification.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public abstract class UmengNotificationClickHandler {

    public abstract void openActivity(Context context, UMessage msg);

    /** A tap on the message's notification opens the app's activity. */
    public void handleMessage(Context context, UMessage msg) {
        openActivity(context, msg);
    }
}
