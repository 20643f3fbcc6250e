/*
 * Draws a thin bar split by a percentage label: the reached segment from the left padding, then
 * the "n%" text, then the unreached segment to the right padding. setProgress clamps the value and
 * invalidates, onMeasure makes the view as tall as the taller of bar and text, and onDraw works
 * out every position from the current width on each pass.
 */
package com.mibetra.tms.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 带百分比数字的水平进度条：已完成段 + “xx%” + 未完成段
 */
public class NumberProgressBar extends View {

    /**
     * Progress is a percentage, so 100 fills the bar.
     */
    private static final int MAX = 100;
    /**
     * ARGB colors; the label text uses the reached color.
     */
    private static final int REACHED_COLOR = 0xFF2396FB;
    private static final int UNREACHED_COLOR = 0xFFCCCCCC;

    private int mProgress;
    private final float mBarHeight;
    private final float mTextOffset;
    private final Paint mReachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // A 2dp bar and 4dp gaps in pixels: density 3 gives a 6px bar and 12px gaps.
        mBarHeight = 2 * density;
        mTextOffset = 4 * density;
        mReachedPaint.setColor(REACHED_COLOR);
        mUnreachedPaint.setColor(UNREACHED_COLOR);
        mTextPaint.setColor(REACHED_COLOR);
        // scaledDensity follows the user's font size setting, so the 12sp label scales with it.
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * @param progress 0..100，超出范围时取边界值
     */
    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The larger of bar thickness and text line height, rounded up, plus vertical padding;
        // resolveSize then respects the parent's limit.
        int height = (int) Math.ceil(Math.max(mBarHeight, mTextPaint.descent() - mTextPaint.ascent()))
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = mProgress + "%";
        float textWidth = mTextPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        float barTop = centerY - mBarHeight / 2;
        float barBottom = centerY + mBarHeight / 2;

        // Width shared by both segments after reserving the text and one gap on each side of it.
        float barWidth = right - left - textWidth - 2 * mTextOffset;
        // With a bar width of 500 and progress 40, the reached segment ends 200px after the left
        // padding.
        float reachedEnd = left + barWidth * mProgress / MAX;
        if (mProgress > 0) {
            canvas.drawRect(left, barTop, reachedEnd, barBottom, mReachedPaint);
        }
        // At 0% nothing precedes the label, so it starts at the left padding with no gap.
        float textStart = mProgress > 0 ? reachedEnd + mTextOffset : left;
        // Offsetting by half of descent plus ascent centers the text vertically on centerY.
        canvas.drawText(text, textStart, centerY - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
        float unreachedStart = textStart + textWidth + mTextOffset;
        // At 100% unreachedStart lands exactly on right, so no empty rectangle is drawn.
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, barTop, right, barBottom, mUnreachedPaint);
        }
    }
}
