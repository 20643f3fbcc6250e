/*
 * Binds DriverActivity's toolbar title and sends toolbar back clicks to its OnClick, on top of the
 * views bound by BaseListActivity_ViewBinding. unbind clears these views, then lets the parent
 * clear its own.
 */
package com.mibetra.tms.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetra.tms.R;
import com.mibetra.tms.activity.base.BaseListActivity_ViewBinding;

public class DriverActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private DriverActivity target;

  private View toolbarBackView;

  public DriverActivity_ViewBinding(DriverActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public DriverActivity_ViewBinding(final DriverActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout; the quoted text names
    // the field in that error.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'OnClick'");
    toolbarBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding one to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DriverActivity target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;

    // The parent's bindings are released only after this class's own bindings.
    super.unbind();
  }
}
