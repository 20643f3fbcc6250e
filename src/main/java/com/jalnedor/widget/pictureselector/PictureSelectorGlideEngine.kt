/*
 * Gives the picture selector the ImageEngine that MyGlideEngine.createGlideEngine returns, with
 * nothing added.
 */
package com.jalnedor.widget.pictureselector

import com.luck.picture.lib.engine.ImageEngine
import com.mibetra.tms.widget.MyGlideEngine

/**
 * 图片选择器的 Glide 加载引擎，实现见 [MyGlideEngine]
 */
object PictureSelectorGlideEngine {
    fun createGlideEngine(): ImageEngine = MyGlideEngine.createGlideEngine()
}
