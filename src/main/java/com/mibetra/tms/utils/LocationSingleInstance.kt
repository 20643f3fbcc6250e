/*
 * Shares one AMap location client across all callers. Callbacks live in mList, where true marks a
 * one-shot callback and false a repeating one. Each successful fix is cached with its time and
 * sent to every callback, and one-shot callbacks are then dropped. The client starts when a
 * callback is added and stops once no callbacks remain. setOneListener answers from the cache when
 * it is still fresh.
 */
package com.mibetra.tms.utils

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.mibetra.tms.core.App
import kotlin.jvm.JvmStatic

object LocationSingleInstance {
    /**
     * Handles every result from the client; on a failed fix callbacks stay registered and only a
     * toast explains the error code.
     */
    private val listener : AMapLocationListener = AMapLocationListener {
        if (it.errorCode == 0) {
            location = it
            lastTime = System.currentTimeMillis()
            val iterator = mList.entries.iterator()
            while (iterator.hasNext()) {
                val callBack = iterator.next()
                callBack.key.returnLocationInfo(it)
                // A true value marks a one-shot callback, removed through the iterator so the map
                // is not changed while it is being walked.
                if (callBack.value) {
                    iterator.remove()
                }
            }
        } else {
            setLocationCode(it.errorCode)
        }
        // This runs after failures too, so a client with no registered callbacks is stopped either
        // way.
        if (mList.isEmpty()) {
            client.stopLocation()
        }
    }

    private val client: AMapLocationClient

    init {
        client = AMapLocationClient(App.get())
        client.setLocationListener(listener)
        client.setLocationOption(getAMapLocationClientOption())
    }

    /**
     * Fixes are requested every 10,000 ms; a cached fix counts as fresh for 10,000 * 3 + 10,000 /
     * 2 = 35,000 ms.
     */
    private const val Intervals_TIME = 10000L
    // 判定过期 35秒
    private const val OBSOLETE_THRESHOLD = Intervals_TIME * 3 + (Intervals_TIME / 2)
    /**
     * Keyed by callback, so registering the same callback again replaces its one-shot or repeating
     * flag instead of adding a second entry.
     */
    private val mList = HashMap<GetOnLocationChanged, Boolean>()
    private var location: AMapLocation? = null
    private var lastTime = 0L

    @JvmStatic
    fun setOneListener(callBack: GetOnLocationChanged) {
        // Since lastTime starts at 0, the first call always takes the else branch; a fix cached
        // 20,000 ms ago is handed over at once, while one 40,000 ms old registers the callback and
        // waits for a new fix.
        if (System.currentTimeMillis() - lastTime <= OBSOLETE_THRESHOLD) {
            val location = this.location
            if (location != null) {
                callBack.returnLocationInfo(location)
            }
        } else {
            mList[callBack] = true
            if (!client.isStarted) {
                client.startLocation()
            }
        }
    }

    @JvmStatic
    fun setRepeatedlyListener(callBack: GetOnLocationChanged) {
        // A repeating callback gets every later fix until removeListener is called, with no cached
        // fix delivered on registration.
        mList[callBack] = false
        if (!client.isStarted) {
            client.startLocation()
        }
    }

    /**
     * 取消回调（如定位上传服务结束时）；没有回调剩下时停止定位
     */
    @JvmStatic
    fun removeListener(callBack: GetOnLocationChanged?) {
        // Stopping the client here means any repeating callback added later starts it again.
        mList.remove(callBack)
        if (mList.isEmpty()) {
            client.stopLocation()
        }
    }

    @JvmStatic
    fun isStart(): Boolean {
        return client.isStarted
    }

    /**
     * 开场定位参数
     */
    private fun getAMapLocationClientOption(): AMapLocationClientOption {
        // The mode is chosen once, when the client is built, so a later change in network state
        // does not switch it.
        val mOption = AMapLocationClientOption()
        //若获取到网络位置信息
        if (NetUtils.isOPen(App.get())) {
            //使用高精度定位模式
            mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        } else { //获取不到网络位置信息
            //使用低功耗定位模式
            mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving)
        }
        //获取地址信息
        mOption.setNeedAddress(true)
        //是否只获取一次定位结果
        mOption.setOnceLocation(false)
        //是否强制使用wifi刷新
        mOption.setWifiScan(true)
        //是否允许模拟位置
        mOption.setMockEnable(false)
        //间隔 10秒
        mOption.setInterval(Intervals_TIME)
        return mOption
    }

    @JvmStatic
    fun getLastLocationAddress(): String {
        val address = location?.address
        // Falls back to the failure text both when no fix has been cached yet and when the cached
        // fix carries no address.
        return if (address.isNullOrEmpty()) {
            "定位失败"
        } else address
    }

    /**
     * A few specific error codes get their own message; any other code falls through to a generic
     * message that includes the code.
     */
    fun setLocationCode(code: Int) {
        when (code) {
            12 -> ToastUtil.show("定位异常，GPS定位服务没有开启，请在设置中打开定位服务开关")

            4 -> ToastUtil.show("定位异常，请检查你的网络或手机系统设置时间")

            14 -> ToastUtil.show("GPS定位失败，由于设备当前GPS状态差")

            18 -> ToastUtil.show("定位失败，由于手机WIFI功能被关闭同时设置为飞行模式")

            else -> ToastUtil.show("定位失败，请检查你的网络 错误码:$code")
        }
    }

    interface GetOnLocationChanged {
        fun returnLocationInfo(mAMapLocation: AMapLocation)
    }
}
