// Stand-in for Umeng push (com.umeng.message): registration, alias and switches of the push service, and the app's message handlers.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushSettingCallback;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * No push service exists: the device token is derived from the app key, the package and an id
 * kept for this installation, so it stays the same across restarts. A message is handed in through
 * getMessageHandler().handleMessage and a tap on it through getNotificationClickHandler().handleMessage.
 */
public final class PushAgent {

    private static PushAgent instance;

    private final Context context;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;
    private int displayNotificationNumber;
    private String deviceToken;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent(context);
        return instance;
    }

    /** Counts the app start for push statistics, which the stand-in does not keep. */
    public void onAppStart() {
    }

    /** Sound mode of push notifications; the app's own notification decides how it sounds. */
    public void setNotificationPlaySound(int mode) {
    }

    public void register(IUmengRegisterCallback callback) {
        String appKey = UMConfigure.getAppkey();
        if (TextUtils.isEmpty(appKey)) {
            callback.onFailure("-1", "appkey not set: call UMConfigure.init first");
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
        String installation = prefs.getString("installation", null);
        if (installation == null) {
            installation = UUID.randomUUID().toString();
            prefs.edit().putString("installation", installation).apply();
        }
        deviceToken = sha1(appKey + ":" + context.getPackageName() + ":" + installation);
        if (UMConfigure.isLogEnabled()) Log.i("PushAgent", "registered, channel " + UMConfigure.getChannel() + ", token " + deviceToken);
        callback.onSuccess(deviceToken);
    }

    public void enable(UPushSettingCallback callback) {
        if (deviceToken == null) callback.onFailure("-2", "device not registered");
        else callback.onSuccess();
    }

    public void addAlias(String alias, String aliasType, UPushAliasCallback callback) {
        if (deviceToken == null) {
            callback.onMessage(false, "device not registered");
        } else if (TextUtils.isEmpty(alias) || TextUtils.isEmpty(aliasType)) {
            callback.onMessage(false, "alias or alias type is empty");
        } else {
            callback.onMessage(true, "alias " + alias + " of type " + aliasType + " added for " + deviceToken);
        }
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public int getDisplayNotificationNumber() {
        return displayNotificationNumber;
    }

    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    private static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
