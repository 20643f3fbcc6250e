/*
 * Binds PlanCarActivity's title, tab layout and pager fields to layout views through ButterKnife
 * helpers, and routes taps on the back and search views through DebouncingOnClickListener to the
 * activity's OnClick. unbind clears those fields and both listeners, and throws if called again
 * after the target has been cleared.
 */
package com.mibetra.tms.activity.plancar;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.mibetra.tms.R;

public class PlanCarActivity_ViewBinding implements Unbinder {
  private PlanCarActivity target;

  private View view7f0903b5;

  private View view7f0903b7;

  public PlanCarActivity_ViewBinding(PlanCarActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public PlanCarActivity_ViewBinding(final PlanCarActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // Back and search are bound only as click sources, with no field, so these views are kept in
    // view7f0903b5 and view7f0903b7 just to detach their listeners later.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'OnClick'");
    view7f0903b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_search, "method 'OnClick'");
    view7f0903b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlanCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Clearing the listeners releases the activity captured by the anonymous listener classes.
    view7f0903b5.setOnClickListener(null);
    view7f0903b5 = null;
    view7f0903b7.setOnClickListener(null);
    view7f0903b7 = null;
  }
}
