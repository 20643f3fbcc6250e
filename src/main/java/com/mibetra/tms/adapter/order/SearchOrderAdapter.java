/*
 * Shows plan search results. Each card holds the plan code and status text, the driver, the fleet
 * and the vehicle. It also shows stored weight, volume, quantity, thickness, cross area and super
 * cross area, each with its unit. Tapping a card passes its plan to the callback supplied at
 * construction.
 */
package com.mibetra.tms.adapter.order;

import android.content.Context;

import com.mibetra.tms.R;
import com.mibetra.tms.adapter.base.AbsAdapter;
import com.mibetra.tms.adapter.base.AbsViewHolder;
import com.mibetra.tms.bean.order.PlanSearchItemBean;
import com.mibetra.tms.helper.subscribe.RxView;
import com.mibetra.tms.utils.NumberUtils;

public class SearchOrderAdapter extends AbsAdapter<PlanSearchItemBean> {
    private Context ctx;
    private PlanWaitDelCallBack mPlanWaitDelCallBack;

    public SearchOrderAdapter(Context ctx, PlanWaitDelCallBack planWaitDelCallBack) {
        super(ctx);
        this.ctx = ctx;
        this.mPlanWaitDelCallBack = planWaitDelCallBack;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_search_order;
    }

    @Override
    public void bindData(AbsViewHolder holder, final int position, final PlanSearchItemBean item) {
        holder.getText(R.id.tv_plan_code).setText(item.getPlan_code());
        holder.getText(R.id.tv_plan_status).setText(item.getPlan_status_text());
        holder.getText(R.id.tv_driver_name).setText(item.getDriver_name());
        holder.getText(R.id.tv_driver_phone).setText(item.getDriver_phone());
        holder.getText(R.id.tv_car_team_name).setText(item.getCar_team_name());
        holder.getText(R.id.tv_car_number).setText(item.getCar_number());
        // Each measure goes through NumberUtils.getFormatNumber with its own second argument, then
        // gets its unit appended. The arguments are 3 for weight, 12 for volume, 4 for thickness
        // and 8 for both areas.
        holder.getText(R.id.tv_weight).setText(NumberUtils.getFormatNumber(item.getSto_weight(), 3) + "kg");
        holder.getText(R.id.tv_volume).setText(NumberUtils.getFormatNumber(item.getSto_volume(), 12) + "m³");
        // Quantity is appended unformatted, followed by "个".
        holder.getText(R.id.tv_quantity).setText(item.getSto_quantity() + "个");
        holder.getText(R.id.tv_thickness).setText(NumberUtils.getFormatNumber(item.getSto_thickness(), 4) + "m");
        holder.getText(R.id.tv_cross_area).setText(NumberUtils.getFormatNumber(item.getSto_cross_area(), 8) + "m²");
        holder.getText(R.id.tv_super_cross_area).setText(NumberUtils.getFormatNumber(item.getSto_super_cross_area(), 8) + "m²");
        // The callback is called without a null check, so the constructor must be given a non-null
        // one.
        RxView.click(holder.getView(R.id.wait_plan_container),
                aVoid -> {
                    mPlanWaitDelCallBack.onPlanWaitDelCallBack(item);

                });
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return 0;
    }


    /**
     * Receives the PlanSearchItemBean of the card that was tapped.
     */
    public interface PlanWaitDelCallBack {
        void onPlanWaitDelCallBack(PlanSearchItemBean item);
    }
}
