/*
 * Binds the views of the fragment_mine layout to typed, non-null fields so callers reach them
 * without repeated id lookups. Control always ends in bind: both inflate overloads inflate the
 * layout and pass the new root to it. bind looks up each of the 31 required ids beneath that root,
 * casts each result to its field type and hands all of them to the private constructor. If any id
 * has no view, bind throws instead of returning a partial binding, so every instance it returns
 * has all fields set. An instance holds only references to views and keeps no other state.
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
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;
import com.mibetra.tms.widget.textview.RoundTextView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, the member the ViewBinding interface requires; it is
   * the same object that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout carDriverContainer;

  @NonNull
  public final ConstraintLayout deliveryInProgressContainer;

  @NonNull
  public final ConstraintLayout driverContainer;

  @NonNull
  public final ConstraintLayout hasDeliveredContainer;

  @NonNull
  public final ImageView homeArrow;

  @NonNull
  public final ImageView iconDeliveryInProgress;

  @NonNull
  public final ImageView iconHasDelivered;

  @NonNull
  public final ImageView iconPickingUp;

  @NonNull
  public final ImageView iconWaitingForDeparture;

  @NonNull
  public final ImageView iconWaitingForLoading;

  @NonNull
  public final ImageView imgDriverAvatar;

  @NonNull
  public final LinearLayout layoutAppeal;

  @NonNull
  public final LinearLayout layoutBillFlow;

  @NonNull
  public final LinearLayout layoutCar;

  @NonNull
  public final LinearLayout layoutDriver;

  @NonNull
  public final LinearLayout llDriverBill;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final ConstraintLayout pickingUpContainer;

  @NonNull
  public final ConstraintLayout planCarContainer;

  @NonNull
  public final TextView tvAllPlan;

  @NonNull
  public final RoundTextView tvDeliveryInProgress;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvDriverSale;

  @NonNull
  public final RoundTextView tvHasDelivered;

  @NonNull
  public final RoundTextView tvPickingUp;

  @NonNull
  public final TextView tvPlanCarContent;

  @NonNull
  public final RoundTextView tvWaitingForDeparture;

  @NonNull
  public final RoundTextView tvWaitingForLoading;

  /**
   * Declared as plain View, so bind assigns it without a cast and any view class carrying this id
   * is accepted.
   */
  @NonNull
  public final View viewStatus;

  @NonNull
  public final ConstraintLayout waitingForDepartureContainer;

  @NonNull
  public final ConstraintLayout waitingForLoadingContainer;

  /**
   * Private so that bind is the only way to build an instance; it stores the references in
   * parameter order and checks nothing itself, relying on bind to have rejected nulls first.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout carDriverContainer,
      @NonNull ConstraintLayout deliveryInProgressContainer,
      @NonNull ConstraintLayout driverContainer,
      @NonNull ConstraintLayout hasDeliveredContainer, @NonNull ImageView homeArrow,
      @NonNull ImageView iconDeliveryInProgress, @NonNull ImageView iconHasDelivered,
      @NonNull ImageView iconPickingUp, @NonNull ImageView iconWaitingForDeparture,
      @NonNull ImageView iconWaitingForLoading, @NonNull ImageView imgDriverAvatar,
      @NonNull LinearLayout layoutAppeal, @NonNull LinearLayout layoutBillFlow,
      @NonNull LinearLayout layoutCar, @NonNull LinearLayout layoutDriver,
      @NonNull LinearLayout llDriverBill, @NonNull LinearLayout llSetting,
      @NonNull ConstraintLayout pickingUpContainer, @NonNull ConstraintLayout planCarContainer,
      @NonNull TextView tvAllPlan, @NonNull RoundTextView tvDeliveryInProgress,
      @NonNull TextView tvDriverName, @NonNull TextView tvDriverSale,
      @NonNull RoundTextView tvHasDelivered, @NonNull RoundTextView tvPickingUp,
      @NonNull TextView tvPlanCarContent, @NonNull RoundTextView tvWaitingForDeparture,
      @NonNull RoundTextView tvWaitingForLoading, @NonNull View viewStatus,
      @NonNull ConstraintLayout waitingForDepartureContainer,
      @NonNull ConstraintLayout waitingForLoadingContainer) {
    this.rootView = rootView;
    this.carDriverContainer = carDriverContainer;
    this.deliveryInProgressContainer = deliveryInProgressContainer;
    this.driverContainer = driverContainer;
    this.hasDeliveredContainer = hasDeliveredContainer;
    this.homeArrow = homeArrow;
    this.iconDeliveryInProgress = iconDeliveryInProgress;
    this.iconHasDelivered = iconHasDelivered;
    this.iconPickingUp = iconPickingUp;
    this.iconWaitingForDeparture = iconWaitingForDeparture;
    this.iconWaitingForLoading = iconWaitingForLoading;
    this.imgDriverAvatar = imgDriverAvatar;
    this.layoutAppeal = layoutAppeal;
    this.layoutBillFlow = layoutBillFlow;
    this.layoutCar = layoutCar;
    this.layoutDriver = layoutDriver;
    this.llDriverBill = llDriverBill;
    this.llSetting = llSetting;
    this.pickingUpContainer = pickingUpContainer;
    this.planCarContainer = planCarContainer;
    this.tvAllPlan = tvAllPlan;
    this.tvDeliveryInProgress = tvDeliveryInProgress;
    this.tvDriverName = tvDriverName;
    this.tvDriverSale = tvDriverSale;
    this.tvHasDelivered = tvHasDelivered;
    this.tvPickingUp = tvPickingUp;
    this.tvPlanCarContent = tvPlanCarContent;
    this.tvWaitingForDeparture = tvWaitingForDeparture;
    this.tvWaitingForLoading = tvWaitingForLoading;
    this.viewStatus = viewStatus;
    this.waitingForDepartureContainer = waitingForDepartureContainer;
    this.waitingForLoadingContainer = waitingForLoadingContainer;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, so callers can use
   * layout-specific methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the inflater cannot build layout params from the root's
   * layout_ attributes; those attributes are ignored and the caller must attach the root to a
   * container itself.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater create the root's layout params from it. attachToParent
   * true requires a non-null parent, because the root is then added through parent.addView; with
   * false the root is returned unattached.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, because inflate with true would
    // return the parent rather than the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // The root is added before bind runs, so if a required id is missing it is already in the
    // parent when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, not only one produced by the inflate overloads;
   * each findViewById searches rootView and its descendants, and returns the first match if an id
   * occurs more than once.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The id of the first view not found is kept for the error message.
    int id;
    // Each successful lookup falls through to the return at the end of the block; a null result
    // breaks out of the labelled block with id still set to the id that failed, so the code after
    // the block runs only on failure. Lookups run in the order written: if a layout lacked both
    // home_arrow and tv_all_plan, id would be R.id.home_arrow at the break, because that lookup
    // comes first.
    missingId: {
      id = R.id.car_driver_container;
      // If a view with this id exists but is not a ConstraintLayout, the cast throws
      // ClassCastException instead of the missing-view error; the same holds for each typed lookup
      // below.
      ConstraintLayout carDriverContainer = (ConstraintLayout) rootView.findViewById(id);
      if (carDriverContainer == null) {
        break missingId;
      }

      id = R.id.delivery_in_progress_container;
      ConstraintLayout deliveryInProgressContainer = (ConstraintLayout) rootView.findViewById(id);
      if (deliveryInProgressContainer == null) {
        break missingId;
      }

      id = R.id.driver_container;
      ConstraintLayout driverContainer = (ConstraintLayout) rootView.findViewById(id);
      if (driverContainer == null) {
        break missingId;
      }

      id = R.id.has_delivered_container;
      ConstraintLayout hasDeliveredContainer = (ConstraintLayout) rootView.findViewById(id);
      if (hasDeliveredContainer == null) {
        break missingId;
      }

      id = R.id.home_arrow;
      ImageView homeArrow = (ImageView) rootView.findViewById(id);
      if (homeArrow == null) {
        break missingId;
      }

      id = R.id.icon_delivery_in_progress;
      ImageView iconDeliveryInProgress = (ImageView) rootView.findViewById(id);
      if (iconDeliveryInProgress == null) {
        break missingId;
      }

      id = R.id.icon_has_delivered;
      ImageView iconHasDelivered = (ImageView) rootView.findViewById(id);
      if (iconHasDelivered == null) {
        break missingId;
      }

      id = R.id.icon_picking_up;
      ImageView iconPickingUp = (ImageView) rootView.findViewById(id);
      if (iconPickingUp == null) {
        break missingId;
      }

      id = R.id.icon_waiting_for_departure;
      ImageView iconWaitingForDeparture = (ImageView) rootView.findViewById(id);
      if (iconWaitingForDeparture == null) {
        break missingId;
      }

      id = R.id.icon_waiting_for_loading;
      ImageView iconWaitingForLoading = (ImageView) rootView.findViewById(id);
      if (iconWaitingForLoading == null) {
        break missingId;
      }

      id = R.id.img_driver_avatar;
      ImageView imgDriverAvatar = (ImageView) rootView.findViewById(id);
      if (imgDriverAvatar == null) {
        break missingId;
      }

      id = R.id.layout_appeal;
      LinearLayout layoutAppeal = (LinearLayout) rootView.findViewById(id);
      if (layoutAppeal == null) {
        break missingId;
      }

      id = R.id.layout_bill_flow;
      LinearLayout layoutBillFlow = (LinearLayout) rootView.findViewById(id);
      if (layoutBillFlow == null) {
        break missingId;
      }

      // Worked case: with no view for this id, the 13 lookups before it succeed, id becomes
      // R.id.layout_car, the null result skips the return, and the message ends in id/layout_car.
      id = R.id.layout_car;
      LinearLayout layoutCar = (LinearLayout) rootView.findViewById(id);
      if (layoutCar == null) {
        break missingId;
      }

      id = R.id.layout_driver;
      LinearLayout layoutDriver = (LinearLayout) rootView.findViewById(id);
      if (layoutDriver == null) {
        break missingId;
      }

      // This id and the next are camel-case names, unlike the snake_case ids around them; the R
      // constant must match the layout's id exactly for the lookup to succeed.
      id = R.id.llDriverBill;
      LinearLayout llDriverBill = (LinearLayout) rootView.findViewById(id);
      if (llDriverBill == null) {
        break missingId;
      }

      id = R.id.llSetting;
      LinearLayout llSetting = (LinearLayout) rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.picking_up_container;
      ConstraintLayout pickingUpContainer = (ConstraintLayout) rootView.findViewById(id);
      if (pickingUpContainer == null) {
        break missingId;
      }

      id = R.id.plan_car_container;
      ConstraintLayout planCarContainer = (ConstraintLayout) rootView.findViewById(id);
      if (planCarContainer == null) {
        break missingId;
      }

      id = R.id.tv_all_plan;
      TextView tvAllPlan = (TextView) rootView.findViewById(id);
      if (tvAllPlan == null) {
        break missingId;
      }

      id = R.id.tv_delivery_in_progress;
      RoundTextView tvDeliveryInProgress = (RoundTextView) rootView.findViewById(id);
      if (tvDeliveryInProgress == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView tvDriverName = (TextView) rootView.findViewById(id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_driver_sale;
      TextView tvDriverSale = (TextView) rootView.findViewById(id);
      if (tvDriverSale == null) {
        break missingId;
      }

      id = R.id.tv_has_delivered;
      RoundTextView tvHasDelivered = (RoundTextView) rootView.findViewById(id);
      if (tvHasDelivered == null) {
        break missingId;
      }

      id = R.id.tv_picking_up;
      RoundTextView tvPickingUp = (RoundTextView) rootView.findViewById(id);
      if (tvPickingUp == null) {
        break missingId;
      }

      id = R.id.tv_plan_car_content;
      TextView tvPlanCarContent = (TextView) rootView.findViewById(id);
      if (tvPlanCarContent == null) {
        break missingId;
      }

      id = R.id.tv_waiting_for_departure;
      RoundTextView tvWaitingForDeparture = (RoundTextView) rootView.findViewById(id);
      if (tvWaitingForDeparture == null) {
        break missingId;
      }

      id = R.id.tv_waiting_for_loading;
      RoundTextView tvWaitingForLoading = (RoundTextView) rootView.findViewById(id);
      if (tvWaitingForLoading == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = rootView.findViewById(id);
      if (viewStatus == null) {
        break missingId;
      }

      id = R.id.waiting_for_departure_container;
      ConstraintLayout waitingForDepartureContainer = (ConstraintLayout) rootView.findViewById(id);
      if (waitingForDepartureContainer == null) {
        break missingId;
      }

      id = R.id.waiting_for_loading_container;
      ConstraintLayout waitingForLoadingContainer = (ConstraintLayout) rootView.findViewById(id);
      if (waitingForLoadingContainer == null) {
        break missingId;
      }

      // Reached only when all 31 lookups returned non-null, so every @NonNull field holds a real
      // view. The cast of rootView comes after every child lookup and throws ClassCastException if
      // the given view is not a ConstraintLayout.
      return new FragmentMineBinding((ConstraintLayout) rootView, carDriverContainer,
          deliveryInProgressContainer, driverContainer, hasDeliveredContainer, homeArrow,
          iconDeliveryInProgress, iconHasDelivered, iconPickingUp, iconWaitingForDeparture,
          iconWaitingForLoading, imgDriverAvatar, layoutAppeal, layoutBillFlow, layoutCar,
          layoutDriver, llDriverBill, llSetting, pickingUpContainer, planCarContainer, tvAllPlan,
          tvDeliveryInProgress, tvDriverName, tvDriverSale, tvHasDelivered, tvPickingUp,
          tvPlanCarContent, tvWaitingForDeparture, tvWaitingForLoading, viewStatus,
          waitingForDepartureContainer, waitingForLoadingContainer);
    }
    // getResourceName gives the full "package:type/entry" name, e.g. "com.mibetra.tms:id/home_arrow",
    // which says more in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; failure is reported only by this exception. It names just the first
    // missing id in lookup order, so adding that view may expose the next missing one on the
    // following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
