/*
 * Measures and clears the app's internal cache directory and, when external storage is mounted,
 * its external cache directory. Both public calls run their work through NetRC.uiLaunch on a new
 * MainScope. getCacheSize adds up file lengths, formats the total and delivers the string to its
 * callback through postMain.
 */
package com.mj.common.utils

import android.os.Environment

import com.jalnedor.service.net.NetRC

import kotlinx.coroutines.MainScope

import java.io.File

object CacheUtils {

    fun getCacheSize(callback: (String) -> Unit) {
        NetRC.uiLaunch(desc = "获取缓存大小", coroutineScope = MainScope()) {
            val result = try {
                var cacheSize = getFolderSize(UtilsConfig.app.cacheDir)

                //判断外部存储（如SD卡）是否可用，如果不可用则没有外部缓存
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                    cacheSize += getFolderSize(UtilsConfig.app.externalCacheDir)
                }
                getFormatSize(cacheSize)
            } catch (e: Exception) {
                // A failure reports "0B", which differs from the "0.0B" that getFormatSize gives
                // for an empty cache.
                e.printStackTrace()
                "0B"
            }
            postMain { callback(result) }
        }
    }

    fun clearAllCache() {
        NetRC.uiLaunch(desc = "清除缓存", coroutineScope = MainScope()) {
            deleteDir(UtilsConfig.app.cacheDir)
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                deleteDir(UtilsConfig.app.externalCacheDir)
            }
        }
    }

    /**
     * Depth-first delete that also removes the directory itself. It stops at the first entry that
     * fails, leaving later entries in place; a null directory counts as success.
     */
    private fun deleteDir(dir: File?): Boolean {
        if (dir == null) return true
        if (dir.isDirectory) {
            dir.listFiles()?.forEach {
                if (!deleteDir(it)) {
                    return false
                }
            }
        }
        return dir.delete()
    }

    // 获取文件夹大小
    private fun getFolderSize(file: File?): Long {
        var size: Long = 0
        try {
            file?.listFiles()?.forEach {
                size += if (it.isDirectory) {
                    getFolderSize(it)
                } else {
                    it.length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    /**
     * Divides by 1024 per unit step. For example, 1536 bytes gives 1.5, formatted by
     * toStringNumberHalfUp with "KB"; 500 bytes prints the raw double as "500.0B".
     */
    fun getFormatSize(size: Long): String {
        val bytes = size.toDouble()
        if (bytes < 1024) {
            return bytes.toString() + "B"
        }
        val kiloBytes = bytes / 1024
        if (kiloBytes < 1024) {
            return "${kiloBytes.toStringNumberHalfUp()}KB"
        }
        val megaBytes = kiloBytes / 1024
        if (megaBytes < 1024) {
            return "${megaBytes.toStringNumberHalfUp()}MB"
        }
        val gigaBytes = megaBytes / 1024
        if (gigaBytes < 1024) {
            return "${gigaBytes.toStringNumberHalfUp()}GB"
        }
        val teraBytes = gigaBytes / 1024
        return "${teraBytes.toStringNumberHalfUp()}TB"
    }
}
