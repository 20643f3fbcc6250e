/*
 * Returning false from both touch hooks keeps the pager out of touch handling, so pages change
 * only through setCurrentItem.
 */
package com.mibetra.tms.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * 不能左右滑动切换的 ViewPager，只能用 setCurrentItem 切换；页面内的触摸照常传给子 view
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public NoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never stealing a gesture lets child views receive every drag and tap.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches that no child took are dropped, so the pager never starts a drag.
        return false;
    }
}
