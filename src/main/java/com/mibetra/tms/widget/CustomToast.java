/*
 * Shows a bottom toast with a custom layout for a chosen number of milliseconds, longer than the
 * platform's own durations allow. show starts a CountDownTimer and a loop that re-shows the toast
 * every second through the handler. When the timer finishes it calls hide, which cancels both the
 * toast and the timer and sets canceled, and that stops the loop on its next turn. The canceled
 * flag is shared by show, hide and the loop, so only one timer and one loop run at a time.
 */
package com.mibetra.tms.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.mibetra.tms.R;

/**
 * @Description:  自定义Toast
 */

public class CustomToast {
    private Toast toast;
    private TextView toast_content;
    private Handler handler;
    /**
     * Starts true so the first show begins a timer and the loop.
     */
    private boolean canceled = true;
    private TimeCount time;

    public CustomToast(Context context) {
        this(context, new Handler());
    }

    //自定义布局
    public CustomToast(Context context, Handler handler) {
        this.handler = handler;
        View layout = LayoutInflater.from(context).inflate(R.layout.custom_toast, null);
        toast_content =  layout.findViewById(R.id.tvToastContent);
        if (toast == null) {
            toast = new Toast(context);
        }
        //显示在底部
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
    }

    /**
     * 显示Toast
     *
     * @param text     Toast的具体内容
     * @param duration Toast显示的时长
     */
    public void show(String text, int duration) {
        // duration is in milliseconds. While a toast is already showing, only the text changes:
        // no new timer is started, so the running timer still decides when it hides.
        toast_content.setText(text);
        if (canceled) {
            // Ticks every 1000 ms, but only onFinish does anything.
            time = new TimeCount(duration, 1000);
            time.start();
            canceled = false;
            // canceled must be false before this call, or the loop returns at once.
            showUntilCancel();
        }
    }

    /**
     * 取消显示Toast
     */
    public void hide() {
        if (toast != null) {
            toast.cancel();
        }
        if (time != null) {
            time.cancel();
        }
        canceled = true;
    }

    /**
     * 显示Toast，直到调用了hide方法
     */
    private void showUntilCancel() {
        if (canceled) {
            return;
        }
        toast.show();
        // Re-posts itself every second until hide sets canceled.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showUntilCancel();
            }
        }, 1000);
    }


    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            // Ending the timer is what ends the display loop.
            hide();
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }
}
