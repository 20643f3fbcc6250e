/*
 * Lists drivers by name and phone number, and passes the tapped row's bean to the listener given
 * at construction.
 */
package com.mibetra.tms.adapter.mine;

import android.content.Context;
import android.widget.TextView;

import com.mibetra.tms.R;
import com.mibetra.tms.adapter.base.AbsAdapter;
import com.mibetra.tms.adapter.base.AbsViewHolder;
import com.mibetra.tms.bean.mine.DriverItemBean;
import com.mibetra.tms.helper.subscribe.RxView;

public class DriverAdapter extends AbsAdapter<DriverItemBean> {

    /**
     * Null is allowed; the row clicks are still bound but have no effect.
     */
    private OnClickItemListener mOnClickItemListener;

    public DriverAdapter(Context context, OnClickItemListener onClickItemListener) {
        super(context);
        this.mOnClickItemListener = onClickItemListener;

    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_driver;
    }

    @Override
    public void bindData(AbsViewHolder holder, final int position, final DriverItemBean item) {
        ((TextView)holder.getView(R.id.tv_driver_name)).setText(item.getDriver_name());
        ((TextView)holder.getView(R.id.tv_driver_phone)).setText(item.getDriver_phone());
        // Each bind attaches a click to driver_container that reports the item captured in this
        // call, not whatever item sits at that position when the tap happens.
        RxView.click(holder.getView(R.id.driver_container),
                aVoid -> {
                    if (mOnClickItemListener != null) {
                        mOnClickItemListener.onItemClick(item);
                    }
                });
    }

    public interface OnClickItemListener {
        void onItemClick(DriverItemBean item);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return 0;
    }
}
