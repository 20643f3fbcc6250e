/*
 * Adapts the ISelectStrategy contract to the com.luck.picture.lib selector. loadSelect builds a
 * PictureSelectionModel from SelectOptions, applies its limits, preview, camera, compression and
 * theme, then opens the picker. The chosen media come back through an OnResultCallbackListener,
 * which turns them into file paths and passes them, or a cancel, to the options' result callback.
 * Both fields are lateinit and are set only inside loadSelect.
 */
package com.jalnedor.widget.pictureselector

import com.jalnedor.widget.basepictureselect.ISelectStrategy
import com.jalnedor.widget.basepictureselect.SelectOptions
import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

class PictureSelector : ISelectStrategy {

    private lateinit var mPictureSelectionModel: PictureSelectionModel
    private lateinit var mPictureSelector : com.luck.picture.lib.PictureSelector

    override fun loadSelect(options: SelectOptions) {
        mPictureSelector = com.luck.picture.lib.PictureSelector.create(options.getActivity())
        // Only VEDIO_TYPE selects video; IMAGE_TYPE and any other value open the image picker.
        mPictureSelectionModel = when(options.getChooseType()){
            SelectOptions.IMAGE_TYPE -> PictureSelectionModel(mPictureSelector,PictureMimeType.ofImage())
            SelectOptions.VEDIO_TYPE -> PictureSelectionModel(mPictureSelector,PictureMimeType.ofVideo())
            else -> PictureSelectionModel(mPictureSelector,PictureMimeType.ofImage())
        }
        mPictureSelectionModel.imageEngine(PictureSelectorGlideEngine.createGlideEngine())
        // A zero count is treated as unset, so the library keeps its own default; the other counts
        // and the theme below follow the same rule.
        if (options.getMaxImgSelectNum() != 0) {
            mPictureSelectionModel.maxSelectNum(options.getMaxImgSelectNum())
        }
        if (options.getMinImgSelectNum() != 0) {
            mPictureSelectionModel.minSelectNum(options.getMinImgSelectNum())
        }
        if (options.getMaxVideoSelectNum() != 0) {
            mPictureSelectionModel.maxVideoSelectNum(options.getMaxVideoSelectNum())
        }
        if (options.getMinVideoSelectNum() != 0) {
            mPictureSelectionModel.minVideoSelectNum(options.getMinVideoSelectNum())
        }
        mPictureSelectionModel.isPreviewImage(options.getCanPreviewImage())
        mPictureSelectionModel.isCamera(options.getShowCamera())
        mPictureSelectionModel.isCompress(options.isCompress())
        if (options.getTheme() != 0) {
            mPictureSelectionModel.theme(options.getTheme())
        }
        // forResult is called last, so every setting above is already on the model when the picker
        // opens.
        mPictureSelectionModel.forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: MutableList<LocalMedia>) {
                val path = mutableListOf<String>()
                // Prefer the real path, fall back to the plain path
                result.forEach {
                    // An item with neither path is dropped, so three results with one such item
                    // yield two paths.
                    if (!it.realPath.isNullOrEmpty()) {
                        path.add(it.realPath)
                    } else if (!it.path.isNullOrEmpty()) {
                        path.add(it.path)
                    }
                }
                // When getForResult() returns null, the selected paths are discarded without
                // notice.
                options.getForResult()?.onSuccess(path)
            }

            override fun onCancel() {
                options.getForResult()?.onCancel()
            }
        })
    }
}
