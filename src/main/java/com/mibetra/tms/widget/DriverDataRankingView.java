/*
 * Builds a card that shows a driver's ranking figures. The listener constructor inflates the
 * layout, fills the time label with the current date, and sends taps on the time label and on the
 * whole card to the listener. setViewData then writes the rates with a percent sign and the two
 * counts inside fixed text.
 */
package com.mibetra.tms.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibetra.tms.R;
import com.mibetra.tms.bean.mine.DriverRankData;
import com.mibetra.tms.utils.DateTimeUtils;
import com.mibetra.tms.utils.DensityUtil;

/**
 * @描述 我的排行模块 自定义布局
 **/
public class DriverDataRankingView extends LinearLayout {

    private View view;

    private DriverRankingViewClickListener listener;

    public DriverDataRankingView(Context context, DriverRankingViewClickListener listener) {
        super(context);
        this.listener = listener;
        initView(context);
    }

    public void initView(Context context) {
        this.mContext = context;
        // Inflated without attaching, then added by addView below with margin layout params.
        this.view = LayoutInflater.from(context).inflate(R.layout.layout_data_ranking_view, this, false);
        ((TextView) view.findViewById(R.id.tv_data_indicators_time)).setText(DateTimeUtils.getCurrentDate2());
        view.findViewById(R.id.tv_data_indicators_time).setOnClickListener(v -> {
            listener.onTimeFilterClick();
        });
        view.findViewById(R.id.data_indicators_container).setOnClickListener(v -> {
            listener.onContainerClick();
        });
        // The card itself fills the parent's width and wraps its content's height.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Adds 8dp of space on the left and right of the inflated content.
        layoutParams1.setMargins(DensityUtil.dip2px(context, 8), 0, DensityUtil.dip2px(context, 8), 0);
        view.setLayoutParams(layoutParams1);
        addView(view);
    }

    private Context mContext;

    /**
     * Builds no child layout and sets no listener, so view stays null here.
     */
    public DriverDataRankingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Needs the view built by initView. Each rate is shown as its raw value followed by "%".
     */
    public void setViewData(DriverRankData data) {
        ((TextView) view.findViewById(R.id.full_load_rate)).setText(data.getFull_load() + "%");
        ((TextView) view.findViewById(R.id.on_time_rate)).setText(data.getOn_time() + "%");
        ((TextView) view.findViewById(R.id.praise_rate)).setText(data.getGoods_review() + "%");
        ((TextView) view.findViewById(R.id.location_err_rate)).setText(data.getPositioning_anomaly_counts() + "%");
        ((TextView) view.findViewById(R.id.return_rate)).setText(data.getRerun() + "%");
        ((TextView) view.findViewById(R.id.waybill_num)).setText("运单" + data.getWaybill_order_counts() + "笔");
        ((TextView) view.findViewById(R.id.trucks_num)).setText("车次" + data.getPlan_order_counts() + "车");
    }

    public void setIndicatorsTime(String time) {
        ((TextView) view.findViewById(R.id.tv_data_indicators_time)).setText(time);
    }
}
