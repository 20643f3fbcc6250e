/*
 * Wraps Glide in three ways: asynchronous loads into ImageViews that skip finishing Activities and
 * swallow errors, blocking bitmap fetches meant for worker threads, and a suspend download to a
 * File.
 */
package com.mj.common.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jalnedor.service.net.NetRC
import java.io.File
import java.util.concurrent.ExecutionException

object GlideUtils {


    /**
     * load image by url
     */
    @JvmStatic
    @JvmOverloads
    fun loadUrl(
        iv: ImageView,
        urlOrFilePath: String?,
        @DrawableRes defaultImage: Int = R.drawable.ic_empty_default,
        context: Context = iv.context
    ) {
        // Glide.with rejects destroyed Activities, so a finishing one is skipped, and any other
        // failure while starting the request is caught and printed.
        if (context is Activity && context.isFinishing) {
            return
        }
        try {
            Glide.with(context)
                .load(urlOrFilePath)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultImage)
                .error(defaultImage)
                .into(iv)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    @JvmOverloads
    fun loadLargeUrl(
        iv: ImageView,
        urlOrFilePath: String?,
        @DrawableRes defaultImage: Int = R.drawable.ic_empty_default,
        context: Context = iv.context
    ) {
        if (context is Activity && context.isFinishing) {
            return
        }
        try {
            // asBitmap decodes to a static Bitmap, so an animated source shows only its first
            // frame.
            Glide.with(context)
                .asBitmap()
                .load(urlOrFilePath)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultImage)
                .error(defaultImage)
                .into(iv)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 加载bitmap 仅限在子线程中才可以
     */
    fun loadBitmapByUrl(context: Context, url: String): Bitmap? {
        // submit().get() blocks until the load finishes, so a call on the main thread would freeze
        // the UI, and this guard throws instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw IllegalArgumentException("never call this  method on main Thread")
        }
        var bitmap: Bitmap? = null
        try {
            val futureBitmap = Glide.with(context)
                .asBitmap()
                .load(url)
                .submit()
            // Any failure, including interruption, is printed and yields null instead of being
            // propagated.
            bitmap = futureBitmap.get()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    /**
     * 加载bitmap 仅限在子线程中才可以
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    fun loadBitmapByResId(context: Context, id: Int): Bitmap {
        // Unlike loadBitmapByUrl, this has no main-thread check, and failures from get() reach the
        // caller as the declared exceptions.
        val futureBitmap = Glide.with(context)
            .asBitmap()
            .load(id)
            .submit()
        return futureBitmap.get()
    }


    /**
     * load to file
     * */
    suspend fun loadUrlToFile(context: Context, url: String): File {
        // The blocking get() runs inside NetRC.withIO, downloadOnly yields the downloaded source
        // File, and errors from get() propagate to the caller.
        return NetRC.withIO {
            Glide.with(context)
                .downloadOnly()
                .load(url)
                .submit()
                .get()
        }
    }
}
