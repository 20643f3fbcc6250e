/*
 * Adds no behaviour to RecyclerView: each of the three constructors only forwards to super, so
 * layout, scrolling and adapters work exactly as in the base class.
 */
package com.mibetra.tms.widget.recycleview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 运单详情页的列表
 */
public class CustomerRecycleView extends RecyclerView {

    public CustomerRecycleView(@NonNull Context context) {
        super(context);
    }

    public CustomerRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomerRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
