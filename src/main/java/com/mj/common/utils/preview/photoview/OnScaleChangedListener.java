/*
 * Callback that reports a scale factor together with the x and y of its focus point.
 */
package com.mj.common.utils.preview.photoview;

public interface OnScaleChangedListener {

	void onScaleChange(float scaleFactor, float focusX, float focusY);

}
