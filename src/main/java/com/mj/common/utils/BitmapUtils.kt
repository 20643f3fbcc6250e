/*
 * Compresses bitmaps toward a size limit and saves them as JPEG files on external storage.
 * compress works only in memory, re-encoding at falling JPEG quality and decoding the result back
 * into a Bitmap. saveBitmap asks for storage permissions through PermissionBox, then hands the
 * bitmap and a timestamped path to saveBitmapToFile. It asks the media scanner to index the file
 * and reports the outcome through one of its two callbacks.
 */
package com.mj.common.utils

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment

import androidx.fragment.app.FragmentActivity

import com.jalnedor.service.permission.PermissionBox

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object BitmapUtils {
    /**
     * 质量压缩:先把bitmap标为jpeg格式，然后通过调整质量系数不断重新压缩，直到不超过maxKB
     */
    fun compress(bitmap: Bitmap, maxKB: Int): Bitmap? {
        val byteArrayOutputStream = ByteArrayOutputStream()
        var quality = 90//调整像素
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)//第一次压缩
        // Integer division truncates, so the loop stops at up to maxKB * 1024 + 1023 bytes.
        while (byteArrayOutputStream.toByteArray().size / 1024 > maxKB) {
            byteArrayOutputStream.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream)
            // Qualities tried after 100 run 90, 70, 50, 30, 10, 8, 6, 4. After 4 the value drops
            // to 2 and the loop breaks, so the result can still exceed maxKB.
            quality -= if (quality > 10) 20 else 2
            if (quality < 3) break
        }
        // Decodes the last JPEG bytes, so the returned bitmap carries the JPEG quality loss; null
        // if decoding fails.
        return BitmapFactory.decodeStream(ByteArrayInputStream(byteArrayOutputStream.toByteArray()), null, null)
    }

    fun saveBitmap(
        activity: FragmentActivity,
        bitmap: Bitmap,
        failedCallback: () -> Unit = { "保存相册失败！".toast() },
        succeedCallback: () -> Unit = { "保存相册成功".toast() }
    ) {
        PermissionBox.with(activity)
            .request(arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE),
                noPermissionCallback = { _, _ -> failedCallback() }) {
                try {
                    // The file sits directly in Pictures, named "tms" plus the current millisecond
                    // time.
                    val fi = File(Environment.getExternalStorageDirectory().path + "/Pictures/tms" + System.currentTimeMillis() + ".jpg")

                    if (!saveBitmapToFile(bitmap, fi)) {
                        failedCallback()
                        // Leaves only the permission lambda, so no scan broadcast is sent for a
                        // failed write.
                        return@request
                    }
                    // Asks the media scanner to index the new file so gallery apps can list it.
                    activity.sendBroadcast(Intent(ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(fi)))
                    succeedCallback()
                } catch (e: Exception) {
                    e.printStackTrace()
                    failedCallback()
                }
            }
    }

    // b 表示要保存的图片，fi 表示保存图片的路径
    fun saveBitmapToFile(b: Bitmap, fi: File): Boolean {
        // An existing file is deleted and then recreated by FileOutputStream below; a new path
        // gets its parent directories created first.
        if (fi.exists()) fi.delete() else {
            fi.parentFile?.mkdirs()
            try {
                fi.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
                return false
            }
        }
        var out: FileOutputStream? = null
        try {
            out = FileOutputStream(fi)
            // The Boolean from compress is ignored, so true follows any write that throws no
            // exception.
            b.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Close errors are swallowed so they cannot change the result already chosen.
            out?.let {
                try {
                    it.close()
                } catch (e: Exception) {
                }
            }
        }
        return false
    }
}
