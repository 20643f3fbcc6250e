/*
 * Binds each waybill row awaiting unloading. bindData fills the item_order_del layout from a
 * PaginateItemBean with codes, times, measurements, addresses and contacts, then sets badges and
 * buttons by bill type, urgency and order status. Clicks go out through the three callback
 * interfaces passed to the constructor: the row container opens details, the feedback button
 * reports an issue, and the phone button first builds a contact list. Customer order codes appear
 * in a nested list. Rows are recycled, so each visibility toggle is set in both outcomes of its
 * condition.
 */
package com.mibetra.tms.adapter.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.core.view.ViewKt;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetra.tms.R;
import com.mibetra.tms.adapter.base.AbsAdapter;
import com.mibetra.tms.adapter.base.AbsViewHolder;
import com.mibetra.tms.bean.mine.PhoneBean;
import com.mibetra.tms.bean.waybill.PaginateItemBean;
import com.mibetra.tms.core.ConstantsApi;
import com.mibetra.tms.helper.subscribe.RxView;
import com.mibetra.tms.utils.DateTimeUtils;
import com.mibetra.tms.utils.NumberUtils;
import com.mibetra.tms.utils.StringUtils;
import com.mibetra.tms.v2.business.driver.Authentication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 待卸货adapter
 */
public class WaitOrderReceiveDelAdapter extends AbsAdapter<PaginateItemBean> {
    /**
     * Used only to look up the drawables and colours for the bill-type label.
     */
    private Context ctx;//上下文

    /**
     * Holds the SaleCodeAdapter from the latest bind that had order codes; each such bind replaces
     * it with a new instance.
     */
    private SaleCodeAdapter adapter;

    /**
     * May be null; the container click checks it before calling.
     */
    private OnItemDetailListener mOnItemDetailListener;//跳转 运单详情页面

    /**
     * Receives the contact list built when the phone button is clicked, plus the waybill order
     * code.
     */
    private OnItemPhoneClickListener mOnItemPhoneClickListener;//拨打电话

    private OnItemFeedBackClickListener mOnItemFeedBackClickListener;//反馈异常


    public interface OnItemDetailListener {
        void onItemClick(PaginateItemBean headerModel);
    }

    /**
     * 拨打电话
     */
    public interface OnItemPhoneClickListener {
        /**
         * In this adapter, drop_stop_code receives the waybill order code.
         */
        void onItemPhoneClick(List<PhoneBean> phoneStr, String drop_stop_code);
    }

    /**
     * 反馈异常
     */
    public interface OnItemFeedBackClickListener {
        void onItemFeedBackClickListener(PaginateItemBean paginateItemBean);
    }


    /**
     * The phone and feedback listeners are called without a null check, so they must be non-null
     * whenever those buttons can be clicked.
     */
    public WaitOrderReceiveDelAdapter(Context context, OnItemDetailListener listener, OnItemPhoneClickListener onItemPhoneClickListener, OnItemFeedBackClickListener onItemFeedBackClickListener) {
        super(context);
        ctx = context;
        mOnItemDetailListener = listener;
        mOnItemPhoneClickListener = onItemPhoneClickListener;
        mOnItemFeedBackClickListener = onItemFeedBackClickListener;


    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Every view type inflates the same row layout.
        return R.layout.item_order_del;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return 0;
    }


