// Stand-in for Umeng push (com.umeng.message): shows an arriving message as the app's notification.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public abstract class UmengMessageHandler {

    private static int posted;

    public abstract Notification getNotification(Context context, UMessage msg);

    /**
     * Posts the notification the app builds; with a display number N above 0 only the latest N
     * stay (their ids are reused), 0 keeps them all.
     */
    public void handleMessage(Context context, UMessage msg) {
        Notification notification = getNotification(context, msg);
        int keep = PushAgent.getInstance(context).getDisplayNotificationNumber();
        int id = keep > 0 ? posted % keep : posted;
        posted++;
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
    }
}
