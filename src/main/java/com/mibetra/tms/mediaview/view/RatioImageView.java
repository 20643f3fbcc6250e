/*
 * Image view for the album grid that derives its height from its width through RATIO, so every
 * cell is square whatever height the parent offers.
 */
package com.mibetra.tms.mediaview.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 宽高比固定（1:1）的 ImageView：高度按宽度计算，用于相册网格
 */
public class RatioImageView extends AppCompatImageView {

    /**
     * 高 / 宽
     */
    private static final float RATIO = 1f;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is ignored and the width size is taken as given; a 360 px
        // column gives a 360 x 360 view, with both dimensions passed on as EXACTLY.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) (width * RATIO), MeasureSpec.EXACTLY));
    }
}