    /**
     * Called for each visible row; the click handlers are registered again on every bind, so each
     * one captures the current itemBean.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void bindData(AbsViewHolder holder, int position, PaginateItemBean itemBean) {
        //订单号
        holder.getText(R.id.tv_waybill_order_code).setText("运单：" + itemBean.getWaybill_order_code());
        //预计发货时间
        holder.getText(R.id.tv_plan_depart_date).setText(itemBean.getExpected_delivery_time_str());
        //加急送达时间
        holder.getText(R.id.tv_urgent_delivery_time).setText(DateTimeUtils.dateToTime(itemBean.getUrgent_delivery_time()));
        //重量
        holder.getText(R.id.tv_waybill_total_weight).setText(NumberUtils.getFormatNumber(itemBean.getSto_weight(), 3) + "kg");
        //体积
        holder.getText(R.id.tv_waybill_total_volume).setText(NumberUtils.getFormatNumber(itemBean.getSto_volume(), 12) + "m³");
        //发贷地址
        holder.getText(R.id.tv_send_address).setText(itemBean.getSend_address());
        //发贷联系人
        holder.getText(R.id.tv_send_contact).setText(itemBean.getSend_contact());
        //收贷地址
        holder.getText(R.id.tv_receive_address).setText(itemBean.getReceive_address());
        //收贷人
        holder.getText(R.id.tv_receive_name).setText(itemBean.getReceive_name());
        //数量
        holder.getText(R.id.tv_quantity).setText(itemBean.getSto_quantity() + "个"); //sto_quantity
        //厚度
        holder.getText(R.id.tv_thickness).setText(NumberUtils.getFormatNumber(itemBean.getSto_thickness(), 4) + "m");
        //截面积
        holder.getText(R.id.tv_cross_area).setText(NumberUtils.getFormatNumber(itemBean.getSto_cross_area(), 8) + "m²");
        //超截面积
        holder.getText(R.id.tv_super_cross_area).setText(NumberUtils.getFormatNumber(itemBean.getSto_super_cross_area(), 8) + "m²");

        //拨打电话
        RxView.click(holder.getView(R.id.tv_phone), view -> {
            // Permissions are checked at click time, not at bind. Without a permission the
            // matching phone number is passed as an empty string, but the name still appears.
            boolean receiverPersonPermission = Authentication.hasPermission("389ba9e454374e749838dd53b585d9f2");
            boolean sendPersonPermission = Authentication.hasPermission("8f8a9fc1fa2049a8b1a81db8d592ed7f");
            boolean salemanPermission = Authentication.hasPermission("a4688773119a417db0e6296347fe34bc");

           // The receiver (sale) or sender (refund) comes first, then the salesman. Any other bill
           // type gets only the salesman entry.
           List<PhoneBean>lisit=new ArrayList<>();
           if (itemBean.getBill_type()==ConstantsApi.WAY_BILL_TYPE_SALE){
              // A blank receiver name becomes "收货人" in the title, but the second text still uses
              // the raw name, giving "收货：" followed by the empty or null value.
              lisit.add(new PhoneBean(1,"姓名：【"+(StringUtils.isEmpty(itemBean.getReceive_name())?"收货人":itemBean.getReceive_name())+"】","收货："+itemBean.getReceive_name(),receiverPersonPermission?itemBean.getReceive_phone():""));
           }else if (itemBean.getBill_type()==ConstantsApi.WAY_BILL_TYPE_REFUND){
               // The refund entry uses type 2 and falls back to "发货人" in the same way.
               lisit.add(new PhoneBean(2,"姓名：【"+(StringUtils.isEmpty(itemBean.getSend_contact())?"发货人":itemBean.getSend_contact())+"】","发货："+itemBean.getSend_contact(),sendPersonPermission?itemBean.getSend_phone():""));
           }
            // The salesman entry is always added, with type 3.
            lisit.add(new PhoneBean(3,"姓名：【"+(StringUtils.isEmpty(itemBean.getSalesman())?"销售":itemBean.getSalesman())+"】","销售："+itemBean.getSalesman(),salemanPermission?itemBean.getSalesman_phone():""));

            mOnItemPhoneClickListener.onItemPhoneClick(lisit,itemBean.getWaybill_order_code());
        });






        // urgent_type 1 shows the icon. The hint appears only when an urgent time exists;
        // otherwise it is hidden while the icon stays visible.
        if (itemBean.getUrgent_type() == 1) {
            //加急订单
            holder.getView(R.id.img_urgent).setVisibility(View.VISIBLE);
            holder.getText(R.id.tv_hint_urgent).setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(itemBean.getUrgent_delivery_time())) {
                holder.getText(R.id.tv_hint_urgent).setText("加急：" + DateTimeUtils.dateToTime(itemBean.getUrgent_delivery_time()));
            } else {
                holder.getText(R.id.tv_hint_urgent).setVisibility(View.GONE);
            }
        } else {
            holder.getView(R.id.img_urgent).setVisibility(View.GONE);
            holder.getText(R.id.tv_hint_urgent).setVisibility(View.GONE);
        }
        // Both level tags are hidden first so a recycled row cannot keep a tag from its previous
        // item. Only a sale can show the receive tag, and only a refund can show the send tag.
        ViewKt.setVisible(holder.getView(R.id.tvReceiveLevel),false);
        ViewKt.setVisible(holder.getView(R.id.tvSendLevel),false);

        // A level above zero shows a tag; for example, 3 gives "3星客户". Zero or a negative level
        // leaves the tag hidden.
        boolean isCaptainNeed = (itemBean.getCaptain_level() > 0);
        if (itemBean.getBill_type() == ConstantsApi.WAY_BILL_TYPE_SALE) {
            // Sale labels use the sale background with primary-coloured text; refund labels use
            // the refund background with white text.
            holder.getText(R.id.tv_waybill_order_type).setBackground(ctx.getResources().getDrawable(R.drawable.bg_item_sale));
            holder.getText(R.id.tv_waybill_order_type).setText("销售");
            holder.getText(R.id.tv_waybill_order_type).setTextColor(ctx.getResources().getColor(R.color.colorPrimary));
            ViewKt.setVisible(holder.getView(R.id.tvReceiveLevel),isCaptainNeed);
            if (isCaptainNeed) {
                holder.setText(R.id.tvReceiveLevel, itemBean.getCaptain_level() + "星客户");
            }
        } else if (itemBean.getBill_type() == ConstantsApi.WAY_BILL_TYPE_REFUND) {
            holder.getText(R.id.tv_waybill_order_type).setBackground(ctx.getResources().getDrawable(R.drawable.bg_item_refund));
            holder.getText(R.id.tv_waybill_order_type).setText("退货");
            holder.getText(R.id.tv_waybill_order_type).setTextColor(ctx.getResources().getColor(R.color.white));
            ViewKt.setVisible(holder.getView(R.id.tvSendLevel),isCaptainNeed);
            if (isCaptainNeed) {
                holder.setText(R.id.tvSendLevel, itemBean.getCaptain_level() + "星客户");
            }
        }


        //反馈按钮只在部分运单状态下显示
        if ((itemBean.getBill_type() != ConstantsApi.WAY_BILL_TYPE_DEPLOY) &&
                ((itemBean.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_TO_BE_RECEIVED) ||
                        (itemBean.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_PICKING_UP) ||
                        (itemBean.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_WAITING_FOR_LOADING) ||
                        (itemBean.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_WAITING_FOR_DEPARTURE) ||
                        (itemBean.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_DELIVERY_IN_PROGRESS) ||
                        (itemBean.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_HAS_DELIVERED) ||
                        (itemBean.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_HAS_SIGNED_IN)
                )
        ) {
            // The feedback button is shown only for bills that are not deploy bills and whose
            // status is one of the seven listed.
            holder.getText(R.id.item_way_bill_feedback).setVisibility(View.VISIBLE);
        } else {
            holder.getText(R.id.item_way_bill_feedback).setVisibility(View.GONE);
        }
        // A tap anywhere on the row container opens the detail view for this item.
        RxView.click(holder.getView(R.id.item_way_bill_container), view -> {
            if (mOnItemDetailListener != null) {
                mOnItemDetailListener.onItemClick(itemBean);
            }
        });
        RxView.click(holder.getText(R.id.item_way_bill_feedback), view -> mOnItemFeedBackClickListener.onItemFeedBackClickListener(itemBean));

        // cus_order_codes is a comma-separated string. For example, "S1,S2" becomes two list
        // items, and an empty value hides the whole section.
        if (StringUtils.isEmpty(itemBean.getCus_order_codes())) {
            holder.getView(R.id.sale_code_container).setVisibility(View.GONE);
        } else {
            // Arrays.asList returns a fixed-size list backed by the split array.
            final List<String> cusOrderCodes = Arrays.asList(itemBean.getCus_order_codes().split(","));
            holder.getView(R.id.sale_code_container).setVisibility(View.VISIBLE);
            // A fresh adapter on each bind makes every row's RecyclerView show only its own codes.
            adapter = new SaleCodeAdapter();
            ((RecyclerView) holder.getView(R.id.rv_sale_code)).setAdapter(adapter);
            adapter.setNewData(cusOrderCodes);
        }

    }


}
