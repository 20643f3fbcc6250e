/*
 * Footer view for a list that shows a waybill's plan details: plan code, departure date, status,
 * driver name and phone, car number and car team name. init inflates item_goods_info_foot once and
 * keeps references to its seven text views. setData fills them from WayBillBean.getDetail(), and
 * the BaseMoreFooter contract shows and hides the footer through setViewVisibility.
 */
package com.mibetra.tms.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibetra.tms.R;
import com.mibetra.tms.bean.waybill.WayBillBean;
import com.mibetra.tms.bean.waybill.WayBillDetailBean;
import com.mibetra.tms.widget.recycleview.xrecycleview.BaseMoreFooter;

public class GoodsInfoFootView extends LinearLayout implements BaseMoreFooter {

    private static final String TAG = "GoodsInfoFootView";

    /**
     * 订单号
     */
    private TextView goodsFootOrderText;
    /**
     * 时间
     */
    private TextView goodsFootTimeText;
    /**
     * 计划单状态
     */
    private TextView goodsFootStateText;
    /**
     * 司机
     */
    private TextView goodsFootDriverText;
    /**
     * 电话
     */
    private TextView goodsFootPhoneText;
    /**
     * 车辆
     */
    private TextView goodsFootVehicleText;
    //车队
    private TextView goodsFootFleetText;

    private int itemHeight = 0;

    public GoodsInfoFootView(Context context) {
        this(context, null);
    }

    public GoodsInfoFootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * 初始化控件
     *
     * @param context
     */
    private void init(Context context) {
        // Inflating against this parent without attaching lets the layout's root params be built
        // for this LinearLayout; addView then adds it as the single child.
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_info_foot, this, false);
        goodsFootOrderText = view.findViewById(R.id.goodsFootOrderText);
        goodsFootTimeText = view.findViewById(R.id.goodsFootTimeText);
        goodsFootStateText = view.findViewById(R.id.goodsFootStateText);
        goodsFootDriverText = view.findViewById(R.id.goodsFootDriverText);
        goodsFootPhoneText = view.findViewById(R.id.goodsFootPhoneText);
        goodsFootVehicleText = view.findViewById(R.id.goodsFootVehicleText);
        goodsFootFleetText = view.findViewById(R.id.goodsFootFleetText);
        addView(view);
    }

    @Override
    public void setViewVisibility(int visibility) {
        // Hides or shows the whole footer with the given View visibility constant.
        setVisibility(visibility);
    }

    /**
     * wayBillBean and its detail must be non-null; each call overwrites all seven text views with
     * the detail's current values.
     */
    public void setData(WayBillBean wayBillBean) {
        WayBillDetailBean mWayBillDetailBean = wayBillBean.getDetail();
        goodsFootOrderText.setText(mWayBillDetailBean.getPlan_code());
        goodsFootTimeText.setText(mWayBillDetailBean.getPlan_depart_date());
        goodsFootStateText.setText(mWayBillDetailBean.getPlan_status_text());
        goodsFootDriverText.setText(mWayBillDetailBean.getDriver_name());
        goodsFootPhoneText.setText(mWayBillDetailBean.getDriver_phone());
        goodsFootVehicleText.setText(mWayBillDetailBean.getCar_number());
        goodsFootFleetText.setText(mWayBillDetailBean.getCar_team_name());
    }
}
