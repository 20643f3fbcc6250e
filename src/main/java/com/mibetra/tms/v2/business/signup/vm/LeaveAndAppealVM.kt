/*
 * Builds signed network requests to submit a leave request or an appeal against a schedule and to
 * fetch the schedules eligible for each. Each method puts its arguments in a map and converts it
 * to a params string with ApiParams. It then signs that string with a new random number and
 * timestamp and runs the call inside netLaunch with a loading handler. Results reach the UI only
 * through the three LiveData fields, which are set with postValue from the network block.
 */
package com.mibetra.tms.v2.business.signup.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalnedor.service.net.NetManager
import com.mj.common.utils.toast
import com.mj.tms.base.arch.viewmodel.ArchViewModel
import com.mibetra.tms.core.ApiParams
import com.mibetra.tms.v2.business.signup.api.SignUpServiceApi
import com.mibetra.tms.v2.business.signup.data.res.SailingsLateListRes
import com.mibetra.tms.v2.business.signup.data.res.SailingsListRes

class LeaveAndAppealVM : ArchViewModel() {

    /**
     * Carries no data: an emission means the submit call completed, so observers should treat each
     * emission as one success.
     */
    private val _commitResult = MutableLiveData<Unit>()
    val commitResult: LiveData<Unit> = _commitResult

    private val _leaveList = MutableLiveData<List<SailingsListRes.SailingsRes>>()
    val leaveList: LiveData<List<SailingsListRes.SailingsRes>> = _leaveList

    private val _appealList = MutableLiveData<List<SailingsLateListRes.SailingsLateRes>>()
    val appealList: LiveData<List<SailingsLateListRes.SailingsLateRes>> = _appealList

    /**
     * 提交请假或者申诉
     */
    fun commitAppealOrLeave(token: String, scheduleId: Long, reason: String, type: Int) {
        val params: MutableMap<String, Any> = HashMap()
        params["token"] = token
        params["id"] = scheduleId
        params["reason"] = reason
        params["type"] = type

        // The same random and timestamp go into the signature and into the request, so they must
        // be taken once and reused, never read again.
        val random = ApiParams.getRandomNum()
        val timestamp = ApiParams.getTimeStamp()
        val staticParams = ApiParams.getParams(params)
        val md5 = ApiParams.getParamsMd5(staticParams, timestamp, random)
        netLaunch({
            withData {
                NetManager.getApiService(SignUpServiceApi::class.java).commitAppealOrLeave(
                    randomNum = random,
                    timeStamp = timestamp,
                    params = staticParams,
                    sign = md5,
                )
            }

            // Reached only after withData returns, so observers hear nothing if the call does not
            // complete.
            _commitResult.postValue(Unit)
        }, createCommitLoadingHandler("正在提交", "提交成功"), "提交请假或者申诉")
    }


    /**
     * 获取可请假班次
     */
    fun getLeaveList(token: String, driverId: Int, scheduleDate: Int) {

        val map: MutableMap<String, Any> = HashMap()
        map["token"] = token
        map["driver_id"] = driverId
        map["schedule_date"] = scheduleDate
        // Fixed filter value sent on every leave query; callers cannot change it.
        map["schedule_status"] = 2
        val randomNum: String = ApiParams.getRandomNum()
        val timeStamp: String = ApiParams.getTimeStamp()
        val params: String = ApiParams.getParams(map)
        val paramsMd5: String = ApiParams.getParamsMd5(params, timeStamp, randomNum)
        netLaunch({
            val res = withData {
                NetManager.getApiService(SignUpServiceApi::class.java)
                    .getDriverScheduleList(randomNum = randomNum, timeStamp = timeStamp, params = params, sign = paramsMd5)
            }
            // On an empty list, only a toast is shown and leaveList is not posted, so observers
            // keep the previous list.
            if (res.list.isNotEmpty()) {
                _leaveList.postValue(res.list)
            } else {
                "无符合条件的班次".toast()
            }
        }, createCommitLoadingHandler("正在查询", null), "获取可请假班次")
    }


    /**
     * 获取可申诉列表
     */
    fun getAppealList(token: String, driverId: Int, scheduleDate: Int) {

        val map: MutableMap<String, Any> = HashMap()
        map["token"] = token
        map["driver_id"] = driverId
        // The appeal query sends the date under "date", not "schedule_date" as the leave query
        // does.
        map["date"] = scheduleDate
        val randomNum: String = ApiParams.getRandomNum()
        val timeStamp: String = ApiParams.getTimeStamp()
        val params: String = ApiParams.getParams(map)
        val paramsMd5: String = ApiParams.getParamsMd5(params, timeStamp, randomNum)
        netLaunch({
            val res = withData {
                NetManager.getApiService(SignUpServiceApi::class.java)
                    .getLateAndAbsenteeismList(randomNum = randomNum, timeStamp = timeStamp, params = params, sign = paramsMd5)
            }
            // Same empty-list rule: appealList keeps its last value and a toast is shown.
            if (res.schedules.isNotEmpty()) {
                _appealList.postValue(res.schedules)
            } else {
                "无符合条件的班次".toast()
            }
        }, createCommitLoadingHandler("正在查询", null), "获取可请假班次")

    }
}
