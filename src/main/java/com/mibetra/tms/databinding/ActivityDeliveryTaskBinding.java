/*
 * Binds the delivery task layout to an object holding typed references to eighteen views plus the
 * root, one of them a nested ToolbarBinding built from the view with the toolbar id. Both inflate
 * methods end in bind, which may also receive a view inflated elsewhere. bind looks the views up
 * one by one in a fixed order. The first lookup that returns null ends the search and raises an
 * exception naming that id, so no partial object is ever built. After construction the references
 * are final, and getRoot returns the exact root view given to bind.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnedor.widget.shape.ShapeTextView;
import com.mibetra.tms.R;
import com.mibetra.tms.widget.recycleview.MaxHeightRecyclerView;
import com.mibetra.tms.widget.recycleview.MultiStateView;
import com.mibetra.tms.widget.recycleview.superrecycleview.SuperRecyclerView;

public final class ActivityDeliveryTaskBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind casts the root to LinearLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox batchCheck;

  /**
   * Typed as plain View, so its lookup accepts any kind of view with that id; only its presence is
   * checked.
   */
  @NonNull
  public final View blankContainer;

  @NonNull
  public final ShapeTextView btnBatchAction;

  @NonNull
  public final ShapeTextView commodityDetails;

  @NonNull
  public final ImageView imgSelectPlan;

  @NonNull
  public final ImageView imgSelectPlanStatus;

  @NonNull
  public final LinearLayout layoutBatchDeliveryContainer;

  @NonNull
  public final LinearLayout layoutDeliveryTaskFilter;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RelativeLayout planCodeContainer;

  @NonNull
  public final RelativeLayout planStatusContainer;

  @NonNull
  public final SuperRecyclerView recyclerView;

  @NonNull
  public final MaxHeightRecyclerView taskList;

  @NonNull
  public final LinearLayout taskListContainer;

  /**
   * Holds a ToolbarBinding made from the view with the toolbar id, not the view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvBatchNum;

  @NonNull
  public final TextView tvPlanCode;

  @NonNull
  public final TextView tvPlanStatus;

  /**
   * Private; bind is the only caller, and it passes every argument only after checking it is
   * non-null.
   */
  private ActivityDeliveryTaskBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox batchCheck, @NonNull View blankContainer,
      @NonNull ShapeTextView btnBatchAction, @NonNull ShapeTextView commodityDetails,
      @NonNull ImageView imgSelectPlan, @NonNull ImageView imgSelectPlanStatus,
      @NonNull LinearLayout layoutBatchDeliveryContainer,
      @NonNull LinearLayout layoutDeliveryTaskFilter, @NonNull MultiStateView multiStateView,
      @NonNull RelativeLayout planCodeContainer, @NonNull RelativeLayout planStatusContainer,
      @NonNull SuperRecyclerView recyclerView, @NonNull MaxHeightRecyclerView taskList,
      @NonNull LinearLayout taskListContainer, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvBatchNum, @NonNull TextView tvPlanCode, @NonNull TextView tvPlanStatus) {
    this.rootView = rootView;
    this.batchCheck = batchCheck;
    this.blankContainer = blankContainer;
    this.btnBatchAction = btnBatchAction;
    this.commodityDetails = commodityDetails;
    this.imgSelectPlan = imgSelectPlan;
    this.imgSelectPlanStatus = imgSelectPlanStatus;
    this.layoutBatchDeliveryContainer = layoutBatchDeliveryContainer;
    this.layoutDeliveryTaskFilter = layoutDeliveryTaskFilter;
    this.multiStateView = multiStateView;
    this.planCodeContainer = planCodeContainer;
    this.planStatusContainer = planStatusContainer;
    this.recyclerView = recyclerView;
    this.taskList = taskList;
    this.taskListContainer = taskListContainer;
    this.toolbar = toolbar;
    this.tvBatchNum = tvBatchNum;
    this.tvPlanCode = tvPlanCode;
    this.tvPlanStatus = tvPlanStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root parameters are not fitted to any container and
   * the caller attaches the returned root itself.
   */
  @NonNull
  public static ActivityDeliveryTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a given parent only lets the inflater build matching layout
    // parameters, and attaching happens through addView below.
    View root = inflater.inflate(R.layout.activity_delivery_task, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryTaskBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // A break from this labelled block skips the return and reaches the throw, with id still set
    // to the lookup that failed.
    missingId: {
      id = R.id.batch_check;
      // findViewById searches the root and its descendants. The generic result is cast on
      // assignment, so a view of a different class under this id throws ClassCastException rather
      // than giving null.
      CheckBox batchCheck = rootView.findViewById(id);
      if (batchCheck == null) {
        break missingId;
      }

      id = R.id.blank_container;
      View blankContainer = rootView.findViewById(id);
      if (blankContainer == null) {
        break missingId;
      }

      id = R.id.btn_batch_action;
      ShapeTextView btnBatchAction = rootView.findViewById(id);
      if (btnBatchAction == null) {
        break missingId;
      }

      id = R.id.commodityDetails;
      ShapeTextView commodityDetails = rootView.findViewById(id);
      if (commodityDetails == null) {
        break missingId;
      }

      id = R.id.img_select_plan;
      ImageView imgSelectPlan = rootView.findViewById(id);
      if (imgSelectPlan == null) {
        break missingId;
      }

      id = R.id.img_select_plan_status;
      ImageView imgSelectPlanStatus = rootView.findViewById(id);
      if (imgSelectPlanStatus == null) {
        break missingId;
      }

      id = R.id.layout_batch_delivery_container;
      LinearLayout layoutBatchDeliveryContainer = rootView.findViewById(id);
      if (layoutBatchDeliveryContainer == null) {
        break missingId;
      }

      id = R.id.layout_delivery_task_filter;
      LinearLayout layoutDeliveryTaskFilter = rootView.findViewById(id);
      if (layoutDeliveryTaskFilter == null) {
        break missingId;
      }

      id = R.id.multiStateView;
      MultiStateView multiStateView = rootView.findViewById(id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.plan_code_container;
      RelativeLayout planCodeContainer = rootView.findViewById(id);
      if (planCodeContainer == null) {
        break missingId;
      }

      id = R.id.plan_status_container;
      RelativeLayout planStatusContainer = rootView.findViewById(id);
      if (planStatusContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SuperRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.task_list;
      MaxHeightRecyclerView taskList = rootView.findViewById(id);
      if (taskList == null) {
        break missingId;
      }

      id = R.id.task_list_container;
      LinearLayout taskListContainer = rootView.findViewById(id);
      if (taskListContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as plain View because it is handed to ToolbarBinding.bind rather than stored;
      // any exception from that call propagates before the remaining lookups run.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_batch_num;
      TextView tvBatchNum = rootView.findViewById(id);
      if (tvBatchNum == null) {
        break missingId;
      }

      id = R.id.tv_plan_code;
      TextView tvPlanCode = rootView.findViewById(id);
      if (tvPlanCode == null) {
        break missingId;
      }

      id = R.id.tv_plan_status;
      TextView tvPlanStatus = rootView.findViewById(id);
      if (tvPlanStatus == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view.
      return new ActivityDeliveryTaskBinding((LinearLayout) rootView, batchCheck, blankContainer,
          btnBatchAction, commodityDetails, imgSelectPlan, imgSelectPlanStatus,
          layoutBatchDeliveryContainer, layoutDeliveryTaskFilter, multiStateView,
          planCodeContainer, planStatusContainer, recyclerView, taskList, taskListContainer,
          binding_toolbar, tvBatchNum, tvPlanCode, tvPlanStatus);
    }
    // Lookups run in a fixed order, so when several views are absent only the first is reported.
    // If batch_check and tv_plan_status are both missing, the break at batch_check leaves id on
    // that id and the message names it alone. getResourceName turns the integer into a
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
