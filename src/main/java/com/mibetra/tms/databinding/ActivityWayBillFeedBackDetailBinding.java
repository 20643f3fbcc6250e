/*
 * Binds the activity_way_bill_feed_back_detail layout, whose root must be a LinearLayout, to an
 * immutable set of typed view references. Callers can use inflate, which inflates without
 * attaching, optionally adds the root to the given parent and hands it to bind. They can also call
 * bind directly on a view they already have. bind walks the required ids one by one and creates a
 * nested ToolbarBinding for the toolbar view. It constructs the instance only when every id
 * resolves; the first unresolved id ends the walk with a NullPointerException carrying that id's
 * resource name.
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
import com.mibetra.tms.widget.NoScrollGridView;
import com.mibetra.tms.widget.recycleview.MultiStateView;

/**
 * Apart from the toolbar, which is a nested binding, the fields hold the views themselves, and
 * each one is non-null once an instance exists.
 */
public final class ActivityWayBillFeedBackDetailBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot. bind casts to this type, so the layout's root must be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NoScrollGridView gridViewImage;

    /**
     * imgAppealStatusTip and imgBgAppeal are the only ImageView fields. Their ids must sit on
     * ImageView elements or subclasses, or the typed assignment in bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final ImageView imgAppealStatusTip;

    @NonNull
    public final ImageView imgBgAppeal;

    @NonNull
    public final MultiStateView multiStateView;

    /**
     * Wraps the included toolbar; its inner views are reached through this binding's own fields.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final TextView tvAccessAllowedDownstairs;

    @NonNull
    public final TextView tvAppealLabel;

    @NonNull
    public final TextView tvAppealLabelValueUnit;

    @NonNull
    public final TextView tvAppealReason;

    @NonNull
    public final TextView tvAppealStatus;

    @NonNull
    public final TextView tvCarHeightLimit;

    @NonNull
    public final TextView tvCheckUpRemark;

    @NonNull
    public final TextView tvHasElevatorText;

    @NonNull
    public final TextView tvHasStage;

    @NonNull
    public final TextView tvLabelEffectType;

    @NonNull
    public final TextView tvNoParking;

    @NonNull
    public final TextView tvPlanCode;

    @NonNull
    public final TextView tvReceiveAddress;

    @NonNull
    public final TextView tvReceiveFloor;

    @NonNull
    public final TextView tvReceiveName;

    @NonNull
    public final TextView tvReceivePhone;

    @NonNull
    public final TextView tvReceiveTimewindow;

    @NonNull
    public final TextView tvShippingDistance;

    @NonNull
    public final TextView tvWayBillType;

    @NonNull
    public final TextView tvWaybillOrderCode;

    @NonNull
    public final LinearLayout verifyContainer;

    /**
     * Only bind calls this, in the exact parameter order listed. With twenty TextView parameters
     * in a row, a reordering still compiles yet would attach fields to the wrong views.
     */
    private ActivityWayBillFeedBackDetailBinding(@NonNull LinearLayout rootView,
            @NonNull NoScrollGridView gridViewImage, @NonNull ImageView imgAppealStatusTip,
            @NonNull ImageView imgBgAppeal, @NonNull MultiStateView multiStateView,
            @NonNull ToolbarBinding toolbar, @NonNull TextView tvAccessAllowedDownstairs,
            @NonNull TextView tvAppealLabel, @NonNull TextView tvAppealLabelValueUnit,
            @NonNull TextView tvAppealReason, @NonNull TextView tvAppealStatus,
            @NonNull TextView tvCarHeightLimit, @NonNull TextView tvCheckUpRemark,
            @NonNull TextView tvHasElevatorText, @NonNull TextView tvHasStage,
            @NonNull TextView tvLabelEffectType, @NonNull TextView tvNoParking,
            @NonNull TextView tvPlanCode, @NonNull TextView tvReceiveAddress,
            @NonNull TextView tvReceiveFloor, @NonNull TextView tvReceiveName,
            @NonNull TextView tvReceivePhone, @NonNull TextView tvReceiveTimewindow,
            @NonNull TextView tvShippingDistance, @NonNull TextView tvWayBillType,
            @NonNull TextView tvWaybillOrderCode, @NonNull LinearLayout verifyContainer) {
        this.rootView = rootView;
        this.gridViewImage = gridViewImage;
        this.imgAppealStatusTip = imgAppealStatusTip;
        this.imgBgAppeal = imgBgAppeal;
        this.multiStateView = multiStateView;
        this.toolbar = toolbar;
        this.tvAccessAllowedDownstairs = tvAccessAllowedDownstairs;
        this.tvAppealLabel = tvAppealLabel;
        this.tvAppealLabelValueUnit = tvAppealLabelValueUnit;
        this.tvAppealReason = tvAppealReason;
        this.tvAppealStatus = tvAppealStatus;
        this.tvCarHeightLimit = tvCarHeightLimit;
        this.tvCheckUpRemark = tvCheckUpRemark;
        this.tvHasElevatorText = tvHasElevatorText;
        this.tvHasStage = tvHasStage;
        this.tvLabelEffectType = tvLabelEffectType;
        this.tvNoParking = tvNoParking;
        this.tvPlanCode = tvPlanCode;
        this.tvReceiveAddress = tvReceiveAddress;
        this.tvReceiveFloor = tvReceiveFloor;
        this.tvReceiveName = tvReceiveName;
        this.tvReceivePhone = tvReceivePhone;
        this.tvReceiveTimewindow = tvReceiveTimewindow;
        this.tvShippingDistance = tvShippingDistance;
        this.tvWayBillType = tvWayBillType;
        this.tvWaybillOrderCode = tvWaybillOrderCode;
        this.verifyContainer = verifyContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWayBillFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: nothing is attached, and the root's XML layout_ attributes are
        // dropped, since LayoutInflater has no parent to turn them into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWayBillFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when the caller asks to attach, so the returned
        // view is the layout root and not the parent; the parent, if given, only supplies
        // LayoutParams at this step.
        View root = inflater.inflate(R.layout.activity_way_bill_feed_back_detail, parent, false);
        // Attach step. Calling with attachToParent true and a null parent fails on this addView
        // call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWayBillFeedBackDetailBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the exception.
        int id;
        // Every null check breaks out of this block, skipping the return at its end and landing on
        // the throw; the return is the only other way out.
        missingId: {
            id = R.id.grid_view_image;
            NoScrollGridView gridViewImage = rootView.findViewById(id);
            if (gridViewImage == null) {
                break missingId;
            }
            id = R.id.img_appeal_status_tip;
            ImageView imgAppealStatusTip = rootView.findViewById(id);
            if (imgAppealStatusTip == null) {
                break missingId;
            }
            id = R.id.img_bg_appeal;
            ImageView imgBgAppeal = rootView.findViewById(id);
            if (imgBgAppeal == null) {
                break missingId;
            }
            id = R.id.multiStateView;
            MultiStateView multiStateView = rootView.findViewById(id);
            if (multiStateView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            // Fetched untyped because ToolbarBinding.bind on the next line takes a View and builds
            // the typed wrapper.
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
            id = R.id.tv_access_allowed_downstairs;
            TextView tvAccessAllowedDownstairs = rootView.findViewById(id);
            if (tvAccessAllowedDownstairs == null) {
                break missingId;
            }
            id = R.id.tv_appeal_label;
            TextView tvAppealLabel = rootView.findViewById(id);
            if (tvAppealLabel == null) {
                break missingId;
            }
            id = R.id.tv_appeal_label_value_unit;
            TextView tvAppealLabelValueUnit = rootView.findViewById(id);
            if (tvAppealLabelValueUnit == null) {
                break missingId;
            }
            id = R.id.tv_appeal_reason;
            TextView tvAppealReason = rootView.findViewById(id);
            if (tvAppealReason == null) {
                break missingId;
            }
            id = R.id.tv_appeal_status;
            TextView tvAppealStatus = rootView.findViewById(id);
            if (tvAppealStatus == null) {
                break missingId;
            }
            id = R.id.tv_car_height_limit;
            TextView tvCarHeightLimit = rootView.findViewById(id);
            if (tvCarHeightLimit == null) {
                break missingId;
            }
            id = R.id.tv_check_up_remark;
            TextView tvCheckUpRemark = rootView.findViewById(id);
            if (tvCheckUpRemark == null) {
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
            id = R.id.tv_label_effect_type;
            TextView tvLabelEffectType = rootView.findViewById(id);
            if (tvLabelEffectType == null) {
                break missingId;
            }
            id = R.id.tv_no_parking;
            TextView tvNoParking = rootView.findViewById(id);
            if (tvNoParking == null) {
                break missingId;
            }
            id = R.id.tv_plan_code;
            TextView tvPlanCode = rootView.findViewById(id);
            if (tvPlanCode == null) {
                break missingId;
            }
            id = R.id.tv_receive_address;
            TextView tvReceiveAddress = rootView.findViewById(id);
            if (tvReceiveAddress == null) {
                break missingId;
            }
            id = R.id.tv_receive_floor;
            TextView tvReceiveFloor = rootView.findViewById(id);
            if (tvReceiveFloor == null) {
                break missingId;
            }
            id = R.id.tv_receive_name;
            TextView tvReceiveName = rootView.findViewById(id);
            if (tvReceiveName == null) {
                break missingId;
            }
            id = R.id.tv_receive_phone;
            TextView tvReceivePhone = rootView.findViewById(id);
            if (tvReceivePhone == null) {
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
            id = R.id.tv_way_bill_type;
            TextView tvWayBillType = rootView.findViewById(id);
            if (tvWayBillType == null) {
                break missingId;
            }
            id = R.id.tv_waybill_order_code;
            TextView tvWaybillOrderCode = rootView.findViewById(id);
            if (tvWaybillOrderCode == null) {
                break missingId;
            }
            id = R.id.verify_container;
            // Last lookup. The ids are checked in the same order the fields are declared, so a
            // layout missing several ids always reports the earliest of them in that order.
            LinearLayout verifyContainer = rootView.findViewById(id);
            if (verifyContainer == null) {
                break missingId;
            }

            // Every reference is non-null here. The root cast is done last, so a root that is not
            // a LinearLayout passes all lookups and then fails with a ClassCastException.
            return new ActivityWayBillFeedBackDetailBinding((LinearLayout) rootView, gridViewImage,
                    imgAppealStatusTip, imgBgAppeal, multiStateView, binding_toolbar,
                    tvAccessAllowedDownstairs, tvAppealLabel, tvAppealLabelValueUnit, tvAppealReason,
                    tvAppealStatus, tvCarHeightLimit, tvCheckUpRemark, tvHasElevatorText,
                    tvHasStage, tvLabelEffectType, tvNoParking, tvPlanCode, tvReceiveAddress,
                    tvReceiveFloor, tvReceiveName, tvReceivePhone, tvReceiveTimewindow,
                    tvShippingDistance, tvWayBillType, tvWaybillOrderCode, verifyContainer);
        }
        // getResourceName yields the full package:type/entry name, such as one ending in
        // id/tv_appeal_reason, instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning a partly filled binding, so no instance ever holds a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
