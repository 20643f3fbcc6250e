/*
 * Binds ReceiptActivity's fields to views in its layout and routes clicks on the commit and back
 * views to the activity's OnClick; unbind reverses this. Every lookup is required, so a view
 * missing from the layout causes an exception during construction rather than leaving a field
 * null. This binding implements Unbinder directly and has no base binding to call.
 */
package com.mibetra.tms.activity.plancar;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetra.tms.R;
import com.mibetra.tms.widget.textview.LimitEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ReceiptActivity_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind, which checks it for null to detect a repeated call.
   */
  private ReceiptActivity target;

  /**
   * The two click views are kept so that unbind can detach their listeners.
   */
  private View view7f09043a;

  private View view7f0903b5;

  public ReceiptActivity_ViewBinding(ReceiptActivity target) {
    // Takes the activity's decor view as the root, so every id is searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ReceiptActivity_ViewBinding(final ReceiptActivity target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.grid_view_image = Utils.findRequiredViewAsType(source, R.id.grid_view_image, "field 'grid_view_image'", GridView.class);
    target.edt_remark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edt_remark'", LimitEditText.class);
    target.edt_location_error_remark = Utils.findRequiredViewAsType(source, R.id.edt_location_error_remark, "field 'edt_location_error_remark'", LimitEditText.class);
    View view;
    // tv_commit is both a bound field and a click source, so the view is looked up once, then cast
    // for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'OnClick'");
    // castView checks the view's type, so a view of another class at this id throws instead of
    // being assigned.
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    view7f09043a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_waybill_order_code = Utils.findRequiredViewAsType(source, R.id.tv_waybill_order_code, "field 'tv_waybill_order_code'", TextView.class);
    target.tv_waybill_order_status = Utils.findRequiredViewAsType(source, R.id.tv_waybill_order_status, "field 'tv_waybill_order_status'", TextView.class);
    target.tv_receive_name = Utils.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'tv_receive_name'", TextView.class);
    target.tv_receive_phone = Utils.findRequiredViewAsType(source, R.id.tv_receive_phone, "field 'tv_receive_phone'", TextView.class);
    target.tv_receive_address = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tv_receive_address'", TextView.class);
    target.location_error_container = Utils.findRequiredViewAsType(source, R.id.location_error_container, "field 'location_error_container'", LinearLayout.class);
    target.grid_location_error_view_image = Utils.findRequiredViewAsType(source, R.id.grid_location_error_view_image, "field 'grid_location_error_view_image'", GridView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_remark_num = Utils.findRequiredViewAsType(source, R.id.tv_remark_num, "field 'tv_remark_num'", TextView.class);
    target.tv_location_error_remark_num = Utils.findRequiredViewAsType(source, R.id.tv_location_error_remark_num, "field 'tv_location_error_remark_num'", TextView.class);
    // The layout must use TagFlowLayout at this id, because the required lookup checks the view's
    // type.
    target.flow_layout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flow_layout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'OnClick'");
    view7f0903b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReceiptActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views. Any use of them after
    // unbind finds null.
    target.toolbar_title = null;
    target.grid_view_image = null;
    target.edt_remark = null;
    target.edt_location_error_remark = null;
    target.tv_commit = null;
    target.tv_waybill_order_code = null;
    target.tv_waybill_order_status = null;
    target.tv_receive_name = null;
    target.tv_receive_phone = null;
    target.tv_receive_address = null;
    target.location_error_container = null;
    target.grid_location_error_view_image = null;
    target.tv_address = null;
    target.tv_remark_num = null;
    target.tv_location_error_remark_num = null;
    target.flow_layout = null;

    // Detaching the listeners removes the views' links to the anonymous classes, which still hold
    // the activity.
    view7f09043a.setOnClickListener(null);
    view7f09043a = null;
    view7f0903b5.setOnClickListener(null);
    view7f0903b5 = null;
  }
}
