/*
 * Gives typed access to fifteen views of the home fragment layout under a ConstraintLayout root,
 * including a batch-action area, the llDeliveryTask, llPlanCar, llSignIn and llSignUp
 * LinearLayouts, a constraint Group, a MultiStateView and a SuperRecyclerView. Both inflate
 * overloads load fragment_home and pass the tree to bind, which looks up each id in a fixed order
 * and either returns a binding with every view field set or throws naming the first id not found.
 * The binding keeps only references; it attaches no listeners and sets no view state.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.jalnedor.widget.shape.ShapeTextView;
import com.mibetra.tms.R;
import com.mibetra.tms.widget.recycleview.MultiStateView;
import com.mibetra.tms.widget.recycleview.superrecycleview.SuperRecyclerView;

/**
 * A view binding class for the layout file {@code fragment_home.xml}.
 */
@SuppressWarnings("unused")
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to ConstraintLayout to fill this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so whatever widget carries batch_action_container binds without a
   * narrower type.
   */
  @NonNull
  public final View batchActionContainer;

  @NonNull
  public final LinearLayout bgView;

  @NonNull
  public final ShapeTextView btnBatchAction;

  @NonNull
  public final ShapeTextView commodityDetails;

  /**
   * Group is a ConstraintLayout helper, yet it is found by id like any other child, so it must lie
   * in the tree passed to bind.
   */
  @NonNull
  public final Group group2;

  @NonNull
  public final ImageView img;

  @NonNull
  public final View lineSignIn;

  @NonNull
  public final View lineSignUp;

  @NonNull
  public final LinearLayout llDeliveryTask;

  @NonNull
  public final LinearLayout llPlanCar;

  @NonNull
  public final LinearLayout llSignIn;

  @NonNull
  public final LinearLayout llSignUp;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final SuperRecyclerView recyclerView;

  @NonNull
  public final TextView tvPlanCode;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View batchActionContainer, @NonNull LinearLayout bgView,
      @NonNull ShapeTextView btnBatchAction, @NonNull ShapeTextView commodityDetails,
      @NonNull Group group2, @NonNull ImageView img, @NonNull View lineSignIn,
      @NonNull View lineSignUp, @NonNull LinearLayout llDeliveryTask,
      @NonNull LinearLayout llPlanCar, @NonNull LinearLayout llSignIn,
      @NonNull LinearLayout llSignUp, @NonNull MultiStateView multiStateView,
      @NonNull SuperRecyclerView recyclerView, @NonNull TextView tvPlanCode) {
    this.rootView = rootView;
    this.batchActionContainer = batchActionContainer;
    this.bgView = bgView;
    this.btnBatchAction = btnBatchAction;
    this.commodityDetails = commodityDetails;
    this.group2 = group2;
    this.img = img;
    this.lineSignIn = lineSignIn;
    this.lineSignUp = lineSignUp;
    this.llDeliveryTask = llDeliveryTask;
    this.llPlanCar = llPlanCar;
    this.llSignIn = llSignIn;
    this.llSignUp = llSignUp;
    this.multiStateView = multiStateView;
    this.recyclerView = recyclerView;
    this.tvPlanCode = tvPlanCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the tree is built without parent layout
    // params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, which bind needs; true
    // would return parent instead, and bind would then search and cast the parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Fifteen lookups run in field order from batch_action_container to tv_plan_code; the first
    // null leaves the block with id still set to that lookup.
    missingId: {
      id = R.id.batch_action_container;
      View batchActionContainer = rootView.findViewById(id);
      if (batchActionContainer == null) {
        break missingId;
      }

      id = R.id.bg_view;
      LinearLayout bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.btn_batch_action;
      ShapeTextView btnBatchAction = rootView.findViewById(id);
      if (btnBatchAction == null) {
        break missingId;
      }

      // Id names mix styles, such as commodityDetails and lineSignIn beside bg_view; each R.id
      // name here has to match the layout's id exactly.
      id = R.id.commodityDetails;
      ShapeTextView commodityDetails = rootView.findViewById(id);
      if (commodityDetails == null) {
        break missingId;
      }

      id = R.id.group2;
      Group group2 = rootView.findViewById(id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.lineSignIn;
      View lineSignIn = rootView.findViewById(id);
      if (lineSignIn == null) {
        break missingId;
      }

      id = R.id.lineSignUp;
      View lineSignUp = rootView.findViewById(id);
      if (lineSignUp == null) {
        break missingId;
      }

      id = R.id.llDeliveryTask;
      LinearLayout llDeliveryTask = rootView.findViewById(id);
      if (llDeliveryTask == null) {
        break missingId;
      }

      id = R.id.llPlanCar;
      LinearLayout llPlanCar = rootView.findViewById(id);
      if (llPlanCar == null) {
        break missingId;
      }

      id = R.id.llSignIn;
      LinearLayout llSignIn = rootView.findViewById(id);
      if (llSignIn == null) {
        break missingId;
      }

      id = R.id.llSignUp;
      LinearLayout llSignUp = rootView.findViewById(id);
      if (llSignUp == null) {
        break missingId;
      }

      id = R.id.multiStateView;
      MultiStateView multiStateView = rootView.findViewById(id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SuperRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_plan_code;
      TextView tvPlanCode = rootView.findViewById(id);
      if (tvPlanCode == null) {
        break missingId;
      }

      // All fifteen locals are non-null here; a root of any type other than ConstraintLayout
      // throws ClassCastException on this cast.
      return new FragmentHomeBinding((ConstraintLayout) rootView, batchActionContainer, bgView,
          btnBatchAction, commodityDetails, group2, img, lineSignIn, lineSignUp, llDeliveryTask,
          llPlanCar, llSignIn, llSignUp, multiStateView, recyclerView, tvPlanCode);
    }
    // For example, if the llPlanCar view is missing while later ones exist, the exception names
    // the llPlanCar id and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
