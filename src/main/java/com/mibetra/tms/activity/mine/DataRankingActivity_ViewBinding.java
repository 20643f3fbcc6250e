package com.mibetra.tms.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.mibetra.tms.R;

/**
 * Binds DataRankingActivity's title, tab strip, pager and time label, and routes taps on the time
 * label and the back button to OnClick. tv_select_time is found once as a plain view for its
 * listener and then cast to TextView for the field. Both listeners debounce repeat taps. unbind
 * nulls the fields, detaches both listeners and throws if called twice.
 */
public class DataRankingActivity_ViewBinding implements Unbinder {
  private DataRankingActivity target;

  private View selectTimeView;

  private View toolbarBackView;

  public DataRankingActivity_ViewBinding(DataRankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DataRankingActivity_ViewBinding(final DataRankingActivity target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // The description names both the field and the method, so a failed lookup reports every use of
    // this id.
    selectTimeView = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tv_select_time' and method 'OnClick'");
    target.tv_select_time = Utils.castView(selectTimeView, R.id.tv_select_time, "field 'tv_select_time'", TextView.class);
    selectTimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    toolbarBackView = Utils.findRequiredView(source, R.id.toolbar_back, "method 'OnClick'");
    toolbarBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DataRankingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tv_select_time = null;

    // Detaching the listeners stops them from calling OnClick on an activity whose bindings were
    // cleared.
    selectTimeView.setOnClickListener(null);
    selectTimeView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
