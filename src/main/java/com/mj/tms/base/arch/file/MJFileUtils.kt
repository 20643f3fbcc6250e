/*
 * Provides file helpers built on the MJFileTree folders. init logs the cache root and creates the
 * temp and speech folders, and createTempFile puts uniquely named files in the temp folder,
 * recreating it if it is missing. The two suspend functions do their disk work on Dispatchers.IO.
 */
package com.mj.tms.base.arch.file

import android.graphics.Bitmap
import android.util.Base64
import com.mj.tms.base.log
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MJFileUtils {

    fun init() {
        log("MAIN_CACHE = ${MJFileTree.MAIN_CACHE}", "FileUtils")
        getFolderOrCreate(MJFileTree.TEMP)
        getFolderOrCreate(MJFileTree.SPEECH_CACHE)
    }

    fun createTempFile(name: String, suffix: String): File {
        return File.createTempFile(name, suffix, getFolderOrCreate(MJFileTree.TEMP))
    }

    fun getFolderOrCreate(filePath: String): File {
        // The result of mkdirs is ignored, so the File is returned whether or not the folder could
        // be created.
        return File(filePath).also { if (!it.exists()) it.mkdirs() }
    }

    suspend fun writeBitmapToJpg(bitmap: Bitmap): File = withContext(Dispatchers.IO) {
        val file = createTempFile("wp_photo_" + System.currentTimeMillis(), ".jpg")
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(file)
            // compress returns false on failure, and throwing sends that case through the catch,
            // which deletes the partly written file.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                throw IOException("Bitmap compress failed")
            }
            fos.flush()
        } catch (e: Exception) {
            e.printStackTrace()
            fos?.close()
            // Setting the stream to null after closing it stops the finally block from closing it
            // a second time.
            fos = null
            file.delete()
            throw e
        } finally {
            fos?.close()
        }
        file
    }


    suspend fun picToBase64(filePath: String): String = withContext(Dispatchers.IO) {
        var fis: FileInputStream? = null
        fis = FileInputStream(filePath)
        try {
            val b = ByteArray(fis.available())
            fis.read(b)
            Base64.encodeToString(b, Base64.NO_WRAP)
        } finally {
            fis?.close()
        }
    }

}
