/*
 * Connects PlanCarDetailActivity's view fields to views found under a root view, routes toolbar
 * back clicks to the activity's OnClick, and clears both on unbind.
 */
package com.mibetra.tms.activity.plancar;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetra.tms.R;
import com.mibetra.tms.widget.recycleview.MultiStateView;

public class PlanCarDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private PlanCarDetailActivity target;

    /**
     * Kept so that unbind can remove the click listener.
     */
    private View toolbarBackView;

    public PlanCarDetailActivity_ViewBinding(PlanCarDetailActivity target) {
        // Uses the activity's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public PlanCarDetailActivity_ViewBinding(final PlanCarDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required, so binding fails if an id is missing from the layout or has the
        // wrong view type.
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        target.txt_wait_sn = Utils.findRequiredViewAsType(source, R.id.txt_wait_sn, "field 'txt_wait_sn'", TextView.class);
        target.txt_wait_time = Utils.findRequiredViewAsType(source, R.id.txt_wait_time, "field 'txt_wait_time'", TextView.class);
        target.txt_wait_status = Utils.findRequiredViewAsType(source, R.id.txt_wait_status, "field 'txt_wait_status'", TextView.class);
        target.txt_wait_driver = Utils.findRequiredViewAsType(source, R.id.txt_wait_driver, "field 'txt_wait_driver'", TextView.class);
        target.txt_wait_phone = Utils.findRequiredViewAsType(source, R.id.txt_wait_phone, "field 'txt_wait_phone'", TextView.class);
        target.txt_wait_car = Utils.findRequiredViewAsType(source, R.id.txt_wait_car, "field 'txt_wait_car'", TextView.class);
        target.txt_wait_team = Utils.findRequiredViewAsType(source, R.id.txt_wait_team, "field 'txt_wait_team'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'OnClick'");
        toolbarBackView = view;
        // The debouncing listener ignores rapid repeat taps before calling OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PlanCarDetailActivity target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar_title = null;
        target.recycler_view = null;
        target.multiStateView = null;
        target.txt_wait_sn = null;
        target.txt_wait_time = null;
        target.txt_wait_status = null;
        target.txt_wait_driver = null;
        target.txt_wait_phone = null;
        target.txt_wait_car = null;
        target.txt_wait_team = null;

        // The listener is removed so the back view no longer holds a reference to the activity.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
    }
}
