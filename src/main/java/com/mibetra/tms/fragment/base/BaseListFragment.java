/*
 * Base for paged list screens: it inflates the layout from getRoot, binds the views, wires the
 * adapter from getAdapter into the SuperRecyclerView, then runs init and, unless auto-load is off,
 * loadData. page starts at 1; onRefresh resets it and onMoreAsked advances it, each ignored while
 * its guarding flag is set. handlerRes and the serverError override both call reset, which clears
 * the flags and re-enables load-more, and serverError also rolls back a failed page.
 */
package com.mibetra.tms.fragment.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.util.Attributes;
import com.mibetra.tms.R;
import com.mibetra.tms.adapter.base.AbsAdapter;
import com.mibetra.tms.widget.recycleview.MultiStateView;
import com.mibetra.tms.widget.recycleview.superrecycleview.OnMoreListener;
import com.mibetra.tms.widget.recycleview.superrecycleview.SuperRecyclerView;

import java.util.List;

public abstract class BaseListFragment<S> extends BaseFragment implements  SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    @BindView(R.id.recyclerView)
    protected SuperRecyclerView mRecy;
    @BindView(R.id.multiStateView)
    protected MultiStateView multiStateView;

    protected AbsAdapter mAdapter = null;
    protected boolean isLoadMore;
    protected boolean isRefresh;
    protected int page = 1;
    protected int size = 10;
    protected S data;
    protected boolean isAutoLoad = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getRoot(), container, false);
        // Views must be bound before rootView uses mRecy, and rootView must finish before loadData
        // so the adapter exists when results arrive.
        unbinder = ButterKnife.bind(this, rootView);
        rootView();
        if (isAutoLoad()) {
            loadData();
        }
        return rootView;
    }

    protected void rootView() {
        mAdapter = getAdapter();
        // A null adapter from getAdapter throws RuntimeException and stops view creation.
        if (mAdapter == null) {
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
        mRecy.getRecyclerView().setHasFixedSize(true);
        mRecy.setRefreshingColorResources(R.color.colorPrimary, android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light);
        mRecy.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mAdapter.setMode(Attributes.Mode.Single);
        mRecy.setAdapter(mAdapter);
        mRecy.setRefreshListener(this);
        mRecy.setLoadingMore(false);
        mRecy.setupMoreListener(this, 1);
        if (multiStateView != null) {
            // Tapping the error view shows the loading state and reloads from page 1 through
            // onRefresh.
            multiStateView.setErrorClick((view) -> {
                multiStateView.showLoading();
                onRefresh();
            });
        }
        // init runs last so subclasses see a fully configured list and adapter.
        init();
    }


    public void setEmptyViewData(Drawable imgDrawable, String hint1, String hint2) {
        // A null drawable keeps the current image; an empty hint hides its TextView instead of
        // showing blank text.
        if (imgDrawable != null) {
            ((ImageView) mRecy.getEmptyView().findViewById(R.id.empty_img)).setImageDrawable(imgDrawable);
        }
        if (!TextUtils.isEmpty(hint1)) {
            ((TextView) mRecy.getEmptyView().findViewById(R.id.empty_hint1)).setText(hint1);
        } else {
            mRecy.getEmptyView().findViewById(R.id.empty_hint1).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(hint2)) {
            ((TextView) mRecy.getEmptyView().findViewById(R.id.empty_hint2)).setText(hint2);
        } else {
            mRecy.getEmptyView().findViewById(R.id.empty_hint2).setVisibility(View.GONE);
        }
    }


    /**
     * 是否自动加载数据
     *
     * @return false:子类自行加载数据
     */
    protected boolean isAutoLoad() {
        return isAutoLoad;
    }

    public void setAutoLoad(boolean autoLoad) {
        isAutoLoad = autoLoad;
    }


    protected abstract int getRoot();

    protected abstract AbsAdapter getAdapter();

    protected abstract void loadData();



    public <T> void handlerRes(List<T> list, int totalPages, int totalCount) {
        // The cast is unchecked, so data takes the list as S with no runtime check.
        this.data = (S) list;
        if (multiStateView != null) {
            multiStateView.showContent();
        }
        // reset re-enables load-more, so it must run before the end-of-pages check below, which
        // may disable it again.
        reset();
        // Page 1 replaces the adapter contents, as after a refresh; later pages append.
        if (page > 1) {
            mAdapter.addList(list);
        } else {
            mAdapter.setList(list);
        }
        // Example: page 3 with totalPages 3 turns load-more off and, with totalCount 25, shows the
        // footer; a result with totalCount 0 or 1 shows no footer.
        if (page >= totalPages) {
            if (mRecy != null) {
                mRecy.setEnableMore(false);
                if (totalCount > 1) {
                    mRecy.showFootView(true);
                }
            }
        }
    }

    public void reset() {
        isLoadMore = false;
        isRefresh = false;
        if (mRecy != null) {
            mRecy.showFootView(false);
            mRecy.setEnableMore(true);
            mRecy.hideMoreProgress();
        }
    }

    @Override
    protected abstract void init();

    @Override
    protected void serverError(String msg) {
        reset();

        // Undoes the increment from onMoreAsked so the next load-more asks for the same page: a
        // failed page 3 leaves page at 2, and the next onMoreAsked requests 3 again. On page 1 the
        // whole list switches to the error view instead.
        if (page > 1) {
            page -= 1;
        } else {
            if (multiStateView != null) {
                multiStateView.showError();
            }
        }
        // This override replaces the base toast entirely, and an empty message leaves the error
        // hint text as it was.
        if (multiStateView != null) {
            View errorView = multiStateView.getErrorView();
            if (errorView != null) {
                if (!TextUtils.isEmpty(msg)) {
                    ((TextView) errorView.findViewById(R.id.error_hint)).setText(msg);
                }
            }
        }
    }

    protected void _OnItemClick(View v, int position) {
    }

    protected void _OnItemLongClick(View v, int position) {
    }

    @Override
    public void onRefresh() {
        // A second pull while a refresh is pending does nothing; only reset clears the flag.
        if (isRefresh) {
            return;
        }
        if (mRecy != null) {
            mRecy.showFootView(false);
        }
        isRefresh = true;
        page = 1;
        loadData();
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // Load-more requests are ignored while a load-more or refresh runs, until reset clears the flags.
        if (isLoadMore || isRefresh) {
            return;
        }
        // page is bumped before loadData reads it, and serverError rolls it back if this page
        // fails.
        isLoadMore = true;
        page += 1;
        loadData();
    }

    @Override
    public void onDestroyView() {
        // The adapter is detached before super runs, because super unbinds the views and sets
        // mRecy to null.
        mRecy.setAdapter(null);
        super.onDestroyView();
    }
}
