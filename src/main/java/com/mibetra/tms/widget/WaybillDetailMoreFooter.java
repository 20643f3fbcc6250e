/*
 * Shows the plan and vehicle details of one WayBillDetailBean as a footer. The bean constructor
 * inflates the detail layout, copies the plan code, departure date, status text, driver name and
 * phone, car number and team name into its text views, and adds the result as this layout's child.
 * The footer itself takes the full width, and setViewVisibility lets the list owner show or hide
 * it through the BaseMoreFooter interface.
 */
package com.mibetra.tms.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibetra.tms.R;
import com.mibetra.tms.bean.waybill.WayBillDetailBean;
import com.mibetra.tms.widget.recycleview.xrecycleview.BaseMoreFooter;

public class WaybillDetailMoreFooter extends LinearLayout implements BaseMoreFooter {
    private View view;//脚布局view
    private Context mContext;

    public WaybillDetailMoreFooter(Context context, WayBillDetailBean bean) {
        super(context);
        initView(context, bean);
    }

    /**
     * Inflation constructor: it adds no child, so the footer stays empty until initView is called
     * with a bean.
     */
    public WaybillDetailMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initView(Context context, WayBillDetailBean bean) {
        mContext = context;
        // Inflated against this layout without attaching, then attached by addView below after its
        // layout params are replaced.
        view = LayoutInflater.from(getContext()).inflate(R.layout.item_plan_car_bottom_detail, this, false);

        TextView tv_plan_code = view.findViewById(R.id.tv_plan_code);
        tv_plan_code.setText(bean.getPlan_code());
        TextView tv_plan_depart_date = view.findViewById(R.id.tv_plan_depart_date);
        tv_plan_depart_date.setText(bean.getPlan_depart_date());
        TextView tv_plan_status = view.findViewById(R.id.tv_plan_status);
        tv_plan_status.setText(bean.getPlan_status_text());
        TextView tv_driver_name = view.findViewById(R.id.tv_driver_name);
        tv_driver_name.setText(bean.getDriver_name());
        TextView tv_driver_phone = view.findViewById(R.id.tv_driver_phone);
        tv_driver_phone.setText(bean.getDriver_phone());
        TextView tv_car_number = view.findViewById(R.id.tv_car_number);
        tv_car_number.setText(bean.getCar_number());

        TextView tv_car_team_name = view.findViewById(R.id.tv_car_team_name);
        tv_car_team_name.setText(bean.getCar_team_name());

        // The footer fills the parent's width while the inflated content wraps its own size.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 0);

        view.setLayoutParams(layoutParams);
        addView(view);
    }


    @Override
    public void setViewVisibility(int visibility) {
        this.setVisibility(visibility);
    }
}
