/*
 * Fetches the schedule list for one driver and date and exposes it through signList. getSignList
 * builds the request parameters, serialises them with ApiParams and signs them with a random
 * number and timestamp. netLaunch then runs the call, and the list from the response is pushed to
 * observers. The request always carries a fixed schedule_status of 2, and nothing changes signList
 * until getSignList has been called.
 */
package com.mibetra.tms.v2.business.signin.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalnedor.service.net.NetManager
import com.mj.tms.base.arch.viewmodel.ArchViewModel
import com.mibetra.tms.core.ApiParams
import com.mibetra.tms.v2.business.signup.api.SignUpServiceApi
import com.mibetra.tms.v2.business.signup.data.res.SailingsListRes

class SignInListVM : ArchViewModel() {
    /**
     * Only getSignList writes this, and it stores res.list as given, so entries may be null.
     */
    private val _signList = MutableLiveData<List<SailingsListRes.SailingsRes?>>()
    val signList: LiveData<List<SailingsListRes.SailingsRes?>> = _signList

    fun getSignList(token: String, driverId: Int, scheduleDate: Int) {
        val srcParams: MutableMap<String, Any> = HashMap()
        srcParams["token"] = token
        srcParams["driver_id"] = driverId
        srcParams["schedule_date"] = scheduleDate
        // This value is hard-coded, so every request is filtered to status 2 whatever the caller
        // passes.
        srcParams["schedule_status"] = 2
        val randomNum = ApiParams.getRandomNum()
        val timeStamp = ApiParams.getTimeStamp()
        val paramsJson: String = ApiParams.getParams(srcParams)
        // The sign is derived from paramsJson, timestamp and random number together, so the
        // request must send these same three values.
        val sign: String = ApiParams.getParamsMd5(paramsJson, timeStamp, randomNum)
        netLaunch({
            val res = withData {
                val apiService: SignUpServiceApi = NetManager.getApiService(
                    SignUpServiceApi::class.java
                )
                // the first two arguments keep their defaults
                apiService.getDriverScheduleList(
                    randomNum = randomNum, timeStamp = timeStamp, params = paramsJson, sign = sign
                )
            }
            // postValue queues the update for the main thread, so it can be called from the
            // network coroutine. Observers get the list in a later main-thread pass, not at once.
            _signList.postValue(res.list)
        }, createLoadingInitHandler(), "获取可签到班次")
    }
}
