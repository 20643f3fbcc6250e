/*
 * Shows waybill appeals in a tabbed pager with one page per review status. onCreate binds the
 * views and sets the toolbar title in initView. initData then builds the status list, hands it to
 * the pager adapter and links the tabs to the pager.
 */
package com.mibetra.tms.activity.feedback;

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
import com.mibetra.tms.adapter.feedback.WayBillFeedBackListPagerAdapter;
import com.mibetra.tms.bean.waybill.WayBillAppealStatusBean;
import com.mibetra.tms.core.ConstantsApi;

import java.util.ArrayList;
import java.util.List;

public class WayBillFeedBackListActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private List<WayBillAppealStatusBean> datas = new ArrayList<>();
    private WayBillFeedBackListPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waybill_feedback_list);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // Tab order follows insertion order: the waiting status first, then agreed, then rejected.
        // Each bean pairs a status constant with its display label from resources.
        datas.add(new WayBillAppealStatusBean(ConstantsApi.WAY_BILL_APPEAL_WAIT, getResources().getString(R.string.wait_reviewed)));
        datas.add(new WayBillAppealStatusBean(ConstantsApi.WAY_BILL_APPEAL_AGREE, getResources().getString(R.string.passed)));
        datas.add(new WayBillAppealStatusBean(ConstantsApi.WAY_BILL_APPEAL_REJECT, getResources().getString(R.string.rejected)));
        mAdapter = new WayBillFeedBackListPagerAdapter(getSupportFragmentManager(), datas);
        viewPager.setAdapter(mAdapter);
        // Must follow setAdapter, because the tabs are built from the pager's pages.
        tabLayout.setupWithViewPager(viewPager);
        // With three pages, a limit of 3 keeps every page retained, so switching tabs does not
        // rebuild any of them.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void initView() {
        super.initView();
        toolbar_title.setText(R.string.waybill_appeal);
    }

    @OnClick(R.id.toolbar_back)
    public void OnClick(View view) {
        // Only toolbar_back is wired to this method, and it closes the list.
        if (view.getId() == R.id.toolbar_back) {
            finish();
        }
    }
}
