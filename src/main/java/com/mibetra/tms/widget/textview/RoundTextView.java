/*
 * A TextView whose background is one GradientDrawable, installed only when setBackgroungColor is
 * called, with its corner radius kept at half the shorter side so the ends are semicircles.
 */
package com.mibetra.tms.widget.textview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 两端半圆背景的 TextView，用作数量角标
 */
public class RoundTextView extends AppCompatTextView {

    private final GradientDrawable mBackground = new GradientDrawable();

    public RoundTextView(Context context) {
        super(context);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置圆角背景的填充色
     */
    public void setBackgroungColor(int color) {
        mBackground.setColor(color);
        // Before the first layout the width and height are 0, giving radius 0 until onSizeChanged
        // sets it; a 60×24 view gets radius 12.
        mBackground.setCornerRadius(Math.min(getWidth(), getHeight()) / 2f);
        setBackground(mBackground);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mBackground.setCornerRadius(Math.min(w, h) / 2f);
    }
}
