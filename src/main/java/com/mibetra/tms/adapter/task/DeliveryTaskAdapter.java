/*
 * Binds each delivery waybill into a list row: it fills text fields from the item, then shows or
 * hides the action, navigation, feedback, urgency, star-level and batch check box views according
 * to the waybill status and bill type. Every interaction in the row goes to one of six callback
 * interfaces passed to the constructor, so the hosting screen owns all behaviour beyond display.
 * The batch check box writes its state back into the item before notifying, and a shared flag
 * keeps check box changes made during binding from reaching that callback. Rows whose item carries
 * comma-separated customer order codes get a nested list of those codes.
 */
package com.mibetra.tms.adapter.task;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.core.view.ViewKt;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetra.tms.R;
import com.mibetra.tms.adapter.base.AbsAdapter;
import com.mibetra.tms.adapter.base.AbsViewHolder;
import com.mibetra.tms.adapter.order.SaleCodeAdapter;
import com.mibetra.tms.bean.mine.PhoneBean;
import com.mibetra.tms.bean.waybill.PaginateItemBean;
import com.mibetra.tms.bean.waybill.WayBillOrderEnum;
import com.mibetra.tms.core.ConstantsApi;
import com.mibetra.tms.helper.subscribe.RxView;
import com.mibetra.tms.utils.DateTimeUtils;
import com.mibetra.tms.utils.NumberUtils;
import com.mibetra.tms.utils.StringUtils;
import com.mibetra.tms.utils.ToastUtil;
import com.mibetra.tms.v2.business.driver.Authentication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 配送任务
 */
public class DeliveryTaskAdapter extends AbsAdapter<PaginateItemBean> {

    /**
     * 点击查看详情接口
     */
    private OnItemDetailListener mOnItemDetailListener;

    /**
     * 点击打电话
     */
    private OnItemPhoneClickListener mOnItemPhoneClickListener;

    /**
     * 点击导航
     */
    private OnItemNavigationClickListener mOnItemNavigationClickListener;

    /**
     * 点击操作接口
     */
    private OnItemActionClickListener mOnItemActionClickListener;

    /**
     * 点击异常接口
     */
    private OnItemFeedBackClickListener mOnItemFeedBackClickListener;

    //0未选中/1选中/-1不显示多选框
    private OnItemCheckListener mOnItemCheckListener;
    /**
     * A gate read by every row's check box listener. bindData clears it while it sets the check
     * state from the item and sets it again afterwards. A recycled row may still hold the listener
     * from its previous item, and without the gate those setChecked calls would be reported as
     * user checks. One field is shared by all rows.
     */
    private boolean listenForChanges = false;

    /**
     * Holds the SaleCodeAdapter most recently created in bindData. Each binding of a row with
     * order codes replaces it, so it refers only to the last such row bound.
     */
    private SaleCodeAdapter adapter;

    /**
     * Used for resource lookups of drawables, colours and strings while binding, and for the toast
     * text in the action click.
     */
    private Context ctx;

    /**
     * Each listener is stored as given and later called directly from the row click handlers, so a
     * listener must be supplied for every interaction the rows can trigger.
     */
    public DeliveryTaskAdapter(Context context, OnItemDetailListener onItemDetailListener, OnItemPhoneClickListener mOnItemPhoneClickListener, OnItemNavigationClickListener mOnItemNavigationClickListener, OnItemActionClickListener mOnItemActionClickListener, OnItemFeedBackClickListener mOnItemFeedBackClickListener, OnItemCheckListener mOnItemCheckListener) {
        super(context);
        ctx = context;
        this.mOnItemDetailListener = onItemDetailListener;
        this.mOnItemPhoneClickListener = mOnItemPhoneClickListener;
        this.mOnItemNavigationClickListener = mOnItemNavigationClickListener;
        this.mOnItemActionClickListener = mOnItemActionClickListener;
        this.mOnItemFeedBackClickListener = mOnItemFeedBackClickListener;
        this.mOnItemCheckListener = mOnItemCheckListener;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return 0;
    }

