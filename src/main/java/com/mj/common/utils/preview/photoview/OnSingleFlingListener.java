package com.mj.common.utils.preview.photoview;

import android.view.MotionEvent;

/** Interface definition for a callback to be invoked when user performs the 'fling' action
 * with a single touch
 * */
public interface OnSingleFlingListener {
    /**
     * A callback to receive a callback when user 'flings' with a single touch
     *
     * @param e1 MotionEvent the first down motion event that started the fling.
     * @param e2 MotionEvent the move motion event that triggered the current onFling.
     * @param velocityX float The velocity of this fling measured in pixels per second along the x axis.
     * @param velocityY float The velocity of this fling measured in pixels per second along the y axis.
     */
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
