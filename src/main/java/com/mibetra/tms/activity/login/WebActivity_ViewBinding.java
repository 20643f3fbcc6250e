/*
 * Fills WebActivity's bound view fields from a view tree and clears them on unbind. The
 * one-argument constructor binds against the window's decor view, and each lookup is required, so
 * a missing id or a view of the wrong type fails at bind time.
 */
package com.mibetra.tms.activity.login;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibetra.tms.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.web_title = Utils.findRequiredViewAsType(source, R.id.web_title, "field 'web_title'", TextView.class);
    target.fm = Utils.findRequiredViewAsType(source, R.id.wv, "field 'fm'", FrameLayout.class);
    target.mLlWeb = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'mLlWeb'", LinearLayout.class);
    target.web_right = Utils.findRequiredViewAsType(source, R.id.web_right, "field 'web_right'", TextView.class);
    target.status_bar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'status_bar'");
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // unbind can run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.web_title = null;
    target.fm = null;
    target.mLlWeb = null;
    target.web_right = null;
    target.status_bar = null;
  }
}
