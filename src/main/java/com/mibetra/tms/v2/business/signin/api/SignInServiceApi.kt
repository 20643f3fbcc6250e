/*
 * Declares the Retrofit calls for driver sign-in: committing a sign, fetching stores with a sign
 * radius, and asking whether the sign is within store range. All three send the same form fields
 * and return the HTTP Response wrapping a RootResponseDataEntity, so callers can check the status
 * before reading the body.
 */
package com.mibetra.tms.v2.business.signin.api

import com.mj.tms.base.arch.data.res.RootResponseDataEntity
import com.mibetra.tms.v2.business.signin.data.res.SignJudgeRes
import com.mibetra.tms.v2.business.signin.data.res.SignRes
import com.mibetra.tms.v2.business.signin.data.res.SignStoreRes
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SignInServiceApi {

    /**
     * The version and platform query values are fixed in the path. isEncrypted and lang default to
     * "0" and "zh", while the caller must supply randomNum, timeStamp, params and sign.
     */
    @FormUrlEncoded
    @POST("/wap/v1/driver/sign/commit?version=3.1.3&platform=android")
    suspend fun commitSign(
        @Field("isEncrypted") isEncrypted: String = "0",
        @Field("lang") lang: String = "zh",
        @Field("randomNum") randomNum: String,
        @Field("timeStamp") timeStamp: String,
        @Field("params") params: String,
        @Field("sign") sign: String,
    ): Response<RootResponseDataEntity<SignRes>>


    @FormUrlEncoded
    @POST("/wap/v1/driver/sign/storeRadius/detail?version=3.1.3&platform=android")
    suspend fun getStoreLocation(
        @Field("isEncrypted") isEncrypted: String = "0",
        @Field("lang") lang: String = "zh",
        @Field("randomNum") randomNum: String,
        @Field("timeStamp") timeStamp: String,
        @Field("params") params: String,
        @Field("sign") sign: String,
    ): Response<RootResponseDataEntity<SignStoreRes>>

    @FormUrlEncoded
    @POST("/wap/v1/driver/sign/judge?version=3.1.3&platform=android")
    suspend fun judgeSignLocation(
        @Field("isEncrypted") isEncrypted: String = "0",
        @Field("lang") lang: String = "zh",
        @Field("randomNum") randomNum: String,
        @Field("timeStamp") timeStamp: String,
        @Field("params") params: String,
        @Field("sign") sign: String,
    ): Response<RootResponseDataEntity<SignJudgeRes>>


}
