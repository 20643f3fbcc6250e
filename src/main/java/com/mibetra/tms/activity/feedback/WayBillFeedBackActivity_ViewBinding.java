/*
 * Binds WayBillFeedBackActivity's layout views to its fields and sends clicks on the back button
 * and on tv_waybill_appeal_bottom to its OnClick method. The constructor resolves every field by
 * id in the source view and fails with IllegalStateException if any required id is missing. It
 * also keeps the two clickable views so unbind can detach their listeners. unbind clears the
 * activity's fields and both listeners once; calling it a second time throws.
 */
package com.mibetra.tms.activity.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetra.tms.R;
import com.mibetra.tms.widget.recycleview.MultiStateView;

public class WayBillFeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null value marks a binding already
   * cleared.
   */
  private WayBillFeedBackActivity target;

  /**
   * Kept only so unbind can detach the listener from the toolbar_back view; view7f0904c1 does the
   * same for tv_waybill_appeal_bottom.
   */
  private View view7f0903b5;

  private View view7f0904c1;

  public WayBillFeedBackActivity_ViewBinding(WayBillFeedBackActivity target) {
    // Binding from the decor view requires setContentView to have run first, since every lookup
    // starts from that root.
    this(target, target.getWindow().getDecorView());
  }

  public WayBillFeedBackActivity_ViewBinding(final WayBillFeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup casts the found view to the field's declared type. A layout that uses a
    // different widget class for one of these ids fails here with an exception naming the field.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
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
    // The appeal label list is bound as an androidx RecyclerView, so the layout must use that
    // class for this id.
    target.recycler_view_appeal_label = Utils.findRequiredViewAsType(source, R.id.recycler_view_appeal_label, "field 'recycler_view_appeal_label'", RecyclerView.class);
    target.tv_copy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    target.edt_remark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edt_remark'", EditText.class);
    target.tv_remark_num = Utils.findRequiredViewAsType(source, R.id.tv_remark_num, "field 'tv_remark_num'", TextView.class);
    // MultiStateView is a project widget; its binding fails the same way as the others if the id
    // is missing or of another class.
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    // view_dividing_line needs no cast, so it is found and stored as a plain View.
    target.view_dividing_line = Utils.findRequiredView(source, R.id.view_dividing_line, "field 'view_dividing_line'");
    // The back button and tv_waybill_appeal_bottom have no fields on the activity. Both feed the
    // same OnClick method, which must branch on the view's id.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'OnClick'");
    view7f0903b5 = view;
    // The debouncing listener ignores a tap that arrives while an earlier one is still pending. It
    // also holds target, so unbind must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_waybill_appeal_bottom, "method 'OnClick'");
    view7f0904c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WayBillFeedBackActivity target = this.target;
    // Guards against a double unbind. Without it, the second call would run setOnClickListener on
    // view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity outlive its views without keeping them reachable.
    target.toolbar_title = null;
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
    target.recycler_view_appeal_label = null;
    target.tv_copy = null;
    target.edt_remark = null;
    target.tv_remark_num = null;
    target.multiStateView = null;
    target.view_dividing_line = null;

    // Detaching each listener before dropping the view reference leaves no path from the views
    // back to the activity.
    view7f0903b5.setOnClickListener(null);
    view7f0903b5 = null;
    view7f0904c1.setOnClickListener(null);
    view7f0904c1 = null;
  }
}
