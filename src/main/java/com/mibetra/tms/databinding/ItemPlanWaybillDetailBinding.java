/*
 * Gives typed access to the views of the item_plan_waybill_detail layout: twenty-one public
 * fields, twenty of them found by id and one that is the root itself. The one-argument inflate
 * delegates to the three-argument form. That form inflates the layout, optionally adds it to a
 * parent, and hands the root to bind. bind checks every required view in a fixed order and builds
 * the object through the private constructor, which only stores the references. A missing id ends
 * binding with a NullPointerException naming it; a view of the wrong type ends it with
 * ClassCastException at the cast.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;

/**
 * Instances are immutable holders: every field is final and assigned once in the constructor.
 */
public final class ItemPlanWaybillDetailBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so the layout's top element must be a LinearLayout or a
     * subclass.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout actionContainer;

    @NonNull
    public final CheckBox batchCheck;

    @NonNull
    public final LinearLayout callContainer;

    /**
     * Filled from the root view itself rather than by id, so this field and getRoot() return the
     * same object.
     */
    @NonNull
    public final LinearLayout detailContainer;

    @NonNull
    public final ImageView imgPickingTip;

    @NonNull
    public final ImageView imgUrgent;

    @NonNull
    public final TextView itemWayBillAction;

    @NonNull
    public final TextView itemWayBillFeedback;

    /**
     * This class sets no adapter or layout manager on the nested list; the caller supplies them.
     */
    @NonNull
    public final RecyclerView rvSaleCode;

    @NonNull
    public final LinearLayout saleCodeContainer;

    @NonNull
    public final TextView tvCrossArea;

    @NonNull
    public final TextView tvPlanDepartDate;

    @NonNull
    public final TextView tvQuantity;

    @NonNull
    public final TextView tvSuperCrossArea;

    @NonNull
    public final TextView tvThickness;

    @NonNull
    public final TextView tvUrgentDeliveryTime;

    @NonNull
    public final TextView tvWaybillOrderCode;

    @NonNull
    public final TextView tvWaybillOrderStatus;

    @NonNull
    public final TextView tvWaybillOrderType;

    @NonNull
    public final TextView tvWaybillTotalVolume;

    @NonNull
    public final TextView tvWaybillTotalWeight;

    /**
     * Private, so instances come only from bind, which has already rejected null for each
     * argument.
     */
    private ItemPlanWaybillDetailBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout actionContainer, @NonNull CheckBox batchCheck,
            @NonNull LinearLayout callContainer, @NonNull LinearLayout detailContainer,
            @NonNull ImageView imgPickingTip, @NonNull ImageView imgUrgent,
            @NonNull TextView itemWayBillAction, @NonNull TextView itemWayBillFeedback,
            @NonNull RecyclerView rvSaleCode, @NonNull LinearLayout saleCodeContainer,
            @NonNull TextView tvCrossArea, @NonNull TextView tvPlanDepartDate,
            @NonNull TextView tvQuantity, @NonNull TextView tvSuperCrossArea,
            @NonNull TextView tvThickness, @NonNull TextView tvUrgentDeliveryTime,
            @NonNull TextView tvWaybillOrderCode, @NonNull TextView tvWaybillOrderStatus,
            @NonNull TextView tvWaybillOrderType, @NonNull TextView tvWaybillTotalVolume,
            @NonNull TextView tvWaybillTotalWeight) {
        this.rootView = rootView;
        this.actionContainer = actionContainer;
        this.batchCheck = batchCheck;
        this.callContainer = callContainer;
        this.detailContainer = detailContainer;
        this.imgPickingTip = imgPickingTip;
        this.imgUrgent = imgUrgent;
        this.itemWayBillAction = itemWayBillAction;
        this.itemWayBillFeedback = itemWayBillFeedback;
        this.rvSaleCode = rvSaleCode;
        this.saleCodeContainer = saleCodeContainer;
        this.tvCrossArea = tvCrossArea;
        this.tvPlanDepartDate = tvPlanDepartDate;
        this.tvQuantity = tvQuantity;
        this.tvSuperCrossArea = tvSuperCrossArea;
        this.tvThickness = tvThickness;
        this.tvUrgentDeliveryTime = tvUrgentDeliveryTime;
        this.tvWaybillOrderCode = tvWaybillOrderCode;
        this.tvWaybillOrderStatus = tvWaybillOrderStatus;
        this.tvWaybillOrderType = tvWaybillOrderType;
        this.tvWaybillTotalVolume = tvWaybillTotalVolume;
        this.tvWaybillTotalWeight = tvWaybillTotalWeight;
    }

    /**
     * Returns the same LinearLayout as detailContainer.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes are not resolved against a parent, and the
     * view stays detached.
     */
    @NonNull
    public static ItemPlanWaybillDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to the inflater keeps the returned view as the layout root, not the parent, so
     * bind searches the right tree. attachToParent true then calls addView on parent directly, so
     * parent must not be null in that case.
     */
    @NonNull
    public static ItemPlanWaybillDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_plan_waybill_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Before each lookup, id is set to that view's id, so a break out of the labelled block leaves
     * it naming the first view not found. Example: if img_picking_tip is absent, action_container,
     * batch_check and call_container are found. detailContainer is taken from the root without a
     * check. The img_picking_tip check then breaks with id = R.id.img_picking_tip, and that name
     * appears in the exception.
     */
    @NonNull
    public static ItemPlanWaybillDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.action_container;
            RelativeLayout actionContainer = (RelativeLayout) rootView.findViewById(id);
            if (actionContainer == null) {
                break missingId;
            }

            id = R.id.batch_check;
            CheckBox batchCheck = (CheckBox) rootView.findViewById(id);
            if (batchCheck == null) {
                break missingId;
            }

            id = R.id.call_container;
            LinearLayout callContainer = (LinearLayout) rootView.findViewById(id);
            if (callContainer == null) {
                break missingId;
            }

            // The root serves as this container, so no lookup or null check applies.
            LinearLayout detailContainer = (LinearLayout) rootView;

            id = R.id.img_picking_tip;
            ImageView imgPickingTip = (ImageView) rootView.findViewById(id);
            if (imgPickingTip == null) {
                break missingId;
            }

            id = R.id.img_urgent;
            ImageView imgUrgent = (ImageView) rootView.findViewById(id);
            if (imgUrgent == null) {
                break missingId;
            }

            id = R.id.item_way_bill_action;
            TextView itemWayBillAction = (TextView) rootView.findViewById(id);
            if (itemWayBillAction == null) {
                break missingId;
            }

            id = R.id.item_way_bill_feedback;
            TextView itemWayBillFeedback = (TextView) rootView.findViewById(id);
            if (itemWayBillFeedback == null) {
                break missingId;
            }

            id = R.id.rv_sale_code;
            RecyclerView rvSaleCode = (RecyclerView) rootView.findViewById(id);
            if (rvSaleCode == null) {
                break missingId;
            }

            id = R.id.sale_code_container;
            LinearLayout saleCodeContainer = (LinearLayout) rootView.findViewById(id);
            if (saleCodeContainer == null) {
                break missingId;
            }

            id = R.id.tv_cross_area;
            TextView tvCrossArea = (TextView) rootView.findViewById(id);
            if (tvCrossArea == null) {
                break missingId;
            }

            id = R.id.tv_plan_depart_date;
            TextView tvPlanDepartDate = (TextView) rootView.findViewById(id);
            if (tvPlanDepartDate == null) {
                break missingId;
            }

            id = R.id.tv_quantity;
            TextView tvQuantity = (TextView) rootView.findViewById(id);
            if (tvQuantity == null) {
                break missingId;
            }

            id = R.id.tv_super_cross_area;
            TextView tvSuperCrossArea = (TextView) rootView.findViewById(id);
            if (tvSuperCrossArea == null) {
                break missingId;
            }

            id = R.id.tv_thickness;
            TextView tvThickness = (TextView) rootView.findViewById(id);
            if (tvThickness == null) {
                break missingId;
            }

            id = R.id.tv_urgent_delivery_time;
            TextView tvUrgentDeliveryTime = (TextView) rootView.findViewById(id);
            if (tvUrgentDeliveryTime == null) {
                break missingId;
            }

            id = R.id.tv_waybill_order_code;
            TextView tvWaybillOrderCode = (TextView) rootView.findViewById(id);
            if (tvWaybillOrderCode == null) {
                break missingId;
            }

            id = R.id.tv_waybill_order_status;
            TextView tvWaybillOrderStatus = (TextView) rootView.findViewById(id);
            if (tvWaybillOrderStatus == null) {
                break missingId;
            }

            id = R.id.tv_waybill_order_type;
            TextView tvWaybillOrderType = (TextView) rootView.findViewById(id);
            if (tvWaybillOrderType == null) {
                break missingId;
            }

            id = R.id.tv_waybill_total_volume;
            TextView tvWaybillTotalVolume = (TextView) rootView.findViewById(id);
            if (tvWaybillTotalVolume == null) {
                break missingId;
            }

            id = R.id.tv_waybill_total_weight;
            TextView tvWaybillTotalWeight = (TextView) rootView.findViewById(id);
            if (tvWaybillTotalWeight == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeeded.
            return new ItemPlanWaybillDetailBinding((LinearLayout) rootView, actionContainer,
                    batchCheck, callContainer, detailContainer, imgPickingTip, imgUrgent,
                    itemWayBillAction, itemWayBillFeedback, rvSaleCode, saleCodeContainer,
                    tvCrossArea, tvPlanDepartDate, tvQuantity, tvSuperCrossArea, tvThickness,
                    tvUrgentDeliveryTime, tvWaybillOrderCode, tvWaybillOrderStatus,
                    tvWaybillOrderType, tvWaybillTotalVolume, tvWaybillTotalWeight);
        }
        // getResourceName maps the numeric id to its resource name, so the message identifies the
        // element by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
