/*
 * Wires PlanCarSearchActivity to its layout. The constructor finds the order-code field and
 * attaches click listeners to the back, clear and search views, each forwarding to the activity's
 * OnClick, and unbind undoes all of it. The base binding runs first in the constructor and last in
 * unbind, so the shared views are bound before these and released after them.
 */
package com.mibetra.tms.activity.plancar;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetra.tms.R;
import com.mibetra.tms.activity.base.BaseListActivity_ViewBinding;

public class PlanCarSearchActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private PlanCarSearchActivity target;

  private View view7f0903b5;

  private View view7f0901aa;

  private View view7f0904a4;

  public PlanCarSearchActivity_ViewBinding(PlanCarSearchActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public PlanCarSearchActivity_ViewBinding(final PlanCarSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.edt_order_code = Utils.findRequiredViewAsType(source, R.id.edt_order_code, "field 'edt_order_code'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'OnClick'");
    view7f0903b5 = view;
    // Each listener passes the clicked view to OnClick, which then switches on the view's id to
    // pick the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search_del, "method 'OnClick'");
    view7f0901aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'OnClick'");
    view7f0904a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlanCarSearchActivity target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_order_code = null;

    // Listeners are removed so these views stop referencing the anonymous classes that capture the
    // activity.
    view7f0903b5.setOnClickListener(null);
    view7f0903b5 = null;
    view7f0901aa.setOnClickListener(null);
    view7f0901aa = null;
    view7f0904a4.setOnClickListener(null);
    view7f0904a4 = null;

    super.unbind();
  }
}
