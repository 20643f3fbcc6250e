/*
 * Shows a centered loading dialog with a spinning image and an optional message. The base
 * constructor inflates the layout, binds the three views and runs initContent; setLoadNotice then
 * sets the message and starts the spin, and cancel stops it.
 */
package com.mibetra.tms.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mibetra.tms.R;
import com.mibetra.tms.utils.StringUtils;

/**
 * 等待加载框
 */

public class LoadDialog extends NormalDialog {

    @BindView(R.id.tv_load_notice)
    TextView load_notice;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.load_progress)
    ImageView load_progress;

    public LoadDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.widget_load_dialog;
    }

    @Override
    protected void initContent() {
        setCancelable(true);
        // Back press cancels the dialog, which also stops the spin through cancel(), but a touch
        // outside does nothing.
        setCanceledOnTouchOutside(false);
        Window win = getWindow();
        win.setGravity(Gravity.CENTER);
    }

    public void setLoadNotice(String content) {
        // A null or empty message hides the text view; the container background is only changed
        // when a message is shown.
        if (!StringUtils.isEmpty(content)) {
            load_notice.setFocusable(true);
            load_notice.setText(content);
            load_notice.setVisibility(View.VISIBLE);
            container.setBackgroundResource(R.drawable.shape_loading_dialog);
        } else {
            load_notice.setVisibility(View.GONE);
        }
        // The spin starts on every call, with or without a message.
        startAnim();
    }

    //开始动画
    private void startAnim() {
        //加载动画
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.tip);
        //匀速播放,需要用LinearInterpolator
        anim.setInterpolator(new LinearInterpolator());
        if (load_progress != null) {
            //开始动画
            load_progress.startAnimation(anim);
        }
    }

    @Override
    public void cancel() {
        // Only cancel clears the animation; a direct dismiss() does not pass through this
        // override.
        super.cancel();
        if (load_progress != null) {
            load_progress.clearAnimation();
        }
    }

}
