/*
 * A centered prompt announcing a new app version, which can switch to a download-progress panel.
 * setText fills the version and notes, the update-now button hands control to the callback, and
 * setStartDownloadState and setProgress switch to and advance the download panel. setCancel
 * chooses between an optional update that can be postponed and a forced one that stays open.
 */
package com.mibetra.tms.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mibetra.tms.R;
import com.mibetra.tms.bean.mine.CheckVersionEntity;
import com.mibetra.tms.widget.progress.NumberProgressBar;

/**
 * 升级对话框
 *
 */

public class UpdateVersionDialog extends BottomDialogDialog {

    @BindView(R.id.update_progress_version)
    TextView update_progress_version;
    @BindView(R.id.progress_number)
    NumberProgressBar num_progress;
    @BindView(R.id.update_progress_info)
    TextView update_progress_info;
    @BindView(R.id.ll_notice)
    LinearLayout notice_view;
    @BindView(R.id.ll_down)
    LinearLayout down_view;
    @BindView(R.id.update_show_next)
    TextView show_next;
    private OnUpdateVersionCallBack mCallBack;
    /**
     * True means the update is optional; it is passed to the callback as isExit and decides
     * whether update-now closes the dialog.
     */
    private boolean isCancel = true;

    public UpdateVersionDialog(Context context, OnUpdateVersionCallBack callBack) {
        super(context);
        this.mCallBack = callBack;
    }

    @Override
    protected void initContent() {
        Window win = getWindow();
        win.setGravity(Gravity.CENTER);
    }

    @OnClick({R.id.update_show_next, R.id.update_show_now})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.update_show_next://稍后更新
                dismiss();
                break;
            case R.id.update_show_now://立即更新
                // When isCancel is false the dialog stays open after the callback, so its download
                // panel remains available.
                mCallBack.onSure(isCancel);
                if (isCancel)
                    dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.widget_update_version_dialog;
    }

    public void setCancel(boolean cancel) {
        isCancel = cancel;
        // false blocks back press and outside touch and hides the later button as INVISIBLE, so
        // the layout keeps its space; a later call with true does not show it again.
        setCancelable(cancel);
        setCanceledOnTouchOutside(cancel);
        if(!isCancel){
            show_next.setVisibility(View.INVISIBLE);
        }
    }

    public void setText(CheckVersionEntity entity) {
        if (entity == null || entity.getLatest_version() == null) {
            return;
        }
        // Empty fields leave the layout's existing text in place.
        if(!TextUtils.isEmpty(entity.getLatest_version().getContent())){
            update_progress_info.setText(entity.getLatest_version().getContent());
        }

        if (!TextUtils.isEmpty(entity.getLatest_version().getVersion_name())) {
            update_progress_version.setText("发现新版本 V" + entity.getLatest_version().getVersion_name());
        }
    }

    public void setStartDownloadState(){
        update_progress_version.setText("更新中......");
        //更新下载状态
        setShowState(true);
    }

    /**
     * true shows the download panel and hides the notice; false restores the notice.
     */
    public void setShowState(boolean state) {
        if (state) {
            notice_view.setVisibility(View.GONE);
            down_view.setVisibility(View.VISIBLE);
        } else {
            notice_view.setVisibility(View.VISIBLE);
            down_view.setVisibility(View.GONE);
        }
    }

    /**
     * The value goes to NumberProgressBar as is; this method does no range check.
     */
    public void setProgress(int progress) {
        num_progress.setProgress(progress);
    }

    public interface OnUpdateVersionCallBack {
        /**
         * isExit receives the isCancel flag, so false signals a forced update.
         */
        void onSure(boolean isExit);
    }
}
