/*
 * Base for layout-driven dialogs: the constructor applies the shared dialog style, inflates the
 * subclass layout, binds its annotated views, then calls initContent.
 */
package com.mibetra.tms.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import butterknife.ButterKnife;

import com.mibetra.tms.R;

/**
 * 封装好的Dialog基类
 *
 */
public abstract class NormalDialog extends Dialog {

    public NormalDialog(Context context) {
        super(context, R.style.normal_dialogs);
        // Both hooks run inside this super constructor, before any subclass field initializer or
        // constructor body.
        setContentView(getLayoutResId());
        //绑定ButterKnife
        ButterKnife.bind(this);
        //初始化组件
        initContent();
    }

    //获取布局id
    protected abstract int getLayoutResId();

    //初始化内容
    protected abstract void initContent();
}
