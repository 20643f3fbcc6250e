/*
 * A view model that sends three signed requests and publishes their results through read-only
 * LiveData. Each public method fills a parameter map and has ApiParams make a random number, a
 * timestamp, the serialized params and an MD5 signature over those three. It then runs the call
 * inside netLaunch and posts the result to its private MutableLiveData. Observers see only the
 * public LiveData views.
 */
package com.mibetra.tms.v2.business.signin.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalnedor.service.net.NetManager
import com.mj.tms.base.arch.viewmodel.ArchViewModel
import com.mibetra.tms.core.ApiParams
import com.mibetra.tms.v2.business.signin.api.SignInServiceApi
import com.mibetra.tms.v2.business.signin.data.res.SignJudgeRes
import com.mibetra.tms.v2.business.signin.data.res.SignRes
import com.mibetra.tms.v2.business.signup.api.SignUpServiceApi
import com.mibetra.tms.v2.business.signup.data.res.SailingsListRes

class SignInVM : ArchViewModel() {

    /**
     * Only this class writes to the mutable backing fields; screens observe the LiveData
     * properties exposed beside them.
     */
    private val _checkResult = MutableLiveData<SignJudgeRes>()
    val checkResult: LiveData<SignJudgeRes> = _checkResult

    private val _signResult = MutableLiveData<SignRes>()
    val signResult: LiveData<SignRes> = _signResult

    private val _scheduleList = MutableLiveData<List<SailingsListRes.SailingsRes>>()
    val scheduleList: LiveData<List<SailingsListRes.SailingsRes>> = _scheduleList

    /**
     * The coordinates are sent as the given strings with no parsing, and the outcome is posted to
     * checkResult.
     */
    fun checkSignLocation(token: String, driverId: Int, lat: String, lng: String) {
        val paramsMap = HashMap<String, Any>().apply {
            put("token", token)
            put("driver_id", driverId)
            put("lat", lat)
            put("lng", lng)
        }
        // The signature is built from this randomNum and timeStamp, so the request must carry
        // these same values, not freshly generated ones.
        val randomNum = ApiParams.getRandomNum()
        val timeStamp = ApiParams.getTimeStamp()
        val params = ApiParams.getParams(paramsMap)
        val paramsMd5 = ApiParams.getParamsMd5(params, timeStamp, randomNum)
        netLaunch(
                {
                    // postValue can be called from any thread; if several posts land before the
                    // main thread runs, observers get only the last one.
                    _checkResult.postValue(withData {
                        // the two leading parameters keep their defaults
                        NetManager.getApiService(SignInServiceApi::class.java).judgeSignLocation(
                                randomNum = randomNum, timeStamp = timeStamp, params = params, sign = paramsMd5)
                    })
                },
                createLoadingInitHandler(),
                "判断签到定位"
        )
    }

    /**
     * A successful submission is posted to signResult; the loading handler receives the text shown
     * while signing.
     */
    fun commitSign(token: String, driverId: Int, scheduleId: Long) {
        val paramsMap = HashMap<String, Any>().apply {
            put("token", token)
            put("driver_id", driverId)
            put("schedule_id", scheduleId)
        }
        val randomNum = ApiParams.getRandomNum()
        val timeStamp = ApiParams.getTimeStamp()
        val params = ApiParams.getParams(paramsMap)
        val paramsMd5 = ApiParams.getParamsMd5(params, timeStamp, randomNum)
        netLaunch(
                {
                    _signResult.postValue(withData {
                        // the two leading parameters keep their defaults
                        NetManager.getApiService(SignInServiceApi::class.java).commitSign(
                                randomNum = randomNum, timeStamp = timeStamp, params = params, sign = paramsMd5)
                    })
                },
                createCommitLoadingHandler("正在签到", null),
                "司机签到提交"
        )
    }

    /**
     * The list is fetched through SignUpServiceApi, not SignInServiceApi, and is posted to
     * scheduleList.
     */
    fun getScheduleList(token: String, driverId: Int, scheduleDate: Int) {
        val paramsMap = HashMap<String, Any>().apply {
            put("token", token)
            put("driver_id", driverId)
            put("schedule_date", scheduleDate)
            // This status value of 2 is fixed on every call, so callers can vary only the date,
            // driver and token.
            put("schedule_status", 2)
        }
        val randomNum = ApiParams.getRandomNum()
        val timeStamp = ApiParams.getTimeStamp()
        val params = ApiParams.getParams(paramsMap)
        val paramsMd5 = ApiParams.getParamsMd5(params, timeStamp, randomNum)
        netLaunch(
                {
                    val result = withData {
                        // the two leading parameters keep their defaults
                        NetManager.getApiService(SignUpServiceApi::class.java).getDriverScheduleList(
                                randomNum = randomNum, timeStamp = timeStamp, params = params, sign = paramsMd5)
                    }
                    // Only the list field of the response is published; its other fields are
                    // dropped here.
                    _scheduleList.postValue(result.list)
                },
                createLoadingInitHandler(),
                "获取今日班次"
        )
    }
}
