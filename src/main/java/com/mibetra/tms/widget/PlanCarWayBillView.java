/*
 * Expandable card for one logistics order of a waybill. setLayoutData stores the layout id and the
 * WayBillLogistics record, then initView inflates the layout into this LinearLayout, formats the
 * record's fields into text views, lists its goods in a MaxHeightRecyclerView through
 * ItemWayBillGoodsAdapter and wires the expand bar. view and isExpand are shared with
 * showORhideView, which switches detail_container between expanded and collapsed on each tap.
 */
package com.mibetra.tms.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mibetra.tms.R;
import com.mibetra.tms.adapter.order.ItemWayBillGoodsAdapter;
import com.mibetra.tms.bean.waybill.WayBillDelBean;
import com.mibetra.tms.helper.subscribe.RxView;
import com.mibetra.tms.utils.DateTimeUtils;
import com.mibetra.tms.utils.NumberUtils;
import com.mibetra.tms.utils.StringUtils;
import com.mibetra.tms.utils.ViewUtils;
import com.mibetra.tms.widget.recycleview.MaxHeightRecyclerView;

public class PlanCarWayBillView extends LinearLayout {

    private int        layoutId;
    private View       view;
    private Context    ctx;
    private ItemWayBillGoodsAdapter mAdpter;
    private WayBillDelBean.WayBill.WayBillLogistics logistics;

    /**
     * Starts collapsed; showORhideView flips it after each expand or collapse so the next tap does
     * the opposite.
     */
    private boolean isExpand = false;

    public PlanCarWayBillView(Context context) {
        // Stores the context later handed to the adapter and layout manager, and stacks the
        // inflated copies vertically.
        super(context);
        ctx = context;
        setOrientation(VERTICAL);
    }

    public PlanCarWayBillView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlanCarWayBillView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * logistics must be non-null. Each call inflates and appends another copy of layoutId, which
     * must contain every view id used in initView.
     */
    public void setLayoutData(int layoutId, WayBillDelBean.WayBill.WayBillLogistics logistics) {
        this.layoutId = layoutId;
        this.logistics = logistics;
        initView();
    }

    private void initView() {
        // Attaching to this view returns this view itself, so view and the lookups below cover the
        // whole container. Several fields are formatted as they are set: an empty time window
        // shows 无, and has_stage "1" means there is a step. A car height limit of "0" shows the
        // no-limit string; otherwise the text is the value with 2 decimals plus the metre string.
        // has_stage and car_height_limit must be non-null.
        view = LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        ((TextView) view.findViewById(R.id.tv_cus_order_code)).setText(
                "订单号: " + logistics.getCus_order_code());
        ((TextView) view.findViewById(R.id.tv_logistics_order_code)).setText(
                "物流单：" + logistics.getLogistics_order_code());
        ((TextView) view.findViewById(R.id.tv_logistics_order_status_name)).setText(
                logistics.getLogistics_order_status_name());
        ((TextView) view.findViewById(R.id.tv_business_type_name)).setText(
                logistics.getBusiness_type_name());
        ((TextView) view.findViewById(R.id.tv_bill_type_text)).setText(
                logistics.getBill_type_text());
        ((TextView) view.findViewById(R.id.tv_expected_delivery_time)).setText(
                logistics.getExpected_delivery_time_str());
        ((TextView) view.findViewById(R.id.tv_urgent_delivery_time)).setText(
                DateTimeUtils.dateToTime(logistics.getUrgent_delivery_time()));
        ((TextView) view.findViewById(R.id.tv_receive_floor)).setText(
                logistics.getReceive_floor() + "层");
        ((TextView) view.findViewById(R.id.tv_has_elevator_text)).setText(
                logistics.getHas_elevator_text());
        ((TextView) view.findViewById(R.id.tv_shipping_distance)).setText(
                logistics.getShipping_distance() + "米");
        ((TextView) view.findViewById(R.id.tv_receive_timewindow)).setText(
                StringUtils.isEmpty(logistics.getReceive_timewindow()) ? "无" : logistics.getReceive_timewindow());
        ((TextView) view.findViewById(R.id.tv_has_stage)).setText(
                logistics.getHas_stage().equals("1") ? "有台阶" : "没有台阶");
        ((TextView) view.findViewById(R.id.tv_car_height_limit)).setText(
                logistics.getCar_height_limit().equals("0")
                        ? getResources().getString(R.string.has_no_limit)
                        : NumberUtils.getFormatNumber(logistics.getCar_height_limit(), 2) +
                                getResources().getString(R.string.metre));
        ((TextView) view.findViewById(R.id.tv_access_allowed_downstairs)).setText(
                logistics.getAccess_allowed_downstairs() == 1 ? "允许" : "不允许");
        ((TextView) view.findViewById(R.id.tv_no_parking)).setText(
                logistics.getNo_parking() == 1 ? getResources().getString(R.string.not_allow) : getResources().getString(R.string.allow));
        ((TextView) view.findViewById(R.id.tv_order_remark)).setText(logistics.getOrder_remark());
        // The goods list comes straight from the logistics record and is laid out vertically by
        // the LinearLayoutManager.
        mAdpter = new ItemWayBillGoodsAdapter(ctx, logistics.getLogistics_goods());
        MaxHeightRecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        recyclerView.setAdapter(mAdpter);
        // Each tap on expand_container, delivered through RxView.click, runs showORhideView.
        RxView.click(view.findViewById(R.id.expand_container), (oo) -> showORhideView());

        // Order status 23 shows the img_sign image. Any other status hides it with INVISIBLE,
        // which keeps its space in the layout.
        if (logistics.getLogistics_order_status() == 23)
            ((ImageView) view.findViewById(R.id.img_sign)).setVisibility(VISIBLE);
        else
            ((ImageView) view.findViewById(R.id.img_sign)).setVisibility(INVISIBLE);

    }

    private void showORhideView() {
        // When expanded, this collapses the details and switches the label and arrow back to the
        // down state. Otherwise it expands them and shows the collapse label with an up arrow.
        if (isExpand) {
            ViewUtils.collapse(view.findViewById(R.id.detail_container));
            ((TextView) view.findViewById(R.id.tv_expand)).setText("详细信息");
            ((ImageView) view.findViewById(R.id.img_expand)).setImageResource(
                    R.mipmap.arrow_gray_down);
            isExpand = false;
        } else {
            ViewUtils.expand(view.findViewById(R.id.detail_container));
            ((TextView) view.findViewById(R.id.tv_expand)).setText("收起");
            ((ImageView) view.findViewById(R.id.img_expand)).setImageResource(
                    R.mipmap.arrow_gray_up);
            isExpand = true;
        }
    }
}
