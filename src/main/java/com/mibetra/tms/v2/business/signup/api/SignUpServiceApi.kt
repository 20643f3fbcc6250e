/*
 * Declares the sign-up and attendance network calls as a Retrofit interface. Every call is a
 * form-encoded POST to a path with a fixed version and platform query, and every call sends the
 * same six form fields. isEncrypted defaults to "0" and lang to "zh". randomNum, timeStamp, params
 * and sign must be supplied by the caller, which builds the request content and its signature.
 * Results arrive wrapped in RootResponseDataEntity, whose payload type varies per call.
 */
package com.mibetra.tms.v2.business.signup.api

import com.mj.tms.base.arch.data.res.RootResponseDataEntity
import com.mibetra.tms.v2.business.signup.data.res.AttendanceRecordRes
import com.mibetra.tms.v2.business.signup.data.res.LeaveAndAppealListRes
import com.mibetra.tms.v2.business.signup.data.res.SailingsLateListRes
import com.mibetra.tms.v2.business.signup.data.res.SailingsListRes
import com.mibetra.tms.v2.business.signup.data.res.ScheduleListRes
import com.mibetra.tms.v2.business.signup.data.res.SignListRes
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Each function is suspend and returns Retrofit's Response, so a non-2xx HTTP status does not
 * throw. Callers must check the response before reading its body, while transport failures still
 * surface as exceptions. The leave and appeal record calls share LeaveAndAppealListRes, and the
 * schedule configuration and applied-schedule calls share ScheduleListRes, so a change to either
 * class affects both calls. The two save calls return a String payload.
 */
interface SignUpServiceApi {
    /**
     * 多载次列表
     */
    @FormUrlEncoded
    @POST("/wap/v1/driver/schedule/list?version=3.1.3&platform=android")
    suspend fun getDriverScheduleList(
        @Field("isEncrypted") isEncrypted: String = "0",
        @Field("lang") lang: String = "zh",
        @Field("randomNum") randomNum: String,
        @Field("timeStamp") timeStamp: String,
        @Field("params") params: String,
        @Field("sign") sign: String
    ): Response<RootResponseDataEntity<SailingsListRes>>

    /**
     * 签到记录列表
     */
    @FormUrlEncoded
    @POST("/wap/v1/driver/sign/list?version=3.1.3&platform=android")
    suspend fun getSignRecord(
        @Field("isEncrypted") isEncrypted: String = "0",
        @Field("lang") lang: String = "zh",
        @Field("randomNum") randomNum: String,
        @Field("timeStamp") timeStamp: String,
        @Field("params") params: String,
        @Field("sign") sign: String
    ): Response<RootResponseDataEntity<SignListRes>>

    /**
     * 迟到旷工列表
     */
    @FormUrlEncoded
    @POST("/wap/v1/driver/schedule/lateAndAbsenteeism?version=3.1.3&platform=android")
    suspend fun getLateAndAbsenteeismList(
        @Field("isEncrypted") isEncrypted: String = "0",
        @Field("lang") lang: String = "zh",
        @Field("randomNum") randomNum: String,
        @Field("timeStamp") timeStamp: String,
        @Field("params") params: String,
        @Field("sign") sign: String
    ): Response<RootResponseDataEntity<SailingsLateListRes>>

    /**
     * 请假记录列表
     */
    @FormUrlEncoded
    @POST("/wap/v1/driver/schedule/leaveRecord?version=3.1.3&platform=android")
    suspend fun getLeaveRecord(
        @Field("isEncrypted") isEncrypted: String = "0",
        @Field("lang") lang: String = "zh",
        @Field("randomNum") randomNum: String,
        @Field("timeStamp") timeStamp: String,
        @Field("params") params: String,
        @Field("sign") sign: String
    ): Response<RootResponseDataEntity<LeaveAndAppealListRes>>

    /**
     * 申诉记录列表
     */
    @FormUrlEncoded
    @POST("/wap/v1/driver/schedule/appealRecord?version=3.1.3&platform=android")
    suspend fun getAppealRecord(
        @Field("isEncrypted") isEncrypted: String = "0",
        @Field("lang") lang: String = "zh",
        @Field("randomNum") randomNum: String,
        @Field("timeStamp") timeStamp: String,
        @Field("params") params: String,
        @Field("sign") sign: String
    ): Response<RootResponseDataEntity<LeaveAndAppealListRes>>

    /**
     * 出勤记录列表
     */
    @FormUrlEncoded
    @POST("/wap/v1/driver/schedule/attendanceRecord?version=3.1.3&platform=android")
    suspend fun getAttendanceRecord(
        @Field("isEncrypted") isEncrypted: String = "0",
        @Field("lang") lang: String = "zh",
        @Field("randomNum") randomNum: String,
        @Field("timeStamp") timeStamp: String,
        @Field("params") params: String,
        @Field("sign") sign: String
    ): Response<RootResponseDataEntity<AttendanceRecordRes>>

    /**
     * 提交请假/申诉
     */
    @FormUrlEncoded
    @POST("/wap/v1/driver/schedule/appealOrLeave/save?version=3.1.3&platform=android")
    suspend fun commitAppealOrLeave(
        @Field("isEncrypted") isEncrypted: String = "0",
        @Field("lang") lang: String = "zh",
        @Field("randomNum") randomNum: String,
        @Field("timeStamp") timeStamp: String,
        @Field("params") params: String,
        @Field("sign") sign: String
    ): Response<RootResponseDataEntity<String>>

    /**
     * 班次配置列表
     */
    @FormUrlEncoded
    @POST("/wap/v1/driver/scheduleConf/detail?version=3.1.3&platform=android")
    suspend fun getScheduleConfigList(
        @Field("isEncrypted") isEncrypted: String = "0",
        @Field("lang") lang: String = "zh",
        @Field("randomNum") randomNum: String,
        @Field("timeStamp") timeStamp: String,
        @Field("params") params: String,
        @Field("sign") sign: String
    ): Response<RootResponseDataEntity<ScheduleListRes>>

    /**
     * 已报名班次配置列表
     */
    @FormUrlEncoded
    @POST("/wap/v1/driver/scheduleApply/list?version=3.1.3&platform=android")
    suspend fun getScheduleApplyList(
        @Field("isEncrypted") isEncrypted: String = "0",
        @Field("lang") lang: String = "zh",
        @Field("randomNum") randomNum: String,
        @Field("timeStamp") timeStamp: String,
        @Field("params") params: String,
        @Field("sign") sign: String
    ): Response<RootResponseDataEntity<ScheduleListRes>>

    /**
     * 提交已报名
     */
    @FormUrlEncoded
    @POST("/wap/v1/driver/scheduleApply/save?version=3.1.3&platform=android")
    suspend fun commitScheduleApply(
        @Field("isEncrypted") isEncrypted: String = "0",
        @Field("lang") lang: String = "zh",
        @Field("randomNum") randomNum: String,
        @Field("timeStamp") timeStamp: String,
        @Field("params") params: String,
        @Field("sign") sign: String
    ): Response<RootResponseDataEntity<String>>

}
