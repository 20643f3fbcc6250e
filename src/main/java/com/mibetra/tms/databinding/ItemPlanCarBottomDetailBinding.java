/*
 * Gives typed access to the seven TextViews of the item_plan_car_bottom_detail layout, whose root
 * is a LinearLayout. The inflate overloads build the tree and call bind, which finds each TextView
 * by id in declaration order and passes them all to the private constructor. If any id is absent,
 * bind throws a NullPointerException naming that id, and no binding object is created.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;

public final class ItemPlanCarBottomDetailBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so a layout with a different top element fails with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCarNumber;

    @NonNull
    public final TextView tvCarTeamName;

    @NonNull
    public final TextView tvDriverName;

    @NonNull
    public final TextView tvDriverPhone;

    @NonNull
    public final TextView tvPlanCode;

    @NonNull
    public final TextView tvPlanDepartDate;

    @NonNull
    public final TextView tvPlanStatus;

    /**
     * Reached only from bind, after all seven views are confirmed non-null. The constructor stores
     * them as given.
     */
    private ItemPlanCarBottomDetailBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvCarNumber, @NonNull TextView tvCarTeamName,
            @NonNull TextView tvDriverName, @NonNull TextView tvDriverPhone,
            @NonNull TextView tvPlanCode, @NonNull TextView tvPlanDepartDate,
            @NonNull TextView tvPlanStatus) {
        this.rootView = rootView;
        this.tvCarNumber = tvCarNumber;
        this.tvCarTeamName = tvCarTeamName;
        this.tvDriverName = tvDriverName;
        this.tvDriverPhone = tvDriverPhone;
        this.tvPlanCode = tvPlanCode;
        this.tvPlanDepartDate = tvPlanDepartDate;
        this.tvPlanStatus = tvPlanStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlanCarBottomDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets false, so it returns the layout's own root, not the parent. Any
     * attaching is done afterwards by addView, which requires a non-null parent when
     * attachToParent is true.
     */
    @NonNull
    public static ItemPlanCarBottomDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_plan_car_bottom_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup first records its id, so breaking out of the labelled block leaves id naming the
     * first view that was not found. Example: if tv_driver_phone is absent, tv_car_number,
     * tv_car_team_name and tv_driver_name are found, and the fourth check breaks with id =
     * R.id.tv_driver_phone.
     */
    @NonNull
    public static ItemPlanCarBottomDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_car_number;
            TextView tvCarNumber = (TextView) rootView.findViewById(id);
            if (tvCarNumber == null) {
                break missingId;
            }

            id = R.id.tv_car_team_name;
            TextView tvCarTeamName = (TextView) rootView.findViewById(id);
            if (tvCarTeamName == null) {
                break missingId;
            }

            id = R.id.tv_driver_name;
            TextView tvDriverName = (TextView) rootView.findViewById(id);
            if (tvDriverName == null) {
                break missingId;
            }

            id = R.id.tv_driver_phone;
            TextView tvDriverPhone = (TextView) rootView.findViewById(id);
            if (tvDriverPhone == null) {
                break missingId;
            }

            id = R.id.tv_plan_code;
            TextView tvPlanCode = (TextView) rootView.findViewById(id);
            if (tvPlanCode == null) {
                break missingId;
            }

            id = R.id.tv_plan_depart_date;
            TextView tvPlanDepartDate = (TextView) rootView.findViewById(id);
            if (tvPlanDepartDate == null) {
                break missingId;
            }

            id = R.id.tv_plan_status;
            TextView tvPlanStatus = (TextView) rootView.findViewById(id);
            if (tvPlanStatus == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned a view; the root is cast once more for
            // the private field.
            return new ItemPlanCarBottomDetailBinding((LinearLayout) rootView, tvCarNumber,
                    tvCarTeamName, tvDriverName, tvDriverPhone, tvPlanCode, tvPlanDepartDate,
                    tvPlanStatus);
        }
        // The numeric id is converted to its resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