    @Override
    public int getItemLayoutId(int position) {
        // Every row uses this one layout, so every view id looked up in bindData must exist in it.
        return R.layout.item_plan_waybill_detail;
    }

    @Override
    public void bindData(AbsViewHolder viewHolder, final int i, final PaginateItemBean item) {
        viewHolder.getText(R.id.tv_waybill_order_code).setText("运单:" + item.getWaybill_order_code());
        viewHolder.getText(R.id.tv_waybill_order_status).setText(item.getWaybill_order_status_text());

        viewHolder.getText(R.id.tv_plan_depart_date).setText(item.getExpected_delivery_time_str());
        viewHolder.getText(R.id.tv_urgent_delivery_time).setText(DateTimeUtils.dateToTime(item.getUrgent_delivery_time()));
        // The second argument of getFormatNumber is the precision given per quantity: 3 for
        // weight, 12 for volume, 4 for thickness and 8 for the two areas.
        viewHolder.getText(R.id.tv_waybill_total_weight).setText(NumberUtils.getFormatNumber(item.getSto_weight(), 3) + "kg");
        viewHolder.getText(R.id.tv_waybill_total_volume).setText(NumberUtils.getFormatNumber(item.getSto_volume(), 12) + "m³");
        viewHolder.getText(R.id.tv_send_address).setText(item.getSend_address());
        viewHolder.getText(R.id.tv_send_contact).setText(item.getSend_contact());
        viewHolder.getText(R.id.tv_receive_address).setText(item.getReceive_address());
        viewHolder.getText(R.id.tv_receive_name).setText(item.getReceive_name());

        // Unassigned waybills get no action button. For all other statuses the label comes from
        // WayBillOrderEnum.getAction, using the status together with the bill type.
        if(item.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_UNASSIGNED){
            viewHolder.getText(R.id.item_way_bill_action).setVisibility(View.GONE);
        }else{
            viewHolder.getText(R.id.item_way_bill_action).setVisibility(View.VISIBLE);
            viewHolder.getText(R.id.item_way_bill_action).setText(WayBillOrderEnum.getAction(item.getWaybill_order_status(), item.getBill_type()));
        }

        viewHolder.getText(R.id.tv_quantity).setText(item.getSto_quantity() + "个");
        viewHolder.getText(R.id.tv_thickness).setText(NumberUtils.getFormatNumber(item.getSto_thickness(), 4) + "m");
        viewHolder.getText(R.id.tv_cross_area).setText(NumberUtils.getFormatNumber(item.getSto_cross_area(), 8) + "m²");
        viewHolder.getText(R.id.tv_super_cross_area).setText(NumberUtils.getFormatNumber(item.getSto_super_cross_area(), 8) + "m²");

        // The picking tip icon shows only when the status is picking-up and the item cannot be
        // picked up yet. In that case the status text drops its right margin so it sits against
        // the icon. In every other case the margin is set back to 20 px, because a recycled row
        // keeps its last layout params.
        if (item.isCan_pickup() || item.getWaybill_order_status() != ConstantsApi.WAY_BILL_ORDER_PICKING_UP) {
            viewHolder.getView(R.id.img_picking_tip).setVisibility(View.GONE);
            LinearLayout.LayoutParams ps = (LinearLayout.LayoutParams) (viewHolder.getText(R.id.tv_waybill_order_status).getLayoutParams());
            ps.setMargins(0, 0, 20, 0);
            viewHolder.getText(R.id.tv_waybill_order_status).setLayoutParams(ps);
        } else {
            viewHolder.getView(R.id.img_picking_tip).setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams ps = (LinearLayout.LayoutParams) (viewHolder.getText(R.id.tv_waybill_order_status).getLayoutParams());
            ps.setMargins(0, 0, 0, 0);
            viewHolder.getText(R.id.tv_waybill_order_status).setLayoutParams(ps);
        }

        // Only urgent_type 1 marks a waybill as urgent. The hint is hidden again when the urgent
        // time string is empty, so an urgent item with no time shows only the icon.
        if (item.getUrgent_type() == 1) {
            viewHolder.getView(R.id.img_urgent).setVisibility(View.VISIBLE);
            viewHolder.getText(R.id.tv_hint_urgent).setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(item.getUrgent_delivery_time()))
                viewHolder.getText(R.id.tv_hint_urgent).setText("加急：" + DateTimeUtils.dateToTime(item.getUrgent_delivery_time()));
            else
                viewHolder.getText(R.id.tv_hint_urgent).setVisibility(View.GONE);
        } else {
            viewHolder.getView(R.id.img_urgent).setVisibility(View.GONE);
            viewHolder.getText(R.id.tv_hint_urgent).setVisibility(View.GONE);
        }

