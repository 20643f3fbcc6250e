/*
 * Stamps a rendered view onto a picture. markView is drawn into its own bitmap, which is then
 * drawn over sourceBitmap at (0, offsetY) with SRC_ATOP, so the mark shows only where the source
 * already has pixels.
 */
package com.mj.common.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.View

import com.jalnedor.service.net.NetRC

object WaterMarkPictureUtils {

    suspend fun merge(sourceBitmap: Bitmap,markView: View,offsetY:Float): Bitmap {
        NetRC.withIO {
            val bitmap = Bitmap.createBitmap(markView.width, markView.height, Bitmap.Config.ARGB_8888)
            Canvas(bitmap).apply {
                markView.draw(this)
            }
            // sourceBitmap is drawn on in place and then returned, so it must be mutable.
            val canvas = Canvas(sourceBitmap)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
            canvas.drawBitmap(bitmap, 0F, offsetY, paint)
        }
        return sourceBitmap
    }

}
