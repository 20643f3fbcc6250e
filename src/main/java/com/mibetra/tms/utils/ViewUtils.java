/*
 * Animates a view's height open or shut by rewriting its layout params every frame, then hands the
 * height back to WRAP_CONTENT so later content changes resize the view normally. Both directions
 * share ANIM_DURATION. findFirstView returns the root of an activity's own content.
 */
package com.mibetra.tms.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

/**
 * View 工具
 */
public class ViewUtils {

    /**
     * Milliseconds, used by both expand and collapse.
     */
    private static final long ANIM_DURATION = 200;

    /**
     * 从 0 展开到内容高度，结束后恢复 WRAP_CONTENT
     */
    public static void expand(final View view) {
        // The parent must already be laid out, because its width fixes the measuring width and so
        // how tall wrapped content becomes.
        int width = ((View) view.getParent()).getWidth();
        // An UNSPECIFIED height lets the view report its full natural height, for example 300px,
        // which becomes the animation target.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();
        // The height drops to 0 before VISIBLE so the view never shows a frame at full size.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(0, targetHeight);
        animator.addUpdateListener(animation -> {
            // Each frame sets the height, for example 0, 150, 300, and requestLayout makes the
            // parent reflow around it.
            view.getLayoutParams().height = (int) animation.getAnimatedValue();
            view.requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // WRAP_CONTENT again, so the view is not stuck at the measured target afterwards.
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.requestLayout();
            }
        });
        animator.setDuration(ANIM_DURATION);
        animator.start();
    }

    /**
     * 从当前高度收起到 0，结束后 GONE 并恢复 WRAP_CONTENT
     */
    public static void collapse(final View view) {
        // Starts from the last measured height; a view never measured animates from 0 to 0.
        ValueAnimator animator = ValueAnimator.ofInt(view.getMeasuredHeight(), 0);
        animator.addUpdateListener(animation -> {
            view.getLayoutParams().height = (int) animation.getAnimatedValue();
            view.requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE is set before WRAP_CONTENT is restored, so the view never shows at full
                // height again.
                view.setVisibility(View.GONE);
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        });
        animator.setDuration(ANIM_DURATION);
        animator.start();
    }

    /**
     * 页面内容的根 View（setContentView 设置的那个）
     */
    public static View findFirstView(AppCompatActivity activity) {
        // android.R.id.content holds the view given to setContentView as child 0; before
        // setContentView this is null.
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(0);
    }
}
