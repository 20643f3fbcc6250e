/*
 * Shows the clear icon in the right compound-drawable slot only while the field is focused and
 * non-empty. Both the text watcher and the view's own focus callback recompute this, and a finger
 * lifted over the right edge empties the text. The class registers itself as its own focus
 * listener, so setOnFocusChangeListener stores the caller's listener and forwards to it instead of
 * replacing the internal one.
 */
package com.mibetra.tms.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 带清除按钮的输入框：获得焦点且有内容时右侧显示清除图标，点击图标清空内容。
 * 图标取布局里的 android:drawableRight，没有时用系统的清除图标。
 */
public class ClearableEditText extends AppCompatEditText implements View.OnFocusChangeListener {

    /**
     * Held here because the right slot is emptied whenever the icon is hidden.
     */
    private Drawable mClearDrawable;
    /**
     * Caller's listener, called after the icon has been updated.
     */
    private OnFocusChangeListener mFocusChangeListener;

    public ClearableEditText(Context context) {
        super(context);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Index 2 is the right drawable (left, top, right, bottom); it is read before
        // setClearIconVisible(false) empties that slot.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        }
        // setCompoundDrawables draws with the drawable's existing bounds, so they are set to its
        // intrinsic size here.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        // super is needed because this class's own override only stores the listener and does not
        // register it.
        super.setOnFocusChangeListener(this);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The focus check keeps text set in code on an unfocused field from showing the
                // icon.
                setClearIconVisible(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 外部设置的焦点监听与清除图标的显示互不影响
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        mFocusChangeListener = listener;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // length() is the current text, so an empty field shows no icon even when focused.
        setClearIconVisible(hasFocus && length() > 0);
        if (mFocusChangeListener != null) {
            mFocusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The slot is read now, so taps clear only while the icon is shown; otherwise it is null
        // and the touch goes to super.
        Drawable right = getCompoundDrawables()[2];
        // The hit zone runs from the icon's left edge to the view's right edge: width 600, right
        // padding 20 and icon 48 give x of 532 or more.
        if (right != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()) {
            // Only the release clears; returning true skips normal handling of that release.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom drawables are kept; only the right one is swapped.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }
}
