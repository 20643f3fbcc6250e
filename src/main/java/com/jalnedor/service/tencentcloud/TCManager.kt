/*
 * Supplies temporary Tencent COS credentials and a lazily built TransferManager for uploads.
 * Reading bucketInfo posts a form to the upload service once, parses the reply with Gson and
 * caches it in tempKeys. getTransferManager takes the region from there and builds a CosXmlService
 * with this object as its credential provider. The SDK then calls fetchNewCredentials, which
 * reuses the cached keys once and afterwards requests fresh ones without storing them. Both
 * synchronized members lock on this instance, so the first key fetch and the manager build each
 * happen once.
 */
package com.jalnedor.service.tencentcloud

import android.app.Application
import com.jalnedor.service.fcss.state.FCSSException
import com.jalnedor.service.tencentcloud.net.Constants.API
import com.jalnedor.service.tencentcloud.net.Constants.APP_ID
import com.jalnedor.service.tencentcloud.net.Constants.APP_KEY
import com.jalnedor.service.tencentcloud.net.Constants.CLIENT_TYPE
import com.jalnedor.service.tencentcloud.net.data.BucketInfoBean
import com.jalnedor.service.tencentcloud.net.data.res.TCBaseRes
import com.jalnedor.service.tencentcloud.net.data.res.TempKeysRes
import com.google.gson.Gson
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials
import com.tencent.qcloud.core.auth.SessionQCloudCredentials
import com.tencent.qcloud.core.common.QCloudClientException
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class TCManager(
    private val app: Application,
    private val tcConfig: TCConfig,
    private val okHttpClient: OkHttpClient,
) : BasicLifecycleCredentialProvider() {

    private lateinit var transferManager: TransferManager
    /**
     * Null until bucketInfo first succeeds; a failed fetch leaves it null, so the next read tries
     * again.
     */
    private var tempKeys: TempKeysRes? = null

    /** 腾讯存储桶信息*/
    val bucketInfo: BucketInfoBean
        @Synchronized
        @Throws(FCSSException::class, IOException::class)
        get() {
            if (tempKeys == null) {
                tempKeys = getTempKeysSync()
            }
            return tempKeys!!.run {
                BucketInfoBean(allow_prefix, region, bucket, host)
            }
        }

    @Synchronized
    @Throws(FCSSException::class, IOException::class)
    fun getTransferManager(): TransferManager {
        // The first call reads bucketInfo, which may make a blocking network request, so it has to
        // run off the main thread.
        if (!::transferManager.isInitialized) {
            val cosXmlServiceConfig: CosXmlServiceConfig =
                CosXmlServiceConfig.Builder().setDebuggable(tcConfig.debug)
                    .setRegion(bucketInfo.region)
                    .isHttps(true)
                    .builder()
            // Passing this makes the SDK call fetchNewCredentials whenever it needs keys.
            val cosXmlService = CosXmlService(app, cosXmlServiceConfig, this)
            val transferConfig = TransferConfig.Builder().build()
            transferManager = TransferManager(cosXmlService, transferConfig)
        }
        return transferManager
    }

    @Throws(FCSSException::class, IOException::class)
    private fun getTempKeysSync(): TempKeysRes {
        val formBody: FormBody =
            FormBody.Builder().add("client_type", CLIENT_TYPE)
                .add("app_name", tcConfig.appType.type).build()
        val request: Request =
            Request.Builder().url("${tcConfig.fcssDomain}${API.GET_TEMP_KEYS}").post(formBody)
                .addHeader("appId", APP_ID).addHeader("appKey", APP_KEY).build()
        val response: Response = okHttpClient.newCall(request).execute()

        // A missing body throws RESPONSE_NULL; any HTTP status other than 200 throws with that
        // status as code and the body text as message.
        if (response.body == null) {
            throw FCSSException(code = FCSSException.RESPONSE_NULL, msg = "无响应体")
        } else if (response.code != 200) {
            throw FCSSException(code = response.code.toString(), msg = response.body!!.string())
        }

        val baseRes = Gson().fromJson(response.body!!.string(), TCBaseRes::class.java)
        // The JSON carries its own code, which must also be 200, or its msg is thrown.
        if (baseRes.code != 200) {
            throw FCSSException(code = baseRes.code.toString(), msg = baseRes.msg)
        }
        return baseRes.data ?: throw FCSSException(code = FCSSException.RESPONSE_DATA_NULL, msg = "无data数据")
    }

    override fun fetchNewCredentials(): QCloudLifecycleCredentials =
        kotlin.runCatching {
            // isValid is true only on its first call, so the keys loaded by bucketInfo serve one
            // request; later calls, and calls made before bucketInfo is read, fetch new keys.
            val res = if (tempKeys?.isValid() == true) {
                tempKeys!!
            } else {
                getTempKeysSync()
            }

            val credentials = SessionQCloudCredentials(
                res.credentials.tmp_secret_id,
                res.credentials.tmp_secret_key,
                res.credentials.session_token,
                res.start_time,
                res.expired_time
            )
            return credentials
        }.getOrElse {
            // Any failure, including FCSSException and IOException, is rethrown wrapped in
            // QCloudClientException, the type this SDK override declares.
            if (tcConfig.debug) it.printStackTrace()
            throw QCloudClientException(it)
        }
}
