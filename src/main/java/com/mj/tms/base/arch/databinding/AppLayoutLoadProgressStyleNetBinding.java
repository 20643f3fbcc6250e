/*
 * View binding for a layout whose root is a ContentLoadingProgressBar, with no child views bound.
 * Both inflate overloads inflate the layout without attaching it, add it to the parent when asked,
 * and then pass the root to bind. bind only checks the root for null and casts it.
 */
package com.mj.tms.base.arch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.mj.tms.base.arch.R;

public final class AppLayoutLoadProgressStyleNetBinding implements ViewBinding {
  @NonNull
  private final ContentLoadingProgressBar rootView;

  private AppLayoutLoadProgressStyleNetBinding(@NonNull ContentLoadingProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ContentLoadingProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLayoutLoadProgressStyleNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLayoutLoadProgressStyleNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout params; attaching is done
    // separately by addView below.
    View root = inflater.inflate(R.layout.app_layout_load_progress_style_net, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLayoutLoadProgressStyleNetBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ContentLoadingProgressBar.
    return new AppLayoutLoadProgressStyleNetBinding((ContentLoadingProgressBar) rootView);
  }
}
