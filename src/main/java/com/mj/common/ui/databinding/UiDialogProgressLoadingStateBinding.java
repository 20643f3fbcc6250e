/*
 * Binds the ui_dialog_progress_loading_state layout, which holds success and failure icons, a
 * ContentLoadingProgressBar and a reminder text view, all under a ShapeLinearLayout root. inflate
 * feeds the new root to bind. bind looks up the four children by id and either builds the binding
 * or throws, naming the first absent id.
 */
package com.mj.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.jalnedor.widget.shape.ShapeLinearLayout;
import com.mj.common.ui.R;

public final class UiDialogProgressLoadingStateBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView ivFail;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final ContentLoadingProgressBar pbLoading;

  @NonNull
  public final TextView tvRemind;

  private UiDialogProgressLoadingStateBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView ivFail, @NonNull ImageView ivSuccess,
      @NonNull ContentLoadingProgressBar pbLoading, @NonNull TextView tvRemind) {
    this.rootView = rootView;
    this.ivFail = ivFail;
    this.ivSuccess = ivSuccess;
    this.pbLoading = pbLoading;
    this.tvRemind = tvRemind;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiDialogProgressLoadingStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiDialogProgressLoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not parent, is what reaches bind. parent only supplies layout params here,
    // and receives the view below when attachToParent is true, in which case it must be non-null.
    View root = inflater.inflate(R.layout.ui_dialog_progress_loading_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiDialogProgressLoadingStateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go ivFail, ivSuccess, pbLoading, tvRemind. Suppose ivFail and ivSuccess are found
    // but pbLoading is not: the break leaves id as R.id.pbLoading and the message names that
    // resource.
    missingId: {
      id = R.id.ivFail;
      ImageView ivFail = rootView.findViewById(id);
      if (ivFail == null) {
        break missingId;
      }

      id = R.id.ivSuccess;
      ImageView ivSuccess = rootView.findViewById(id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      // findViewById returns its generic type by an unchecked cast, so a view with this id that is
      // not a ContentLoadingProgressBar throws ClassCastException at this assignment.
      ContentLoadingProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tvRemind;
      TextView tvRemind = rootView.findViewById(id);
      if (tvRemind == null) {
        break missingId;
      }

      // All four children are non-null at this point. The cast requires the layout root to be a
      // ShapeLinearLayout.
      return new UiDialogProgressLoadingStateBinding((ShapeLinearLayout) rootView, ivFail, ivSuccess,
          pbLoading, tvRemind);
    }
    // getResourceName gives the readable name of whichever id failed, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
