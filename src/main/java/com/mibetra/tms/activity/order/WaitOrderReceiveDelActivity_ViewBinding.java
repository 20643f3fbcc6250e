/*
 * Connects WaitOrderReceiveDelActivity's annotated fields and click handler to views in a layout,
 * and undoes that wiring on unbind. The constructor looks up each view by id, casts it to the
 * field's type and stores it on the target. The three action buttons and toolbar_back also get a
 * DebouncingOnClickListener that forwards to target.onClick. Those four views are kept in fields
 * so unbind can clear their listeners; unbind also nulls the target's fields and throws if it is
 * called twice.
 */
package com.mibetra.tms.activity.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetra.tms.R;
import com.mibetra.tms.widget.EmptyLayout;
import com.mibetra.tms.widget.recycleview.CustomerRecycleView;

public class WaitOrderReceiveDelActivity_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind; a null value marks the bindings as already released.
     */
    private WaitOrderReceiveDelActivity target;

    /**
     * Kept only so unbind can later detach the listener from this same view.
     */
    private View view7f0901c7;
    private View view7f0901c5;
    private View view7f0901c6;
    private View view7f0903b5;

    public WaitOrderReceiveDelActivity_ViewBinding(WaitOrderReceiveDelActivity target) {
        // With only the activity given, its window's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    public WaitOrderReceiveDelActivity_ViewBinding(final WaitOrderReceiveDelActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or the view has another type; the
        // description text names the field in that error.
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", CustomerRecycleView.class);
        target.txt_wait_sn = Utils.findRequiredViewAsType(source, R.id.txt_wait_sn, "field 'txt_wait_sn'", TextView.class);
        target.txt_wait_time = Utils.findRequiredViewAsType(source, R.id.txt_wait_time, "field 'txt_wait_time'", TextView.class);
        target.txt_wait_status = Utils.findRequiredViewAsType(source, R.id.txt_wait_status, "field 'txt_wait_status'", TextView.class);
        target.txt_wait_driver = Utils.findRequiredViewAsType(source, R.id.txt_wait_driver, "field 'txt_wait_driver'", TextView.class);
        target.txt_wait_phone = Utils.findRequiredViewAsType(source, R.id.txt_wait_phone, "field 'txt_wait_phone'", TextView.class);
        target.txt_wait_car = Utils.findRequiredViewAsType(source, R.id.txt_wait_car, "field 'txt_wait_car'", TextView.class);
        target.txt_wait_team = Utils.findRequiredViewAsType(source, R.id.txt_wait_team, "field 'txt_wait_team'", TextView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
        // Found once and used both for the tv_wait_receive field and for the click listener, so
        // the field and the handler share one view.
        view = Utils.findRequiredView(source, R.id.item_wait_receive, "field 'tv_wait_receive' and method 'onClick'");
        target.tv_wait_receive = Utils.castView(view, R.id.item_wait_receive, "field 'tv_wait_receive'", TextView.class);
        view7f0901c7 = view;
        // ButterKnife's debouncing listener ignores clicks that arrive right after one it has just
        // passed on, so a double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_wait_appoint, "field 'tv_wait_appoint' and method 'onClick'");
        target.tv_wait_appoint = Utils.castView(view, R.id.item_wait_appoint, "field 'tv_wait_appoint'", TextView.class);
        view7f0901c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_wait_cancel, "field 'tv_wait_cancel' and method 'onClick'");
        target.tv_wait_cancel = Utils.castView(view, R.id.item_wait_cancel, "field 'tv_wait_cancel'", TextView.class);
        view7f0901c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // toolbar_back has no matching field, so only its click is bound.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
        view7f0903b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WaitOrderReceiveDelActivity target = this.target;
        // A second unbind throws instead of clearing everything again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping target before clearing anything means any repeat call fails the check above.
        this.target = null;

        target.toolbar_title = null;
        target.recycle = null;
        target.txt_wait_sn = null;
        target.txt_wait_time = null;
        target.txt_wait_status = null;
        target.txt_wait_driver = null;
        target.txt_wait_phone = null;
        target.txt_wait_car = null;
        target.txt_wait_team = null;
        target.empty = null;
        target.tv_wait_receive = null;
        target.tv_wait_appoint = null;
        target.tv_wait_cancel = null;

        // Removing the listeners stops later clicks from reaching the released activity.
        view7f0901c7.setOnClickListener(null);
        view7f0901c7 = null;
        view7f0901c5.setOnClickListener(null);
        view7f0901c5 = null;
        view7f0901c6.setOnClickListener(null);
        view7f0901c6 = null;
        view7f0903b5.setOnClickListener(null);
        view7f0903b5 = null;
    }
}
