/*
 * Turns the activity_way_bill_feed_back layout into an object whose final fields point at its
 * views, so callers skip their own findViewById lookups. Both inflate overloads end in bind. The
 * layout is inflated without attaching, optionally added to the parent, and then bind resolves
 * each required id under the root in a fixed order. The first id that resolves to null stops
 * binding and raises a NullPointerException naming that id; if all of them resolve, the private
 * constructor stores them. The toolbar is not a bare view but a nested ToolbarBinding built over
 * the included toolbar view, and once built the instance never changes.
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
import com.mibetra.tms.widget.NoScrollGridView;
import com.mibetra.tms.widget.recycleview.MultiStateView;
import com.mibetra.tms.widget.textview.LimitEditText;

/**
 * Instances come only from bind, so every public field holds a non-null view taken from one
 * inflated layout; holding an instance keeps those views reachable.
 */
public final class ActivityWayBillFeedBackBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot. Its type matches the cast bind applies, so the
     * layout's root element must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout actionContainer;

    @NonNull
    public final LimitEditText edtRemark;

    @NonNull
    public final NoScrollGridView gridViewImage;

    @NonNull
    public final MultiStateView multiStateView;

    @NonNull
    public final RecyclerView recyclerViewAppealLabel;

    /**
     * A binding rather than a view: its own fields reach the toolbar's children, which
     * ToolbarBinding.bind resolves from the included toolbar view.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final TextView tvAccessAllowedDownstairs;

    @NonNull
    public final TextView tvCarHeightLimit;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvHasElevatorText;

    @NonNull
    public final TextView tvHasStage;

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
    public final TextView tvRemarkNum;

    @NonNull
    public final TextView tvShippingDistance;

    @NonNull
    public final TextView tvWayBillType;

    @NonNull
    public final TextView tvWaybillAppealBottom;

    @NonNull
    public final TextView tvWaybillOrderCode;

    @NonNull
    public final View viewDividingLine;

    @NonNull
    public final LinearLayout waybillContainer;

    @NonNull
    public final LinearLayout waybillReceiverContainer;

    /**
     * Private so that only bind, after all lookups succeed, can create an instance. The argument
     * order must match bind's call exactly; many parameters share the TextView type, so swapping
     * two of them still compiles but wires fields to the wrong views.
     */
    private ActivityWayBillFeedBackBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout actionContainer, @NonNull LimitEditText edtRemark,
            @NonNull NoScrollGridView gridViewImage, @NonNull MultiStateView multiStateView,
            @NonNull RecyclerView recyclerViewAppealLabel, @NonNull ToolbarBinding toolbar,
            @NonNull TextView tvAccessAllowedDownstairs, @NonNull TextView tvCarHeightLimit,
            @NonNull TextView tvCopy, @NonNull TextView tvHasElevatorText,
            @NonNull TextView tvHasStage, @NonNull TextView tvNoParking,
            @NonNull TextView tvPlanCode, @NonNull TextView tvReceiveAddress,
            @NonNull TextView tvReceiveFloor, @NonNull TextView tvReceiveName,
            @NonNull TextView tvReceivePhone, @NonNull TextView tvReceiveTimewindow,
            @NonNull TextView tvRemarkNum, @NonNull TextView tvShippingDistance,
            @NonNull TextView tvWayBillType, @NonNull TextView tvWaybillAppealBottom,
            @NonNull TextView tvWaybillOrderCode, @NonNull View viewDividingLine,
            @NonNull LinearLayout waybillContainer,
            @NonNull LinearLayout waybillReceiverContainer) {
        this.rootView = rootView;
        this.actionContainer = actionContainer;
        this.edtRemark = edtRemark;
        this.gridViewImage = gridViewImage;
        this.multiStateView = multiStateView;
        this.recyclerViewAppealLabel = recyclerViewAppealLabel;
        this.toolbar = toolbar;
        this.tvAccessAllowedDownstairs = tvAccessAllowedDownstairs;
        this.tvCarHeightLimit = tvCarHeightLimit;
        this.tvCopy = tvCopy;
        this.tvHasElevatorText = tvHasElevatorText;
        this.tvHasStage = tvHasStage;
        this.tvNoParking = tvNoParking;
        this.tvPlanCode = tvPlanCode;
        this.tvReceiveAddress = tvReceiveAddress;
        this.tvReceiveFloor = tvReceiveFloor;
        this.tvReceiveName = tvReceiveName;
        this.tvReceivePhone = tvReceivePhone;
        this.tvReceiveTimewindow = tvReceiveTimewindow;
        this.tvRemarkNum = tvRemarkNum;
        this.tvShippingDistance = tvShippingDistance;
        this.tvWayBillType = tvWayBillType;
        this.tvWaybillAppealBottom = tvWaybillAppealBottom;
        this.tvWaybillOrderCode = tvWaybillOrderCode;
        this.viewDividingLine = viewDividingLine;
        this.waybillContainer = waybillContainer;
        this.waybillReceiverContainer = waybillReceiverContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWayBillFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so LayoutInflater has no parent to build
        // LayoutParams from and the root's layout_ attributes from the XML are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWayBillFeedBackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent, which is what bind needs; a non-null parent is still used to build the
        // root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_way_bill_feed_back, parent, false);
        // Attaching is done by hand after inflation; parent must be non-null whenever
        // attachToParent is true, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWayBillFeedBackBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the exception.
        int id;
        // The labeled block's only normal exit is the return at its end; every break skips that
        // return and falls through to the throw below.
        missingId: {
            id = R.id.action_container;
            LinearLayout actionContainer = rootView.findViewById(id);
            if (actionContainer == null) {
                break missingId;
            }
            id = R.id.edt_remark;
            LimitEditText edtRemark = rootView.findViewById(id);
            if (edtRemark == null) {
                break missingId;
            }
            id = R.id.grid_view_image;
            NoScrollGridView gridViewImage = rootView.findViewById(id);
            if (gridViewImage == null) {
                break missingId;
            }
            id = R.id.multiStateView;
            MultiStateView multiStateView = rootView.findViewById(id);
            if (multiStateView == null) {
                break missingId;
            }
            id = R.id.recycler_view_appeal_label;
            RecyclerView recyclerViewAppealLabel = rootView.findViewById(id);
            if (recyclerViewAppealLabel == null) {
                break missingId;
            }
            id = R.id.toolbar;
            // Looked up as a plain View because its typed wrapper is created on the next line from
            // this view.
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // Wraps the included toolbar view; from here on id still tracks this layout's own
            // lookups, not any made inside ToolbarBinding.bind.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
            id = R.id.tv_access_allowed_downstairs;
            TextView tvAccessAllowedDownstairs = rootView.findViewById(id);
            if (tvAccessAllowedDownstairs == null) {
                break missingId;
            }
            id = R.id.tv_car_height_limit;
            TextView tvCarHeightLimit = rootView.findViewById(id);
            if (tvCarHeightLimit == null) {
                break missingId;
            }
            id = R.id.tv_copy;
            TextView tvCopy = rootView.findViewById(id);
            if (tvCopy == null) {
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
            id = R.id.tv_remark_num;
            TextView tvRemarkNum = rootView.findViewById(id);
            if (tvRemarkNum == null) {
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
            id = R.id.tv_waybill_appeal_bottom;
            TextView tvWaybillAppealBottom = rootView.findViewById(id);
            if (tvWaybillAppealBottom == null) {
                break missingId;
            }
            id = R.id.tv_waybill_order_code;
            TextView tvWaybillOrderCode = rootView.findViewById(id);
            if (tvWaybillOrderCode == null) {
                break missingId;
            }
            id = R.id.view_dividing_line;
            // Typed as a plain View, so whatever element carries this id is accepted without a
            // cast.
            View viewDividingLine = rootView.findViewById(id);
            if (viewDividingLine == null) {
                break missingId;
            }
            id = R.id.waybill_container;
            LinearLayout waybillContainer = rootView.findViewById(id);
            if (waybillContainer == null) {
                break missingId;
            }
            id = R.id.waybill_receiver_container;
            LinearLayout waybillReceiverContainer = rootView.findViewById(id);
            if (waybillReceiverContainer == null) {
                break missingId;
            }

            // Reached only when all lookups returned non-null. The cast requires the root to be a
            // LinearLayout; any other root type fails here with a ClassCastException rather than
            // the missing-id error.
            return new ActivityWayBillFeedBackBinding((LinearLayout) rootView, actionContainer,
                    edtRemark, gridViewImage, multiStateView, recyclerViewAppealLabel,
                    binding_toolbar, tvAccessAllowedDownstairs, tvCarHeightLimit, tvCopy,
                    tvHasElevatorText, tvHasStage, tvNoParking, tvPlanCode, tvReceiveAddress,
                    tvReceiveFloor, tvReceiveName, tvReceivePhone, tvReceiveTimewindow, tvRemarkNum,
                    tvShippingDistance, tvWayBillType, tvWaybillAppealBottom, tvWaybillOrderCode,
                    viewDividingLine, waybillContainer, waybillReceiverContainer);
        }
        // Resources.getResourceName turns the numeric id into its full name of the form
        // package:type/entry, for example one ending in id/edt_remark, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException with the resolved name appended, so
        // binding never yields an instance with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
