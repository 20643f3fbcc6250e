/*
 * Shows one row per order in a bill flow listing: transit time, income with a yuan sign, order
 * number, customer, driver and address. It adds a return deduction note when the return loss fee
 * is positive. Tapping the row passes the order to the listener given at construction, if one was
 * set.
 */
package com.mibetra.tms.adapter.order;

import android.content.Context;
import android.widget.TextView;

import com.mibetra.tms.R;
import com.mibetra.tms.adapter.base.AbsAdapter;
import com.mibetra.tms.adapter.base.AbsViewHolder;
import com.mibetra.tms.bean.waybill.BillFlowItemBean;
import com.mibetra.tms.helper.subscribe.RxView;

public class BillFlowAdapter extends AbsAdapter<BillFlowItemBean.OrderInfo> {

    private OnClickItemListener mOnClickItemListener;

    public BillFlowAdapter(Context context, OnClickItemListener onClickItemListener) {
        super(context);
        this.mOnClickItemListener = onClickItemListener;

    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_bill_flow;
    }

    @Override
    public void bindData(AbsViewHolder holder, final int position, final BillFlowItemBean.OrderInfo item) {
        holder.getText(R.id.tv_transit_time).setText(item.getTransit_time());
        holder.getText(R.id.tv_income).setText("¥" + item.getIncome());
        holder.getText(R.id.tv_order).setText(item.getOrder_sn());
        holder.getText(R.id.tv_customer).setText(item.getUser_name());
        holder.getText(R.id.tv_driver).setText(item.getDriver_name());
        holder.getText(R.id.tv_address).setText(item.getAddress());
        TextView tvback=holder.getText(R.id.tv_back);
        // The fee text must parse as a number; Double.parseDouble throws on null or non-numeric
        // text.
        double loss_fee = Double.parseDouble(item.getReturn_loss_fee());
        // A zero or negative fee clears the note, so a reused row does not keep old text. The fee
        // is shown as a double, so "3" becomes "(含退货：-¥3.0)".
        if(loss_fee>0){
            tvback.setText("(含退货：-¥"+loss_fee+")");
        }else{
            tvback.setText("");
        }

        RxView.click(holder.getView(R.id.bill_container),
                aVoid -> {
                    if (mOnClickItemListener != null) {
                        mOnClickItemListener.onItemClick(item);
                    }
                });
    }

    public interface OnClickItemListener {
        void onItemClick(BillFlowItemBean.OrderInfo item);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return 0;
    }
}
