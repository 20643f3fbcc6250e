/*
 * Binds the R.layout.activity_multiple_photo_view layout, which exposes no child views: the
 * binding holds only its ConstraintLayout root. inflate builds the tree and bind wraps the root.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;

public final class ActivityMultiplePhotoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityMultiplePhotoViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiplePhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiplePhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_multiple_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiplePhotoViewBinding bind(@NonNull View rootView) {
    // With no children to look up, bind checks only that a root was supplied; a root that is not a
    // ConstraintLayout still fails, with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityMultiplePhotoViewBinding((ConstraintLayout) rootView);
  }
}
