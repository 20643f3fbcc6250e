/*
 * Confirmation dialog with an optional title, message and up to two buttons, reporting the pressed
 * button to a HintDialogCallBack. The constructor only stores the texts; the views are inflated in
 * onCreate, which the Dialog runs on the first show, so the button styling setters work only after
 * that. When created from an AppCompatActivity it observes the activity lifecycle and dismisses
 * itself on destroy. Each show widens the window to 80% of the screen width.
 */
package com.mibetra.tms.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.mibetra.tms.R;

/**
 * 提示dialog
 * 询问，双按钮：dialog = new HintDialog(this,"标题","内容","确定","取消",this);
 */

public class HintDialog extends Dialog implements View.OnClickListener, LifecycleObserver {

    /**
     * Used for inflation, colours and the screen width; when it is an AppCompatActivity its
     * lifecycle is observed.
     */
    private Context mContext;
    // 窗口对象
    private Window dialogWindow;

    private AlertDialog mAlertDialog = null;
    private String title, message, buttonPositiveStr, buttonNegativeStr;

    TextView hint_title;
    TextView hint_message;
    TextView hint_cancel;
    TextView hint_sure;
    private HintDialogCallBack clickCall;
    private RelativeLayout mHintCancel;
    private RelativeLayout mHintSure;

    public HintDialog(Context context, String title, String message,
                      String buttonPositiveStr, String buttonNegativeStr,
                      HintDialogCallBack clickCall) {
        super(context);
        this.mContext = context;
        this.title = title;
        this.message = message;
        this.buttonPositiveStr = buttonPositiveStr;
        this.buttonNegativeStr = buttonNegativeStr;
        this.clickCall = clickCall;
        if (context instanceof AppCompatActivity) {
            Lifecycle lifecycle = ((AppCompatActivity) context).getLifecycle();
            lifecycle.addObserver(this);
        }
    }

    /**
     * Dismisses the dialog when the observed activity is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        dismiss();
    }

    /**
     * hint_cancel is null until initView has run, so call this after the first show; a textColor
     * of 0 keeps the current colour.
     */
    public HintDialog setNegativeButtonBg(@DrawableRes int bgResId, @ColorInt int textColor) {
        hint_cancel.setBackgroundResource(bgResId);
        if (textColor != 0) {
            hint_cancel.setTextColor(textColor);
        }
        return this;
    }

    /**
     * Same rules as the negative setter, applied to the positive button.
     */
    public HintDialog setPositiveButtonBg(@DrawableRes int bgResId, @ColorInt int textColor) {
        hint_sure.setBackgroundResource(bgResId);
        if (textColor != 0) {
            hint_sure.setTextColor(textColor);
        }
        return this;
    }

    /**
     * Hides only the negative text view; its hint_cancel_rl container stays visible.
     */
    public void setNagetiveGogn() {
        hint_cancel.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.dialog_hint, null);

        hint_title = view.findViewById(R.id.hint_title);
        hint_message = view.findViewById(R.id.hint_message);
        hint_cancel = view.findViewById(R.id.hint_cancel);
        hint_sure = view.findViewById(R.id.hint_sure);

        mHintCancel = view.findViewById(R.id.hint_cancel_rl);
        mHintSure = view.findViewById(R.id.hint_sure_rl);

        hint_cancel.setOnClickListener(this);
        hint_sure.setOnClickListener(this);

        // Title and message are shown only when non-empty, at 16sp in their own colours; empty
        // ones are removed from the layout.
        if (!TextUtils.isEmpty(title)) {
            hint_title.setVisibility(View.VISIBLE);
            hint_title.setText(title);
            hint_title.setTextSize(16);
            hint_title.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            hint_title.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(message)) {
            hint_message.setVisibility(View.VISIBLE);
            hint_message.setText(message);
            hint_message.setTextSize(16);
            hint_message.setTextColor(mContext.getResources().getColor(R.color.gray_333));
        } else {
            hint_message.setVisibility(View.GONE);
        }

        // An empty negative label hides just the text view, while an empty positive label hides
        // both the text and its container.
        if (!TextUtils.isEmpty(buttonNegativeStr)) {
            hint_cancel.setText(buttonNegativeStr);
        } else {
            hint_cancel.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(buttonPositiveStr)) {
            hint_sure.setText(buttonPositiveStr);
        } else {
            mHintSure.setVisibility(View.GONE);
            hint_sure.setVisibility(View.GONE);
        }


        mAlertDialog = new AlertDialog.Builder(mContext, android.R.style.Theme_Material_Light_Dialog).create();
        // getWindow is ready here because onCreate runs during show; the window gets a transparent
        // background, centre gravity and the popup animation before the inflated view is set.
        dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawableResource(R.drawable.transparent_bg);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.popup_anim);
        mAlertDialog.setCanceledOnTouchOutside(true);
        dialogWindow.setContentView(view);
    }

    @Override
    public void show() {
        // The width is set after super.show because dialogWindow is assigned in initView, which
        // the first show triggers; e.g. a 1080 px wide screen gives an 864 px wide dialog.
        super.show();
        DisplayMetrics d = mContext.getApplicationContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(p);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hint_cancel: {
                // Each button dismisses before its callback runs, and every click ends in dismiss.
                dismiss();
                if (clickCall != null) {
                    clickCall.onNegative();
                }
                break;
            }
            case R.id.hint_sure: {
                dismiss();
                if (clickCall != null) {
                    clickCall.onPositive();
                }
                break;
            }
        }
        dismiss();
    }

    /**
     * Both callbacks run after the dialog has been dismissed.
     */
    public interface HintDialogCallBack {
        // 点击负面按钮
        void onNegative();

        // 点击正面按钮
        void onPositive();
    }
}
