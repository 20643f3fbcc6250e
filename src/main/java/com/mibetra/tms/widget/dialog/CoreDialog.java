/*
 * Base dialog fragment that shows its dialog without a title at 85% of the display width, lets the
 * back key close it, and by default cannot be cancelled by touching outside or by the normal
 * cancel path. isShowFragment guards show, so a second call while the dialog is still shown does
 * nothing. dismiss and onDestroy clear the guard, so the same instance can be shown again.
 */
package com.mibetra.tms.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.mibetra.tms.helper.ErrorTokenHelper;

public abstract class CoreDialog extends AppCompatDialogFragment {
    /**
     * Set from the attaching context, which must be an AppCompatActivity or the cast fails.
     */
    protected AppCompatActivity _activity;//所在Activity
    //是否点击空白区域取消对话框，如果为true，则点击对话框以外区域可以取消，否则不可取消
    private boolean isCancle = false;
    private final static float DIALOG_WIDTH_PROPORTION = 0.85f;
    /**
     * True from the first accepted show until dismiss or destroy.
     */
    private boolean isShowFragment=false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //初始化依附的Activity
        _activity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /**
         * 监听返回键
         */
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            // Back dismisses directly; returning false lets the event continue, so this works even
            // while the dialog is not cancelable.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                //返回键关闭对话框
                dialog.dismiss();
            }
            return false;
        });
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//除去title
        // Subclasses override isCancleOutSide to return true and allow cancelling.
        isCancle=isCancleOutSide();
        setCancelable(isCancle);//默认不可点击空白区域取消

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        resizeDialogSize();
    }
    /**
     * 重新设置Dialog的大小
     */
    protected void resizeDialogSize() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            Point size = new Point();
            if (dialogWindow != null) {
                dialogWindow.getWindowManager().getDefaultDisplay().getSize(size);
                // Applied in onStart, once the window exists; e.g. a 1080 px wide display gives a
                // 918 px wide dialog with wrap-content height.
                dialogWindow.setLayout((int) (size.x * DIALOG_WIDTH_PROPORTION), WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    protected boolean isCancleOutSide(){
        return false;
    }


    /**
     * 提示重新登录dialog
     */
    protected void errorToken(AppCompatActivity _activity) {
        ErrorTokenHelper.errorToken(_activity, "重新登陆");
    }

    public void show(AppCompatActivity _activity) {
        FragmentManager fragmentManager = _activity.getSupportFragmentManager();
        // The class name is the fragment tag, so each subclass has its own tag.
        show(fragmentManager, this.getClass().getName());

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A repeat call while the guard is set is ignored instead of adding the fragment again.
        if (isShowFragment) return;
        isShowFragment=true;
        super.show(manager, tag);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        isShowFragment=false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isShowFragment=false;
    }
}
