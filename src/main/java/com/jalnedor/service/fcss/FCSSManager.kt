/*
 * Uploads files through one IFileStore given once to init, and caches each returned URL by
 * absolute path so a repeat upload of the same file answers at once without calling the store.
 * Single uploads wrap the caller's UploadListener in an UploadStateCallback that fills the cache
 * on success. Batch uploads split files into cached and pending ones, start one single upload per
 * pending file, then gather the URLs back into input order. Every upload method throws
 * IllegalStateException until init has run.
 */
package com.jalnedor.service.fcss

import android.app.Application
import com.jalnedor.service.fcss.data.UploadBean
import com.jalnedor.service.fcss.state.FCSSException
import com.jalnedor.service.fcss.state.UploadBatchListener
import com.jalnedor.service.fcss.state.UploadListener
import com.jalnedor.service.fcss.state.UploadStateCallback
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmStatic

/**
 * FCSS
 *
 * 【使用】
 * 1.实现IFileStore接口并调用init方法初始化
 * 2.UploadListener监听上传
 */
object FCSSManager {
    private lateinit var app: Application
    private lateinit var fileStore: IFileStore
    private var debug = false
    private val initState = AtomicBoolean(false)
    private val cacheMap: HashMap<String, String> = hashMapOf()
    private const val NOT_INIT_ERROR_MSG = "FCSS未初始化:请在合适位置调用初始化方法FCSSManager.init()"

    @JvmStatic
    fun init(app: Application, fileStore: IFileStore, debug: Boolean) {
        // getAndSet lets only the first call take effect, so later calls with another store or
        // debug flag are ignored.
        if (!initState.getAndSet(true)) {
            this.app = app
            this.fileStore = fileStore
            this.debug = debug
        }
    }

    @JvmStatic
    fun uploadFile(absPath: String, listener: UploadListener) {
        this.uploadFile(File(absPath), listener)
    }

    @JvmStatic
    fun uploadFile(file: File, listener: UploadListener) {
        if (!initState.get()) {
            throw IllegalStateException(NOT_INIT_ERROR_MSG)
        } else {
            // A cache hit still calls onStart before onSuccess, giving the same event order as a
            // real upload, but it reports no progress.
            if (cacheMap.containsKey(file.absolutePath)) {
                listener.onStart()
                listener.onSuccess(cacheMap[file.absolutePath]!!)
            } else {
                fileStore.uploadFile(file, object : UploadStateCallback {
                    override fun onStart() {
                        listener.onStart()
                    }

                    override fun onSuccess(fileUrl: String) {
                        // The URL is cached before the listener hears of it, so a listener that
                        // uploads the same file again from onSuccess hits the cache.
                        cacheMap[file.absolutePath] = fileUrl
                        listener.onSuccess(fileUrl)
                    }

                    override fun onFail(exception: FCSSException) {
                        listener.onFail(exception)
                    }

                    override fun onProgress(currentSize: Long, totalSize: Long) {
                        listener.onProgress(currentSize, totalSize)
                    }

                })
            }
        }
    }

    @JvmStatic
    fun uploadBatchFile(absPaths: Array<String>, listener: UploadBatchListener) {
        if (!initState.get()) {
            throw IllegalStateException(NOT_INIT_ERROR_MSG)
        }
        val list = arrayListOf<File>().apply {
            absPaths.forEach {
                add(File(it))
            }
        }
        uploadBatchFile(list, listener)
    }

    @JvmStatic
    fun uploadBatchFile(files: List<File>, listener: UploadBatchListener) {
        if (!initState.get()) {
            throw IllegalStateException(NOT_INIT_ERROR_MSG)
        }
        val taskList = arrayListOf<UploadBean>()
        val resultList = arrayListOf<UploadBean>()
        files.forEachIndexed { index, file ->
            val bean = UploadBean(index, file)
            // Cached files go straight into resultList with their known URL, and only the rest
            // become upload tasks.
            if (cacheMap.containsKey(file.absolutePath)) {
                bean.fileUrl = cacheMap[file.absolutePath]!!
                resultList.add(bean)
            } else {
                taskList.add(bean)
            }
        }
        listener.onStart()
        // When every file is cached, including an empty list where 0 equals 0, success fires at
        // once and no upload starts.
        if (resultList.size == files.size) {
            listener.onSuccess(resultList.map { it.fileUrl })
            return
        }
        var failed = false
        val cacheCount = resultList.size
        // counts finished uploads, successful or failed
        var finishedCount = 0
        taskList.forEach {
            val uploadListener = UploadListener(listener.lifecycle,
                onSuccess = { fileUrl ->
                    finishedCount++
                    it.fileUrl = fileUrl
                    resultList.add(it)
                    if (!failed) {
                        // Progress counts cached files too, so with 2 of 5 cached, the first
                        // finished upload reports 3 of 5.
                        listener.onProgress(finishedCount + cacheCount, files.size)
                        if (finishedCount == taskList.size) {
                            if (resultList.size > 1) {
                                // Uploads can finish in any order, so sorting by index restores
                                // input order: cached index 1, then uploads 2 and 0, gives 0, 1,
                                // 2.
                                resultList.sortBy { item -> item.index }
                            }
                            listener.onSuccess(resultList.map { it.fileUrl })
                        }
                    }
                },
                onFail = { exception ->
                    finishedCount++
                    if (!failed) {
                        // Only the first failure reaches the listener, and after it no success or
                        // further progress is reported.
                        failed = true
                        listener.onFail(exception)
                    }
                })
            // Each task goes through the single-file path, so its URL also lands in the cache.
            uploadFile(it.file, uploadListener)
        }
    }
}