        // Completed or closed waybills hide the whole action container, whatever the settings of
        // the buttons inside it.
        if (item.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_HAS_COMPLETED || item.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_HAS_BEEN_CLOSED) {
            viewHolder.getView(R.id.action_container).setVisibility(View.GONE);
        } else {
            viewHolder.getView(R.id.action_container).setVisibility(View.VISIBLE);
        }

        // Navigation is hidden for the signed-in, to-be-received, completed and closed statuses.
        if (item.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_HAS_SIGNED_IN || item.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_TO_BE_RECEIVED || item.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_HAS_COMPLETED || item.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_HAS_BEEN_CLOSED) {
            viewHolder.getView(R.id.tv_navigation).setVisibility(View.GONE);
        } else {
            viewHolder.getView(R.id.tv_navigation).setVisibility(View.VISIBLE);
        }

        //如果有星客户,显示星级
        ViewKt.setVisible(viewHolder.getView(R.id.tvReceiveLevel), false);
        // Both star labels are hidden first, so a recycled row never keeps one from its previous
        // item. At most one of them is re-shown below.
        ViewKt.setVisible(viewHolder.getView(R.id.tvSendLevel), false);
        // For example, a captain level of 3 on a sale bill shows "3星客户" on the receive side. On a
        // refund bill it goes on the send side. A level of 0 or below shows no label.
        boolean isCaptainLevel = item.getCaptain_level() > 0;//是否星客户
        if (item.getBill_type() == ConstantsApi.WAY_BILL_TYPE_SALE) {//销售
            viewHolder.getText(R.id.tv_waybill_order_type).setBackground(ctx.getResources().getDrawable(R.drawable.bg_item_sale));
            viewHolder.getText(R.id.tv_waybill_order_type).setText("销售");
            viewHolder.getText(R.id.tv_waybill_order_type).setTextColor(ctx.getResources().getColor(R.color.colorPrimary));
            ViewKt.setVisible(viewHolder.getView(R.id.tvReceiveLevel), isCaptainLevel);
            if (isCaptainLevel)
            viewHolder.setText(R.id.tvReceiveLevel, item.getCaptain_level()+ "星客户");
        } else if (item.getBill_type() == ConstantsApi.WAY_BILL_TYPE_REFUND) {//退货
            viewHolder.getText(R.id.tv_waybill_order_type).setBackground(ctx.getResources().getDrawable(R.drawable.bg_item_refund));
            viewHolder.getText(R.id.tv_waybill_order_type).setText("退货");
            viewHolder.getText(R.id.tv_waybill_order_type).setTextColor(ctx.getResources().getColor(R.color.white));
            ViewKt.setVisible(viewHolder.getView(R.id.tvSendLevel), isCaptainLevel);
            if (isCaptainLevel)
            viewHolder.setText(R.id.tvSendLevel, item.getCaptain_level() + "星客户");
        }

