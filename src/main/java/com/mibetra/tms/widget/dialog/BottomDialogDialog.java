/*
 * Base dialog in the UpdateDialog style whose constructor sets the subclass's layout, binds its
 * ButterKnife fields and calls initContent, all before any subclass field initialisers have run.
 */
package com.mibetra.tms.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import butterknife.ButterKnife;

import com.mibetra.tms.R;

public abstract class BottomDialogDialog extends Dialog {


    public BottomDialogDialog(Context context) {
        super(context, R.style.UpdateDialog);

        int layoutResId = getLayoutResId();
        setContentView(layoutResId);
        ButterKnife.bind(this);
        initContent();
    }
    protected abstract int getLayoutResId();

    protected abstract void initContent();
}
