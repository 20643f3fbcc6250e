/*
 * Binds the activity_delivery_task_waybill_del layout into an object with typed references to
 * sixteen views, including a nested ToolbarBinding built from the view with the toolbar id. Either
 * inflate method inflates the layout and passes the result to bind, which also accepts a view
 * inflated elsewhere. bind checks each id in a fixed order, stops at the first absent view and
 * throws with that id's resource name, so an instance exists only when every view is present.
 * getRoot returns the same root view that bind received.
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
import com.mibetra.tms.widget.recycleview.MultiStateView;

public final class ActivityDeliveryTaskWaybillDelBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming root to LinearLayout, so a root of another class
   * fails with ClassCastException before the object is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final RelativeLayout layoutTiler;

  @NonNull
  public final MultiStateView multiStateView;

  /**
   * Holds the ToolbarBinding built over the view with the toolbar id rather than that view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvCrossArea;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvSuperCrossArea;

  @NonNull
  public final TextView tvThickness;

  @NonNull
  public final TextView tvWayBillType;

  @NonNull
  public final TextView tvWaybillDelBottom;

  @NonNull
  public final TextView tvWaybillOrderCode;

  @NonNull
  public final TextView tvWaybillOrderStatusText;

  @NonNull
  public final TextView tvWaybillOrderTiler;

  @NonNull
  public final TextView tvWaybillTotalVolume;

  @NonNull
  public final TextView tvWaybillTotalWeight;

  /**
   * A LinearLayout found by id inside the root, distinct from the root held in rootView.
   */
  @NonNull
  public final LinearLayout viewGroup;

  /**
   * Private, so bind is its only caller and every argument has already been checked non-null.
   */
  private ActivityDeliveryTaskWaybillDelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionContainer, @NonNull RelativeLayout layoutTiler,
      @NonNull MultiStateView multiStateView, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvCrossArea, @NonNull TextView tvQuantity,
      @NonNull TextView tvSuperCrossArea, @NonNull TextView tvThickness,
      @NonNull TextView tvWayBillType, @NonNull TextView tvWaybillDelBottom,
      @NonNull TextView tvWaybillOrderCode, @NonNull TextView tvWaybillOrderStatusText,
      @NonNull TextView tvWaybillOrderTiler, @NonNull TextView tvWaybillTotalVolume,
      @NonNull TextView tvWaybillTotalWeight, @NonNull LinearLayout viewGroup) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.layoutTiler = layoutTiler;
    this.multiStateView = multiStateView;
    this.toolbar = toolbar;
    this.tvCrossArea = tvCrossArea;
    this.tvQuantity = tvQuantity;
    this.tvSuperCrossArea = tvSuperCrossArea;
    this.tvThickness = tvThickness;
    this.tvWayBillType = tvWayBillType;
    this.tvWaybillDelBottom = tvWaybillDelBottom;
    this.tvWaybillOrderCode = tvWaybillOrderCode;
    this.tvWaybillOrderStatusText = tvWaybillOrderStatusText;
    this.tvWaybillOrderTiler = tvWaybillOrderTiler;
    this.tvWaybillTotalVolume = tvWaybillTotalVolume;
    this.tvWaybillTotalWeight = tvWaybillTotalWeight;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the caller must attach the returned root, and its XML layout parameters are
   * not fitted to a container.
   */
  @NonNull
  public static ActivityDeliveryTaskWaybillDelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryTaskWaybillDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a given parent only lets the inflater build layout parameters
    // that suit it, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_delivery_task_waybill_del, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryTaskWaybillDelBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw, with id
    // still naming the failed lookup.
    missingId: {
      id = R.id.action_container;
      // findViewById searches the root and all its descendants. The result is cast on assignment,
      // so a view of another class under this id throws ClassCastException instead of giving null.
      LinearLayout actionContainer = rootView.findViewById(id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.layout_tiler;
      RelativeLayout layoutTiler = rootView.findViewById(id);
      if (layoutTiler == null) {
        break missingId;
      }

      id = R.id.multiStateView;
      MultiStateView multiStateView = rootView.findViewById(id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as plain View and handed to ToolbarBinding.bind; an exception from that call
      // leaves the later lookups unchecked.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_cross_area;
      TextView tvCrossArea = rootView.findViewById(id);
      if (tvCrossArea == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = rootView.findViewById(id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_super_cross_area;
      TextView tvSuperCrossArea = rootView.findViewById(id);
      if (tvSuperCrossArea == null) {
        break missingId;
      }

      id = R.id.tv_thickness;
      TextView tvThickness = rootView.findViewById(id);
      if (tvThickness == null) {
        break missingId;
      }

      id = R.id.tv_way_bill_type;
      TextView tvWayBillType = rootView.findViewById(id);
      if (tvWayBillType == null) {
        break missingId;
      }

      id = R.id.tv_waybill_del_bottom;
      TextView tvWaybillDelBottom = rootView.findViewById(id);
      if (tvWaybillDelBottom == null) {
        break missingId;
      }

      id = R.id.tv_waybill_order_code;
      TextView tvWaybillOrderCode = rootView.findViewById(id);
      if (tvWaybillOrderCode == null) {
        break missingId;
      }

      id = R.id.tv_waybill_order_status_text;
      TextView tvWaybillOrderStatusText = rootView.findViewById(id);
      if (tvWaybillOrderStatusText == null) {
        break missingId;
      }

      id = R.id.tv_waybill_order_tiler;
      TextView tvWaybillOrderTiler = rootView.findViewById(id);
      if (tvWaybillOrderTiler == null) {
        break missingId;
      }

      id = R.id.tv_waybill_total_volume;
      TextView tvWaybillTotalVolume = rootView.findViewById(id);
      if (tvWaybillTotalVolume == null) {
        break missingId;
      }

      id = R.id.tv_waybill_total_weight;
      TextView tvWaybillTotalWeight = rootView.findViewById(id);
      if (tvWaybillTotalWeight == null) {
        break missingId;
      }

      id = R.id.view_group;
      LinearLayout viewGroup = rootView.findViewById(id);
      if (viewGroup == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the toolbar argument is the nested
      // binding, not the raw view.
      return new ActivityDeliveryTaskWaybillDelBinding((LinearLayout) rootView, actionContainer,
          layoutTiler, multiStateView, binding_toolbar, tvCrossArea, tvQuantity, tvSuperCrossArea,
          tvThickness, tvWayBillType, tvWaybillDelBottom, tvWaybillOrderCode,
          tvWaybillOrderStatusText, tvWaybillOrderTiler, tvWaybillTotalVolume, tvWaybillTotalWeight,
          viewGroup);
    }
    // Only the first absent id in lookup order is reported. If both tv_quantity and view_group are
    // missing, the break at tv_quantity leaves id on it, so the message names tv_quantity in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
