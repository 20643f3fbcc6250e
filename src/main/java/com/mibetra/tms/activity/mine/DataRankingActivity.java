/*
 * Shows driver rankings in tabs, one page per rank type returned by RankImp. The date range starts
 * as today for both ends. Picking a new range in TimeFilterDialog updates the label and posts a
 * DriverRankRefreshEvent on EventBus, so the pages never receive the dates directly. If the
 * rank-type list is null or empty, no adapter is set and the pager stays empty.
 */
package com.mibetra.tms.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.mibetra.tms.R;
import com.mibetra.tms.activity.base.BaseActivity;
import com.mibetra.tms.adapter.mine.DataRankingListPagerAdapter;
import com.mibetra.tms.bean.mine.DriverRankTypeListBean;
import com.mibetra.tms.event.refresh.DriverRankRefreshEvent;
import com.mibetra.tms.interfaceImp.mine.RankImp;
import com.mibetra.tms.utils.DateTimeUtils;
import com.mibetra.tms.utils.ListTools;
import com.mibetra.tms.widget.TimeFilterDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述: 数据排行榜
 */
public class DataRankingActivity extends BaseActivity implements RankImp.DriverRankTypeCallback {

    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tv_select_time)
    TextView tv_select_time;
    private String sTime, eTime;

    private DataRankingListPagerAdapter mAdapter;
    private TimeFilterDialog timeFilterDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_ranking);
        ButterKnife.bind(this);
        // initView runs before initData so that sTime and eTime hold today's date before any page
        // can exist.
        initView();

        initData();
    }

    private void initData() {
        RankImp.getDriverRankType(this, this);
    }

    @OnClick({R.id.toolbar_back, R.id.tv_select_time})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_select_time:
                // A new dialog is built on each tap, opened with the current range so the previous
                // choice is shown.
                timeFilterDialog = new TimeFilterDialog(this, sTime, eTime);
                timeFilterDialog.setCallback(new TimeFilterDialog.TimeFliterCallBack() {
                    @Override
                    public void onPositive(String startDate, String endDate) {
                        sTime = startDate;
                        eTime = endDate;
                        // The label reads "start至end", for example "2020-01-01至2020-01-31" when
                        // those are the chosen dates.
                        tv_select_time.setText(sTime + "至" + eTime);
                        EventBus.getDefault().post(new DriverRankRefreshEvent(sTime, eTime));
                        timeFilterDialog.dismiss();
                    }

                    @Override
                    public void onNagative() {
                        timeFilterDialog.dismiss();
                    }
                });
                timeFilterDialog.show();
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        toolbar_title.setText(R.string.data_ranking);
        tv_select_time.setText(DateTimeUtils.getCurrentDate2());
        sTime = DateTimeUtils.getCurrentDate2();
        eTime = DateTimeUtils.getCurrentDate2();
    }

    @Override
    public void getDriverRankTypeSuccess(DriverRankTypeListBean driverRankTypeListBean) {
        if (driverRankTypeListBean != null && !ListTools.empty(driverRankTypeListBean.getList())) {
            mAdapter = new DataRankingListPagerAdapter(getSupportFragmentManager(), driverRankTypeListBean.getList());
            viewPager.setAdapter(mAdapter);
            tabLayout.setupWithViewPager(viewPager);
            // A limit of 5 keeps up to five pages on each side of the current one alive, so those
            // pages stay in memory when the user switches tabs.
            viewPager.setOffscreenPageLimit(5);
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    public void getDriverRankTypeFailed(Throwable e) {
        processError(e);
    }


}
