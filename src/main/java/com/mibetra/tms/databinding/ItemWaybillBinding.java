/*
 * Gives typed access to the 22 id-bearing views of the item_waybill layout, whose root is a
 * LinearLayout. One child, recyclerView, is the MaxHeightRecyclerView class from
 * com.mibetra.tms.widget.recycleview rather than a platform widget. inflate produces the root and
 * passes it to bind, which resolves each child in alphabetical id order. bind then either builds
 * the binding through the private constructor or throws an exception naming the first absent id.
 * Because bind is the only way to build one, no field of an instance is null.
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
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;
import com.mibetra.tms.widget.recycleview.MaxHeightRecyclerView;

public final class ItemWaybillBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * If the root itself carries detail_container, findViewById returns the root, making this the
   * same object as rootView.
   */
  @NonNull
  public final LinearLayout detailContainer;

  @NonNull
  public final LinearLayout expandContainer;

  /**
   * Typed as ImageView, so the view under img_expand must be an ImageView or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final ImageView imgSign;

  /**
   * Declared with the exact MaxHeightRecyclerView type, so the layout must use that class or a
   * subclass under the camel-case id recyclerView; a plain RecyclerView there makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  @NonNull
  public final TextView tvAccessAllowedDownstairs;

  @NonNull
  public final TextView tvBillTypeText;

  @NonNull
  public final TextView tvBusinessTypeName;

  @NonNull
  public final TextView tvCarHeightLimit;

  @NonNull
  public final TextView tvCusOrderCode;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvExpectedDeliveryTime;

  @NonNull
  public final TextView tvHasElevatorText;

  @NonNull
  public final TextView tvHasStage;

  @NonNull
  public final TextView tvLogisticsOrderCode;

  @NonNull
  public final TextView tvLogisticsOrderStatusName;

  @NonNull
  public final TextView tvNoParking;

  @NonNull
  public final TextView tvOrderRemark;

  @NonNull
  public final TextView tvReceiveFloor;

  @NonNull
  public final TextView tvReceiveTimewindow;

  @NonNull
  public final TextView tvShippingDistance;

  @NonNull
  public final TextView tvUrgentDeliveryTime;

  /**
   * Private, and bind passes the found views in field order; most parameters share the type
   * TextView, so reordering parameters here without matching the argument list in bind would still
   * compile but bind views to the wrong fields.
   */
  private ItemWaybillBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout detailContainer,
      @NonNull LinearLayout expandContainer, @NonNull ImageView imgExpand,
      @NonNull ImageView imgSign, @NonNull MaxHeightRecyclerView recyclerView,
      @NonNull TextView tvAccessAllowedDownstairs, @NonNull TextView tvBillTypeText,
      @NonNull TextView tvBusinessTypeName, @NonNull TextView tvCarHeightLimit,
      @NonNull TextView tvCusOrderCode, @NonNull TextView tvExpand,
      @NonNull TextView tvExpectedDeliveryTime, @NonNull TextView tvHasElevatorText,
      @NonNull TextView tvHasStage, @NonNull TextView tvLogisticsOrderCode,
      @NonNull TextView tvLogisticsOrderStatusName, @NonNull TextView tvNoParking,
      @NonNull TextView tvOrderRemark, @NonNull TextView tvReceiveFloor,
      @NonNull TextView tvReceiveTimewindow, @NonNull TextView tvShippingDistance,
      @NonNull TextView tvUrgentDeliveryTime) {
    this.rootView = rootView;
    this.detailContainer = detailContainer;
    this.expandContainer = expandContainer;
    this.imgExpand = imgExpand;
    this.imgSign = imgSign;
    this.recyclerView = recyclerView;
    this.tvAccessAllowedDownstairs = tvAccessAllowedDownstairs;
    this.tvBillTypeText = tvBillTypeText;
    this.tvBusinessTypeName = tvBusinessTypeName;
    this.tvCarHeightLimit = tvCarHeightLimit;
    this.tvCusOrderCode = tvCusOrderCode;
    this.tvExpand = tvExpand;
    this.tvExpectedDeliveryTime = tvExpectedDeliveryTime;
    this.tvHasElevatorText = tvHasElevatorText;
    this.tvHasStage = tvHasStage;
    this.tvLogisticsOrderCode = tvLogisticsOrderCode;
    this.tvLogisticsOrderStatusName = tvLogisticsOrderStatusName;
    this.tvNoParking = tvNoParking;
    this.tvOrderRemark = tvOrderRemark;
    this.tvReceiveFloor = tvReceiveFloor;
    this.tvReceiveTimewindow = tvReceiveTimewindow;
    this.tvShippingDistance = tvShippingDistance;
    this.tvUrgentDeliveryTime = tvUrgentDeliveryTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaybillBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes produce no LayoutParams, so a container that
    // later adds the root without LayoutParams falls back to its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaybillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false here; parent only lets the inflater build LayoutParams for the
    // root.
    View root = inflater.inflate(R.layout.item_waybill, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaybillBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed lookup breaks past the return with id still set; for example, if img_sign is
    // absent, the search stops there and recyclerView and all the tv_ ids are never looked up.
    missingId: {
      id = R.id.detail_container;
      LinearLayout detailContainer = rootView.findViewById(id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.expand_container;
      LinearLayout expandContainer = rootView.findViewById(id);
      if (expandContainer == null) {
        break missingId;
      }

      id = R.id.img_expand;
      ImageView imgExpand = rootView.findViewById(id);
      if (imgExpand == null) {
        break missingId;
      }

      id = R.id.img_sign;
      ImageView imgSign = rootView.findViewById(id);
      if (imgSign == null) {
        break missingId;
      }

      // A view with this id but of another class fails here with ClassCastException, not with the
      // missing-view message below.
      id = R.id.recyclerView;
      MaxHeightRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_access_allowed_downstairs;
      TextView tvAccessAllowedDownstairs = rootView.findViewById(id);
      if (tvAccessAllowedDownstairs == null) {
        break missingId;
      }

      id = R.id.tv_bill_type_text;
      TextView tvBillTypeText = rootView.findViewById(id);
      if (tvBillTypeText == null) {
        break missingId;
      }

      id = R.id.tv_business_type_name;
      TextView tvBusinessTypeName = rootView.findViewById(id);
      if (tvBusinessTypeName == null) {
        break missingId;
      }

      id = R.id.tv_car_height_limit;
      TextView tvCarHeightLimit = rootView.findViewById(id);
      if (tvCarHeightLimit == null) {
        break missingId;
      }

      id = R.id.tv_cus_order_code;
      TextView tvCusOrderCode = rootView.findViewById(id);
      if (tvCusOrderCode == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = rootView.findViewById(id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_expected_delivery_time;
      TextView tvExpectedDeliveryTime = rootView.findViewById(id);
      if (tvExpectedDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tv_has_elevator_text;
      TextView tvHasElevatorText = rootView.findViewById(id);
      if (tvHasElevatorText == null) {
        break missingId;
      }

      id = R.id.tv_has_stage;
      TextView tvHasStage = rootView.findViewById(id);
      if (tvHasStage == null) {
        break missingId;
      }

      id = R.id.tv_logistics_order_code;
      TextView tvLogisticsOrderCode = rootView.findViewById(id);
      if (tvLogisticsOrderCode == null) {
        break missingId;
      }

      id = R.id.tv_logistics_order_status_name;
      TextView tvLogisticsOrderStatusName = rootView.findViewById(id);
      if (tvLogisticsOrderStatusName == null) {
        break missingId;
      }

      id = R.id.tv_no_parking;
      TextView tvNoParking = rootView.findViewById(id);
      if (tvNoParking == null) {
        break missingId;
      }

      id = R.id.tv_order_remark;
      TextView tvOrderRemark = rootView.findViewById(id);
      if (tvOrderRemark == null) {
        break missingId;
      }

      id = R.id.tv_receive_floor;
      TextView tvReceiveFloor = rootView.findViewById(id);
      if (tvReceiveFloor == null) {
        break missingId;
      }

      id = R.id.tv_receive_timewindow;
      TextView tvReceiveTimewindow = rootView.findViewById(id);
      if (tvReceiveTimewindow == null) {
        break missingId;
      }

      id = R.id.tv_shipping_distance;
      TextView tvShippingDistance = rootView.findViewById(id);
      if (tvShippingDistance == null) {
        break missingId;
      }

      id = R.id.tv_urgent_delivery_time;
      TextView tvUrgentDeliveryTime = rootView.findViewById(id);
      if (tvUrgentDeliveryTime == null) {
        break missingId;
      }

      // Reached only after all 22 lookups found a view; the root cast then requires a LinearLayout
      // root.
      return new ItemWaybillBinding((LinearLayout) rootView, detailContainer, expandContainer,
          imgExpand, imgSign, recyclerView, tvAccessAllowedDownstairs, tvBillTypeText,
          tvBusinessTypeName, tvCarHeightLimit, tvCusOrderCode, tvExpand, tvExpectedDeliveryTime,
          tvHasElevatorText, tvHasStage, tvLogisticsOrderCode, tvLogisticsOrderStatusName,
          tvNoParking, tvOrderRemark, tvReceiveFloor, tvReceiveTimewindow, tvShippingDistance,
          tvUrgentDeliveryTime);
    }
    // getResourceName yields a package:type/entry string, so the message ends with something like
    // id/tv_urgent_delivery_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull promise of bind for every
    // caller, including both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
