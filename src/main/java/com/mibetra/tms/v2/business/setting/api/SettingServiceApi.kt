package com.mibetra.tms.v2.business.setting.api

import com.mj.tms.base.arch.data.res.RootResponseDataEntity
import com.mibetra.tms.bean.mine.CheckVersionEntity
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 *
 * @des SettingServiceApi
 */
interface SettingServiceApi {
    /**
     * desc: 获取最新版本信息
     */
    @FormUrlEncoded
    @POST("/wap/version/latest?version=${"3.1.3"}&platform=${"android"}")
    suspend fun getAppVersionData(
        @Field("isEncrypted") isEncrypted: String = "0",
        @Field("lang") lang: String = "zh",
        @Field("randomNum") randomNum: String,
        @Field("timeStamp") timeStamp: String,
        @Field("params") params: String,
        @Field("sign") sign: String,
    ): Response<RootResponseDataEntity<CheckVersionEntity>>
}
