/*
 * Marker view that gets its content from layout_view_start_marker, attached to itself, only when
 * built in code with the single-argument constructor; the two attribute constructors do not
 * inflate it.
 */
package com.mibetra.tms.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.mibetra.tms.R;

public class StartMarkerView extends FrameLayout {
    
    public StartMarkerView(Context context) {
        super(context);
        initView();
    }

    public StartMarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StartMarkerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_view_start_marker, this, true);
    }
    
}
