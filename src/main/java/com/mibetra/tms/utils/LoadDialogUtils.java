/*
 * Each instance owns at most one loading dialog: showProgress dismisses any previous one before
 * creating a new one, and dismissProgress drops the reference.
 */
package com.mibetra.tms.utils;

import android.app.Activity;
import android.content.Context;

import com.mibetra.tms.widget.dialog.LoadDialog;

/**
 * 请求中的加载框，使用 widget.dialog.LoadDialog
 */
public class LoadDialogUtils {

    private LoadDialog mLoadDialog;

    /**
     * msg 为空时只显示转圈；已结束的页面不再弹出
     */
    public void showProgress(Context context, String msg) {
        // A finishing activity gets no dialog, so no window is added to a page that is closing.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dismissProgress();
        mLoadDialog = new LoadDialog(context);
        mLoadDialog.setLoadNotice(msg);
        mLoadDialog.show();
    }

    public void dismissProgress() {
        if (mLoadDialog != null && mLoadDialog.isShowing()) {
            mLoadDialog.cancel();
        }
        mLoadDialog = null;
    }
}
