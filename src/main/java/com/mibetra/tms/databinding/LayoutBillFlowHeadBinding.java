/*
 * Gives typed access to the layout_bill_flow_head views: a triangle image and three amount
 * TextViews under a ConstraintLayout root. Callers get an instance either from inflate, which
 * inflates the layout and passes it to bind, or by calling bind on an existing view. bind finds
 * each child by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;

public final class LayoutBillFlowHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountDetail;

  @NonNull
  public final TextView tvAmountTitle;

  /**
   * Private, and every field is final, so the references stay fixed for the life of the binding.
   */
  private LayoutBillFlowHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTriangle, @NonNull TextView tvAmount, @NonNull TextView tvAmountDetail,
      @NonNull TextView tvAmountTitle) {
    this.rootView = rootView;
    this.ivTriangle = ivTriangle;
    this.tvAmount = tvAmount;
    this.tvAmountDetail = tvAmountDetail;
    this.tvAmountTitle = tvAmountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBillFlowHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBillFlowHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params, because attaching is done by addView below.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_bill_flow_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBillFlowHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checked in the order iv_triangle, tv_amount, tv_amount_detail, tv_amount_title. If tv_amount
    // and tv_amount_title were both absent, only tv_amount would be named.
    missingId: {
      id = R.id.iv_triangle;
      ImageView ivTriangle = (ImageView) rootView.findViewById(id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = (TextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_detail;
      TextView tvAmountDetail = (TextView) rootView.findViewById(id);
      if (tvAmountDetail == null) {
        break missingId;
      }

      id = R.id.tv_amount_title;
      TextView tvAmountTitle = (TextView) rootView.findViewById(id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutBillFlowHeadBinding((ConstraintLayout) rootView, ivTriangle, tvAmount,
          tvAmountDetail, tvAmountTitle);
    }
    // Runs only after a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
