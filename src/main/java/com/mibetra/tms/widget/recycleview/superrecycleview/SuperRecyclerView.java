/*
 * initView inflates the layout, turns both stubs into views at once and hides them, and sends
 * every scroll to checkLoadMore. Loading more is gated by isLoadingMore. checkLoadMore sets it and
 * shows the progress row before calling the listener. The flag clears on the next adapter change
 * through update(), or when the caller uses setLoadingMore. Counts always take the adapter given
 * to setAdapter and add mRecycler's header count.
 */
package com.mibetra.tms.widget.recycleview.superrecycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mibetra.tms.R;
import com.mibetra.tms.widget.recycleview.xrecycleview.XRecyclerView;

/**
 * 列表 = 下拉刷新（SwipeRefreshLayout）+ XRecyclerView + 空布局 + 加载更多提示。
 * 布局为 layout_progress_recyclerview：空布局 ViewStub(empty) 加载 layout_empty，
 * 加载更多 ViewStub(more_progress) 加载 layout_more_progress。
 * adapter 数据变化时停止刷新/加载更多，并在列表没有任何条目（头部也算条目）时显示空布局。
 * 设置刷新监听之前不能下拉。
 */
public class SuperRecyclerView extends FrameLayout {

    private SwipeRefreshLayout mPtrLayout;
    private XRecyclerView mRecycler;
    private View mEmpty;
    private View mMoreProgress;
    /**
     * The adapter passed to setAdapter; its item count excludes headers, which are added from
     * mRecycler where needed.
     */
    private RecyclerView.Adapter mAdapter;

    private OnMoreListener mOnMoreListener;
    /**
     * Trigger distance used until setupMoreListener replaces it.
     */
    private int mItemLeftMoreAsked = 10;
    /**
     * Stops checkLoadMore from asking for the same page again on every scroll step.
     */
    private boolean isLoadingMore;
    /**
     * Turned off through setEnableMore(false) once the last page has arrived.
     */
    private boolean isEnableMore = true;

    /**
     * Every kind of adapter change runs update(), so any notify call ends refreshing and loading
     * more.
     */
    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            update();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            update();
        }
    };

    public SuperRecyclerView(Context context) {
        this(context, null);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_progress_recyclerview, this);
        mPtrLayout = root.findViewById(R.id.ptr_layout);
        // A pull does nothing until setRefreshListener enables the layout.
        mPtrLayout.setEnabled(false);

        ViewStub emptyStub = root.findViewById(R.id.empty);
        emptyStub.setLayoutResource(R.layout.layout_empty);
        // Both stubs are inflated eagerly and hidden, so mEmpty and mMoreProgress are never null
        // after construction.
        mEmpty = emptyStub.inflate();
        mEmpty.setVisibility(View.GONE);

        ViewStub moreProgressStub = root.findViewById(R.id.more_progress);
        moreProgressStub.setLayoutResource(R.layout.layout_more_progress);
        mMoreProgress = moreProgressStub.inflate();
        mMoreProgress.setVisibility(View.GONE);

        // The view with android.R.id.list in the layout must be an XRecyclerView, since the field
        // has that type.
        mRecycler = root.findViewById(android.R.id.list);
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Runs on every scroll step; the checks at the start of checkLoadMore keep it to
                // one request per page.
                checkLoadMore();
            }
        });
    }

    /**
     * 最后可见条目距最后一条数据不超过 mItemLeftMoreAsked 条时请求下一页（没有数据时不请求）
     */
    private void checkLoadMore() {
        RecyclerView.LayoutManager layoutManager = mRecycler.getLayoutManager();
        // Needs a LinearLayoutManager or a subclass such as GridLayoutManager; any other manager
        // never triggers loading more.
        if (mOnMoreListener == null || !isEnableMore || isLoadingMore || mAdapter == null
                || mAdapter.getItemCount() == 0 || !(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        // This position counts headers, which matches totalItemCount below.
        int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        // 头部 + 数据，不含底部的“没有更多了”
        int totalItemCount = mRecycler.getHeaderCount() + mAdapter.getItemCount();
        // With 2 headers and 20 items the total is 22; at threshold 10 a last visible position of
        // 12 gives 10 and asks for the next page, while 11 gives 11 and does not.
        if (totalItemCount - lastVisibleItemPosition <= mItemLeftMoreAsked) {
            // Set before the listener runs, so a scroll during the callback cannot ask again.
            isLoadingMore = true;
            mMoreProgress.setVisibility(View.VISIBLE);
            mOnMoreListener.onMoreAsked(totalItemCount, mItemLeftMoreAsked, lastVisibleItemPosition);
        }
    }

    /**
     * adapter 数据有变化：结束刷新与加载更多，按有无条目切换空布局
     */
    private void update() {
        // Any adapter change counts as the end of a load, even one not caused by a load.
        isLoadingMore = false;
        mPtrLayout.setRefreshing(false);
        mMoreProgress.setVisibility(View.GONE);
        // Headers count as content, so a list with a header but no data never shows the empty
        // view.
        boolean hasContent = mAdapter != null && mAdapter.getItemCount() + mRecycler.getHeaderCount() > 0;
        mEmpty.setVisibility(hasContent ? View.GONE : View.VISIBLE);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (mAdapter != null) {
            // The old adapter is unregistered, so its later changes no longer drive this view.
            mAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mAdapter = adapter;
        mRecycler.setAdapter(adapter);
        if (adapter != null) {
            // 空布局等第一次数据变化（加载完成）后再判断，避免加载中先闪出“暂无数据”
            adapter.registerAdapterDataObserver(mDataObserver);
        }
    }

    /**
     * 设置进来的数据 adapter
     */
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        // Must be a LinearLayoutManager or a subclass for loading more to fire.
        mRecycler.setLayoutManager(manager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mRecycler.getLayoutManager();
    }

    public RecyclerView getRecyclerView() {
        return mRecycler;
    }

    /**
     * 空布局（layout_empty：empty_img、empty_hint1、empty_hint2）
     */
    public View getEmptyView() {
        return mEmpty;
    }

    public void addHeaderView(View view) {
        mRecycler.addHeaderView(view);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecycler.addItemDecoration(decoration);
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        // Pulling becomes possible only from here on.
        mPtrLayout.setEnabled(true);
        mPtrLayout.setOnRefreshListener(listener);
    }

    public void setRefreshingColorResources(int colRes1, int colRes2, int colRes3, int colRes4) {
        mPtrLayout.setColorSchemeResources(colRes1, colRes2, colRes3, colRes4);
    }

    /**
     * @param max 距末尾还剩几条时请求下一页
     */
    public void setupMoreListener(OnMoreListener onMoreListener, int max) {
        mOnMoreListener = onMoreListener;
        // max is compared with the total minus the last visible position, both counting headers.
        mItemLeftMoreAsked = max;
    }

    public void setLoadingMore(boolean isLoadingMore) {
        // Lets the caller clear the flag when a load ends without any adapter change, since
        // update() would not run then.
        this.isLoadingMore = isLoadingMore;
    }

    /**
     * 关闭后不再请求下一页（已是最后一页）
     */
    public void setEnableMore(boolean enableMore) {
        // Turning it back on lets the next scroll ask again.
        isEnableMore = enableMore;
    }

    /**
     * 列表底部的“没有更多了”
     */
    public void showFootView(boolean show) {
        mRecycler.showFootView(show);
    }

    public void hideMoreProgress() {
        // Hides the progress row without clearing isLoadingMore.
        mMoreProgress.setVisibility(View.GONE);
    }
}
