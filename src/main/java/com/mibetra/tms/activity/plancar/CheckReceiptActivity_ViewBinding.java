/*
 * Binds CheckReceiptActivity's eight view fields to views found by id in the source view and
 * routes left_btn clicks to its OnClick. Utils.findRequiredViewAsType throws when an id is missing
 * or the view has another type, and puts the quoted field description in its message. unbind may
 * run only once. It clears target, nulls every bound field and removes the click listener, and a
 * repeat call throws IllegalStateException.
 */
package com.mibetra.tms.activity.plancar;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetra.tms.R;

public class CheckReceiptActivity_ViewBinding implements Unbinder {
  private CheckReceiptActivity target;

  private View closeView;

  @UiThread
  public CheckReceiptActivity_ViewBinding(final CheckReceiptActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.grid_view_image = Utils.findRequiredViewAsType(source, R.id.grid_view_image, "field 'grid_view_image'", GridView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_waybill_order_code = Utils.findRequiredViewAsType(source, R.id.tv_waybill_order_code, "field 'tv_waybill_order_code'", TextView.class);
    target.tv_waybill_order_status = Utils.findRequiredViewAsType(source, R.id.tv_waybill_order_status, "field 'tv_waybill_order_status'", TextView.class);
    target.tv_receive_name = Utils.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'tv_receive_name'", TextView.class);
    target.tv_receive_phone = Utils.findRequiredViewAsType(source, R.id.tv_receive_phone, "field 'tv_receive_phone'", TextView.class);
    target.tv_receive_address = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tv_receive_address'", TextView.class);
    // left_btn is looked up without a cast and kept in closeView so that unbind can detach its
    // listener later.
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'OnClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckReceiptActivity target = this.target;
    if (target == null)  {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target before clearing the fields means a second unbind fails the check above rather
    // than touching the activity again.
    this.target = null;

    target.toolbar_title = null;
    target.grid_view_image = null;
    target.tv_remark = null;
    target.tv_waybill_order_code = null;
    target.tv_waybill_order_status = null;
    target.tv_receive_name = null;
    target.tv_receive_phone = null;
    target.tv_receive_address = null;

    // Without removing the listener, the retained left_btn would still call OnClick on the
    // activity after unbinding.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
