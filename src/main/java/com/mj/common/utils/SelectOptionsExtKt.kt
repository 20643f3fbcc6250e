/*
 * Requests camera and storage permissions through PermissionBox before starting image selection.
 * On grant it calls forResult with the callback; on denial it calls the callback's onCancel
 * instead.
 */
package com.mj.common.utils

import android.Manifest
import com.jalnedor.service.permission.PermissionBox
import com.jalnedor.widget.basepictureselect.ImageSelectForResultCallBack
import com.jalnedor.widget.basepictureselect.SelectOptions

/**
 * 获取权限 + 跳转选择图片
 */
fun SelectOptions.forPermissionResult(result: ImageSelectForResultCallBack) {
    PermissionBox.with(getActivity())
        .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            onDenied = { _, _ -> result.onCancel() },
            onGranted = { forResult(result) }
        )
}
