/*
 * Gives typed access to the views of the item_order_del layout, so callers reach each view through
 * a final field instead of repeated lookups. Both inflate overloads end in bind. bind walks the
 * tree once, checks each required view in a fixed order and passes them all to the private
 * constructor. The finished object only holds references to views that stay in the hierarchy. The
 * top element must be a LinearLayout, and the first id that finds no view stops binding with a
 * NullPointerException that names it.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;

public final class ItemOrderDelBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. bind casts the root to LinearLayout, so a layout whose top
     * element has another type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout actionContainer;

    @NonNull
    public final ImageView imgUrgent;

    /**
     * Not looked up by id. bind stores the root view itself here, so this field and getRoot()
     * refer to the same LinearLayout object.
     */
    @NonNull
    public final LinearLayout itemWayBillContainer;

    @NonNull
    public final TextView itemWayBillFeedback;

    /**
     * Only the view reference is stored here. No adapter or layout manager is set by this class,
     * so the caller configures the nested list.
     */
    @NonNull
    public final RecyclerView rvSaleCode;

    @NonNull
    public final LinearLayout saleCodeContainer;

    @NonNull
    public final TextView tvCrossArea;

    @NonNull
    public final TextView tvPhone;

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
    public final TextView tvWaybillOrderType;

    @NonNull
    public final TextView tvWaybillTotalVolume;

    @NonNull
    public final TextView tvWaybillTotalWeight;

    /**
     * Private, so instances come only from bind, which has already rejected null for every
     * argument. The constructor itself checks nothing.
     */
    private ItemOrderDelBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout actionContainer, @NonNull ImageView imgUrgent,
            @NonNull LinearLayout itemWayBillContainer, @NonNull TextView itemWayBillFeedback,
            @NonNull RecyclerView rvSaleCode, @NonNull LinearLayout saleCodeContainer,
            @NonNull TextView tvCrossArea, @NonNull TextView tvPhone,
            @NonNull TextView tvPlanDepartDate, @NonNull TextView tvQuantity,
            @NonNull TextView tvSuperCrossArea, @NonNull TextView tvThickness,
            @NonNull TextView tvUrgentDeliveryTime, @NonNull TextView tvWaybillOrderCode,
            @NonNull TextView tvWaybillOrderType, @NonNull TextView tvWaybillTotalVolume,
            @NonNull TextView tvWaybillTotalWeight) {
        this.rootView = rootView;
        this.actionContainer = actionContainer;
        this.imgUrgent = imgUrgent;
        this.itemWayBillContainer = itemWayBillContainer;
        this.itemWayBillFeedback = itemWayBillFeedback;
        this.rvSaleCode = rvSaleCode;
        this.saleCodeContainer = saleCodeContainer;
        this.tvCrossArea = tvCrossArea;
        this.tvPhone = tvPhone;
        this.tvPlanDepartDate = tvPlanDepartDate;
        this.tvQuantity = tvQuantity;
        this.tvSuperCrossArea = tvSuperCrossArea;
        this.tvThickness = tvThickness;
        this.tvUrgentDeliveryTime = tvUrgentDeliveryTime;
        this.tvWaybillOrderCode = tvWaybillOrderCode;
        this.tvWaybillOrderType = tvWaybillOrderType;
        this.tvWaybillTotalVolume = tvWaybillTotalVolume;
        this.tvWaybillTotalWeight = tvWaybillTotalWeight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes have no parent to be resolved against, and the
     * view is left detached.
     */
    @NonNull
    public static ItemOrderDelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only to build matching layout parameters; false keeps
     * the inflater from attaching. That way the inflater returns the layout's own root, which bind
     * needs, rather than the parent. Attaching is then done by an explicit addView, so
     * attachToParent true needs a non-null parent.
     */
    @NonNull
    public static ItemOrderDelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_del, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is set before every lookup, so a break leaves it holding the first id that found nothing.
     * Example: if tv_phone is absent, the lookups from action_container through tv_cross_area
     * succeed, the tv_phone check breaks with id equal to R.id.tv_phone, and the message names
     * tv_phone. A view of the wrong type fails at its cast instead.
     */
    @NonNull
    public static ItemOrderDelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.action_container;
            RelativeLayout actionContainer = (RelativeLayout) rootView.findViewById(id);
            if (actionContainer == null) {
                break missingId;
            }

            id = R.id.img_urgent;
            ImageView imgUrgent = (ImageView) rootView.findViewById(id);
            if (imgUrgent == null) {
                break missingId;
            }

            // The root doubles as this container, so it needs no lookup or null check.
            LinearLayout itemWayBillContainer = (LinearLayout) rootView;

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

            id = R.id.tv_phone;
            TextView tvPhone = (TextView) rootView.findViewById(id);
            if (tvPhone == null) {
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

            // Reached only after all sixteen lookups succeed.
            return new ItemOrderDelBinding((LinearLayout) rootView, actionContainer, imgUrgent,
                    itemWayBillContainer, itemWayBillFeedback, rvSaleCode, saleCodeContainer,
                    tvCrossArea, tvPhone, tvPlanDepartDate, tvQuantity, tvSuperCrossArea,
                    tvThickness, tvUrgentDeliveryTime, tvWaybillOrderCode, tvWaybillOrderType,
                    tvWaybillTotalVolume, tvWaybillTotalWeight);
        }
        // getResourceName turns the numeric id into its resource name, so the message names the
        // layout element rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
