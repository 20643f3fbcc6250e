/*
 * Fills LoadDialog's three view fields from the dialog's view tree and sets them back to null on
 * unbind.
 */
package com.mibetra.tms.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibetra.tms.R;

public class LoadDialog_ViewBinding implements Unbinder {
  private LoadDialog target;

  public LoadDialog_ViewBinding(LoadDialog target) {
    // The one-argument form searches the window's decor view, so the dialog's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoadDialog_ViewBinding(LoadDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.load_notice = Utils.findRequiredViewAsType(source, R.id.tv_load_notice, "field 'load_notice'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.load_progress = Utils.findRequiredViewAsType(source, R.id.load_progress, "field 'load_progress'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoadDialog target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.load_notice = null;
    target.container = null;
    target.load_progress = null;
  }
}
