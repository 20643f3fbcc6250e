/*
 * Package-private callback for drag, fling and scale gestures, carrying their deltas, velocities,
 * scale factor and focus point.
 */
package com.mj.common.utils.preview.photoview;

interface OnGestureListener {

    public void onDrag(float dx, float dy);

    public void onFling(float startX, float startY, float velocityX,
                        float velocityY);

    public void onScale(float scaleFactor, float focusX, float focusY);

}