        // 运单类型(1:销售, 2:退货, 3:调拨)，调拨单不显示异常反馈
        if (item.getBill_type() != ConstantsApi.WAY_BILL_TYPE_DEPLOY && (item.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_TO_BE_RECEIVED || item.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_PICKING_UP
                || item.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_WAITING_FOR_LOADING || item.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_WAITING_FOR_DEPARTURE
                || item.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_DELIVERY_IN_PROGRESS || item.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_HAS_DELIVERED
                || item.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_HAS_SIGNED_IN)) {
            // The feedback button shows only for non-transfer bills in one of the seven listed
            // statuses.
            viewHolder.getText(R.id.item_way_bill_feedback).setVisibility(View.VISIBLE);
        } else {
            viewHolder.getText(R.id.item_way_bill_feedback).setVisibility(View.GONE);
        }
        // The gate is closed before the check box is set from the item, so these programmatic
        // setChecked calls are not reported.
        listenForChanges = false;
        // The batch check box appears only in the picking-up, waiting-for-loading and
        // waiting-for-departure statuses, and only when the item's check status is not the
        // cannot-batch value.
        if ((item.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_PICKING_UP || item.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_WAITING_FOR_LOADING || item.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_WAITING_FOR_DEPARTURE)
                && item.getCheckStatus() != ConstantsApi.WAY_BILL_CANNOT_BATCH) {
            viewHolder.getView(R.id.batch_check).setVisibility(View.VISIBLE);
            if (item.getCheckStatus() == ConstantsApi.WAY_BILL_BATCH_NO_CHECK) {
                ((CheckBox) (viewHolder.getView(R.id.batch_check))).setChecked(false);
            } else if (item.getCheckStatus() == ConstantsApi.WAY_BILL_BATCH_CHECK) {
                ((CheckBox) (viewHolder.getView(R.id.batch_check))).setChecked(true);
            }
        } else {
            viewHolder.getView(R.id.batch_check).setVisibility(View.GONE);
        }
        // The gate is reopened only after binding, so from here on only user taps reach the
        // listener.
        listenForChanges = true;

