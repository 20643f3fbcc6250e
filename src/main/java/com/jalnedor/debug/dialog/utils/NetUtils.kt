/*
 * Runs HTTP requests off the main thread and delivers each result through a callback. Every public
 * method hands a blocking request to runThreadTryNull, which runs it on the IO dispatcher and
 * passes its value to the callback on the main thread, or null if an exception is thrown.
 * newConnect opens and configures each connection with shared timeouts, so the public methods only
 * write or read its streams.
 */
package com.jalnedor.debug.dialog.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object NetUtils {
    private const val CONNECT_TIMEOUT = 10000
    private const val READ_TIMEOUT = 10000
    /**
     * Used only by downloadFileString, giving whole files 60 seconds to read instead of the
     * 10-second default.
     */
    private const val READ_FILE_TIMEOUT = 60000
    private const val TAG = "debug网络请求"

    fun httpPost(url: String, body: String, callback: (String?) -> Unit) {
        runThreadTryNull(callback) {
            "post：${url}\nbody：${body}".logI(TAG)
            newConnect(
                url, "POST", headers = mapOf("Content-Type" to "application/json; charset=utf-8")
            ).run {
                // The body is sent as UTF-8 bytes, matching the declared charset, and the stream
                // is closed before responseCode is read so the request is complete.
                outputStream.run {
                    write(body.toByteArray())
                    flush()
                    close()
                }
                (if (this.responseCode == 200) {
                    inputStream.use { it.readBytes() }.toString(Charsets.UTF_8)
                } else "错误码：$responseCode").apply {
                    "请求返回值：$this".logI(TAG)
                }
            }
        }
    }

    fun downloadFileString(url: String, callback: (String?) -> Unit) {
        runThreadTryNull(callback) {
            newConnect(url, "GET", READ_FILE_TIMEOUT, mapOf("Content-Type" to "application/octet-stream"))
                .inputStream.use { it.readBytes() }.toString(Charsets.UTF_8)
        }
    }

    fun loadBitmap(url: String, callback: (Bitmap?) -> Unit) {
        runThreadTryNull(callback) {
            // decodeStream returns null for data it cannot decode, which reaches the callback the
            // same way as a failure.
            newConnect(url, "GET").inputStream.use {
                BitmapFactory.decodeStream(it)
            }
        }
    }

    // Runs block on the IO dispatcher and hands its result, or null on failure, to callback on the main thread.
    private fun <T> runThreadTryNull(callback: (T?) -> Unit, block: () -> T?) {
        // The coroutine is not tied to any lifecycle, so the callback may run after its caller has
        // gone away.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                block().run {
                    withContext(Dispatchers.Main) {
                        callback(this@run)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    callback(null)
                }
            }
        }
    }

    /**
     * connect() is called here, so the returned connection is already open. Output is enabled for
     * every method except GET, and headers passed in can override the keep-alive header.
     */
    private fun newConnect(url: String, method: String, rTimeout: Int = READ_TIMEOUT, headers: Map<String, String>? = null): HttpURLConnection {
        return (URL(url).openConnection() as HttpURLConnection).apply {
            requestMethod = method
            connectTimeout = CONNECT_TIMEOUT
            readTimeout = rTimeout
            useCaches = false
            setRequestProperty("Connection", "keep-alive")
            headers?.forEach {
                setRequestProperty(it.key, it.value)
            }
            if (method != "GET") doOutput = true
            doInput = true
            connect()
        }
    }
}
