/*
 * Uploads local media files to FCSSManager as one batch, optionally compressing them first. In the
 * compress path, files are compressed one at a time in list order: images go through Luban, and
 * videos go through a size check and then LubanVideo. Each compressed path overwrites the matching
 * MediaInfo's filePath, and only after all compression completes does the batch upload start with
 * those paths. Listeners get onStart first, then compress and upload progress, and finally
 * onSuccess or onFail.
 */
package com.mibetra.tms.utils

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import com.jalnedor.service.fcss.FCSSManager
import com.jalnedor.service.fcss.state.UploadBatchListener
import com.mj.tms.base.arch.ArchConfig
import com.mibetra.tms.helper.luban.Luban
import com.mibetra.tms.helper.luban.LubanVideo
import com.mibetra.tms.helper.subscribe.RxSchedulersHelper
import com.mibetra.tms.mediaview.enitity.MediaInfo
import com.mibetra.tms.mediaview.utils.FileHelper
import java.io.File
import rx.Observable
import rx.Subscriber

/**
 * Description:[zh]文件上传器<br></br>
 */
object UploadUtils {

    private const val TAG = "UploadUtils"

    @JvmStatic
    fun upload(lifecycle: Lifecycle, mediaList: List<MediaInfo>, listener: UploadListener) {
        // Uploads the paths exactly as given, with no compression, and hands the returned URL list
        // straight to the listener.
        FCSSManager.uploadBatchFile(
            mediaList.map { it.filePath }.toTypedArray(),
            UploadBatchListener(
                lifecycle,
                {
                    listener.onStart()
                    LogUtils.d(TAG, "onStart", "开始上传")
                },
                {
                    listener.onSuccess(it)
                    LogUtils.d(TAG, "onSuccess", "上传成功：$it")
                },
                { listener.onFail(it) },
                { curIndex, totalIndex ->
                    listener.onProgress(curIndex, totalIndex)
                    LogUtils.d(TAG, "onProgress", "上传进度$curIndex/$totalIndex")
                }
            )
        )
    }

    @JvmStatic
    fun uploadWithCompress(
        activity: ComponentActivity,
        mediaList: List<MediaInfo>,
        type: Type = Type.IMAGE,
        listener: CompressUploadListener
    ) {
        // Counts compressed results. This assumes each input yields exactly one result, in input
        // order, so the n-th onNext belongs to mediaList[n].
        var index = 0
        listener.onStart()
        // VIDEO goes through the size filter first. Any other type is compressed as an image.
        val observable = if (type == Type.VIDEO) {
            videoCompress(
                activity,
                videoSizeFilter(Observable.from(mediaList))
            )
        } else {
            imgCompress(activity, Observable.from(mediaList))
        }
        observable
            .compose(RxSchedulersHelper.applyIoToMain(activity))
            .subscribe(object : Subscriber<MediaInfo>() {
                // By this point onNext has replaced every filePath with its compressed path, so
                // the upload sends the compressed files and the callers' MediaInfo objects no
                // longer hold the original paths.
                override fun onCompleted() {
                    FCSSManager.uploadBatchFile(
                        mediaList.map { it.filePath }.toTypedArray(),
                        UploadBatchListener(
                            activity.lifecycle,
                            onSuccess = {
                                // Uploaded URLs come back in the same order as the files
                                mediaList.forEachIndexed { i, info -> info.upUrl = it[i] }
                                listener.onSuccess(mediaList)
                                LogUtils.d(TAG, "onSuccess", "上传成功：$it")
                            },
                            onFail = { listener.onFail(it) },
                            onProgress = { curIndex, totalIndex ->
                                listener.onProgress(curIndex, totalIndex)
                                LogUtils.d(TAG, "onProgress", "上传进度$curIndex/$totalIndex")
                            }
                        )
                    )
                }

                // Any compression failure, including the size limit, ends the chain before any
                // upload starts.
                override fun onError(e: Throwable) {
                    listener.onFail(e)
                    if (ArchConfig.debug) e.printStackTrace()
                }

                override fun onNext(mediaInfo: MediaInfo) {
                    // For example, with two items the first result sets mediaList[0] and reports
                    // onCompress(1, 2), and the second reports onCompress(2, 2).
                    mediaList[index].filePath = mediaInfo.filePath
                    listener.onCompress(++index, mediaList.size)
                    LogUtils.d(TAG, "onNext", "压缩进度$index/${mediaList.size}")
                }
            })
    }

    /**
     * Only compresses, without uploading or changing pathList. The caller subscribes and chooses
     * the threads.
     */
    @JvmStatic
    fun compressImage(pathList: List<MediaInfo>, context: Context): Observable<MediaInfo> =
        Observable.from(pathList).let {
            imgCompress(context, it)
        }

    private fun imgCompress(
        context: Context,
        observable: Observable<MediaInfo>
    ): Observable<MediaInfo> =
        observable.concatMap {
            // Uses gear 1 with watermarking on, then wraps the output file's path in a new
            // MediaInfo with the value 1.
            Luban.get(context)
                .load(it.filePath)
                .putGear(1)
                .addWatermark(true)
                .asTypeObservable()
        }.concatMap { Observable.just(MediaInfo(it.mFile.path, 1)) }

    private fun videoCompress(
        context: Context,
        observable: Observable<MediaInfo>
    ): Observable<MediaInfo> =
        observable.concatMap {
            LubanVideo.get(context).load(it).asObservable()
        }

    private fun videoSizeFilter(
        observable: Observable<MediaInfo>
    ): Observable<MediaInfo> =
        observable.concatMap {
            // The limit is 500 * 1024 * 1024 = 524,288,000, which fits in an Int. A larger file
            // emits an error that stops the whole sequence, so no later video is compressed.
            if (FileHelper.getFileSize(File(it.filePath)) > 500 * 1024 * 1024)
                Observable.error(Throwable("所选视频不能超过500M哟"))
            else Observable.just(it)
        }

    abstract class CompressUploadListener : IUpload {
        abstract fun onCompress(curIndex: Int, totalIndex: Int)
        abstract fun onSuccess(list: List<MediaInfo>)
    }

    /**
     * Gives no-op defaults for the IUpload callbacks, so callers must implement only onSuccess.
     * CompressUploadListener leaves every callback abstract.
     */
    abstract class UploadListener : IUpload {
        override fun onStart() {}
        override fun onFail(throwable: Throwable) {}
        override fun onProgress(curIndex: Int, totalIndex: Int) {}
        abstract fun onSuccess(list: List<String>)
    }

    interface IUpload {
        fun onStart()
        fun onFail(throwable: Throwable)
        fun onProgress(curIndex: Int, totalIndex: Int)
    }

    enum class Type {
        IMAGE, VIDEO
    }
}
