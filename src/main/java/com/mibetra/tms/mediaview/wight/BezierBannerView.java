/*
 * Draws a row of dots, one per ViewPager page, and shows the selected page as a white pill that
 * travels between neighbouring dots while the pager scrolls. attachToViewpager reads the page
 * count and current item and registers the view as a page listener. onMeasure sizes the row from
 * that count. Each onPageScrolled stores the position and offset and redraws. Paints, radius and
 * spacing are fixed at construction, with sizes in dp converted by the display density.
 */
package com.mibetra.tms.mediaview.wight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 圆点指示器：每页一个圆点，翻页时选中的圆点随滑动在两点间移动并拉伸成胶囊形
 */
public class BezierBannerView extends View implements ViewPager.OnPageChangeListener {

    private final Paint mNormalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mSpacing;
    private int mCount;
    private int mPosition;
    private float mOffset;

    public BezierBannerView(Context context) {
        this(context, null);
    }

    public BezierBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BezierBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // At density 2 the radius is 8 px and the centres are 24 px apart, which leaves an 8 px
        // gap between dots.
        mRadius = 4 * density;
        mSpacing = 12 * density;
        mNormalPaint.setColor(0x80FFFFFF);
        mSelectedPaint.setColor(Color.WHITE);
    }

    /**
     * 跟随 viewPager 的页数与翻页
     */
    public void attachToViewpager(ViewPager viewPager) {
        // The page count is read only here; requestLayout follows because the measured width
        // depends on it.
        mCount = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        mPosition = viewPager.getCurrentItem();
        mOffset = 0;
        viewPager.addOnPageChangeListener(this);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This equals 2r + (count - 1) * spacing, the same span that onDraw centres. For example,
        // 5 pages at density 2 give 80 + 4 * 8 = 112 px plus padding.
        int width = (int) (mCount * 2 * mRadius + Math.max(0, mCount - 1) * (mSpacing - 2 * mRadius))
                + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * mRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no pages nothing is drawn, which also keeps the span below from going negative.
        if (mCount == 0) {
            return;
        }
        float totalWidth = 2 * mRadius + (mCount - 1) * mSpacing;
        float startX = (getWidth() - totalWidth) / 2 + mRadius;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            canvas.drawCircle(startX + i * mSpacing, centerY, mRadius, mNormalPaint);
        }
        // 前半程右端先伸向下一个点，后半程左端再跟上
        float from = startX + mPosition * mSpacing;
        // With offset 0.25, left stays at the current dot and right is half a spacing ahead. At
        // 0.75, left is half a spacing ahead and right reaches the next dot. At 0 both ends match
        // and the pill is a plain circle.
        float left = from + Math.max(0, mOffset * 2 - 1) * mSpacing;
        float right = from + Math.min(1, mOffset * 2) * mSpacing;
        canvas.drawRoundRect(left - mRadius, centerY - mRadius, right + mRadius, centerY + mRadius,
                mRadius, mRadius, mSelectedPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // When dragging backwards, the pager reports the left page with an offset falling from 1
        // to 0, so the same formula runs in reverse.
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
