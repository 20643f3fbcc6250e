/*
 * Runs Retrofit calls inside coroutines and maps their failures onto NetException codes. It also
 * launches jobs that report start, success and failure to a NetStateListener. withResponse
 * classifies thrown exceptions first, then treats any non-2xx response as an error. uiLaunch
 * catches everything except cancellation and passes it to the listener.
 */
package com.jalnedor.service.net

import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

/**
 * 协程网络请求的执行工具
 */
object NetRC {

    /**
     * 执行请求并返回 body；连接失败、HTTP 状态码错误、解析失败都转为 [NetException]
     */
    suspend fun <T> withResponse(block: suspend () -> Response<T>): T? {
        val response = try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: UnknownHostException) {
            throw NetException(NetLinkErrorType.CODE_NETWORK_OFF.value, "网络不可用", e)
        } catch (e: ConnectException) {
            throw NetException(NetLinkErrorType.CODE_NETWORK_OFF.value, "网络连接失败", e)
        } catch (e: IOException) {
            throw NetException(NetLinkErrorType.CODE_CONNECT_ERROR.value, "网络连接异常", e)
        } catch (e: Exception) {
            throw NetException(NetLinkErrorType.CODE_NORMAL.value, "数据解析异常", e)
        }
        // isSuccessful covers codes 200 to 299. Example: a 404 becomes a NetException whose
        // message starts with "404".
        if (!response.isSuccessful) {
            throw NetException(
                NetLinkErrorType.CODE_RESPONSE_ERROR.value,
                "${response.code()} ${response.message()}",
                HttpException(response)
            )
        }
        // The body can be null even on success, for example with a 204 response, hence the
        // nullable return.
        return response.body()
    }

    /**
     * 在 IO 线程执行
     */
    suspend fun <T> withIO(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

    /**
     * 在 coroutineScope 中启动任务，回调 listener 的 onStart / onSuccess / onFailure(desc, e)
     * @param desc 任务描述
     */
    fun uiLaunch(
        listener: NetStateListener? = null,
        desc: String = "",
        coroutineScope: CoroutineScope,
        block: suspend CoroutineScope.() -> Unit
    ): Job = coroutineScope.launch {
        listener?.onStart()
        try {
            block()
            listener?.onSuccess()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            e.printStackTrace()
            // Goes through the two-argument overload, which by default forwards to onFailure(e).
            listener?.onFailure(desc, e)
        }
    }
}
