/*
 * Connects HomeFragment's views to its fields and routes clicks on five views to its click method,
 * then undoes both on unbind. The constructor looks up each view in the source tree, assigns the
 * fields, and keeps each clickable view in a field of its own. unbind nulls the fragment fields,
 * detaches every listener through those saved views, and only then calls the superclass unbind.
 */
package com.mibetra.tms.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnedor.widget.shape.ShapeTextView;
import com.mibetra.tms.R;
import com.mibetra.tms.fragment.base.BaseListFragment_ViewBinding;

public class HomeFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private HomeFragment target;

  /**
   * Held only so unbind can remove the listeners; llPlanCar and llDeliveryTask have no fragment
   * field, so these are their only references here.
   */
  private View batchActionView;
  private View signUpView;
  private View signInView;
  private View planCarView;
  private View deliveryTaskView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    super(target, source);

    this.target = target;

    // The field named group is filled from the view with id group2, and the quoted name in the
    // error message is the field's name, not the id's.
    target.group = Utils.findRequiredViewAsType(source, R.id.group2, "field 'group'", Group.class);
    target.tv_plan_code = Utils.findRequiredViewAsType(source, R.id.tv_plan_code, "field 'tv_plan_code'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_batch_action, "field 'btn_batch_action' and method 'click'");
    target.btn_batch_action = Utils.castView(view, R.id.btn_batch_action, "field 'btn_batch_action'", TextView.class);
    batchActionView = view;
    // The debouncing listener drops any click that arrives before the re-enable posted after the
    // first click has run, so a double tap runs click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same click method with the tapped view, so click has to tell
        // them apart by that view.
        target.click(p0);
      }
    });
    target.commodityDetails = Utils.findRequiredViewAsType(source, R.id.commodityDetails, "field 'commodityDetails'", ShapeTextView.class);
    view = Utils.findRequiredView(source, R.id.llSignUp, "field 'llSignUp' and method 'click'");
    target.llSignUp = Utils.castView(view, R.id.llSignUp, "field 'llSignUp'", LinearLayout.class);
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.lineSignUp = Utils.findRequiredView(source, R.id.lineSignUp, "field 'lineSignUp'");
    view = Utils.findRequiredView(source, R.id.llSignIn, "field 'llSignIn' and method 'click'");
    target.llSignIn = Utils.castView(view, R.id.llSignIn, "field 'llSignIn'", LinearLayout.class);
    signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.lineSignIn = Utils.findRequiredView(source, R.id.lineSignIn, "field 'lineSignIn'");
    // Only a listener is bound here; the fragment holds no field for this view.
    view = Utils.findRequiredView(source, R.id.llPlanCar, "method 'click'");
    planCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDeliveryTask, "method 'click'");
    deliveryTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.group = null;
    target.tv_plan_code = null;
    target.btn_batch_action = null;
    target.commodityDetails = null;
    target.llSignUp = null;
    target.lineSignUp = null;
    target.llSignIn = null;
    target.lineSignIn = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep
    // pointing at the fragment through these listeners.
    batchActionView.setOnClickListener(null);
    batchActionView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
    signInView.setOnClickListener(null);
    signInView = null;
    planCarView.setOnClickListener(null);
    planCarView = null;
    deliveryTaskView.setOnClickListener(null);
    deliveryTaskView = null;

    super.unbind();
  }
}
