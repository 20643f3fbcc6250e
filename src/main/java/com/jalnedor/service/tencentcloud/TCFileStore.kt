/*
 * Uploads a file to a COS bucket and reports its start, progress, success or failure to an
 * UploadStateCallback. One TCManager, built from the app, config and OkHttp client, supplies the
 * bucket info and the transfer manager on an IO coroutine. onStart runs at once on the calling
 * thread. Every later callback is posted to Dispatchers.Main, either from the SDK listeners or
 * from the catch block.
 */
package com.jalnedor.service.tencentcloud

import android.app.Application
import com.jalnedor.service.fcss.IFileStore
import com.jalnedor.service.fcss.state.FCSSException
import com.jalnedor.service.fcss.state.UploadStateCallback
import com.jalnedor.service.fcss.utils.TimeUtils
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import java.io.File

class TCFileStore(app: Application, private val tcConfig: TCConfig, okHttpClient: OkHttpClient) :
    IFileStore {

    private val tcManager = TCManager(app, tcConfig, okHttpClient)

    /**
     * 文件上传实現
     */
    override fun uploadFile(
        file: File,
        callback: UploadStateCallback
    ) {
        callback.onStart()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val bucketInfo = tcManager.bucketInfo
                // The object key is the allowed prefix, then a date-plus-UUID name, then the file
                // extension. For example, prefix "a/" and file x.jpg give "a/<name>.jpg". A file
                // with no extension ends in a bare dot.
                val cosPath = "${bucketInfo.allow_prefix}${TimeUtils.getFormatDateWithUUID()}.${file.extension}"

                val cosXmlUploadTask = tcManager.getTransferManager().upload(
                    bucketInfo.bucket, cosPath, file.absolutePath, null
                )

                //设置进度监听
                cosXmlUploadTask.setCosXmlProgressListener { complete, target ->
                    GlobalScope.launch(Dispatchers.Main) {
                        callback.onProgress(complete, target)
                    }
                }
                //设置返回结果回调
                cosXmlUploadTask.setCosXmlResultListener(object : CosXmlResultListener {
                    override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
                        result as COSXMLUploadTask.COSXMLUploadTaskResult
                        val accessUrl = if (bucketInfo.host.isEmpty()) result.accessUrl ?: ""
                        else "${bucketInfo.host}/${cosPath}"

                        GlobalScope.launch(Dispatchers.Main) {
                            callback.onSuccess(accessUrl)
                        }
                    }

                    override fun onFail(
                        request: CosXmlRequest,
                        exception: CosXmlClientException?,
                        serviceException: CosXmlServiceException?
                    ) {
                        // The client exception takes precedence over the service exception. If
                        // both are null, a generic Throwable is wrapped, and createTCException
                        // maps it to the UNKNOWN code.
                        val fcssException = TCException.createTCException(
                            throwable = exception ?: serviceException
                            ?: Throwable("上传失败，无详细错误")
                        )
                        GlobalScope.launch(Dispatchers.Main) {
                            callback.onFail(fcssException)
                        }
                    }
                })
            } catch (throwable: Throwable) {
                GlobalScope.launch(Dispatchers.Main) {
                    // Failures in the bucket lookup or the task setup land here. An FCSSException
                    // is passed through unchanged. Anything else becomes an UNKNOWN-coded
                    // FCSSException with the original as its cause.
                    if (throwable is FCSSException) callback.onFail(throwable)
                    else callback.onFail(
                        FCSSException(
                            code = FCSSException.UNKNOWN,
                            msg = throwable.message ?: "",
                            cause = throwable
                        )
                    )
                }
                // The stack trace is printed only when debug is set in TCConfig.
                if (tcConfig.debug) throwable.printStackTrace()
            }
        }
    }

}
