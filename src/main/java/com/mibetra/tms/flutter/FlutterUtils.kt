/*
 * Manages one cached Flutter engine under a fixed id, plus the method channel Dart uses to call
 * back into Android. initCacheOrCreate creates, starts and caches the engine only when the cache
 * has none for that id, and then wires up the channel handler. initNormalEngine warms the engine
 * ahead of time. openFlutterWithDriverBill launches a FlutterActivity on it and destroys and
 * uncaches it when the launching activity is destroyed. The handler serves popNative,
 * initNativeParams, apiCommonParams and log, building its replies from createCommonParams.
 */
package com.mibetra.tms.flutter

import android.content.Context
import androidx.activity.ComponentActivity
import com.mj.common.utils.doOnDestroyed
import com.mj.tms.base.arch.ArchConfig
import com.mj.tms.base.log
import com.mibetra.tms.core.ApiParams
import com.mibetra.tms.core.App
import com.mibetra.tms.core.ConstantsApi
import com.mibetra.tms.utils.UserUtils
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel
import kotlin.jvm.JvmStatic

object FlutterUtils {
    private const val FLUTTER_ENGINE_ID = "tms_engine_1"
    /**
     * The channel name has to equal the one the Dart side opens, or its calls never reach this
     * handler.
     */
    private const val EVENT_CHANNEL_ID = "com.tms.SFBDelivery/methodChannel"

    /**
     * 提前加载引擎并运行dart
     */
    @JvmStatic
    fun initNormalEngine(context: Context) {
        initCacheOrCreate(context, FLUTTER_ENGINE_ID)
    }

    /**
     * 使用缓存引擎打开flutter页面，页面销毁时释放引擎
     */
    @JvmStatic
    fun openFlutterWithDriverBill(context: ComponentActivity) {
        initCacheOrCreate(context, FLUTTER_ENGINE_ID)
        val intent = FlutterActivity
            .withCachedEngine(FLUTTER_ENGINE_ID)
            .build(context)
        context.startActivity(intent)
        // Tied to the lifecycle of the activity that launched Flutter, not the FlutterActivity.
        // Once the launcher is destroyed, the engine is destroyed and removed, so the next call
        // builds a fresh one.
        context.lifecycle.doOnDestroyed {
            FlutterEngineCache.getInstance().get(FLUTTER_ENGINE_ID)?.let {
                it.destroy()
                FlutterEngineCache.getInstance().remove(FLUTTER_ENGINE_ID)
            }
        }
    }

    /**
     * 获取缓存的引擎，不存在时创建、缓存并注册方法通道
     */
    @JvmStatic
    fun initCacheOrCreate(context: Context, id: String) {
        // An existing engine is reused as it is, so both the handler and the context it captured
        // come from the first creation.
        if (FlutterEngineCache.getInstance().get(id) != null) {
            return
        }

        // 实例化FlutterEngine并运行dart入口
        val flutterEngine = FlutterEngine(context)
        flutterEngine.dartExecutor.executeDartEntrypoint(
            DartExecutor.DartEntrypoint.createDefault()
        )

        // 将FlutterEngine缓存在引擎缓存中
        FlutterEngineCache.getInstance().put(id, flutterEngine)

        val eventChannel =
            MethodChannel(flutterEngine.dartExecutor.binaryMessenger, EVENT_CHANNEL_ID)
        eventChannel.setMethodCallHandler { methodCall, result ->
            log(
                "method:${methodCall.method},args:${methodCall.arguments}",
                "flutter_method"
            )
            when {
                methodCall.method == "popNative" -> {
                    flutterEngine.navigationChannel.popRoute() //直接调用后退的方法
                }
                methodCall.method == "initNativeParams" -> {
                    val commonParams = createCommonParams()
                    commonParams["baseUrl"] = ConstantsApi.BASE_URL
                    // Token and driver id are read with the context captured when the engine was
                    // created. The driver id is sent as a string.
                    commonParams["token"] = UserUtils.getToken(context)
                    commonParams["driverId"] = UserUtils.getDriverId(context).toString()
                    // Map minus a key gives a copy without "token", which keeps the token out of
                    // this log line while the reply still carries it.
                    log("${commonParams - "token"}", "flutter_method")
                    result.success(commonParams)
                }

                methodCall.method == "apiCommonParams" -> {
                    // A null or non-map argument makes this cast throw.
                    val body = methodCall.arguments as Map<String, Any>

                    val randomNum = ApiParams.getRandomNum()
                    val timeStamp = ApiParams.getTimeStamp()
                    val params = ApiParams.getParams(body)
                    // sign is derived from params, timeStamp and randomNum, and all four go into
                    // one reply, so the values Dart sends always match each other.
                    val sign = ApiParams.getParamsMd5(params, timeStamp, randomNum)
                    val commonParams = createCommonParams().apply {
                        put("isEncrypted", "0")
                        put("lang", "zh")
                        put("randomNum", randomNum)
                        put("timeStamp", timeStamp)
                        put("params", params)
                        put("sign", sign)
                    }

                    log("${commonParams - "token"}", "flutter_method")
                    result.success(commonParams)
                }

                methodCall.method == "log" -> {
                    val tag = methodCall.argument<Any>("tag")
                    val value = methodCall.argument<Any>("value")
                    // Messages from Dart are written under the "flutter_log" tag.
                    log("tag:$tag, value:$value", "flutter_log")
                }

                else -> result.notImplemented()
            }
        }
    }

    /**
     * Base map for both parameter replies. It is rebuilt on each call, so the token and driver id
     * are current, and it reads them through App.get() instead of the channel's captured context.
     */
    private fun createCommonParams() = mutableMapOf<String, Any>(
        "token" to UserUtils.getToken(App.get()),
        "version" to ArchConfig.versionName,
        "equipment" to "android",
        "user_id" to UserUtils.getDriverId(App.get()).toString()
    )
}
