/*
 * Binds OrderReceiveFragment's toolbar title and status bar spacer after the parent binding has
 * handled BaseListFragment's views. unbind throws if called twice, clears these two fields, and
 * then lets the parent clear its own.
 */
package com.mibetra.tms.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.mibetra.tms.R;
import com.mibetra.tms.fragment.base.BaseListFragment_ViewBinding;

public class OrderReceiveFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private OrderReceiveFragment target;

  public OrderReceiveFragment_ViewBinding(OrderReceiveFragment target, View source) {
    // The parent binding runs first, so the base list views are bound before these two.
    super(target, source);

    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
  }

  @Override
  public void unbind() {
    OrderReceiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.view_status = null;

    super.unbind();
  }
}
