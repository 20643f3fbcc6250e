/*
 * Wires WayBillFeedBackListActivity's title, tab layout and pager fields from its window and sends
 * toolbar_back clicks to OnClick. unbind clears those fields, detaches the listener and may run
 * only once.
 */
package com.mibetra.tms.activity.feedback;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.mibetra.tms.R;

public class WayBillFeedBackListActivity_ViewBinding implements Unbinder {
  private WayBillFeedBackListActivity target;

  /**
   * Holds the toolbar_back view so unbind can detach its listener; the activity gets no field for
   * it.
   */
  private View view7f0903b5;

  public WayBillFeedBackListActivity_ViewBinding(WayBillFeedBackListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WayBillFeedBackListActivity_ViewBinding(final WayBillFeedBackListActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    // The id is viewpager while the field is viewPager. A missing or wrongly typed view throws,
    // with the field name in the message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'OnClick'");
    view7f0903b5 = view;
    // Repeat taps arriving in quick succession are filtered before reaching OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WayBillFeedBackListActivity target = this.target;
    // A second call throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.tabLayout = null;
    target.viewPager = null;

    view7f0903b5.setOnClickListener(null);
    view7f0903b5 = null;
  }
}
