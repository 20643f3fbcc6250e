/*
 * Binds plan cards for a list tied to one plan status, fixed at construction. Each card shows the
 * plan code, departure date, driver, fleet, vehicle and formatted cargo measures. Tapping the
 * card, or its receive, appoint or cancel button, reports the plan to one of four callbacks, all
 * passed to the constructor. The action row appears only when the adapter's status equals
 * PLAN_STATUS_ORDER_TO_BE_RECEIVED. The appoint button appears only when UserUtils.isCaptain
 * returns true for the context.
 */
package com.mibetra.tms.adapter.order;

import android.content.Context;
import android.view.View;

import com.mibetra.tms.R;
import com.mibetra.tms.adapter.base.AbsAdapter;
import com.mibetra.tms.adapter.base.AbsViewHolder;
import com.mibetra.tms.bean.order.PlanItemBean;
import com.mibetra.tms.core.ConstantsApi;
import com.mibetra.tms.helper.subscribe.RxView;
import com.mibetra.tms.utils.DateTimeUtils;
import com.mibetra.tms.utils.NumberUtils;
import com.mibetra.tms.utils.UserUtils;

public class WaitOrderReceiveAdapter extends AbsAdapter<PlanItemBean> {
    private Context ctx;
    /**
     * Every row shares this value, so the action row is shown on all cards or on none.
     */
    private int planStatus;
    private PlanWaitReceiveCallBack mPlanWaitReceiveCallBack;
    private PlanWaitCancelCallBack mPlanWaitCancelCallBack;
    private PlanWaitAppointCallBack mPlanWaitAppointCallBack;
    /**
     * None of the four callbacks is null-checked, so each must be non-null by the time its view
     * can be tapped.
     */
    private PlanWaitDelCallBack mPlanWaitDelCallBack;

    public WaitOrderReceiveAdapter(Context ctx, int planStatus, PlanWaitReceiveCallBack planWaitReceiveCallBack, PlanWaitCancelCallBack planWaitCancelCallBack, PlanWaitAppointCallBack planWaitAppointCallBack, PlanWaitDelCallBack planWaitDelCallBack) {
        super(ctx);
        this.ctx = ctx;
        this.planStatus = planStatus;
        this.mPlanWaitReceiveCallBack = planWaitReceiveCallBack;
        this.mPlanWaitCancelCallBack = planWaitCancelCallBack;
        this.mPlanWaitAppointCallBack = planWaitAppointCallBack;
        this.mPlanWaitDelCallBack = planWaitDelCallBack;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_wait_order_receive;
    }


    @Override
    public void bindData(AbsViewHolder holder, final int position, final PlanItemBean item) {
        holder.getText(R.id.tv_plan_code).setText(item.getPlan_code());
        // The date passes through DateTimeUtils.dateToTime, and "发车" is appended.
        holder.getText(R.id.tv_plan_depart_date).setText(DateTimeUtils.dateToTime(item.getPlan_depart_date()) + "发车");
        holder.getText(R.id.tv_driver_name).setText(item.getDriver_name());
        holder.getText(R.id.tv_driver_phone).setText(item.getDriver_phone());
        holder.getText(R.id.tv_car_team_name).setText(item.getCar_team_name());
        holder.getText(R.id.tv_car_number).setText(item.getCar_number());
        // Measures use the same NumberUtils arguments as the search result cards: 3 for weight, 12
        // for volume, 4 for thickness and 8 for both areas.
        holder.getText(R.id.tv_weight).setText(NumberUtils.getFormatNumber(item.getSto_weight(), 3) + "kg");
        holder.getText(R.id.tv_volume).setText(NumberUtils.getFormatNumber(item.getSto_volume(), 12) + "m³");
        holder.getText(R.id.tv_quantity).setText(item.getSto_quantity() + "个");
        holder.getText(R.id.tv_thickness).setText(NumberUtils.getFormatNumber(item.getSto_thickness(), 4) + "m");
        holder.getText(R.id.tv_cross_area).setText(NumberUtils.getFormatNumber(item.getSto_cross_area(), 8) + "m²");
        holder.getText(R.id.tv_super_cross_area).setText(NumberUtils.getFormatNumber(item.getSto_super_cross_area(), 8) + "m²");
        RxView.click(holder.getView(R.id.wait_plan_container),
                aVoid -> {
                    mPlanWaitDelCallBack.onPlanWaitDelCallBack(item);
                });
        // action buttons are only shown for plan status 5
        if (planStatus == ConstantsApi.PLAN_STATUS_ORDER_TO_BE_RECEIVED) {
            holder.getView(R.id.wait_plan_action_container).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.wait_plan_action_container).setVisibility(View.GONE);
        }
        // Click handlers are bound on every bind, even while their buttons are hidden; a GONE view
        // receives no taps, so these fire only when the button is visible.
        RxView.click(holder.getText(R.id.item_wait_receive),
                aVoid -> {
                    mPlanWaitReceiveCallBack.onPlanWaitReceiveCallBack(item);
                });
        // The captain check runs again on every bind, so the appoint button follows whatever
        // UserUtils.isCaptain returns at that moment.
        if (UserUtils.isCaptain(ctx)) {
            holder.getText(R.id.item_wait_appoint).setVisibility(View.VISIBLE);
        } else {
            holder.getText(R.id.item_wait_appoint).setVisibility(View.GONE);
        }
        RxView.click(holder.getText(R.id.item_wait_appoint),
                aVoid -> {
                    mPlanWaitAppointCallBack.onPlanWaitAppointCallBack(item);
                });
        RxView.click(holder.getText(R.id.item_wait_cancel),
                aVoid -> {
                    mPlanWaitCancelCallBack.onPlanWaitCancelCallBack(item);
                });

    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return 0;
    }


    public interface PlanWaitReceiveCallBack {
        void onPlanWaitReceiveCallBack(PlanItemBean item);
    }

    public interface PlanWaitCancelCallBack {
        void onPlanWaitCancelCallBack(PlanItemBean item);
    }

    public interface PlanWaitAppointCallBack {
        void onPlanWaitAppointCallBack(PlanItemBean item);
    }

    public interface PlanWaitDelCallBack {
        void onPlanWaitDelCallBack(PlanItemBean item);
    }
}
