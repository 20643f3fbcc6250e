/*
 * ViewPager for the preview that wraps both touch entry points, so an IllegalArgumentException
 * from the superclass drops that one event instead of crashing; paging and child zooming otherwise
 * behave as in ViewPager.
 */
package com.mibetra.tms.mediaview.wight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * 预览用的 ViewPager：图片双指缩放时 ViewPager 可能因触点下标失效抛出 IllegalArgumentException，这里忽略该事件
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(@NonNull Context context) {
        super(context);
    }

    public PhotoViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false means the event is not intercepted, so the child keeps receiving the
            // gesture.
            return false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false reports the event as not consumed.
            return false;
        }
    }
}
