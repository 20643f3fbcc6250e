/*
 * Holds direct references to each view with an id in the activity_bill_flow_detail layout, so
 * callers read fields instead of searching the tree. There are two ways to get an instance:
 * inflate builds the layout and hands its root to bind, and bind can also be used alone on a tree
 * inflated elsewhere. bind looks up each id in a fixed order inside one labeled block, stops at
 * the first view it cannot find, and throws with that id's resource name. The private constructor
 * runs only when every view has been found. The toolbar is kept as its own ToolbarBinding rather
 * than as a plain view, and the root must be a LinearLayout.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;
import com.mibetra.tms.widget.recycleview.MultiStateView;

public final class ActivityBillFlowDetailBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree, exposed only through getRoot. It is typed as
   * LinearLayout because bind casts the root view to that class before calling the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiStateView multiStateView;

  /**
   * This is a plain RecyclerView, while ActivityCarBinding keeps a SuperRecyclerView under the
   * same recyclerView id. The two layouts therefore need different widget classes at that id, even
   * though the names match.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is a nested binding, not a View. bind finds the toolbar view by id and passes it to
   * ToolbarBinding.bind, so the toolbar's own children are reached through this field.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Of the 38 text views, 34 form 17 pairs: a value view and a view whose id ends in _title.
   * tvFeeTitle, tvIncome, tvOrderInfo and tvTotal stand alone. bind treats every one of them as
   * required, so removing any id from the layout makes bind throw.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvCustomerTitle;

  @NonNull
  public final TextView tvDriver;

  @NonNull
  public final TextView tvDriverTitle;

  @NonNull
  public final TextView tvFeeBack;

  @NonNull
  public final TextView tvFeeBackTitle;

  @NonNull
  public final TextView tvFeeBase;

  @NonNull
  public final TextView tvFeeBaseTitle;

  @NonNull
  public final TextView tvFeeEmpty;

  @NonNull
  public final TextView tvFeeEmptyTitle;

  @NonNull
  public final TextView tvFeeLarge;

  @NonNull
  public final TextView tvFeeLargeTitle;

  @NonNull
  public final TextView tvFeeLateAmount;

  @NonNull
  public final TextView tvFeeLateAmountTitle;

  @NonNull
  public final TextView tvFeeLatePay;

  @NonNull
  public final TextView tvFeeLatePayTitle;

  @NonNull
  public final TextView tvFeeNight;

  @NonNull
  public final TextView tvFeeNightTitle;

  @NonNull
  public final TextView tvFeeShip;

  /**
   * The fields are sorted by name, not by screen position, which is why this sits between
   * tvFeeShip and its title. The constructor takes its arguments in the same order, so a new field
   * must go into both lists at matching positions.
   */
  @NonNull
  public final TextView tvFeeShipReduce;

  @NonNull
  public final TextView tvFeeShipReduceTitle;

  @NonNull
  public final TextView tvFeeShipTitle;

  @NonNull
  public final TextView tvFeeSpecial;

  @NonNull
  public final TextView tvFeeSpecialTitle;

  @NonNull
  public final TextView tvFeeSpeed;

  @NonNull
  public final TextView tvFeeSpeedTitle;

  @NonNull
  public final TextView tvFeeTitle;

  @NonNull
  public final TextView tvFeeTraffic;

  @NonNull
  public final TextView tvFeeTrafficTitle;

  @NonNull
  public final TextView tvGetDate;

  @NonNull
  public final TextView tvGetDateTitle;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOrderInfo;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * This is kept as a plain View, so any widget class placed under view_divider satisfies the
   * lookup.
   */
  @NonNull
  public final View viewDivider;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   * It stores its 43 arguments by position. Two swapped TextView arguments would still compile and
   * would cross the fields.
   */
  private ActivityBillFlowDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MultiStateView multiStateView, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressTitle, @NonNull TextView tvCustomer,
      @NonNull TextView tvCustomerTitle, @NonNull TextView tvDriver,
      @NonNull TextView tvDriverTitle, @NonNull TextView tvFeeBack,
      @NonNull TextView tvFeeBackTitle, @NonNull TextView tvFeeBase,
      @NonNull TextView tvFeeBaseTitle, @NonNull TextView tvFeeEmpty,
      @NonNull TextView tvFeeEmptyTitle, @NonNull TextView tvFeeLarge,
      @NonNull TextView tvFeeLargeTitle, @NonNull TextView tvFeeLateAmount,
      @NonNull TextView tvFeeLateAmountTitle, @NonNull TextView tvFeeLatePay,
      @NonNull TextView tvFeeLatePayTitle, @NonNull TextView tvFeeNight,
      @NonNull TextView tvFeeNightTitle, @NonNull TextView tvFeeShip,
      @NonNull TextView tvFeeShipReduce, @NonNull TextView tvFeeShipReduceTitle,
      @NonNull TextView tvFeeShipTitle, @NonNull TextView tvFeeSpecial,
      @NonNull TextView tvFeeSpecialTitle, @NonNull TextView tvFeeSpeed,
      @NonNull TextView tvFeeSpeedTitle, @NonNull TextView tvFeeTitle,
      @NonNull TextView tvFeeTraffic, @NonNull TextView tvFeeTrafficTitle,
      @NonNull TextView tvGetDate, @NonNull TextView tvGetDateTitle,
      @NonNull TextView tvIncome, @NonNull TextView tvOrder, @NonNull TextView tvOrderInfo,
      @NonNull TextView tvOrderTitle, @NonNull TextView tvTotal, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.multiStateView = multiStateView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvCustomer = tvCustomer;
    this.tvCustomerTitle = tvCustomerTitle;
    this.tvDriver = tvDriver;
    this.tvDriverTitle = tvDriverTitle;
    this.tvFeeBack = tvFeeBack;
    this.tvFeeBackTitle = tvFeeBackTitle;
    this.tvFeeBase = tvFeeBase;
    this.tvFeeBaseTitle = tvFeeBaseTitle;
    this.tvFeeEmpty = tvFeeEmpty;
    this.tvFeeEmptyTitle = tvFeeEmptyTitle;
    this.tvFeeLarge = tvFeeLarge;
    this.tvFeeLargeTitle = tvFeeLargeTitle;
    this.tvFeeLateAmount = tvFeeLateAmount;
    this.tvFeeLateAmountTitle = tvFeeLateAmountTitle;
    this.tvFeeLatePay = tvFeeLatePay;
    this.tvFeeLatePayTitle = tvFeeLatePayTitle;
    this.tvFeeNight = tvFeeNight;
    this.tvFeeNightTitle = tvFeeNightTitle;
    this.tvFeeShip = tvFeeShip;
    this.tvFeeShipReduce = tvFeeShipReduce;
    this.tvFeeShipReduceTitle = tvFeeShipReduceTitle;
    this.tvFeeShipTitle = tvFeeShipTitle;
    this.tvFeeSpecial = tvFeeSpecial;
    this.tvFeeSpecialTitle = tvFeeSpecialTitle;
    this.tvFeeSpeed = tvFeeSpeed;
    this.tvFeeSpeedTitle = tvFeeSpeedTitle;
    this.tvFeeTitle = tvFeeTitle;
    this.tvFeeTraffic = tvFeeTraffic;
    this.tvFeeTrafficTitle = tvFeeTrafficTitle;
    this.tvGetDate = tvGetDate;
    this.tvGetDateTitle = tvGetDateTitle;
    this.tvIncome = tvIncome;
    this.tvOrder = tvOrder;
    this.tvOrderInfo = tvOrderInfo;
    this.tvOrderTitle = tvOrderTitle;
    this.tvTotal = tvTotal;
    this.viewDivider = viewDivider;
  }

  /**
   * Returns the same object bind received, already narrowed to LinearLayout by the cast done
   * there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater ignores the layout_ attributes on the layout's root
   * element, because there is no container to build layout parameters from.
   */
  @NonNull
  public static ActivityBillFlowDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static ActivityBillFlowDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater uses parent only to build the root's
    // layout parameters and returns the layout's own root. Passing true would make inflate return
    // parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_bill_flow_detail, parent, false);
    if (attachToParent) {
      // Attaching happens before bind. A layout missing a required view is therefore already added
      // to parent when bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all of its descendants, so each id may sit at any depth in
   * the tree.
   */
  @NonNull
  public static ActivityBillFlowDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the failing id. The return
    // inside the block is the only way to leave it without throwing.
    missingId: {
      id = R.id.multiStateView;
      MultiStateView multiStateView = rootView.findViewById(id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The toolbar is found as a plain View so the null check runs before ToolbarBinding.bind
      // receives it as that binding's root.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = rootView.findViewById(id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      // Lookups run in field order. For example, if both tv_customer and tv_total were absent, the
      // break happens here with id set to tv_customer, so only that name appears in the message.
      id = R.id.tv_customer;
      TextView tvCustomer = rootView.findViewById(id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_customer_title;
      TextView tvCustomerTitle = rootView.findViewById(id);
      if (tvCustomerTitle == null) {
        break missingId;
      }

      id = R.id.tv_driver;
      TextView tvDriver = rootView.findViewById(id);
      if (tvDriver == null) {
        break missingId;
      }

      id = R.id.tv_driver_title;
      TextView tvDriverTitle = rootView.findViewById(id);
      if (tvDriverTitle == null) {
        break missingId;
      }

      id = R.id.tv_fee_back;
      TextView tvFeeBack = rootView.findViewById(id);
      if (tvFeeBack == null) {
        break missingId;
      }

      id = R.id.tv_fee_back_title;
      TextView tvFeeBackTitle = rootView.findViewById(id);
      if (tvFeeBackTitle == null) {
        break missingId;
      }

      id = R.id.tv_fee_base;
      TextView tvFeeBase = rootView.findViewById(id);
      if (tvFeeBase == null) {
        break missingId;
      }

      id = R.id.tv_fee_base_title;
      TextView tvFeeBaseTitle = rootView.findViewById(id);
      if (tvFeeBaseTitle == null) {
        break missingId;
      }

      id = R.id.tv_fee_empty;
      TextView tvFeeEmpty = rootView.findViewById(id);
      if (tvFeeEmpty == null) {
        break missingId;
      }

      id = R.id.tv_fee_empty_title;
      TextView tvFeeEmptyTitle = rootView.findViewById(id);
      if (tvFeeEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tv_fee_large;
      TextView tvFeeLarge = rootView.findViewById(id);
      if (tvFeeLarge == null) {
        break missingId;
      }

      id = R.id.tv_fee_large_title;
      TextView tvFeeLargeTitle = rootView.findViewById(id);
      if (tvFeeLargeTitle == null) {
        break missingId;
      }

      id = R.id.tv_fee_late_amount;
      TextView tvFeeLateAmount = rootView.findViewById(id);
      if (tvFeeLateAmount == null) {
        break missingId;
      }

      id = R.id.tv_fee_late_amount_title;
      TextView tvFeeLateAmountTitle = rootView.findViewById(id);
      if (tvFeeLateAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_fee_late_pay;
      TextView tvFeeLatePay = rootView.findViewById(id);
      if (tvFeeLatePay == null) {
        break missingId;
      }

      id = R.id.tv_fee_late_pay_title;
      TextView tvFeeLatePayTitle = rootView.findViewById(id);
      if (tvFeeLatePayTitle == null) {
        break missingId;
      }

      id = R.id.tv_fee_night;
      TextView tvFeeNight = rootView.findViewById(id);
      if (tvFeeNight == null) {
        break missingId;
      }

      id = R.id.tv_fee_night_title;
      TextView tvFeeNightTitle = rootView.findViewById(id);
      if (tvFeeNightTitle == null) {
        break missingId;
      }

      id = R.id.tv_fee_ship;
      TextView tvFeeShip = rootView.findViewById(id);
      if (tvFeeShip == null) {
        break missingId;
      }

      id = R.id.tv_fee_ship_reduce;
      TextView tvFeeShipReduce = rootView.findViewById(id);
      if (tvFeeShipReduce == null) {
        break missingId;
      }

      id = R.id.tv_fee_ship_reduce_title;
      TextView tvFeeShipReduceTitle = rootView.findViewById(id);
      if (tvFeeShipReduceTitle == null) {
        break missingId;
      }

      id = R.id.tv_fee_ship_title;
      TextView tvFeeShipTitle = rootView.findViewById(id);
      if (tvFeeShipTitle == null) {
        break missingId;
      }

      id = R.id.tv_fee_special;
      TextView tvFeeSpecial = rootView.findViewById(id);
      if (tvFeeSpecial == null) {
        break missingId;
      }

      id = R.id.tv_fee_special_title;
      TextView tvFeeSpecialTitle = rootView.findViewById(id);
      if (tvFeeSpecialTitle == null) {
        break missingId;
      }

      id = R.id.tv_fee_speed;
      TextView tvFeeSpeed = rootView.findViewById(id);
      if (tvFeeSpeed == null) {
        break missingId;
      }

      id = R.id.tv_fee_speed_title;
      TextView tvFeeSpeedTitle = rootView.findViewById(id);
      if (tvFeeSpeedTitle == null) {
        break missingId;
      }

      id = R.id.tv_fee_title;
      TextView tvFeeTitle = rootView.findViewById(id);
      if (tvFeeTitle == null) {
        break missingId;
      }

      id = R.id.tv_fee_traffic;
      TextView tvFeeTraffic = rootView.findViewById(id);
      if (tvFeeTraffic == null) {
        break missingId;
      }

      id = R.id.tv_fee_traffic_title;
      TextView tvFeeTrafficTitle = rootView.findViewById(id);
      if (tvFeeTrafficTitle == null) {
        break missingId;
      }

      id = R.id.tv_get_date;
      TextView tvGetDate = rootView.findViewById(id);
      if (tvGetDate == null) {
        break missingId;
      }

      id = R.id.tv_get_date_title;
      TextView tvGetDateTitle = rootView.findViewById(id);
      if (tvGetDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_order_info;
      TextView tvOrderInfo = rootView.findViewById(id);
      if (tvOrderInfo == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      TextView tvOrderTitle = rootView.findViewById(id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, all 42 views under the root have been found.
      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // If the layout's root is not a LinearLayout, this cast throws ClassCastException rather
      // than the NullPointerException below. None of the lookups above checks the root's class.
      return new ActivityBillFlowDetailBinding((LinearLayout) rootView, multiStateView,
          recyclerView, binding_toolbar, tvAddress, tvAddressTitle, tvCustomer, tvCustomerTitle,
          tvDriver, tvDriverTitle, tvFeeBack, tvFeeBackTitle, tvFeeBase, tvFeeBaseTitle, tvFeeEmpty,
          tvFeeEmptyTitle, tvFeeLarge, tvFeeLargeTitle, tvFeeLateAmount, tvFeeLateAmountTitle,
          tvFeeLatePay, tvFeeLatePayTitle, tvFeeNight, tvFeeNightTitle, tvFeeShip, tvFeeShipReduce,
          tvFeeShipReduceTitle, tvFeeShipTitle, tvFeeSpecial, tvFeeSpecialTitle, tvFeeSpeed,
          tvFeeSpeedTitle, tvFeeTitle, tvFeeTraffic, tvFeeTrafficTitle, tvGetDate, tvGetDateTitle,
          tvIncome, tvOrder, tvOrderInfo, tvOrderTitle, tvTotal, viewDivider);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view. This call happens only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, not IllegalStateException. inflate passes it on
    // unchanged to whoever inflated the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
