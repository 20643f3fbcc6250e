/*
 * Connects WayBillFeedBackDetailActivity's fields to the views of its layout and routes
 * toolbar_back clicks to its OnClick method. The constructor looks up each view under a root view
 * and writes it straight into the activity's fields, so the activity must have set its content
 * view before binding. unbind then nulls those same fields and detaches the click listener. The
 * binding holds the target and the clicked view between the two calls, and unbind may run only
 * once.
 */
package com.mibetra.tms.activity.feedback;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetra.tms.R;
import com.mibetra.tms.widget.recycleview.MultiStateView;

public class WayBillFeedBackDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the binding as already
   * released.
   */
  private WayBillFeedBackDetailActivity target;

  /**
   * The toolbar_back view, kept only so unbind can remove the click listener set on it.
   */
  private View view7f0903b5;

  /**
   * Uses the window's decor view as the search root, so every bound id must be somewhere in the
   * activity's current window hierarchy.
   */
  public WayBillFeedBackDetailActivity_ViewBinding(WayBillFeedBackDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WayBillFeedBackDetailActivity_ViewBinding(final WayBillFeedBackDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent or the view is not of
    // the given class. A layout missing any of these ids therefore makes binding fail at once
    // instead of leaving a null field.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tv_appeal_status = Utils.findRequiredViewAsType(source, R.id.tv_appeal_status, "field 'tv_appeal_status'", TextView.class);
    target.img_appeal_status_tip = Utils.findRequiredViewAsType(source, R.id.img_appeal_status_tip, "field 'img_appeal_status_tip'", ImageView.class);
    target.tv_check_up_remark = Utils.findRequiredViewAsType(source, R.id.tv_check_up_remark, "field 'tv_check_up_remark'", TextView.class);
    target.tv_appeal_label = Utils.findRequiredViewAsType(source, R.id.tv_appeal_label, "field 'tv_appeal_label'", TextView.class);
    target.tv_label_effect_type = Utils.findRequiredViewAsType(source, R.id.tv_label_effect_type, "field 'tv_label_effect_type'", TextView.class);
    target.tv_appeal_label_value_unit = Utils.findRequiredViewAsType(source, R.id.tv_appeal_label_value_unit, "field 'tv_appeal_label_value_unit'", TextView.class);
    target.tv_appeal_reason = Utils.findRequiredViewAsType(source, R.id.tv_appeal_reason, "field 'tv_appeal_reason'", TextView.class);
    target.img_bg_appeal = Utils.findRequiredViewAsType(source, R.id.img_bg_appeal, "field 'img_bg_appeal'", ImageView.class);
    target.grid_view_image = Utils.findRequiredViewAsType(source, R.id.grid_view_image, "field 'grid_view_image'", GridView.class);
    target.tv_waybill_order_code = Utils.findRequiredViewAsType(source, R.id.tv_waybill_order_code, "field 'tv_waybill_order_code'", TextView.class);
    target.tv_plan_code = Utils.findRequiredViewAsType(source, R.id.tv_plan_code, "field 'tv_plan_code'", TextView.class);
    target.tv_way_bill_type = Utils.findRequiredViewAsType(source, R.id.tv_way_bill_type, "field 'tv_way_bill_type'", TextView.class);
    target.tv_receive_name = Utils.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'tv_receive_name'", TextView.class);
    target.tv_receive_phone = Utils.findRequiredViewAsType(source, R.id.tv_receive_phone, "field 'tv_receive_phone'", TextView.class);
    target.tv_receive_address = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tv_receive_address'", TextView.class);
    target.tv_receive_floor = Utils.findRequiredViewAsType(source, R.id.tv_receive_floor, "field 'tv_receive_floor'", TextView.class);
    target.tv_has_elevator_text = Utils.findRequiredViewAsType(source, R.id.tv_has_elevator_text, "field 'tv_has_elevator_text'", TextView.class);
    target.tv_shipping_distance = Utils.findRequiredViewAsType(source, R.id.tv_shipping_distance, "field 'tv_shipping_distance'", TextView.class);
    target.tv_receive_timewindow = Utils.findRequiredViewAsType(source, R.id.tv_receive_timewindow, "field 'tv_receive_timewindow'", TextView.class);
    target.tv_has_stage = Utils.findRequiredViewAsType(source, R.id.tv_has_stage, "field 'tv_has_stage'", TextView.class);
    target.tv_car_height_limit = Utils.findRequiredViewAsType(source, R.id.tv_car_height_limit, "field 'tv_car_height_limit'", TextView.class);
    target.tv_access_allowed_downstairs = Utils.findRequiredViewAsType(source, R.id.tv_access_allowed_downstairs, "field 'tv_access_allowed_downstairs'", TextView.class);
    target.tv_no_parking = Utils.findRequiredViewAsType(source, R.id.tv_no_parking, "field 'tv_no_parking'", TextView.class);
    target.verify_container = Utils.findRequiredViewAsType(source, R.id.verify_container, "field 'verify_container'", LinearLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    // toolbar_back is bound only for its click and gets no field on the activity; the string names
    // it in the error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'OnClick'");
    view7f0903b5 = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap on back reaches
    // OnClick once; p0 is the clicked view, which OnClick can test by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and clearing the target before touching its fields makes a second unbind throw
    // IllegalStateException.
    WayBillFeedBackDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the activity no longer holds its view tree through these fields, and any
    // later read of them in the activity sees null.
    target.toolbar_title = null;
    target.tv_appeal_status = null;
    target.img_appeal_status_tip = null;
    target.tv_check_up_remark = null;
    target.tv_appeal_label = null;
    target.tv_label_effect_type = null;
    target.tv_appeal_label_value_unit = null;
    target.tv_appeal_reason = null;
    target.img_bg_appeal = null;
    target.grid_view_image = null;
    target.tv_waybill_order_code = null;
    target.tv_plan_code = null;
    target.tv_way_bill_type = null;
    target.tv_receive_name = null;
    target.tv_receive_phone = null;
    target.tv_receive_address = null;
    target.tv_receive_floor = null;
    target.tv_has_elevator_text = null;
    target.tv_shipping_distance = null;
    target.tv_receive_timewindow = null;
    target.tv_has_stage = null;
    target.tv_car_height_limit = null;
    target.tv_access_allowed_downstairs = null;
    target.tv_no_parking = null;
    target.verify_container = null;
    target.multiStateView = null;

    // Removing the listener drops the anonymous listener's reference to the activity, which the
    // view would otherwise keep alive.
    view7f0903b5.setOnClickListener(null);
    view7f0903b5 = null;
  }
}
