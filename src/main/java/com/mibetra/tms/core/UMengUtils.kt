/*
 * Sets up the Umeng push SDK in two stages. preInit configures the ACCS client under the "default"
 * tag and pre-initializes UMConfigure; init then fully initializes it, registers for push and
 * installs the handlers. PrivacyComplianceManger calls preInit before init. Once registration
 * succeeds, push is enabled and the device token is added as an alias. Clicked notifications open
 * MainActivity with the message extras, and every incoming message is posted to EventBus and
 * turned into a notification.
 */
package com.mibetra.tms.core

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import com.mibetra.tms.R
import com.mibetra.tms.activity.MainActivity
import com.mibetra.tms.utils.LogUtils
import com.taobao.accs.ACCSClient
import com.taobao.accs.AccsClientConfig
import com.taobao.agoo.TaobaoRegister
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.IUmengCallback
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import com.umeng.message.UTrack
import com.umeng.message.UmengMessageHandler
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.entity.UMessage
import org.greenrobot.eventbus.EventBus

object UMengUtils {

    /**
     * The key and secret are used by both preInit and init; preInit gives the ACCS config the key
     * with a "umeng:" prefix.
     */
    private const val APP_KEY = "YOUR_UMENG_APP_KEY"
    private const val APP_SECRET = "YOUR_UMENG_APP_SECRET"
    private const val CHANNEL = "Umeng"
    private const val TAG = "UMengUtils"

    fun init() {
        UMConfigure.init(
            App.get(),
            APP_KEY,
            CHANNEL,
            UMConfigure.DEVICE_TYPE_PHONE,
            APP_SECRET
        )

        //获取消息推送代理示例
        val mPushAgent = PushAgent.getInstance(App.get())
        //注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.onAppStart()
        mPushAgent.setNotificationPlaySound(1)
        mPushAgent.register(object : IUmengRegisterCallback {
            override fun onSuccess(deviceToken: String) {
                //注册成功会返回device token
                LogUtils.i(TAG, "register-onSuccess", "注册友盟推送服务成功!!! deviceToken ------> $deviceToken")
                // enable is only called after registration succeeds; if registration fails, only a
                // log line is written.
                mPushAgent.enable(object : IUmengCallback {
                    override fun onSuccess() {
                        try {
                            // The device token itself is the alias value, with alias type
                            // "deviceToken". The callback result is ignored, and any thrown
                            // exception is only printed.
                            mPushAgent.addAlias(deviceToken, "deviceToken", UTrack.ICallBack { _, _ ->
                            })
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(s: String, s1: String) {
                        LogUtils.i(TAG, "init", "友盟注册失败 ： $s ------>  $s1")
                    }
                })
            }

            override fun onFailure(s: String, s1: String) {
                LogUtils.i(TAG, "init", "友盟注册失败 ： $s ------>  $s1")
            }
        })


        // 点击通知打开主界面，并带上推送的附加参数
        mPushAgent.setNotificationClickHandler(object : UmengNotificationClickHandler() {
            // Replaces the SDK's default click handling. FLAG_ACTIVITY_NEW_TASK is needed because
            // Android requires it when an activity is started from a non-Activity context. The
            // "from" extra tags the launch as "push_order_detail".
            override fun openActivity(context: Context, uMessage: UMessage) {
                val intent = Intent(context, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("from", "push_order_detail")
                val bundle = Bundle()
                for ((key, value) in uMessage.extra) {
                    // Entries with a null key are skipped, and values are stored as Strings. For
                    // example, extras {orderId=42} arrive as data = Bundle{orderId=42}.
                    key?.let { bundle.putString(key, value) }
                }

                intent.putExtra("data", bundle)
                LogUtils.i(TAG, "init", "友盟通知参数:$bundle")
                context.startActivity(intent)
            }
        })

        // 收到消息时转发到EventBus并构建通知栏通知
        mPushAgent.messageHandler = object : UmengMessageHandler() {
            // Runs for each incoming message. The UMessage is posted to EventBus before any
            // notification is built, so subscribers receive it whatever happens to the
            // notification.
            override fun getNotification(context: Context, msg: UMessage): Notification {
                EventBus.getDefault().post(msg)
                val builder: Notification.Builder
                // On API 26+ a builder needs a channel id. Channel "1" (named "tms") is created on
                // every message, but re-creating an existing channel keeps the importance it
                // already has.
                builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Notification.Builder(context, "1").also {
                        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        val channel = NotificationChannel("1", "tms", NotificationManager.IMPORTANCE_HIGH)
                        manager.createNotificationChannel(channel)
                    }
                } else {
                    Notification.Builder(context)
                }

                // The same logo resource serves as the small icon and, decoded, as the large icon.
                // Title and text come straight from the message, and auto-cancel removes the
                // notification when it is tapped.
                builder
                    .setSmallIcon(R.mipmap.logo)
                    .setWhen(System.currentTimeMillis())
                    .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.logo))
                    .setContentTitle(msg.title)
                    .setContentText(msg.text)
                    .setAutoCancel(true)
                return builder.build()
            }
        }

        mPushAgent.displayNotificationNumber = 0
    }

    /**
     * ACCS setup errors are caught and printed, so UMConfigure.preInit still runs after them. SDK
     * logging is switched off before pre-init.
     */
    fun preInit() {
        try {
            val builder = AccsClientConfig.Builder()
            builder.setAppKey("umeng:$APP_KEY")
            builder.setAppSecret(APP_SECRET)
            builder.setTag("default")
            val config = builder.build()
            ACCSClient.init(App.get(), config)
            // Uses the same "default" tag that was set on the ACCS config above.
            TaobaoRegister.setAccsConfigTag(App.get(), "default")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        UMConfigure.setLogEnabled(false)
        UMConfigure.preInit(App.get(), APP_KEY, CHANNEL)
    }
}
