package com.mibetra.tms.v2.business.signup.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalnedor.service.net.NetManager
import com.mj.tms.base.arch.viewmodel.ArchViewModel
import com.mibetra.tms.core.ApiParams
import com.mibetra.tms.v2.business.signup.api.SignUpServiceApi
import com.mibetra.tms.v2.business.signup.data.res.AttendanceRecordRes

class AttendanceRecordVM : ArchViewModel() {
    /**
     * Only this class writes the record; observers get the read-only view below.
     */
    private val _attendanceRecord = MutableLiveData<AttendanceRecordRes>()
    val attendanceRecord: LiveData<AttendanceRecordRes> = _attendanceRecord

    fun getAttendanceRecord(token: String, driverId: Int, month: Int) {
        val params = HashMap<String, Any>().apply {
            put("token", token)
            put("driver_id", driverId)
            put("month", month)
        }
        // Request signature over the serialized params, timestamp and nonce
        val randomNum = ApiParams.getRandomNum()
        val timestamp = ApiParams.getTimeStamp()
        val paramsJson = ApiParams.getParams(params)
        // The same randomNum, timestamp and paramsJson values go into both the signature and the
        // request, so regenerating any of them would make the sign disagree with what is sent.
        val sign = ApiParams.getParamsMd5(paramsJson, timestamp, randomNum)
        netLaunch(
            {
                val data = withData {
                    NetManager.getApiService(SignUpServiceApi::class.java).getAttendanceRecord(
                        randomNum = randomNum,
                        timeStamp = timestamp,
                        params = paramsJson,
                        sign = sign
                    )
                }
                // postValue can be called from any thread, so this works whichever dispatcher
                // netLaunch runs on.
                _attendanceRecord.postValue(data)
            }, createLoadingInitHandler(), "考勤记录"
        )
    }
}
