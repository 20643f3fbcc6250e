/*
 * Gives typed access to the layout_view_start_marker layout, whose root is a single ShapeTextView
 * with no other bound children; inflate and bind both return the same kind of wrapper around that
 * root.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnedor.widget.shape.ShapeTextView;
import com.mibetra.tms.R;

public final class LayoutViewStartMarkerBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  private LayoutViewStartMarkerBinding(@NonNull ShapeTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewStartMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewStartMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_view_start_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewStartMarkerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the view passed to bind is not a ShapeTextView.
    return new LayoutViewStartMarkerBinding((ShapeTextView) rootView);
  }
}
