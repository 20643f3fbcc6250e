/*
 * Dialog with one confirm button that cannot be closed by the back key or an outside touch. The
 * confirm click only calls the callback, which is left to dismiss the dialog or otherwise react.
 */
package com.mibetra.tms.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mibetra.tms.R;
import com.mibetra.tms.helper.subscribe.RxView;

public class InstallDialog extends Dialog {
    private Context mContext;
    private InstallDialogCallBack mCallBack;
    TextView install_sure;

    public InstallDialog(Context context, InstallDialogCallBack callBack) {
        super(context);
        this.mContext = context;
        this.mCallBack = callBack;
        initContent();
    }

    private void initContent() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
        Window dialogWindow = getWindow();
        // Removing decor padding lets the MATCH_PARENT width reach the window edges, while the
        // height wraps the content.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.widget_install_dialog, null);
        install_sure = view.findViewById(R.id.install_sure);
        setContentView(view);
        // mCallBack must be non-null, since the click handler calls it unchecked.
        RxView.click(install_sure, (v) -> {
            mCallBack.onPositive();
        });

    }

    public interface InstallDialogCallBack {

        // 点击正面按钮
        void onPositive();
    }
}
