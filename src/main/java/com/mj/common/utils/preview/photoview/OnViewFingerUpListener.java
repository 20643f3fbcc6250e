package com.mj.common.utils.preview.photoview;

/**
 * Public hook so code outside this package can react to finger release.
 */
public interface OnViewFingerUpListener {
    /**
     * Callback for when the ImageView is finger up.
     */
    void onViewFingerUp();
}
