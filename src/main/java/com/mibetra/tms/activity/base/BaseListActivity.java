/*
 * Paged list screen built on SuperRecyclerView and MultiStateView, where subclasses supply the
 * layout via @ActivityInject, the adapter and the loading code. Pull to refresh resets page to 1
 * and scrolling to the end increments it; both call loadData, guarded by isRefresh and isLoadMore
 * so only one request of each kind runs. Subclasses report results through handlerRes or failures
 * through serverError (for example via processError), which clear both flags and update paging, so
 * one of them must be called after each load or further refresh and load-more requests are
 * ignored.
 */
package com.mibetra.tms.activity.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.tms.R;
import com.mibetra.tms.adapter.base.AbsAdapter;
import com.mibetra.tms.helper.annotation.ActivityInject;
import com.mibetra.tms.helper.exception.NetworkErrorException;
import com.mibetra.tms.helper.exception.ServerException;
import com.mibetra.tms.helper.exception.TokenErrorException;
import com.mibetra.tms.utils.ToastUtil;
import com.mibetra.tms.widget.recycleview.MultiStateView;
import com.mibetra.tms.widget.recycleview.superrecycleview.OnMoreListener;
import com.mibetra.tms.widget.recycleview.superrecycleview.SuperRecyclerView;

import java.util.List;

/**
 * description: 列表
 */
public abstract class BaseListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        OnMoreListener {

    @BindView(R.id.recyclerView)
    protected SuperRecyclerView recyclerView;
    @BindView(R.id.multiStateView)
    protected MultiStateView multiStateView;
    protected AbsAdapter mAdapter = null;
    /**
     * 1-based index of the page being requested; changed by onRefresh, onMoreAsked and rolled back
     * on load-more failure.
     */
    protected int page = 1; // 当前页
    /**
     * Page size for subclasses to send with their requests; not read in this class.
     */
    protected int size = 10; // 每页条数
    protected boolean isLoadMore;
    protected boolean isRefresh;
    private int mContentViewId; // 内容布局id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the annotation there is no layout id to inflate, so creation fails fast.
        if (null == getClass().getAnnotation(ActivityInject.class)
                || !getClass().isAnnotationPresent(ActivityInject.class)) {
            throw new RuntimeException("Class must add annotations of ActivityInject.class");
        }
        mContentViewId = getClass().getAnnotation(ActivityInject.class).contentView();
        setContentView(mContentViewId);
        // Binding must follow setContentView so the ids in the injected layout can be found.
        ButterKnife.bind(this);
        mAdapter = getAdapter();
        if (null == mAdapter) {
            throw new RuntimeException("adapter can not be null !!!");
        }
        mAdapter.setOnItemClickListener(new AbsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                _OnItemClick(view, position);
            }
        });
        mAdapter.setOnItemLongClickListener(new AbsAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                _OnItemLongClick(view, position);
            }
        });
        recyclerView.setRefreshingColorResources(R.color.colorPrimary,
                android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color
                        .holo_green_light);
        recyclerView.setRefreshListener(this);
        recyclerView.setAdapter(mAdapter);
        // The listener passed here is this activity, so reaching the end of the list calls
        // onMoreAsked.
        recyclerView.setupMoreListener(this, 1);
        recyclerView.setLoadingMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false));
        // Tapping the error view shows the loading state and reloads from the first page.
        multiStateView.setErrorClick(view -> {
            multiStateView.showLoading();
            BaseListActivity.this.onRefresh();
        });
        // init runs before the first loadData so subclasses can prepare request parameters; page
        // is still 1 here.
        init();
        loadData();

    }

    protected abstract void loadData();

    protected abstract void init();

    protected abstract AbsAdapter getAdapter();


    /**
     * 处理加载成功数据
     */
    public <T> void handlerRes(List<T> list, int totalPage, int pageRows) {
        multiStateView.showContent();
        reset();
        // Pages after the first append to the adapter; page 1 replaces its contents, which is what
        // makes a refresh clear old rows.
        if (page > 1) {
            mAdapter.addList(list);
        } else {
            mAdapter.setList(list);
        }
        // Example: totalPage 3 and page 3 disables load-more; with totalPage 0 and page 1 it is
        // disabled too. The footer is only shown when pageRows is above 1.
        if (page >= totalPage) {
            if (null != recyclerView) {
                recyclerView.setEnableMore(false);
                if (pageRows > 1) {
                    recyclerView.showFootView(true);
                }
            }
        }
    }

    /**
     * 为emptyview设置提示的文字图片等
     */
    public void setEmptyViewData(Drawable resId, String hint1, String hint2) {
        // A null drawable keeps the empty view's current image; an empty hint hides its TextView
        // instead of clearing the text.
        if (null != resId)
            ((ImageView) recyclerView.getEmptyView().findViewById(R.id.empty_img)).setImageDrawable
                    (resId);
        if (!TextUtils.isEmpty(hint1)) {
            ((TextView) recyclerView.getEmptyView().findViewById(R.id.empty_hint1)).setText(hint1);
        } else {
            recyclerView.getEmptyView().findViewById(R.id.empty_hint1).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(hint2)) {
            ((TextView) recyclerView.getEmptyView().findViewById(R.id.empty_hint2)).setText(hint2);
        } else {
            recyclerView.getEmptyView().findViewById(R.id.empty_hint2).setVisibility(View.GONE);
        }
    }

    /**
     * Clears both request guards and restores load-more so the next scroll to the end can trigger
     * a request.
     */
    private void reset() {
        isLoadMore = false;
        isRefresh = false;
        if (null != recyclerView) {
            recyclerView.showFootView(false);
            recyclerView.setEnableMore(true);
            recyclerView.hideMoreProgress();
        }
    }

    @Override
    protected void serverError(String msg) {
        reset();
        // Example: page 3 fails, page drops to 2, so the next onMoreAsked asks for page 3 again. A
        // first-page failure switches to the error view instead.
        if (page > 1) {
            page--;
        } else {
            multiStateView.showError();
        }
        //设置errorview的提示文字
        View view = multiStateView.getErrorView();
        if (null != view && !TextUtils.isEmpty(msg)) {
            ((TextView) view.findViewById(R.id.error_hint)).setText(msg);
        }
    }

    /**
     * 处理错误
     */
    public void processNormalError(Throwable error) {
        // Unlike processError, this only toasts and never calls serverError, so paging and the
        // error view are left as they are.
        if (error instanceof TokenErrorException) {
            errorToken(error.getMessage());
        } else if (error instanceof ServerException) {
            ToastUtil.show(error.getMessage());
        } else if (error instanceof NetworkErrorException) {
            ToastUtil.show(error.getMessage());
        } else {
            ToastUtil.show("请求失败，请稍后重试！");
        }
    }


    @Override
    public void onRefresh() {
        if (!isRefresh) {
            recyclerView.showFootView(false);
            isRefresh = true;
            // Page goes back to 1 so handlerRes replaces the list rather than appending.
            page = 1;
            loadData();
        }
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        if (!isLoadMore) {
            isLoadMore = true;
            page++;
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching the adapter before the rest of teardown lets the RecyclerView drop its
        // adapter.
        recyclerView.setAdapter(null);
        super.onDestroy();
    }

    protected void _OnItemClick(View view, int position) {

    }

    protected void _OnItemLongClick(View view, int position) {

    }
}
