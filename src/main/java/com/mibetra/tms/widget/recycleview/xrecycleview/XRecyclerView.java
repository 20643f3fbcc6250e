/*
 * Wraps whatever adapter is set into an inner adapter that lists the header views first, then the
 * data items, then one footer slot holding a view that starts hidden. The wrapper translates
 * positions both ways: it adds the header count to data change notifications and subtracts it
 * before calling the data adapter, so the data adapter works with zero-based positions. Header and
 * footer views are single instances in non-recyclable holders, and each header gets its own view
 * type so that type maps back to its index. setAdapter releases the previous wrapper's observer
 * before building a new wrapper.
 */
package com.mibetra.tms.widget.recycleview.xrecycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持头部 view 和底部 view 的 RecyclerView。
 * 设置的 adapter 被包装：头部在前，接着是数据条目，最后是底部 view（“没有更多了”，初始隐藏）。
 * 列表位置含头部，数据 adapter 收到的是去掉头部后的位置。
 */
public class XRecyclerView extends RecyclerView {

    /**
     * The footer takes Integer.MIN_VALUE and header i takes TYPE_HEADER_BASE + i, so with two
     * headers the wrapper uses MIN_VALUE to MIN_VALUE + 2 and hands every other view type to the
     * data adapter.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;
    /**
     * 头部的 viewType 为 TYPE_HEADER_BASE + 下标
     */
    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE + 1;

    private final List<View> mHeaderViews = new ArrayList<>();
    private final NoMoreFooter mFootView;
    private WrapAdapter mWrapAdapter;

    public XRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public XRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mFootView = new NoMoreFooter(context);
        mFootView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mFootView.setViewVisibility(View.GONE);
    }

    /**
     * Every data position shifts by one when a header is added, so the whole wrapper is refreshed;
     * with no adapter set there is nothing to notify.
     */
    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void showFootView(boolean show) {
        mFootView.setViewVisibility(show ? View.VISIBLE : View.GONE);
    }

    public int getHeaderCount() {
        return mHeaderViews.size();
    }

    /**
     * 包装后再交给 RecyclerView；getAdapter() 返回的是包装 adapter
     */
    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Unregistering stops the previous data adapter from still forwarding its changes into
        // this list.
        if (mWrapAdapter != null) {
            mWrapAdapter.release();
        }
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    private static class SimpleViewHolder extends RecyclerView.ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
            // 头部/底部 view 只有一个实例，不能被回收复用
            setIsRecyclable(false);
        }
    }

    private class WrapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final Adapter mAdapter;
        /**
         * Adds the current header count to every data range: with two headers, an insert at data
         * position 0 becomes an insert at list position 2.
         */
        private final AdapterDataObserver mObserver = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A moved range becomes a full refresh rather than translated moves.
                notifyDataSetChanged();
            }
        };

        WrapAdapter(Adapter adapter) {
            mAdapter = adapter;
            mAdapter.registerAdapterDataObserver(mObserver);
        }

        void release() {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }

        @Override
        public int getItemCount() {
            // One slot is always counted for the footer, even while it is hidden: two headers and
            // three items give 6, with positions 0–1 the headers, 2–4 data items 0–2 and 5 the
            // footer.
            return getHeaderCount() + mAdapter.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position < getHeaderCount()) {
                return TYPE_HEADER_BASE + position;
            }
            int dataPosition = position - getHeaderCount();
            if (dataPosition < mAdapter.getItemCount()) {
                return mAdapter.getItemViewType(dataPosition);
            }
            return TYPE_FOOTER;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                return new SimpleViewHolder(mFootView);
            }
            int headerIndex = viewType - TYPE_HEADER_BASE;
            if (headerIndex >= 0 && headerIndex < getHeaderCount()) {
                View header = mHeaderViews.get(headerIndex);
                // A header with no LayoutParams gets RecyclerView params of full width and wrapped
                // height; params already set are kept as they are.
                if (header.getLayoutParams() == null) {
                    header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                return new SimpleViewHolder(header);
            }
            return mAdapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Header and footer positions fall outside the data range and are not bound; they show
            // as they are.
            int dataPosition = position - getHeaderCount();
            if (dataPosition >= 0 && dataPosition < mAdapter.getItemCount()) {
                mAdapter.onBindViewHolder(holder, dataPosition);
            }
        }
    }

    /**
     * 默认底部 view：没有更多了
     */
    private static class NoMoreFooter extends TextView implements BaseMoreFooter {

        NoMoreFooter(Context context) {
            super(context);
            // 12dp in pixels, e.g. 36px above and below the text at density 3.
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            setPadding(0, padding, 0, padding);
            setGravity(Gravity.CENTER);
            setTextColor(0xFF999999);
            setText("没有更多了");
        }

        @Override
        public void setViewVisibility(int visibility) {
            setVisibility(visibility);
        }
    }
}
