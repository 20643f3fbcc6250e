/*
 * Fetches app version data: it builds a signed parameter set, sends it through netLaunch, and
 * posts the response to a LiveData that observers read.
 */
package com.mibetra.tms.v2.business.setting.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.jalnedor.service.net.NetManager
import com.mj.tms.base.arch.net.ArchNetStateHandler
import com.mj.tms.base.arch.viewmodel.ArchViewModel
import com.mibetra.tms.bean.mine.CheckVersionEntity
import com.mibetra.tms.core.ApiParams
import com.mibetra.tms.v2.business.setting.api.SettingServiceApi

import java.util.HashMap

class SettingVM : ArchViewModel() {

    /**
     * Written only by getAppVersionData and exposed read-only through updateResult.
     */
    private val _updateResult = MutableLiveData<CheckVersionEntity>()
    val updateResult: LiveData<CheckVersionEntity>
        get() = _updateResult

    fun getAppVersionData() {
        val paraMap = HashMap<String, Any>()
        paraMap["equipment"] = "android"
        val randomNum = ApiParams.getRandomNum()
        val timeStamp = ApiParams.getTimeStamp()
        val params = ApiParams.getParams(paraMap)
        // The sign is derived from the same params, timeStamp and randomNum passed in the request
        // below, so all four values are captured once and sent together.
        val paramsMd5 = ApiParams.getParamsMd5(params, timeStamp, randomNum)
        netLaunch({
            val updateResult = withData {
                val setting = NetManager.getApiService(SettingServiceApi::class.java)
                // The first two parameters keep their defaults
                setting.getAppVersionData(
                    randomNum = randomNum,
                    timeStamp = timeStamp,
                    params = params,
                    sign = paramsMd5
                )
            }
            // postValue can be called from any thread, so this works whichever thread netLaunch
            // runs the block on.
            _updateResult.postValue(updateResult)
        }, stateHandler = ArchNetStateHandler(), taskDescribe = "获取APP更新版本信息")
    }

}
