/*
 * Flips between two views with a two-stage Y-axis rotation of a parent view: the parent turns from
 * 0° to 90°, the visible child is swapped while the parent is edge-on, and the parent then turns
 * from -90° back to 0°. isOpen and isRunning are the only state; transform() toggles isOpen before
 * animating and clears isRunning only when the second stage ends, so calls made during a flip are
 * ignored.
 */
package com.mibetra.tms.widget.rotate3d;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

/**
 * 3D 翻转切换两个 view：父 view 绕 Y 轴转到 90° 时把正面换成背面，再从 -90° 转回 0°。
 * 初始显示正面（positive），isOpen() 为 true 表示当前显示背面（negative）。
 */
public class Rotate3D {

    /**
     * Each stage lasts 250 ms, so a full flip takes 500 ms.
     */
    private static final long HALF_DURATION = 250;

    private final View mParentView;
    private final View mPositiveView;
    private final View mNegativeView;
    private boolean isOpen;
    private boolean isRunning;

    /**
     * All three views and the context must be bound on the Builder; a missing one throws a
     * NullPointerException here.
     */
    private Rotate3D(Builder builder) {
        mParentView = builder.parentView;
        mPositiveView = builder.positiveView;
        mNegativeView = builder.negativeView;
        // 镜头拉远，翻转时不会因透视而过度放大
        mParentView.setCameraDistance(8000 * builder.context.getResources().getDisplayMetrics().density);
        mPositiveView.setVisibility(View.VISIBLE);
        mNegativeView.setVisibility(View.GONE);
    }

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * 翻转到另一面；翻转过程中再次调用无效
     */
    public void transform() {
        if (isRunning) {
            return;
        }
        isRunning = true;
        // isOpen changes as the flip starts, so isOpen() already reports the target side while the
        // animation runs.
        isOpen = !isOpen;
        ObjectAnimator first = ObjectAnimator.ofFloat(mParentView, View.ROTATION_Y, 0f, 90f);
        first.setDuration(HALF_DURATION);
        first.setInterpolator(new AccelerateInterpolator());
        first.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // At 90° the parent is edge-on, so the swap happens while neither face can be
                // seen.
                mPositiveView.setVisibility(isOpen ? View.GONE : View.VISIBLE);
                mNegativeView.setVisibility(isOpen ? View.VISIBLE : View.GONE);
                // Starting at -90° rather than 90° brings the new face in from the opposite edge,
                // so the angle keeps rising and the spin continues in the same direction instead
                // of reversing.
                ObjectAnimator second = ObjectAnimator.ofFloat(mParentView, View.ROTATION_Y, -90f, 0f);
                second.setDuration(HALF_DURATION);
                second.setInterpolator(new DecelerateInterpolator());
                second.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        isRunning = false;
                    }
                });
                second.start();
            }
        });
        first.start();
    }

    public static class Builder {
        private final Context context;
        private View parentView;
        private View positiveView;
        private View negativeView;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 做翻转动画的容器
         */
        public Builder bindParentView(View parentView) {
            this.parentView = parentView;
            return this;
        }

        /**
         * 正面（初始显示）
         */
        public Builder bindPositiveView(View positiveView) {
            this.positiveView = positiveView;
            return this;
        }

        /**
         * 背面
         */
        public Builder bindNegativeView(View negativeView) {
            this.negativeView = negativeView;
            return this;
        }

        public Rotate3D create() {
            return new Rotate3D(this);
        }
    }
}
