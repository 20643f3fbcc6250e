/*
 * View binding for a layout with no bound children that keeps its root as a plain View. Both
 * inflate overloads inflate the layout detached and add it to the parent on request before handing
 * the root to bind. bind rejects a null root and wraps the view.
 */
package com.mj.tms.base.arch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mj.tms.base.arch.R;

public final class ArchTransparentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ArchTransparentBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.arch_transparent, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchTransparentBinding bind(@NonNull View rootView) {
    // A null root is the only case bind rejects; the root is stored as View, so no cast can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ArchTransparentBinding(rootView);
  }
}
