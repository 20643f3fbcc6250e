/*
 * Loads the store information for a driver and exposes it through storeInfo. getStoreInfo signs
 * only the token and driver id with ApiParams and a fresh random number and timestamp. netLaunch
 * then calls getStoreLocation with these values. The response object, which may be null, is posted
 * whole to observers.
 */
package com.mibetra.tms.v2.business.signin.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalnedor.service.net.NetManager
import com.mj.tms.base.arch.net.ArchNetStateHandler
import com.mj.tms.base.arch.viewmodel.ArchViewModel
import com.mibetra.tms.core.ApiParams
import com.mibetra.tms.v2.business.signin.api.SignInServiceApi
import com.mibetra.tms.v2.business.signin.data.res.SignStoreRes

//门店信息
class SignInLocationErrorVM : ArchViewModel() {
    /**
     * The type is nullable, so observers must handle a null store. Only getStoreInfo posts to it.
     */
    private val _storeInfo = MutableLiveData<SignStoreRes?>()
    val storeInfo = _storeInfo as LiveData<SignStoreRes?>
    //获取门店信息
    fun getStoreInfo(token: String, driverId: Int){
        // Unlike the schedule request, no date or status is added, so the signed JSON holds just
        // these two keys.
        val srcParams: MutableMap<String, Any> = HashMap()
        srcParams["token"] = token
        srcParams["driver_id"] = driverId
        val randomNum = ApiParams.getRandomNum()
        val timeStamp = ApiParams.getTimeStamp()
        val paramsJson: String = ApiParams.getParams(srcParams)
        // The sign binds the token and driver id in paramsJson to this timestamp and random
        // number, so all must be sent unchanged.
        val sign: String = ApiParams.getParamsMd5(paramsJson, timeStamp, randomNum)
        netLaunch({
            val res = withData {
                val apiService: SignInServiceApi = NetManager.getApiService(
                    SignInServiceApi::class.java
                )
                // the first two arguments keep their defaults
                apiService.getStoreLocation(
                    randomNum = randomNum, timeStamp = timeStamp, params = paramsJson, sign = sign
                )
            }
            // The whole response is posted, not a field from it. postValue hands the update to the
            // main thread.
            _storeInfo.postValue(res)
        }, ArchNetStateHandler(), "获取可签到班次")
    }
}
