/*
 * An AppCompatEditText that adds nothing of its own: the three constructors only pass their
 * arguments to the superclass, so any length limit comes from the attributes set in the layout.
 */
package com.mibetra.tms.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 备注输入框。字数上限由布局的 android:maxLength 限定，页面另用 TextView 显示“已输入/上限”。
 */
public class LimitEditText extends AppCompatEditText {

    public LimitEditText(Context context) {
        super(context);
    }

    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