        ((CheckBox) (viewHolder.getView(R.id.batch_check))).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean b) {
                // A tap first stores checked or unchecked in the item and then passes the item on.
                // The host therefore reads the selection from the item's check status.
                if (listenForChanges) {
                    if (b) {
                        item.setCheckStatus(ConstantsApi.WAY_BILL_BATCH_CHECK);
                    } else {
                        item.setCheckStatus(ConstantsApi.WAY_BILL_BATCH_NO_CHECK);
                    }
                    mOnItemCheckListener.onItemCheck(item);
                }
            }
        });
        // Builds the contact list on each tap. The first entry is the receiver for sale bills or
        // the sender for refund bills; the salesman entry is always added. Each phone number is
        // included only when the user holds the matching permission; otherwise an empty string is
        // passed. For example, a sale bill with the receive permission but not the salesman
        // permission yields two entries, and the second has an empty phone.
        RxView.click(viewHolder.getView(R.id.call_container), view -> {
            //收货
            boolean isReceiveAuth = Authentication.hasPermission("389ba9e454374e749838dd53b585d9f2");
            //发货
            boolean isSendAuth = Authentication.hasPermission("8f8a9fc1fa2049a8b1a81db8d592ed7f");
            //销售
            boolean isSalesmanAuth = Authentication.hasPermission("a4688773119a417db0e6296347fe34bc");
            // Entry ids are 1 for the receiver, 2 for the sender and 3 for the salesman. An empty
            // name falls back to a role word in the name label but not in the second label.
            List<PhoneBean> phone_group = new ArrayList<>();
            if (item.getBill_type() == ConstantsApi.WAY_BILL_TYPE_SALE) {//销售
                phone_group.add(new PhoneBean(1, "姓名：【" + (StringUtils.isEmpty(item.getReceive_name()) ? "收货人" : item.getReceive_name()) + "】", "收货：" + item.getReceive_name(), isReceiveAuth ? item.getReceive_phone() : ""));
            } else if (item.getBill_type() == ConstantsApi.WAY_BILL_TYPE_REFUND) {//退货
                phone_group.add(new PhoneBean(2, "姓名：【" + (StringUtils.isEmpty(item.getSend_contact()) ? "发货人" : item.getSend_contact()) + "】", "发货：" + item.getSend_contact(), isSendAuth ? item.getSend_phone() : ""));
            }
            phone_group.add(new PhoneBean(3, "姓名：【" + (StringUtils.isEmpty(item.getSalesman()) ? "销售" : item.getSalesman()) + "】", "销售：" + item.getSalesman(), isSalesmanAuth ? item.getSalesman_phone() : ""));
            mOnItemPhoneClickListener.onItemPhoneClick(phone_group, item.getWaybill_order_code());
        });
        // The position passed is the one captured at bind time.
        RxView.click(viewHolder.getView(R.id.detail_container), view -> mOnItemDetailListener.onItemClick(item, i));
        RxView.click(viewHolder.getView(R.id.tv_navigation), view -> {
            // This relies on the numeric order of the status codes. Statuses at or below
            // picking-up navigate to the send point; later statuses navigate to the receive point.
            if (item.getWaybill_order_status() <= ConstantsApi.WAY_BILL_ORDER_PICKING_UP) {
                mOnItemNavigationClickListener.onItemNavigationClick(item.getSend_lat(), item.getSend_lng(), item.getSend_address());
            } else {
                mOnItemNavigationClickListener.onItemNavigationClick(item.getReceive_lat(), item.getReceive_lng(), item.getReceive_address());
            }
        });
        RxView.click(viewHolder.getView(R.id.item_way_bill_action), view -> {
            // The same condition that shows the picking tip blocks the action here. Transfer bills
            // get their own toast text, and other bills get the picking_waiting string.
            if (!item.isCan_pickup() && item.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_PICKING_UP) {
                ToastUtil.show(item.getBill_type() == ConstantsApi.WAY_BILL_TYPE_DEPLOY ? "调拨发货单未出库，无法确认取货！" : ctx.getResources().getString(R.string.picking_waiting));
            } else {
                mOnItemActionClickListener.onItemActionClickListener(item, i);
            }
        });
        RxView.click(viewHolder.getText(R.id.item_way_bill_feedback), view -> mOnItemFeedBackClickListener.onItemFeedBackClickListener(item));

        // An empty order code string hides the nested list. Otherwise, "A,B" becomes a two-code
        // list shown in a new SaleCodeAdapter that is attached on each bind.
        if (StringUtils.isEmpty(item.getCus_order_codes())) {
            viewHolder.getView(R.id.sale_code_container).setVisibility(View.GONE);
        } else {
            // Arrays.asList gives a fixed-size list backed by the split array.
            List<String> codeList = Arrays.asList(item.getCus_order_codes().split(","));
            viewHolder.getView(R.id.sale_code_container).setVisibility(View.VISIBLE);
            adapter = new SaleCodeAdapter();
            ((RecyclerView) viewHolder.getView(R.id.rv_sale_code)).setAdapter(adapter);
            adapter.setNewData(codeList);
        }
    }


    /**
     * 明细
     */
    public interface OnItemDetailListener {
        /**
         * Receives the item and the position it was bound at.
         */
        void onItemClick(PaginateItemBean bean, int position);
    }

    /**
     * 打电话
     */
    public interface OnItemPhoneClickListener {
        /**
         * Receives the contact entries built on the call tap and the waybill code.
         */
        void onItemPhoneClick(List<PhoneBean> phone_group, String bill_code);
    }

    /**
     * 导航
     */
    public interface OnItemNavigationClickListener {
        /**
         * Receives whichever point bindData picked, the send or the receive coordinates with the
         * matching address, whatever the parameter names say.
         */
        void onItemNavigationClick(double receiveLat, double receiveLng, String name);
    }

    /**
     * 操作
     */
    public interface OnItemActionClickListener {
        /**
         * Called only when the picking check in the action click passes.
         */
        void onItemActionClickListener(PaginateItemBean bean, int position);
    }

    /**
     * 多选框/0未选中/1选中/-1不显示
     */
    public interface OnItemCheckListener {
        /**
         * Called after the item's check status has already been updated to checked or unchecked.
         */
        void onItemCheck(PaginateItemBean bean);
    }

    /**
     * 异常反馈
     */
    public interface OnItemFeedBackClickListener {
        /**
         * Reachable only when the feedback button is visible, which excludes transfer bills.
         */
        void onItemFeedBackClickListener(PaginateItemBean bean);
    }

}
