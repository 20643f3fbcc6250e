/*
 * Wraps a row view and caches child lookups by view id in a SparseArray, so each id is searched in
 * the row's hierarchy once and served from the cache afterwards; getView, getText and setText all
 * go through that cache.
 */
package com.mibetra.tms.adapter.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class AbsViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> mViews;
    private Context mContext;

    /**
     * Package-private, so rows are created by AbsAdapter in this package.
     */
    AbsViewHolder(Context context, View view) {
        super(view);
        this.mContext = context;
        this.mViews = new SparseArray<>();
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T findViewById(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked: asking for the wrong view type fails with a ClassCastException
        // where the result is used.
        return (T) view;
    }

    /**
     * 只加载一次
     *
     * @param id resource
     * @return view
     */
    public <T extends View> T getView(int id) {
        return findViewById(id);
    }

    public TextView getText(int id) {
        return getView(id);
    }

    public AbsViewHolder setText(int id, String text) {
        TextView view = findViewById(id);
        view.setText(text);
        return this;
    }


}
