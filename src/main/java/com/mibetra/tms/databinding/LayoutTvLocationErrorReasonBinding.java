/*
 * Binds the layout_tv_location_error_reason layout, whose root is itself the TextView exposed as
 * tvLocationErrorReason, so the binding needs no child lookups.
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

public final class LayoutTvLocationErrorReasonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView object as rootView, so changing it through either reference
   * changes the one view.
   */
  @NonNull
  public final TextView tvLocationErrorReason;

  private LayoutTvLocationErrorReasonBinding(@NonNull TextView rootView,
      @NonNull TextView tvLocationErrorReason) {
    this.rootView = rootView;
    this.tvLocationErrorReason = tvLocationErrorReason;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTvLocationErrorReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTvLocationErrorReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tv_location_error_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTvLocationErrorReasonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is this field's view, so casting the root is the whole lookup; a root that is not a
    // TextView throws ClassCastException here.
    TextView tvLocationErrorReason = (TextView) rootView;

    return new LayoutTvLocationErrorReasonBinding((TextView) rootView, tvLocationErrorReason);
  }
}
