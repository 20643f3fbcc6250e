/*
 * Reads android:maxHeight once at construction. When it is positive, the height spec is rewritten
 * so the list measures no taller than that value.
 */
package com.mibetra.tms.widget.recycleview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 限制最大高度的 RecyclerView：内容少时按内容高度，超过 android:maxHeight 后在该高度内滚动。
 * 未设置 android:maxHeight 时不限制。
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private int mMaxHeight;

    public MaxHeightRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
        // A missing attribute reads as 0, which turns the cap off.
        mMaxHeight = a.getDimensionPixelSize(0, 0);
        // The TypedArray is recycled once its single value has been read.
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mMaxHeight > 0) {
            int size = MeasureSpec.getSize(heightSpec);
            int mode = MeasureSpec.getMode(heightSpec);
            // An UNSPECIFIED spec or a larger limit becomes AT_MOST maxHeight. With a cap of 400
            // and a parent offering EXACTLY 800, three 100px rows measure 300 and ten rows stop at
            // 400; a smaller limit such as AT_MOST 300 is kept.
            if (mode == MeasureSpec.UNSPECIFIED || size > mMaxHeight) {
                heightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
