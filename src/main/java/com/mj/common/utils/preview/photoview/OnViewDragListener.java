package com.mj.common.utils.preview.photoview;

/**
 * Public hook so code outside this package can observe drag deltas.
 */
public interface OnViewDragListener {
    /**
     * Callback for when the photo is dragged.
     *
     * @param dx - the delta pixels in x-scale
     * @param dy - the delta pixels in y-scale
     */
    void onDrag(float dx, float dy);
}
