/*
 * Wires EditReceiptActivity's annotated fields and click handler to views in its layout through
 * ButterKnife's helpers, and undoes that wiring in unbind. The constructor looks up each required
 * view by id and casts it to the field's type. Taps on the commit and back views go through
 * DebouncingOnClickListener to the activity's OnClick. unbind nulls every field, detaches both
 * listeners and refuses a second call.
 */
package com.mibetra.tms.activity.plancar;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetra.tms.R;
import com.mibetra.tms.widget.textview.LimitEditText;

public class EditReceiptActivity_ViewBinding implements Unbinder {
  private EditReceiptActivity target;

  private View view7f09043a;

  private View view7f0903b5;

  public EditReceiptActivity_ViewBinding(EditReceiptActivity target) {
    // The single-argument form searches the whole window from its decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EditReceiptActivity_ViewBinding(final EditReceiptActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.grid_view_image = Utils.findRequiredViewAsType(source, R.id.grid_view_image, "field 'grid_view_image'", GridView.class);
    target.edt_remark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edt_remark'", LimitEditText.class);
    // tv_commit is both a field and a click source, so it is fetched once untyped, then cast and
    // also kept in view7f09043a for unbind.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'OnClick'");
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
    target.tv_remark_num = Utils.findRequiredViewAsType(source, R.id.tv_remark_num, "field 'tv_remark_num'", TextView.class);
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
    EditReceiptActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.grid_view_image = null;
    target.edt_remark = null;
    target.tv_commit = null;
    target.tv_waybill_order_code = null;
    target.tv_waybill_order_status = null;
    target.tv_receive_name = null;
    target.tv_receive_phone = null;
    target.tv_receive_address = null;
    target.tv_remark_num = null;

    // Detaching the listeners drops the references to the activity held by the anonymous listener
    // classes.
    view7f09043a.setOnClickListener(null);
    view7f09043a = null;
    view7f0903b5.setOnClickListener(null);
    view7f0903b5 = null;
  }
}
