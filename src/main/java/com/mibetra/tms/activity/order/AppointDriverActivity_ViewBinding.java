/*
 * Looks up AppointDriverActivity's six bound views inside a root view. It wires the four clickable
 * ones (confirm, driver container, car container, back) to a single OnClick, which tells them
 * apart by view id. The clickable views are kept in their own fields so unbind can later remove
 * their listeners. unbind clears the activity's view fields and those listeners, and may run only
 * once. Unlike the list screens, it implements Unbinder directly and has no parent binding.
 */
package com.mibetra.tms.activity.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetra.tms.R;

public class AppointDriverActivity_ViewBinding implements Unbinder {
  private AppointDriverActivity target;

  /**
   * The four view fields exist only so unbind can remove each click listener it set.
   */
  private View tvConfirmView;

  private View appointDriverContainerView;

  private View appointCarContainerView;

  private View toolbarBackView;

  /**
   * Uses the activity window's decor view as the root for the lookups below.
   */
  public AppointDriverActivity_ViewBinding(AppointDriverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppointDriverActivity_ViewBinding(final AppointDriverActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // The view is looked up once, then stored both as the typed activity field and as the listener
    // holder.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'OnClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    tvConfirmView = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appoint_driver_container, "field 'appoint_driver_container' and method 'OnClick'");
    target.appoint_driver_container = Utils.castView(view, R.id.appoint_driver_container, "field 'appoint_driver_container'", LinearLayout.class);
    appointDriverContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appoint_car_container, "field 'appoint_car_container' and method 'OnClick'");
    target.appoint_car_container = Utils.castView(view, R.id.appoint_car_container, "field 'appoint_car_container'", LinearLayout.class);
    appointCarContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Both name labels are display-only, so they get field bindings without listeners.
    target.tv_appoint_driver_name = Utils.findRequiredViewAsType(source, R.id.tv_appoint_driver_name, "field 'tv_appoint_driver_name'", TextView.class);
    target.tv_appoint_car_name = Utils.findRequiredViewAsType(source, R.id.tv_appoint_car_name, "field 'tv_appoint_car_name'", TextView.class);
    // Back has only a method binding, so just the listener holder is stored.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'OnClick'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppointDriverActivity target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.tv_confirm = null;
    target.appoint_driver_container = null;
    target.appoint_car_container = null;
    target.tv_appoint_driver_name = null;
    target.tv_appoint_car_name = null;

    // Removing each listener stops the views from calling back into the activity after unbinding.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    appointDriverContainerView.setOnClickListener(null);
    appointDriverContainerView = null;
    appointCarContainerView.setOnClickListener(null);
    appointCarContainerView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
