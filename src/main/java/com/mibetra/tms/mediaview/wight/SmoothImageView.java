/*
 * Adds enter and exit animations to the zoomable photo view, tied to a thumbnail rectangle. Both
 * public methods go through animateTransform. It computes once the scale and offset that lay the
 * image over the thumbnail, then animates the view's scale and translation, or its alpha, between
 * that state and normal display. The in direction runs progress from 0 to 1 and the out direction
 * from 1 to 0. Only the out direction takes a callback, which runs when the animator ends.
 */
package com.mibetra.tms.mediaview.wight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.mibetra.tms.mediaview.photoview.PhotoView;

/**
 * 预览大图：进入时从缩略图的位置放大到全屏，退出时缩回缩略图的位置。
 * 缩略图位置为屏幕坐标（getGlobalVisibleRect），为空时直接淡入/淡出。
 */
public class SmoothImageView extends PhotoView {

    private static final long DURATION = 300;

    public SmoothImageView(Context context) {
        super(context);
    }

    public SmoothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmoothImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 从缩略图位置放大到正常显示
     */
    public void transformIn(Rect thumbRect) {
        animateTransform(thumbRect, true, null);
    }

    /**
     * 从当前显示缩回缩略图位置，结束后执行 onEnd
     */
    public void transformOut(Rect thumbRect, Runnable onEnd) {
        animateTransform(thumbRect, false, onEnd);
    }

    private void animateTransform(Rect thumbRect, final boolean in, final Runnable onEnd) {
        int[] location = new int[2];
        // The view's screen position converts the view-relative image rectangle into the same
        // screen coordinates as thumbRect.
        getLocationOnScreen(location);
        // 图片在屏幕上的区域；还没有图片时按整个控件算
        RectF imageRect = getDisplayRect();
        if (imageRect == null) {
            imageRect = new RectF(0, 0, getWidth(), getHeight());
        }
        // A zero image size would divide by zero in the scale below, so that case falls back to
        // fading, like a missing thumbnail.
        final boolean hasThumb = thumbRect != null && !thumbRect.isEmpty()
                && imageRect.width() > 0 && imageRect.height() > 0;
        // 以控件左上角为缩放中心，算出与缩略图重合时的缩放与位移
        final float scale = hasThumb ? Math.max(thumbRect.width() / imageRect.width(),
                thumbRect.height() / imageRect.height()) : 1f;
        // The larger ratio makes the image cover the thumbnail fully; e.g. a 200 x 100 thumbnail
        // over a 1000 x 800 image gives max(0.2, 0.125) = 0.2. The translation is chosen so that
        // location + scale * image centre + translation lands on the thumbnail centre.
        final float translateX = hasThumb ? thumbRect.exactCenterX() - location[0] - scale * imageRect.centerX() : 0;
        final float translateY = hasThumb ? thumbRect.exactCenterY() - location[1] - scale * imageRect.centerY() : 0;
        // The scale pivots at the top-left corner because the translation above is worked out for
        // that pivot.
        setPivotX(0);
        setPivotY(0);
        ValueAnimator animator = in ? ValueAnimator.ofFloat(0f, 1f) : ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            // progress 为 1 时是正常显示，为 0 时与缩略图重合
            float progress = (float) animation.getAnimatedValue();
            if (hasThumb) {
                // Linear blend: at progress 0 the start scale and the full translation apply; at 1
                // the scale is 1 and the translation is 0.
                float currentScale = scale + (1 - scale) * progress;
                setScaleX(currentScale);
                setScaleY(currentScale);
                setTranslationX(translateX * (1 - progress));
                setTranslationY(translateY * (1 - progress));
            } else {
                setAlpha(progress);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also fires after a cancel, so onEnd runs in that case too.
                if (onEnd != null) {
                    onEnd.run();
                }
            }
        });
        animator.start();
    }
}
