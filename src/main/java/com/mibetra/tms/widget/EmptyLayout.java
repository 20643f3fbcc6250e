/*
 * Full-size placeholder that covers a screen area with one of three things: an empty-content
 * message, an error message with a retry button, or nothing. The constructor inflates
 * layout_empty, reads the background color and starting state from styled attributes, then calls
 * refreshView. Every show method stores its message, sets mState and calls refreshView, and
 * refreshView is the only place that changes mView's visibility and the hint texts. Retry taps
 * reach the host through OnClickReTryListener.
 */
package com.mibetra.tms.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mibetra.tms.R;
import com.mibetra.tms.helper.ErrorTokenHelper;
import com.mibetra.tms.helper.exception.TokenErrorException;
import com.mibetra.tms.utils.DensityUtil;
import com.mibetra.tms.utils.StringUtils;

/**
 * 空内容
 */
public class EmptyLayout extends RelativeLayout implements View.OnClickListener {

    private View mView;
    private ImageView iv_empty;
    private TextView hint1, hint2;
    private TextView error_retry;

    /**
     * Current mode, one of STATE_DISMISS, STATE_EMPTY or STATE_ERROR. The constructor reads it
     * from the styled attributes and falls back to STATE_EMPTY.
     */
    private int mState = 0;
    private final int STATE_DISMISS = 0, STATE_EMPTY = 1, STATE_ERROR = 2;
    /**
     * Background color for the inflated view; it is 0 (fully transparent) when the attribute is
     * absent.
     */
    private int elBgColor;
    private OnClickReTryListener onClickReTryListener;
    private String hint1Mssage;
    private String hint2Mssage;
    private String errorMssage;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 0 of the EmptyLayout styleable gives the background color and index 1 gives the
        // initial state. With no attributes set, the view starts in STATE_EMPTY with a transparent
        // background.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.EmptyLayout, defStyleAttr, 0);
        if (a != null) {
            elBgColor = a.getColor(0, 0);
            mState = a.getInt(1, 1);
            a.recycle();
        }
        GradientDrawable g = new GradientDrawable();
        g.setColor(elBgColor);
        LayoutInflater mInflater = LayoutInflater.from(context);
        // The layout is inflated with no parent, so the root's XML layout params are dropped; that
        // is why explicit MATCH_PARENT params are set before addView.
        mView = mInflater.inflate(R.layout.layout_empty, null);
        iv_empty = (ImageView) mView.findViewById(R.id.empty_img);
        hint1 = (TextView) mView.findViewById(R.id.empty_hint1);
        hint2 = (TextView) mView.findViewById(R.id.empty_hint2);
        error_retry = (TextView) mView.findViewById(R.id.error_retry);
        setListener();
        mView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mView);
        mView.setBackground(g);
        // Applies the initial state before any hint or error text has been stored, so the empty
        // state shows only the image and a blank first hint.
        refreshView();
    }

    private void setListener() {
        error_retry.setOnClickListener(this);
    }

    /**
     * Gives the content view a fixed height: the screen height minus the fourth value that
     * DensityUtil.getLocation returns for the given view. This replaces the MATCH_PARENT params
     * set in the constructor.
     */
    public void setViewHeiht(View view) {

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.height = DensityUtil.getScreenHeight() - DensityUtil.getLocation(view)[3];
        mView.setLayoutParams(layoutParams);
    }

    /**
     * 根据状态更新当前View
     */
    private void refreshView() {
        // Resets to the defaults first so a state switch never leaves views from the previous
        // state showing, such as the retry button after leaving STATE_ERROR. An mState outside the
        // three constants matches no case and leaves mView's visibility as it was.
        hint1.setVisibility(View.VISIBLE);
        hint2.setVisibility(View.GONE);
        error_retry.setVisibility(View.GONE);
        switch (mState) {
            case STATE_DISMISS:
                mView.setVisibility(View.GONE);
                break;
            case STATE_EMPTY:
                mView.setVisibility(View.VISIBLE);
                // The state picture is set as a background, so a drawable passed to setEmptyImg is
                // drawn on top of it and is not replaced here.
                iv_empty.setBackgroundResource(R.mipmap.img_empty);
                hint1.setText(hint1Mssage);
                // The second hint appears only when a non-empty message has been stored.
                if (!StringUtils.isEmpty(hint2Mssage)) {
                    hint2.setVisibility(View.VISIBLE);
                    hint2.setText(hint2Mssage);
                }
                break;
            case STATE_ERROR:
                mView.setVisibility(View.VISIBLE);
                iv_empty.setBackgroundResource(R.mipmap.img_error);
                hint1.setText(errorMssage);
                error_retry.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        /**
         * 重试按钮回调
         */
        if (onClickReTryListener != null) {
            onClickReTryListener.onClickReTry(v);
        }
    }

    //添加监听
    public void setOnClickReTryListener(OnClickReTryListener onClickReTryListener) {
        this.onClickReTryListener = onClickReTryListener;
    }

    /**
     * 主页面显示方法，当加载成功时调用
     */
    public void showContent() {
        mState = STATE_DISMISS;
        refreshView();
    }

    /**
     * 控制层加载
     */
    public void showEmpty() {
        // Refreshes only on an actual state change and keeps whatever messages were stored before.
        if (mState != STATE_EMPTY) {
            mState = STATE_EMPTY;
            refreshView();
        }
    }

    public void setEmptyImg(Drawable img) {
        iv_empty.setImageDrawable(img);
    }

    public void showEmpty(String hint1Mssage) {
        // hint2Mssage is left as it was, so a second hint from an earlier two-argument call still
        // shows.
        this.hint1Mssage = hint1Mssage;
        mState = STATE_EMPTY;
        refreshView();
    }

    public void showEmpty(String hint1Mssage, String hint2Mssage) {
        this.hint1Mssage = hint1Mssage;
        this.hint2Mssage = hint2Mssage;
        mState = STATE_EMPTY;
        refreshView();
    }

    /**
     * 控制层失败
     */
    public void showError(Context context, Throwable throwable) {
        // A TokenErrorException goes to ErrorTokenHelper and leaves this layout's state untouched.
        // Any other throwable, which must be non-null, has its message shown in the error state.
        if (throwable instanceof TokenErrorException) {
            ErrorTokenHelper.errorToken(context, throwable.getMessage());
        } else {
            showError(throwable.getMessage());
        }
    }

    public void showError(String mssage) {
        errorMssage = mssage;
        mState = STATE_ERROR;
        refreshView();
    }

    public int getState() {
        return mState;
    }

    /**
     * Only stores the value; the views change at the next refreshView, which runs from the show
     * methods.
     */
    public void setState(int mState) {
        this.mState = mState;
    }

    public interface OnClickReTryListener {
        /**
         * 重试按钮的回调
         */
        void onClickReTry(View view);
    }
}
