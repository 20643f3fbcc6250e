/*
 * Connects UpdateVersionDialog's annotated fields to views and routes clicks on the later and
 * update-now buttons to onClickView. The constructor looks up each view and installs listeners,
 * keeping the two clicked views so unbind can remove their listeners and clear every field.
 */
package com.mibetra.tms.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetra.tms.R;
import com.mibetra.tms.widget.progress.NumberProgressBar;

public class UpdateVersionDialog_ViewBinding implements Unbinder {
  private UpdateVersionDialog target;

  private View showNextView;

  private View showNowView;

  public UpdateVersionDialog_ViewBinding(UpdateVersionDialog target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateVersionDialog_ViewBinding(final UpdateVersionDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is of another type, naming the field in
    // the message.
    target.update_progress_version = Utils.findRequiredViewAsType(source, R.id.update_progress_version, "field 'update_progress_version'", TextView.class);
    target.num_progress = Utils.findRequiredViewAsType(source, R.id.progress_number, "field 'num_progress'", NumberProgressBar.class);
    target.update_progress_info = Utils.findRequiredViewAsType(source, R.id.update_progress_info, "field 'update_progress_info'", TextView.class);
    target.notice_view = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'notice_view'", LinearLayout.class);
    target.down_view = Utils.findRequiredViewAsType(source, R.id.ll_down, "field 'down_view'", LinearLayout.class);
    // update_show_next is both a field and a click target, so it is found once as a View, cast to
    // TextView for the field, and given a listener.
    view = Utils.findRequiredView(source, R.id.update_show_next, "field 'show_next' and method 'onClickView'");
    target.show_next = Utils.castView(view, R.id.update_show_next, "field 'show_next'", TextView.class);
    showNextView = view;
    // The debouncing listener drops clicks that follow too closely on a previous one, so a quick
    // double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // update_show_now has no field; only its listener is attached.
    view = Utils.findRequiredView(source, R.id.update_show_now, "method 'onClickView'");
    showNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateVersionDialog target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.update_progress_version = null;
    target.num_progress = null;
    target.update_progress_info = null;
    target.notice_view = null;
    target.down_view = null;
    target.show_next = null;

    // Removing the listeners stops the buttons from calling into the dialog after unbind.
    showNextView.setOnClickListener(null);
    showNextView = null;
    showNowView.setOnClickListener(null);
    showNowView = null;
  }
}
