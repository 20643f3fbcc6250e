/*
 * Container that shows one text string in a layout the caller chooses. setLayoutData stores the
 * layout id and the text, then initView inflates that layout into this view and writes the text
 * into its tv_address view.
 */
package com.mibetra.tms.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibetra.tms.R;

public class MarkerView extends FrameLayout {




    public MarkerView(@NonNull Context context) {
        super(context);
    }

    public MarkerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MarkerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    private String data;
    private int    layoutId;
    private View   view;
    private Context ctx;



    public void setLayoutData(int layoutId, String data) {
        this.layoutId = layoutId;
        this.data = data;
        initView();
    }

    private void initView() {
        // Attaching to this view returns this view itself, so each call adds another copy of the
        // layout, and that layout must contain tv_address.
        view = LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        TextView tvAddress = view.findViewById(R.id.tv_address);
        tvAddress.setText(data);
    }
}
