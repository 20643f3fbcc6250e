/*
 * Shows departure records as a vertical timeline in a plain list with no swipe layout. Each row
 * shows the planned time, a status text and a coloured dot. Type 2 shows the rest text and the
 * c_f90 dot; any other type shows the departure text and the c_40d27d dot.
 */
package com.mibetra.tms.adapter.delivery;

import android.content.Context;
import android.view.View;

import com.jalnedor.widget.shape.ShapeTextView;
import com.mibetra.tms.R;
import com.mibetra.tms.adapter.base.AbsAdapter;
import com.mibetra.tms.adapter.base.AbsViewHolder;
import com.mibetra.tms.bean.delivery.DrivingBean;

/**
 * 出车信息
 */
public class DrivingAdapter extends AbsAdapter<DrivingBean.ListBean.StatusBean> {
    public DrivingAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_driving_record;
    }

    @Override
    public void bindData(AbsViewHolder holder, int position, DrivingBean.ListBean.StatusBean data) {
        // The first row hides its top line and the last row hides its bottom line; middle rows
        // show both. A single-row list takes the first branch, so its bottom line still shows.
        if (position == 0) {
            holder.getView(R.id.topView).setVisibility(View.GONE);
            holder.getView(R.id.bottomView).setVisibility(View.VISIBLE);
        } else if (position == getItemCount() - 1) {
            holder.getView(R.id.topView).setVisibility(View.VISIBLE);
            holder.getView(R.id.bottomView).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.topView).setVisibility(View.VISIBLE);
            holder.getView(R.id.bottomView).setVisibility(View.VISIBLE);
        }
        holder.getText(R.id.time).setText(data.getPlan_time());
        if (data.getType() == 2) {
            holder.getText(R.id.status).setText(mContext.getString(R.string.rest));
        } else {
            holder.getText(R.id.status).setText(mContext.getString(R.string.departure));
        }
        ShapeTextView round = (ShapeTextView) holder.getView(R.id.round);
        round.buildShape().setSolidColorRes(data.getType() == 2 ? R.color.c_f90 : R.color.c_40d27d);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * Returns 0 for every row, so no swipe layout resource is named.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return 0;
    }
}
