/*
 * Declares the Retrofit call that fetches a driver's permission identifiers as a form-encoded
 * POST. Version and platform are fixed in the query, and the payload goes as a prepared JSON
 * string with a signature.
 */
package com.mibetra.tms.v2.business.driver.api

import com.mj.tms.base.arch.data.res.RootResponseDataEntity
import com.mibetra.tms.v2.business.driver.data.PermissionListRes
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface DriverServiceApi {

    /**
     * isEncrypted and lang have defaults, so callers pass only the four request-specific fields.
     * The raw Response keeps the HTTP status.
     */
    @FormUrlEncoded
    @POST("/wap/v1/driver/permission/list?version=3.1.3&platform=android")
    suspend fun getDriverPermissionList(
            @Field("isEncrypted") isEncrypted: String = "0",
            @Field("lang") lang: String = "zh",
            @Field("randomNum") randomNum: String,
            @Field("timeStamp") timeStamp: String,
            @Field("params") params: String,
            @Field("sign") sign: String
    ): Response<RootResponseDataEntity<PermissionListRes>>

}
