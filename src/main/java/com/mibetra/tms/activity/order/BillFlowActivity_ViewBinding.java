/*
 * Extends the base list binding with BillFlowActivity's title and filter text views. It sends
 * clicks on the filter text and on the back button to the activity's OnClick, which tells them
 * apart by id. Both clickable views are kept so unbind can remove their listeners. unbind clears
 * this class's bindings first, then the parent's.
 */
package com.mibetra.tms.activity.order;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetra.tms.R;
import com.mibetra.tms.activity.base.BaseListActivity_ViewBinding;

public class BillFlowActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private BillFlowActivity target;

  private View toolbarRightTextView;

  private View toolbarBackView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public BillFlowActivity_ViewBinding(BillFlowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillFlowActivity_ViewBinding(final BillFlowActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // The filter text is both a field and a click source, so one lookup serves both bindings.
    view = Utils.findRequiredView(source, R.id.toolbarRightText, "field 'toolbarRightText' and method 'OnClick'");
    target.toolbarRightText = Utils.castView(view, R.id.toolbarRightText, "field 'toolbarRightText'", TextView.class);
    toolbarRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'OnClick'");
    toolbarBackView = view;
    // The back button has no field, only the click listener, whose view is kept for unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BillFlowActivity target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.toolbarRightText = null;

    toolbarRightTextView.setOnClickListener(null);
    toolbarRightTextView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;

    // The base list bindings are released only after this class's own.
    super.unbind();
  }
}
