/*
 * Connects DeliveryTaskWayBillDetailActivity's @BindView fields and its OnClick handler to views
 * from the layout, and undoes that in unbind. The constructor looks up each view by id under the
 * given root, checking that it exists and has the expected type. It then attaches debounced click
 * listeners to the bottom action button and the toolbar back button, both forwarding to
 * target.OnClick. unbind clears the activity's fields and these listeners, and it can succeed only
 * once.
 */
package com.mibetra.tms.activity.delivery;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetra.tms.R;
import com.mibetra.tms.widget.recycleview.MultiStateView;

public class DeliveryTaskWayBillDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private DeliveryTaskWayBillDetailActivity target;

    /**
     * view2131297475 and view2131297205 keep the two clickable views so that unbind can remove
     * their listeners.
     */
    private View view2131297475;
    private View view2131297205;

    /**
     * Uses the window's decor view as the search root, so every bound id must exist in the
     * activity's content view.
     */
    public DeliveryTaskWayBillDetailActivity_ViewBinding(DeliveryTaskWayBillDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DeliveryTaskWayBillDetailActivity_ViewBinding(final DeliveryTaskWayBillDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // description string names the field in that error.
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.view_group = Utils.findRequiredViewAsType(source, R.id.view_group, "field 'view_group'", LinearLayout.class);
        // The bottom button is both a field and a click target, so it is found once, then cast,
        // and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_waybill_del_bottom, "field 'tv_waybill_del_bottom' and method 'OnClick'");
        target.tv_waybill_del_bottom = Utils.castView(view, R.id.tv_waybill_del_bottom, "field 'tv_waybill_del_bottom'", TextView.class);
        view2131297475 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
        // start the action flow twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        target.tv_waybill_order_code = Utils.findRequiredViewAsType(source, R.id.tv_waybill_order_code, "field 'tv_waybill_order_code'", TextView.class);
        target.tv_waybill_order_status_text = Utils.findRequiredViewAsType(source, R.id.tv_waybill_order_status_text, "field 'tv_waybill_order_status_text'", TextView.class);
        target.tv_waybill_total_weight = Utils.findRequiredViewAsType(source, R.id.tv_waybill_total_weight, "field 'tv_waybill_total_weight'", TextView.class);
        target.tv_waybill_total_volume = Utils.findRequiredViewAsType(source, R.id.tv_waybill_total_volume, "field 'tv_waybill_total_volume'", TextView.class);
        target.tv_quantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tv_quantity'", TextView.class);
        target.tv_thickness = Utils.findRequiredViewAsType(source, R.id.tv_thickness, "field 'tv_thickness'", TextView.class);
        target.tv_cross_area = Utils.findRequiredViewAsType(source, R.id.tv_cross_area, "field 'tv_cross_area'", TextView.class);
        target.tv_super_cross_area = Utils.findRequiredViewAsType(source, R.id.tv_super_cross_area, "field 'tv_super_cross_area'", TextView.class);
        target.tv_way_bill_type = Utils.findRequiredViewAsType(source, R.id.tv_way_bill_type, "field 'tv_way_bill_type'", TextView.class);
        target.action_container = Utils.findRequiredViewAsType(source, R.id.action_container, "field 'action_container'", LinearLayout.class);
        target.layout_tiler = Utils.findRequiredViewAsType(source, R.id.layout_tiler, "field 'layout_tiler'", RelativeLayout.class);
        target.tv_waybill_order_tiler = Utils.findRequiredViewAsType(source, R.id.tv_waybill_order_tiler, "field 'tv_waybill_order_tiler'", TextView.class);
        // toolbar_back has no field in the activity; the view is held here only for its click
        // listener.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'OnClick'");
        view2131297205 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        DeliveryTaskWayBillDetailActivity target = this.target;
        // Calling unbind a second time throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar_title = null;
        target.view_group = null;
        target.tv_waybill_del_bottom = null;
        target.multiStateView = null;
        target.tv_waybill_order_code = null;
        target.tv_waybill_order_status_text = null;
        target.tv_waybill_total_weight = null;
        target.tv_waybill_total_volume = null;
        target.tv_quantity = null;
        target.tv_thickness = null;
        target.tv_cross_area = null;
        target.tv_super_cross_area = null;
        target.tv_way_bill_type = null;
        target.action_container = null;
        target.layout_tiler = null;
        target.tv_waybill_order_tiler = null;

        // Removing the listeners drops their captured reference to the activity, so these views no
        // longer call OnClick after unbinding.
        view2131297475.setOnClickListener(null);
        view2131297475 = null;
        view2131297205.setOnClickListener(null);
        view2131297205 = null;
    }
}
