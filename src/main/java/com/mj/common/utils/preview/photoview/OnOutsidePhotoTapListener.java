/*
 * Callback with one method that receives only the tapped ImageView, with no coordinates.
 */
package com.mj.common.utils.preview.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {

    public void onOutsidePhotoTap(ImageView imageView);
}
