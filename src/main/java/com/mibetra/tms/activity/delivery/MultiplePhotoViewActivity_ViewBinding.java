/*
 * Wires the activity's layout views into its fields by id and routes left_btn clicks to its
 * OnClick. unbind reverses this once, and a second call throws IllegalStateException.
 */
package com.mibetra.tms.activity.delivery;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetra.tms.R;

public class MultiplePhotoViewActivity_ViewBinding implements Unbinder {
  private MultiplePhotoViewActivity target;

  private View closeView;

  @UiThread
  public MultiplePhotoViewActivity_ViewBinding(final MultiplePhotoViewActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'OnClick'");
    closeView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive in quick succession
    // before forwarding to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiplePhotoViewActivity target = this.target;
    if (target == null)  {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind call hit the already-cleared check above.
    this.target = null;

    target.toolbar_title = null;
    target.viewPager = null;

    // Removing the listener stops the closure from reaching the activity after unbinding.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
