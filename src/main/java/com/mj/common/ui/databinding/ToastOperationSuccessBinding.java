/*
 * Binds the views of the toast_operation_success layout into typed fields. inflate builds the view
 * tree and passes its root to bind, which finds each required child by id. bind then either
 * returns a binding holding those children or throws, naming the first id it could not find.
 */
package com.mj.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnedor.widget.shape.ShapeLinearLayout;
import com.mj.common.ui.R;

/**
 * Every field is final and set once by the private constructor, so a binding keeps the same view
 * references for its whole life.
 */
public final class ToastOperationSuccessBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView ivFail;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final TextView tvRemind;

  private ToastOperationSuccessBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView ivFail, @NonNull ImageView ivSuccess, @NonNull TextView tvRemind) {
    this.rootView = rootView;
    this.ivFail = ivFail;
    this.ivSuccess = ivSuccess;
    this.tvRemind = tvRemind;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastOperationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastOperationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, while
    // still taking layout params from parent when one is given. A true attachToParent therefore
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.toast_operation_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastOperationSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if ivFail is found but ivSuccess is not, the exception names the ivSuccess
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

      id = R.id.tvRemind;
      TextView tvRemind = rootView.findViewById(id);
      if (tvRemind == null) {
        break missingId;
      }

      return new ToastOperationSuccessBinding((ShapeLinearLayout) rootView, ivFail, ivSuccess,
          tvRemind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
