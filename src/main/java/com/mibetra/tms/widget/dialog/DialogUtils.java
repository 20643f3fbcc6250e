/*
 * Wraps a plain Dialog built from a layout resource. The constructor inflates the layout through
 * DialogViewHolder, creates the dialog with a style, sets status bar colours on Lollipop and
 * later, sets the content view and then hands the holder to the subclass's convert to fill in
 * views and listeners. The other methods are chained setters that change the dialog window's
 * animation, gravity or size and return this, so a caller can configure the dialog and call
 * showDialog in one expression. Because convert runs inside the constructor, subclass fields are
 * not yet initialised when it is called.
 */
package com.mibetra.tms.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.mibetra.tms.R;
import com.mibetra.tms.utils.StatusBarUtils;

public abstract class DialogUtils {

    private Dialog dialog;
    private Window dialogWindow;

    public DialogUtils(Context context, int layoutResID) {
        this(context, layoutResID, false);
    }

    /**
     * Defaults are no full-screen layout flags and the dialog_style theme; every constructor ends
     * in the four-argument one.
     */
    public DialogUtils(Context context, int layoutResID, boolean fullScreenFlag) {
        this(context, layoutResID, fullScreenFlag, R.style.dialog_style);
    }

    public DialogUtils(Context context, int layoutResID, int defStyleResId) {
        this(context, layoutResID, false, defStyleResId);
    }

    public DialogUtils(Context context, int layoutResID, boolean fullScreenFlag, int defStyleResId) {
        DialogViewHolder holder = DialogViewHolder.get(context, layoutResID);
        View view = holder.getConvertView();
        dialog = new Dialog(context, defStyleResId);
        dialogWindow = dialog.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (dialogWindow != null) {
                if (fullScreenFlag) {
                    // Lets the dialog content draw under transparent system bars while keeping
                    // stable insets.
                    dialogWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    dialogWindow.setNavigationBarColor(Color.TRANSPARENT);
                }
                // getStatusBarColor returns a colour resource id, resolved here against the
                // context's resources.
                int statusColor = getStatusBarColor();
                dialogWindow.setStatusBarColor(context.getResources().getColor(statusColor));
            }
        }
        dialog.setContentView(view);
        convert(holder);
    }


    protected int getDefaultStatusColor() {
        return R.color.transparent;
    }

    private int getStatusBarColor() {

        // The icon mode comes from isDark; if the helper reports failure, the black colour is used
        // instead of the subclass default.
        boolean succ = StatusBarUtils.setStatusBarLightMode(dialogWindow, isDark());
        int colorId;
        if (succ) {
            colorId = getDefaultStatusColor();
        } else {
            //不支持状态栏修改
            colorId = R.color.bg_black;
        }
        return colorId;
    }

    /**
     * Passed to StatusBarUtils.setStatusBarLightMode; subclasses override it to change the value
     * from its default of true.
     */
    protected boolean isDark() {
        return true;
    }

    public abstract void convert(DialogViewHolder holder);

    public Dialog getDialog() {
        return dialog;
    }

    public DialogUtils fromBottomToMiddle() {
        dialogWindow.setWindowAnimations(R.style.main_animstyle);
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return this;
    }

    public DialogUtils fromRight() {
        dialogWindow.setWindowAnimations(R.style.right_to_left);
        dialogWindow.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        return this;
    }

    public DialogUtils fadeIn() {
        dialogWindow.setWindowAnimations(R.style.fadein_animstyle);
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return this;
    }

    public DialogUtils fromBottom() {
        // Reuses the bottom-to-middle animation and dim, then pins the window to the bottom
        // centre.
        fromBottomToMiddle();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        return this;

    }

    public DialogUtils fullScreen() {
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // getAttributes returns the window's own params, so the change takes effect on show; this
        // call also pushes it to an already shown window, as after every size setter below.
        dialog.onWindowAttributesChanged(layoutParams);
        return this;
    }

    public DialogUtils fullWidth() {
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.onWindowAttributesChanged(layoutParams);
        return this;
    }

    public DialogUtils fullHeight() {
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.onWindowAttributesChanged(layoutParams);
        return this;
    }

    /**
     * Takes pixel sizes or the MATCH_PARENT/WRAP_CONTENT constants, like any LayoutParams size.
     */
    public DialogUtils setWidthAndHeight(int width, int height) {
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = width;
        layoutParams.height = height;
        dialog.onWindowAttributesChanged(layoutParams);
        return this;
    }


    public DialogUtils showDialog() {
        // If the dialog is already showing nothing happens, so repeated calls show it once.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        return this;

    }

    /**
     * @return
     * @Description 加载时的背景不可取消
     */
    public DialogUtils setNotCancle() {
        // Without cancelability neither the back key nor an outside touch cancels, so the cancel
        // listener is not reached that way.
        dialog.setCancelable(false);
        return this;
    }

    public DialogUtils setOnCancelListener(DialogInterface.OnCancelListener listener) {
        dialog.setOnCancelListener(listener);
        return this;
    }


    public void cancelDialog() {
        if (dialog != null) {
            // Dismiss rather than cancel, so the cancel listener is not called.
            dialog.dismiss();
        }
    }

    public DialogUtils setWrapWidth() {
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(layoutParams);
        return this;
    }

    public DialogUtils setWrapHeight() {
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(layoutParams);
        return this;
    }
}
