/*
 * Binds CarActivity's title view and back button on top of the bindings from
 * BaseListActivity_ViewBinding. The super constructor binds the base views first. The back button
 * uses a debouncing listener, so rapid repeat taps call OnClick once.
 */
package com.mibetra.tms.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetra.tms.R;
import com.mibetra.tms.activity.base.BaseListActivity_ViewBinding;

public class CarActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private CarActivity target;

  private View toolbarBackView;

  public CarActivity_ViewBinding(CarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarActivity_ViewBinding(final CarActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    toolbarBackView = Utils.findRequiredView(source, R.id.toolbar_back, "method 'OnClick'");
    toolbarBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  /**
   * Clears this class's field and listener before super.unbind. A second call throws because
   * target is already null.
   */
  @Override
  public void unbind() {
    CarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;

    super.unbind();
  }
}
