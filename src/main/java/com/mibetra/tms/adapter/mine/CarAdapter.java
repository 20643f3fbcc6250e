/*
 * Shows a list of vehicles, each row with its vehicle number and type name, and passes the tapped
 * vehicle's bean to the listener given at construction. The base adapter supplies the rows and
 * calls bindData for each one.
 */
package com.mibetra.tms.adapter.mine;

import android.content.Context;

import com.mibetra.tms.R;
import com.mibetra.tms.adapter.base.AbsAdapter;
import com.mibetra.tms.adapter.base.AbsViewHolder;
import com.mibetra.tms.bean.mine.CarItemBean;
import com.mibetra.tms.helper.subscribe.RxView;

public class CarAdapter extends AbsAdapter<CarItemBean> {

    /**
     * May be null; rows still bind a click, but tapping them then does nothing.
     */
    private OnClickItemListener mOnClickItemListener;

    public CarAdapter(Context context, OnClickItemListener onClickItemListener) {
        super(context);
        this.mOnClickItemListener = onClickItemListener;

    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_car;
    }

    @Override
    public void bindData(AbsViewHolder holder, final int position, final CarItemBean item) {
        holder.getText(R.id.item_car_name).setText(item.getCar_number());
        holder.getText(R.id.item_car_type).setText(item.getCar_type_name());

        // The lambda captures this call's item, so the listener receives the bean bound here, not
        // one looked up by position when the tap happens.
        RxView.click(holder.getView(R.id.car_container),
                aVoid -> {
                    if (mOnClickItemListener != null) {
                        mOnClickItemListener.onItemClick(item);
                    }
                });
    }

    public interface OnClickItemListener {
        void onItemClick(CarItemBean item);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return 0;
    }
}
