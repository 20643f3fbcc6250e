/*
 * Stamps a bitmap in place with the user name, a date-time and the last location address, in white
 * text with a black shadow at the bottom-left. Text size scales with the bitmap width. The address
 * is wrapped into lines that fit between the side margins, and the other two texts are placed
 * above it. The bitmap must be mutable for Canvas to draw on it.
 */
package com.mibetra.tms.v2.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.mj.common.utils.TimeUtils
import com.mibetra.tms.core.App
import com.mibetra.tms.utils.LocationSingleInstance

object WatermarkUtils {

    private const val MARGIN_X = 30F
    private const val MARGIN_Y = 60F

    @JvmStatic
    fun addWatermark(bitmap: Bitmap) {
        val username = App.get().userInfo.username
        val timeText = TimeUtils.getTimeText(TimeUtils.getNetworkTimeSync(), "yyyy/MM/dd HH:mm:ss")
        val positionName = LocationSingleInstance.getLastLocationAddress()

        // 取到bitmap的画布
        val canvas = Canvas(bitmap)
        // For example, a bitmap 1080 px wide gives 36 px text; widths under 30 px give less than
        // 1, which is clamped to 1.
        val textSize = canvas.width / 30F
        // 定义画笔
        @Suppress("DEPRECATION")
        val paint = Paint().apply {
            isAntiAlias = true
            this.textSize = if (textSize > 1F) textSize else 1F
        }
        paint.setColor(Color.WHITE)
        paint.setShadowLayer(5F, 3F, 3F, Color.BLACK)

        // 进行拆分位置信息
        val limitWidth = canvas.width - 2 * MARGIN_X

        val eachLine = ArrayList<String>()
        var subIndex = 0
        // Greedy wrap: the substring grows one character at a time, and when it exceeds limitWidth
        // the text before the overflowing character becomes a line and the next line starts at
        // that character. An empty address leaves one empty line from the final add.
        for (index in 0 until positionName.length) {
            val subText = positionName.substring(subIndex, index + 1)
            if (paint.measureText(subText) > limitWidth) {
                eachLine.add(positionName.substring(subIndex, index))
                subIndex = index
            }
        }
        eachLine.add(positionName.substring(subIndex))

        // Lines stack upward: the last one sits on the baseline height - MARGIN_Y, and each
        // earlier one is textSize higher.
        eachLine.forEachIndexed { index, text ->
            canvas.drawText(
                text,
                MARGIN_X,
                bitmap.height - MARGIN_Y - (eachLine.size - index - 1) * textSize,
                paint
            )
        }

        // 画指定的地方
        canvas.drawText(
            username,
            MARGIN_X,
            bitmap.height - MARGIN_Y - (eachLine.size + 2) * textSize,
            paint
        )
        // With two address lines and textSize 36, the address baselines are h-96 and h-60, the
        // time is h-132 and the username is h-204, leaving one empty line between username and
        // time.
        canvas.drawText(
            timeText,
            MARGIN_X,
            bitmap.height - MARGIN_Y - eachLine.size * textSize,
            paint
        )
    }


}
