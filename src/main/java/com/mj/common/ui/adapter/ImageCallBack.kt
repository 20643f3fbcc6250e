/*
 * Callbacks for tapping an image, deleting one, or adding images.
 */
package com.mj.common.ui.adapter

interface ImageCallBack {
    fun onClickImagePicture(pos: Int)
    fun onDeleted(pos: Int) = Unit
    fun onClickAddImage(count: Int)
}
