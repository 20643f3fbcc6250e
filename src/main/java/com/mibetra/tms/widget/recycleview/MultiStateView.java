/*
 * Every public state switch goes through setState, which creates the needed state view on first
 * use; applyState then walks all children. Each state view is visible only in its own state, and
 * every other child counts as content. The loading view is centered at its own size, while the
 * empty and error views fill the frame.
 */
package com.mibetra.tms.widget.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.mibetra.tms.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 多状态布局：内容（布局里的子 view）、加载中、空数据、错误四种状态切换。
 * 加载/空/错误 view 第一次用到时才加载，分别是 layout_progress、layout_empty、layout_error。
 * 初始为内容状态。离开内容状态时记下内容 view 原来的可见性，回到内容状态时还原。
 */
public class MultiStateView extends FrameLayout {

    /**
     * applyState compares each child against mState, which holds one of these values.
     */
    private static final int STATE_CONTENT = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_EMPTY = 2;
    private static final int STATE_ERROR = 3;

    private View mLoadingView;
    private View mEmptyView;
    private View mErrorView;
    private OnClickListener mErrorClick;
    private int mState = STATE_CONTENT;
    /**
     * Keyed by content child. Entries exist only while a non-content state is shown, and they are
     * removed on return to content.
     */
    private final Map<View, Integer> mContentVisibility = new HashMap<>();

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showContent() {
        setState(STATE_CONTENT);
    }

    public void showLoading() {
        setState(STATE_LOADING);
    }

    public void showEmpty() {
        setState(STATE_EMPTY);
    }

    public void showError() {
        setState(STATE_ERROR);
    }

    /**
     * 点击错误页（含其中的重试按钮）时回调
     */
    public void setErrorClick(OnClickListener listener) {
        // Stored so an error view created later gets it too, and applied now if the view already
        // exists.
        mErrorClick = listener;
        if (mErrorView != null) {
            mErrorView.setOnClickListener(listener);
        }
    }

    /**
     * 错误页，其中 R.id.error_hint 为提示文字
     */
    public View getErrorView() {
        // Being public, this can create the error view during another state; the applyState call
        // below then hides it unless the state is error.
        if (mErrorView == null) {
            mErrorView = addStateView(R.layout.layout_error);
            // Set even when mErrorClick is null, in which case no click handler is attached.
            mErrorView.setOnClickListener(mErrorClick);
            applyState();
        }
        return mErrorView;
    }

    private View getLoadingView() {
        if (mLoadingView == null) {
            // The params passed to addView replace any the layout's root declares, keeping the
            // loading view centered at wrap size.
            mLoadingView = LayoutInflater.from(getContext()).inflate(R.layout.layout_progress, this, false);
            addView(mLoadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        return mLoadingView;
    }

    private View getEmptyView() {
        if (mEmptyView == null) {
            mEmptyView = addStateView(R.layout.layout_empty);
        }
        return mEmptyView;
    }

    private View addStateView(int layoutId) {
        // Inflating against this without attaching lets the root's attributes be read, but the
        // MATCH_PARENT params below replace them.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    private void setState(int state) {
        mState = state;
        // 要显示的状态 view 先加载出来
        if (state == STATE_LOADING) {
            getLoadingView();
        } else if (state == STATE_EMPTY) {
            getEmptyView();
        } else if (state == STATE_ERROR) {
            getErrorView();
        }
        applyState();
    }

    private void applyState() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Identity checks; a state view still null matches no child.
            if (child == mLoadingView) {
                child.setVisibility(mState == STATE_LOADING ? View.VISIBLE : View.GONE);
            } else if (child == mEmptyView) {
                child.setVisibility(mState == STATE_EMPTY ? View.VISIBLE : View.GONE);
            } else if (child == mErrorView) {
                child.setVisibility(mState == STATE_ERROR ? View.VISIBLE : View.GONE);
            } else if (mState == STATE_CONTENT) {
                // remove both restores and forgets the saved value; a child with no entry is left
                // as it is.
                Integer visibility = mContentVisibility.remove(child);
                if (visibility != null) {
                    child.setVisibility(visibility);
                }
            } else {
                // Saved only the first time, so going from loading to empty does not record the
                // GONE set during loading as the original.
                if (!mContentVisibility.containsKey(child)) {
                    mContentVisibility.put(child, child.getVisibility());
                }
                child.setVisibility(View.GONE);
            }
        }
    }
}
