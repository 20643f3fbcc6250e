/*
 * Fetches the driver's permission identifiers and exposes them as LiveData.
 * getDriverPermissionList puts the token and driver id into JSON, signs it with a random number
 * and timestamp, runs the request through netLaunch, and posts the returned list.
 */
package com.mibetra.tms.v2.business.driver.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalnedor.service.net.NetManager
import com.mj.tms.base.arch.net.ArchNetStateHandler
import com.mj.tms.base.arch.viewmodel.ArchViewModel
import com.mibetra.tms.core.ApiParams
import com.mibetra.tms.v2.business.driver.api.DriverServiceApi

class PermissionListVM : ArchViewModel() {

    /**
     * 权限列表
     */
    private val _permissionList = MutableLiveData<List<String>>()
    /**
     * This is a read-only view, so only this ViewModel can publish a new list.
     */
    val permissionList: LiveData<List<String>>
        get() = _permissionList

    /**
     * 司机权限列表
     */
    fun getDriverPermissionList(token: String, driverId: Int) {
        val params = hashMapOf<String, Any>()
        params["token"] = token
        params["driver_id"] = driverId
        // The same random number and timestamp are both sent and folded into the signature, so
        // they must not be regenerated before the request.
        val randomNum = ApiParams.getRandomNum()
        val timeStamp = ApiParams.getTimeStamp()
        val paramsJson = ApiParams.getParams(params)
        // The signature covers the JSON, the timestamp and the random number, so changing any of
        // them after this line makes sign mismatch.
        val paramsMd5 = ApiParams.getParamsMd5(paramsJson, timeStamp, randomNum)
        netLaunch({
            val res = withData {
                NetManager.getApiService(DriverServiceApi::class.java).getDriverPermissionList(
                        randomNum = randomNum,
                        timeStamp = timeStamp,
                        params = paramsJson,
                        sign = paramsMd5
                )
            }
            // postValue is used because this runs inside the coroutine. It only notifies observers
            // and does not update Authentication.permissionList.
            _permissionList.postValue(res.driver_pri_uuids)
        }, ArchNetStateHandler(), "获取司机权限列表")
    }
}
