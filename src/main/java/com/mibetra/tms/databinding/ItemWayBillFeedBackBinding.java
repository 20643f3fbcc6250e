/*
 * Gives typed access to the ten id-bearing views of the item_way_bill_feed_back layout, whose root
 * is a LinearLayout. inflate produces the root, and bind looks up each child in alphabetical id
 * order. The first absent id aborts with an exception that names it, so a built instance never
 * holds a null field.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;

public final class ItemWayBillFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appealExplainContainer;

  /**
   * findViewById also tests the root, so this is the root itself if the root LinearLayout carries
   * feed_back_container; either way it must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout feedBackContainer;

  @NonNull
  public final TextView tvAgainAppoint;

  @NonNull
  public final TextView tvAppealLabel;

  @NonNull
  public final TextView tvCancelAppoint;

  @NonNull
  public final TextView tvCheckUpRemark;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final TextView tvVerifyRemark;

  @NonNull
  public final TextView tvWaybillOrderCode;

  /**
   * The same id name appears in the wait-order item binding, but each bind searches only its own
   * root's tree, so each binding finds the view in its own layout.
   */
  @NonNull
  public final RelativeLayout waitPlanActionContainer;

  /**
   * Only bind calls this, and only after checking that every argument is non-null.
   */
  private ItemWayBillFeedBackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appealExplainContainer, @NonNull LinearLayout feedBackContainer,
      @NonNull TextView tvAgainAppoint, @NonNull TextView tvAppealLabel,
      @NonNull TextView tvCancelAppoint, @NonNull TextView tvCheckUpRemark,
      @NonNull TextView tvCreatedAt, @NonNull TextView tvVerifyRemark,
      @NonNull TextView tvWaybillOrderCode, @NonNull RelativeLayout waitPlanActionContainer) {
    this.rootView = rootView;
    this.appealExplainContainer = appealExplainContainer;
    this.feedBackContainer = feedBackContainer;
    this.tvAgainAppoint = tvAgainAppoint;
    this.tvAppealLabel = tvAppealLabel;
    this.tvCancelAppoint = tvCancelAppoint;
    this.tvCheckUpRemark = tvCheckUpRemark;
    this.tvCreatedAt = tvCreatedAt;
    this.tvVerifyRemark = tvVerifyRemark;
    this.tvWaybillOrderCode = tvWaybillOrderCode;
    this.waitPlanActionContainer = waitPlanActionContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWayBillFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWayBillFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies LayoutParams for the root; attaching happens separately, so bind always
    // receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.item_way_bill_feed_back, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWayBillFeedBackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out of this block skips the return and leaves id at the failed lookup; for example,
    // if tv_created_at is absent, tv_verify_remark and the later ids are never searched.
    missingId: {
      id = R.id.appeal_explain_container;
      LinearLayout appealExplainContainer = rootView.findViewById(id);
      if (appealExplainContainer == null) {
        break missingId;
      }

      id = R.id.feed_back_container;
      LinearLayout feedBackContainer = rootView.findViewById(id);
      if (feedBackContainer == null) {
        break missingId;
      }

      id = R.id.tv_again_appoint;
      TextView tvAgainAppoint = rootView.findViewById(id);
      if (tvAgainAppoint == null) {
        break missingId;
      }

      id = R.id.tv_appeal_label;
      TextView tvAppealLabel = rootView.findViewById(id);
      if (tvAppealLabel == null) {
        break missingId;
      }

      id = R.id.tv_cancel_appoint;
      TextView tvCancelAppoint = rootView.findViewById(id);
      if (tvCancelAppoint == null) {
        break missingId;
      }

      id = R.id.tv_check_up_remark;
      TextView tvCheckUpRemark = rootView.findViewById(id);
      if (tvCheckUpRemark == null) {
        break missingId;
      }

      id = R.id.tv_created_at;
      TextView tvCreatedAt = rootView.findViewById(id);
      if (tvCreatedAt == null) {
        break missingId;
      }

      id = R.id.tv_verify_remark;
      TextView tvVerifyRemark = rootView.findViewById(id);
      if (tvVerifyRemark == null) {
        break missingId;
      }

      id = R.id.tv_waybill_order_code;
      TextView tvWaybillOrderCode = rootView.findViewById(id);
      if (tvWaybillOrderCode == null) {
        break missingId;
      }

      id = R.id.wait_plan_action_container;
      RelativeLayout waitPlanActionContainer = rootView.findViewById(id);
      if (waitPlanActionContainer == null) {
        break missingId;
      }

      // The root cast means bind rejects any root that is not a LinearLayout with
      // ClassCastException, even when all ten children exist.
      return new ItemWayBillFeedBackBinding((LinearLayout) rootView, appealExplainContainer,
          feedBackContainer, tvAgainAppoint, tvAppealLabel, tvCancelAppoint, tvCheckUpRemark,
          tvCreatedAt, tvVerifyRemark, tvWaybillOrderCode, waitPlanActionContainer);
    }
    // Converts the failing id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
