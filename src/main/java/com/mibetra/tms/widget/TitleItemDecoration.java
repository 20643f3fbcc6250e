/*
 * Draws grouped section headers in a RecyclerView: getItemOffsets reserves a band above each item
 * whose label differs from the previous item's, and onDraw paints a top-rounded background and the
 * label into that band. Both methods apply the same rule to mDatas, indexed by layout position, so
 * the list must hold one entry per adapter position and stay in step with the adapter. If the two
 * checks ever diverged, headers would be drawn over item content or reserved gaps would stay
 * empty.
 */
package com.mibetra.tms.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mibetra.tms.utils.DensityUtil;

import java.util.List;

/**
 * dp = pixel / (dpi / 160)
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Group label per layout position; a header starts wherever the label differs from the one
     * before it, and a null label never starts one except at position 0.
     */
    private final List<String> mDatas;
    private final Paint mPaint;
    /**
     * Header band height in pixels, 44dp converted with the display density, e.g. 132 px at
     * density 3.0.
     */
    private final int mTitleHeight;
    //标题背景色
    private static final int COLOR_TITLE_BG = 0xFFFFFFFF;
    //标题字颜色
    private static final int COLOR_TITLE_FONT = Color.parseColor("#FF000000");
    private static int mTextMargin;
    private final Rect mBounds;
    /**
     * Extra space reserved above each header band, so the band does not touch the previous item.
     */
    private final int mTitleMagin;
    /**
     * Corner radii in Path order: only the two top corners are rounded by 5dp, and the bottom
     * corners stay square where the band meets its item.
     */
    private final float[] radii;


    public TitleItemDecoration(Context context, List<String> datas) {
        mDatas = datas;
        mPaint = new Paint();
        mBounds = new Rect();
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, context.getResources().getDisplayMetrics());

        int titleFontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        mTitleMagin = DensityUtil.dip2px(context, 12);
        mTextMargin = DensityUtil.dip2px(context, 16);
        int mRadius = DensityUtil.dip2px(context, 5);
        mPaint.setTextSize(titleFontSize);
        mPaint.setAntiAlias(true);
        //(topLeftX,topLeftY , topRightX,topRightY , bottomRightX,bottomRightY , bottomLeftX,bottomLeftY)
        radii = new float[]{mRadius, mRadius, mRadius, mRadius, 0, 0, 0, 0};

    }

    /**
     * 在RecyclerView的item view绘制之前被调用
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int position = params.getViewLayoutPosition();
            // A negative layout position is skipped, so such a view gets no header.
            if (position > -1) {
                if (position == 0) {
                    drawTitleArea(c, left, right, view, params, position);
                } else {
                    // Same test as getItemOffsets, using equals on a non-null label, so a label
                    // after a null one, e.g. ["A", null, "A"], starts a header at position 2.
                    if (mDatas.get(position) != null && !mDatas.get(position).equals(mDatas.get(position - 1))) {
                        drawTitleArea(c, left, right, view, params, position);
                    }
                }
            }
        }

    }


    /**
     * @param canvas
     * @param left
     * @param right
     * @param view
     * @param params
     * @param position
     */
    private void drawTitleArea(Canvas canvas, int left, int right, View view, RecyclerView.LayoutParams params, int position) {
        //绘制标题则背景
        mPaint.setColor(COLOR_TITLE_BG);
        Path path = new Path();
        // The band spans the padded width and ends at the item's top margin edge, filling the
        // header part of the offset from getItemOffsets and leaving the mTitleMagin gap above it.
        RectF rectF = new RectF(left, view.getTop() - params.topMargin - mTitleHeight, right, view.getTop() - params.topMargin);
        path.addRoundRect(rectF, radii, Path.Direction.CCW);

        canvas.drawPath(path, mPaint);
        //绘制标题栏上的字
        mPaint.setColor(COLOR_TITLE_FONT);
        // The background is already drawn, so a null label at position 0 still gets an empty band.
        if (mDatas.get(position) == null) {
            return;
        }
        mPaint.getTextBounds(mDatas.get(position), 0, mDatas.get(position).length(), mBounds);
        // The baseline sits half the band minus half the text height above the band's bottom edge,
        // centring the text bounds: with a 132 px band and 40 px bounds it is 66 - 20 = 46 px
        // above the item's top margin edge.
        canvas.drawText(mDatas.get(position), view.getPaddingLeft() + mTextMargin, view.getTop() - params.topMargin - (mTitleHeight / 2.0F - mBounds.height() / 2.0F), mPaint);

    }

    /**
     * 为每个Item添加偏移量，在ItemView绘制的四周留出空白区域
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = lp.getViewLayoutPosition();
        // For a negative position outRect is left as it was passed in.
        if (position > -1) {
            if (position == 0) {
                // Position 0 always gets a header: the band height plus the gap above it.
                outRect.set(0, mTitleHeight + mTitleMagin, 0, 0);
            } else {

                if (mDatas.get(position) != null && !mDatas.get(position).equals(mDatas.get(position - 1))) {
                    outRect.set(0, mTitleHeight + mTitleMagin, 0, 0);
                } else {
                    // Items continuing the previous group get no extra space.
                    outRect.set(0, 0, 0, 0);
                }
            }
        }

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {


    }
}
