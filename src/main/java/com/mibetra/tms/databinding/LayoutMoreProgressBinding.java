/*
 * Gives typed access to the layout_more_progress layout, whose whole content is one TextView; both
 * inflate overloads end in bind, which checks for null and casts the root.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;

public final class LayoutMoreProgressBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutMoreProgressBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoreProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching only takes the parent's layout params; the add
    // happens below, so attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_more_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoreProgressBinding bind(@NonNull View rootView) {
    // Checked explicitly because @NonNull is only an annotation and does not stop a null from
    // arriving at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutMoreProgressBinding((TextView) rootView);
  }
}
