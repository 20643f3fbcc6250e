/*
 * Manages the driver schedule sign-up screen's data through three LiveData streams, each fed by
 * one request method. Each method puts its arguments into a map and turns the map into a request
 * body. It then signs that body together with a fresh timestamp and random number, and sends all
 * four values to a SignUpServiceApi call inside netLaunch. Results are posted to the private
 * mutable fields, and observers read them through the read-only views.
 */
package com.mibetra.tms.v2.business.signup.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalnedor.service.net.NetManager
import com.mj.tms.base.arch.viewmodel.ArchViewModel
import com.mibetra.tms.core.ApiParams
import com.mibetra.tms.v2.business.signup.api.SignUpServiceApi
import com.mibetra.tms.v2.business.signup.data.res.ScheduleListRes.ScheduleRes
import java.util.HashMap

class DeliverySignUpVM : ArchViewModel() {
    private val _scheduleApplyList = MutableLiveData<List<ScheduleRes>>()
    val scheduleApplyList: LiveData<List<ScheduleRes>> = _scheduleApplyList
    /**
     * Unlike the apply list, this stream is typed nullable, so observers must handle a null list.
     */
    private val _scheduleConfigList = MutableLiveData<List<ScheduleRes>?>()
    val scheduleConfigList: LiveData<List<ScheduleRes>?> = _scheduleConfigList
    /**
     * This stream carries no data; a posted Unit only signals that the commit request returned
     * from withData.
     */
    private val _commitResult = MutableLiveData<Unit?>()
    val commitResult: LiveData<Unit?> = _commitResult

    /**
     * The start and end dates are sent as Ints exactly as given, and nothing here checks their
     * format or order.
     */
    fun getScheduleApply(token: String, driverId: Int, startDate: Int, endDate: Int) {
        val hash = HashMap<String, Any>()
        hash["token"] = token
        hash["driver_id"] = driverId
        hash["schedule_start_date"] = startDate
        hash["schedule_end_date"] = endDate
        val rand = ApiParams.getRandomNum()
        val timestamp = ApiParams.getTimeStamp()
        val body = ApiParams.getParams(hash)
        // The sign is computed from this exact body, timestamp and random number, so the same
        // three values must be the ones passed to the API below.
        val sign = ApiParams.getParamsMd5(body, timestamp, rand)
        netLaunch({
            val scheduleApplyList = withData {
                NetManager.getApiService(SignUpServiceApi::class.java).getScheduleApplyList(
                    randomNum = rand,
                    timeStamp = timestamp,
                    params = body,
                    sign = sign
                )
            }.list
            // postValue can be called from any thread, and observers receive the value on the main
            // thread.
            _scheduleApplyList.postValue(scheduleApplyList)
        }, createLoadingInitHandler(), "出车报名-获取报名列表")
    }

    fun getScheduleConfig(token: String, driverId: Int) {
        val hash = HashMap<String, Any>()
        hash["token"] = token
        hash["driver_id"] = driverId
        // Every config request sends a fixed status of 1.
        hash["status"] = 1
        val rand = ApiParams.getRandomNum()
        val timestamp = ApiParams.getTimeStamp()
        val body = ApiParams.getParams(hash)
        val sign = ApiParams.getParamsMd5(body, timestamp, rand)
        netLaunch({
            val scheduleApplyList = withData {
                NetManager.getApiService(SignUpServiceApi::class.java).getScheduleConfigList(
                    randomNum = rand,
                    timeStamp = timestamp,
                    params = body,
                    sign = sign
                )
            }.list
            _scheduleConfigList.postValue(scheduleApplyList)
        }, createLoadingInitHandler(), "班次配置-详情")
    }

    fun commitScheduleApply(token: String, list: List<ScheduleRes>) {
        val hash = HashMap<String, Any>()
        hash["token"] = token
        // The whole list goes into the map as one value rather than as separate fields.
        hash["schedule_apply_list"] = list
        val rand = ApiParams.getRandomNum()
        val timestamp = ApiParams.getTimeStamp()
        val body = ApiParams.getParams(hash)
        val sign = ApiParams.getParamsMd5(body, timestamp, rand)
        netLaunch({
            withData {
                NetManager.getApiService(SignUpServiceApi::class.java).commitScheduleApply(
                    randomNum = rand,
                    timeStamp = timestamp,
                    params = body,
                    sign = sign
                )
            }
            // This is posted only after withData finishes, so observers are notified only once the
            // commit request has come back.
            _commitResult.postValue(Unit)
        }, createCommitLoadingHandler("正在提交", "提交成功"), "提交报名结果")
    }
}
