/*
 * Renders the waybill appeals of one status tab. status_id is fixed per adapter and decides which
 * controls each row shows. The action bar appears for reject or wait, the again button only for
 * reject, and the cancel button only for wait. The review remark appears only for agree or reject
 * when it is non-empty. Taps go to WayBillFeedBackDelCallBack with the row's order id, its appeal
 * id, or both.
 */
package com.mibetra.tms.adapter.feedback;

import android.content.Context;
import android.view.View;

import com.mibetra.tms.R;
import com.mibetra.tms.adapter.base.AbsAdapter;
import com.mibetra.tms.adapter.base.AbsViewHolder;
import com.mibetra.tms.bean.waybill.WaybillAppealPaginateItemBean;
import com.mibetra.tms.core.ConstantsApi;
import com.mibetra.tms.helper.subscribe.RxView;
import com.mibetra.tms.utils.DateTimeUtils;
import com.mibetra.tms.utils.StringUtils;

public class WayBillFeedBackListAdapter extends AbsAdapter<WaybillAppealPaginateItemBean> {

    private WayBillFeedBackDelCallBack mWayBillFeedBackDelCallBack;
    private int status_id;
    private Context ctx;

    /**
     * The click handlers use the callback without a null check, so passing null makes any tap
     * throw.
     */
    public WayBillFeedBackListAdapter(Context context, int status_id, WayBillFeedBackDelCallBack callBack) {
        super(context);
        this.ctx = context;
        this.mWayBillFeedBackDelCallBack = callBack;
        this.status_id = status_id;
    }

    @Override
    public void bindData(AbsViewHolder holder, int position, WaybillAppealPaginateItemBean data) {

        if (status_id == ConstantsApi.WAY_BILL_APPEAL_REJECT || status_id == ConstantsApi.WAY_BILL_APPEAL_WAIT) {
            holder.getView(R.id.wait_plan_action_container).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.wait_plan_action_container).setVisibility(View.GONE);
        }

        if (status_id == ConstantsApi.WAY_BILL_APPEAL_REJECT) {
            holder.getText(R.id.tv_again_appoint).setVisibility(View.VISIBLE);
        } else {
            holder.getText(R.id.tv_again_appoint).setVisibility(View.GONE);
        }

        if (status_id == ConstantsApi.WAY_BILL_APPEAL_WAIT) {
            holder.getText(R.id.tv_cancel_appoint).setVisibility(View.VISIBLE);
        } else {
            holder.getText(R.id.tv_cancel_appoint).setVisibility(View.GONE);
        }

        holder.getText(R.id.tv_waybill_order_code).setText(data.getWaybill_order_code());

        holder.getText(R.id.tv_created_at).setText(DateTimeUtils.dateToTime(data.getCreated_at()));

        // An effect type below 1 shows the bare label. Otherwise the type text, value and unit are
        // appended in parentheses: label "Delay", type "+", value 2 and unit "h" give
        // "Delay(+2h)".
        if (data.getLabel_effect_type() < 1) {
            holder.getText(R.id.tv_appeal_label).setText(data.getAppeal_label());
        } else {
            // 标签(类型+数值+单位)
            String label = data.getAppeal_label() + "(" + data.getLabel_effect_type_text() + data.getAppeal_value() + data.getLabel_effect_type_unit_text() + ")";
            holder.getText(R.id.tv_appeal_label).setText(label);
        }

        // This view gets the appeal reason, while the check-up remark goes to tv_verify_remark
        // below.
        holder.getText(R.id.tv_check_up_remark).setText(data.getAppeal_reason());
        if ((status_id == ConstantsApi.WAY_BILL_APPEAL_AGREE || status_id == ConstantsApi.WAY_BILL_APPEAL_REJECT) && !StringUtils.isEmpty(data.getCheck_up_remark())) {
            holder.getView(R.id.appeal_explain_container).setVisibility(View.VISIBLE);
            holder.getText(R.id.tv_verify_remark).setText(data.getCheck_up_remark());
        } else {
            holder.getView(R.id.appeal_explain_container).setVisibility(View.GONE);
        }

        // Handlers are attached on every bind and each captures this row's bean, so the ids passed
        // are those of the item bound here.
        RxView.click(holder.getView(R.id.tv_again_appoint), aVoid -> mWayBillFeedBackDelCallBack.onWayBillFeedBackAgainCallBack(data.getWaybill_order_id()));

        RxView.click(holder.getView(R.id.tv_cancel_appoint), aVoid -> mWayBillFeedBackDelCallBack.onWayBillFeedBackCancelCallBack(data.getWaybill_appeal_id()));

        // Tapping the whole row passes both the order id and the appeal id.
        RxView.click(holder.getView(R.id.feed_back_container), aVoid -> mWayBillFeedBackDelCallBack.onWayBillFeedBackDelCallBack(data.getWaybill_order_id(), data.getWaybill_appeal_id()));
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_way_bill_feed_back;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return 0;
    }

    public interface WayBillFeedBackDelCallBack {
        void onWayBillFeedBackDelCallBack(int waybill_order_id, int waybill_appeal_id);

        void onWayBillFeedBackAgainCallBack(int waybill_order_id);

        void onWayBillFeedBackCancelCallBack(int waybill_appeal_id);
    }

}
