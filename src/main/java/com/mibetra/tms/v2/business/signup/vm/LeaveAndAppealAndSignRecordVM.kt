/*
 * Fetches one month of a driver's leave, appeal or sign-in records and publishes them to a single
 * observable list. Each method puts token, driver id and month into a map and serialises it with
 * ApiParams. It signs that string together with a fresh timestamp and random value, then sends all
 * four to the matching SignUpServiceApi call inside netLaunch. All three methods write to the same
 * recordList, so the last response posted is what observers see.
 */
package com.mibetra.tms.v2.business.signup.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalnedor.service.net.NetManager
import com.mj.tms.base.arch.viewmodel.ArchViewModel
import com.mibetra.tms.core.ApiParams
import com.mibetra.tms.v2.business.signup.api.SignUpServiceApi
import com.mibetra.tms.v2.business.signup.data.IRecord
import com.mibetra.tms.v2.business.signup.data.res.LeaveAndAppealListRes
import com.mibetra.tms.v2.business.signup.data.res.SignListRes

class LeaveAndAppealAndSignRecordVM: ArchViewModel() {

    /**
     * Written only through postValue, which may be called from any thread; each call replaces the
     * whole list.
     */
    private val _recordList = MutableLiveData<List<IRecord>>()
    /**
     * Read-only view for the UI; leave, appeal and sign records share it as IRecord.
     */
    val recordList: LiveData<List<IRecord>> = _recordList

    fun getLeaveRecord(token:String,driverId:Int,month:Int){
        val mapTemp = HashMap<String, Any>()
        mapTemp["token"] = token
        mapTemp["driver_id"] = driverId
        mapTemp["month"] = month
        // The request must carry the same random value and timestamp that were signed; if they
        // differ, the sign no longer matches.
        val randomNumStr = ApiParams.getRandomNum()
        val timeStampStr = ApiParams.getTimeStamp()
        val paramsStr = ApiParams.getParams(mapTemp)
        // The signature is built from the serialised string, not the map, so it must use exactly
        // what getParams returned.
        val paramsMd5Str = ApiParams.getParamsMd5(paramsStr, timeStampStr, randomNumStr)
        netLaunch({
            var res: LeaveAndAppealListRes = withData { NetManager.getApiService(SignUpServiceApi::class.java).getLeaveRecord(
                randomNum = randomNumStr,
                timeStamp = timeStampStr,params = paramsStr,sign = paramsMd5Str
            )}
            // Overwrites any list that an earlier appeal or sign-in request posted.
            _recordList.postValue(res.list)
        },createLoadingInitHandler(),"请假记录")
    }

    fun getAppealRecord(token:String,driverId:Int,month:Int){
        val mapTemp = HashMap<String, Any>()
        mapTemp["token"] = token
        mapTemp["driver_id"] = driverId
        mapTemp["month"] = month
        val randomNumStr = ApiParams.getRandomNum()
        val timeStampStr = ApiParams.getTimeStamp()
        val paramsStr = ApiParams.getParams(mapTemp)
        val paramsMd5Str = ApiParams.getParamsMd5(paramsStr, timeStampStr, randomNumStr)
        netLaunch({
            var res: LeaveAndAppealListRes = withData { NetManager.getApiService(SignUpServiceApi::class.java).getAppealRecord(
                randomNum = randomNumStr,
                timeStamp = timeStampStr,params = paramsStr,sign = paramsMd5Str
            )}
            _recordList.postValue(res.list)
        },createLoadingInitHandler(),"申诉记录")
    }

    fun getSignRecord(token:String,driverId:Int,month:Int){
        val mapTemp = HashMap<String, Any>()
        mapTemp["token"] = token
        mapTemp["driver_id"] = driverId
        mapTemp["month"] = month
        val randomNumStr = ApiParams.getRandomNum()
        val timeStampStr = ApiParams.getTimeStamp()
        val paramsStr = ApiParams.getParams(mapTemp)
        val paramsMd5Str = ApiParams.getParamsMd5(paramsStr, timeStampStr, randomNumStr)
        netLaunch({
            // The sign-in endpoint returns SignListRes rather than LeaveAndAppealListRes, but its
            // list is posted the same way.
            var res: SignListRes = withData { NetManager.getApiService(SignUpServiceApi::class.java).getSignRecord(
                randomNum = randomNumStr,
                timeStamp = timeStampStr,params = paramsStr,sign = paramsMd5Str
            )}
            _recordList.postValue(res.list)
        },createLoadingInitHandler(),"签到记录")
    }
}
