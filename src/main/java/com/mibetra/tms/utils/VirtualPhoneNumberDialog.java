/*
 * Shows a fixed modal that tells the user to call a virtual number within a time limit, with a
 * live countdown on the confirm button. Confirm, cancel and the countdown finishing each report
 * through ClickDialogCallBack. The "share" text requests a shareable number from the server and,
 * on success, opens ShareVirtualPhoneNumberDialog. The dialog observes the host activity's
 * lifecycle so the timer and window are torn down when the activity is destroyed.
 */
package com.mibetra.tms.utils;

import android.app.Dialog;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.mibetra.tms.R;
import com.mibetra.tms.bean.mine.VirtualPhoneBean;
import com.mibetra.tms.bean.mine.VirtualPhoneReqBean;
import com.mibetra.tms.helper.subscribe.RxView;
import com.mibetra.tms.interfaceImp.mine.VirtualPhoneImp;

public class VirtualPhoneNumberDialog extends Dialog implements LifecycleObserver {

    private AppCompatActivity mActivity;
    private TextView btn_cancel, btn_confirm, tvName, tvContent, tv_share_content;
    /**
     * Set to null whenever the countdown is cancelled, so the repeated null checks keep a cancel
     * from running twice.
     */
    private CountDownTimer mCountDownTimer = null;
    /**
     * Seconds. It is used both in the message text and as the countdown length.
     */
    private int time;
    private String tel;
    private String name;
    private ClickDialogCallBack mClickDialogCallBack;
    /**
     * Must be non-null by the time the share text is tapped, because callShareVirtualPhoneNumber
     * reads its fields directly.
     */
    private VirtualPhoneReqBean virtualPhoneReqBean;//分享使用

    public VirtualPhoneNumberDialog(AppCompatActivity context, String name, String tel, int time, VirtualPhoneReqBean virtualPhoneReqBean, ClickDialogCallBack mClickDialogCallBack) {
        super(context, R.style.dialog_style);
        mActivity = context;
        // Registering here is what makes onDestroy below run when the activity is destroyed.
        context.getLifecycle().addObserver(this);
        this.time = time;
        this.mClickDialogCallBack = mClickDialogCallBack;
        this.name = name;
        this.tel = tel;
        this.virtualPhoneReqBean = virtualPhoneReqBean;
        initContent();
    }

    private void initContent() {
        setCancelable(false); //按返回键不退出dialog
        setCanceledOnTouchOutside(false); //点击dialog外部不消失
        getWindow().setGravity(Gravity.CENTER); // 此处可以设置dialog显示的位置
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT; // dialog宽度铺满屏幕
        // Pushes the MATCH_PARENT width to the window. Together with the zero decor padding, this
        // lets the dialog span the full screen width.
        onWindowAttributesChanged(attributes);

        View view = LayoutInflater.from(mActivity).inflate(R.layout.virtual_phone_number_dialog, null);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_confirm = view.findViewById(R.id.btn_confirm);
        tvName = view.findViewById(R.id.tv_name);
        tvContent = view.findViewById(R.id.tv_content);
        tv_share_content = view.findViewById(R.id.tv_share_content);
        setContentView(view);

        tvName.setText(name);
        // API 24 and above use the flagged fromHtml. Older versions fall back to the
        // single-argument form, and both render the number in blue.
        Spanned sp = Build.VERSION.SDK_INT >= 24 ? Html.fromHtml("您可以在" + time + "s内，使用登录账号对应的手机号呼叫虚拟号<font color='#2396FB'>" + tel + "</font>", Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml("您可以在" + time + "s内，使用登录账号对应的手机号呼叫虚拟号<font color='#2396FB'>" + tel + "</font>");
        tvContent.setText(sp);

        // Stops the countdown before notifying, so onFinish cannot fire after a cancel. The
        // handler itself does not dismiss the dialog.
        RxView.click(btn_cancel, v -> {
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
                mCountDownTimer = null;
            }
            if (null != mClickDialogCallBack) {
                mClickDialogCallBack.onCancel();
            }
        });

        // Same ordering as cancel: the timer is stopped first, then the callback receives the real
        // number tel.
        RxView.click(btn_confirm, v -> {
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
                mCountDownTimer = null;
            }
            if (null != mClickDialogCallBack) {
                mClickDialogCallBack.onPositive(tel);
            }
        });

        RxView.click(tv_share_content, v -> {
            callShareVirtualPhoneNumber();
        });

        // With time = 30 this runs 30000 ms and ticks about every 1000 ms.
        mCountDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long seconds) {
                // The argument is milliseconds remaining, despite its name. Integer division
                // floors it, so 29500 ms shows "确定(29s)".
                btn_confirm.setText("确定" + "(" + seconds / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                // On expiry only the callback is notified. The timer field is not cleared, and the
                // dialog is not dismissed here.
                if (null != mClickDialogCallBack) {
                    mClickDialogCallBack.onFinish();
                }
            }

        };
        mCountDownTimer.start();
    }

    /**
     * 分享号码
     */
    private void callShareVirtualPhoneNumber() {
        // Every request parameter comes from virtualPhoneReqBean, and the result arrives
        // asynchronously through the anonymous callback.
        VirtualPhoneImp.getShareVirtualPhone(mActivity, virtualPhoneReqBean.getRoleType(), virtualPhoneReqBean.getDriverId(), virtualPhoneReqBean.getWaybillOrderCode(), virtualPhoneReqBean.getPageTypeName(), new VirtualPhoneImp.ShareVirtualPhoneCallback() {
            @Override
            public void getShareVirtualPhoneSuccess(VirtualPhoneBean virtualPhoneBean) {
                // The share dialog opens, then the countdown is stopped and onCancel is reported,
                // so the caller treats a successful share like a cancel.
                new ShareVirtualPhoneNumberDialog(mActivity, virtualPhoneBean.getVirtual_mobile(), virtualPhoneBean.getMobile_expire()).show();
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                    mCountDownTimer = null;
                }
                if (null != mClickDialogCallBack) {
                    mClickDialogCallBack.onCancel();
                }
            }

            @Override
            public void getShareVirtualPhoneFailed(Throwable e) {
                // On failure only a toast is shown. The countdown keeps running and the dialog
                // stays open.
                ToastUtil.show("获取虚拟号码失败：" + e.getMessage());
            }
        });
    }

    /**
     * Dismissing here keeps the dialog from outliving its activity's window.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (isShowing()) {
            this.dismiss();
        }
        // Cancelling the timer keeps onFinish from reaching the callback after the activity is
        // gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }

    }


    /**
     * onPositive is called with the number, onCancel comes from the cancel button or a successful
     * share, and onFinish comes when the countdown ends.
     */
    public interface ClickDialogCallBack {

        void onPositive(String tel);

        void onCancel();

        void onFinish();
    }
}
