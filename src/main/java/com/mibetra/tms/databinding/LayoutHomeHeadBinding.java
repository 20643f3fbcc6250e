/*
 * Gives typed access to the two TextViews of the layout_home_head layout, which has a
 * RelativeLayout root. inflate creates the views and delegates to bind, which requires both
 * btn_batch_action and tv_plan_code. If either is missing, bind throws a NullPointerException
 * naming the first one not found.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;

public final class LayoutHomeHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnBatchAction;

  @NonNull
  public final TextView tvPlanCode;

  /**
   * Private, so instances come only from bind after both views were found.
   */
  private LayoutHomeHeadBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnBatchAction,
      @NonNull TextView tvPlanCode) {
    this.rootView = rootView;
    this.btnBatchAction = btnBatchAction;
    this.tvPlanCode = tvPlanCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_home_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // btn_batch_action is checked first, so if both views are missing, only it is reported.
    missingId: {
      id = R.id.btn_batch_action;
      TextView btnBatchAction = (TextView) rootView.findViewById(id);
      if (btnBatchAction == null) {
        break missingId;
      }

      id = R.id.tv_plan_code;
      TextView tvPlanCode = (TextView) rootView.findViewById(id);
      if (tvPlanCode == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutHomeHeadBinding((RelativeLayout) rootView, btnBatchAction, tvPlanCode);
    }
    // id still holds the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
