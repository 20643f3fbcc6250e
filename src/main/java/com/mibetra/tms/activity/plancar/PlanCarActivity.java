/*
 * Lists line plans in tabs, one page per plan status fetched from the server, and opens on the tab
 * whose status matches the status_id passed in the intent. initView sets the title first, then
 * initData reads the status and requests the status list. PlanStatusSuccess builds the pager and
 * tabs from the reply. The toolbar offers back navigation and a search screen.
 */
package com.mibetra.tms.activity.plancar;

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
import com.mibetra.tms.adapter.plan.PlanCarListPagerAdapter;
import com.mibetra.tms.bean.plan.PlanStatusBean;
import com.mibetra.tms.interfaceImp.plan.PlanImp;
import com.mibetra.tms.utils.ListTools;

public class PlanCarActivity extends BaseActivity implements PlanImp.PlanStatusCallBack {
    // 初始状态
    private int status_id;
    // 标题
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private PlanCarListPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_car);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // -1 is the default when the caller passes no status; unless some status has that id, the
        // first tab is chosen.
        status_id = getIntent().getIntExtra("status_id", -1);
        PlanImp.PlanStatus(this, this);

    }

    @Override
    public void initView() {
        super.initView();
        toolbar_title.setText(R.string.line_plan);
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_search})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_search:
                PlanCarSearchActivity.jumpToPlanCarSearchActivity(PlanCarActivity.this);
                break;

        }
    }

    /**
     * 计划状态请求回调
     */
    @Override
    public void PlanStatusSuccess(PlanStatusBean bean) {
        int currentPostion = 0;
        // With a null reply or an empty list the pager gets no adapter, so no tabs appear.
        if (bean == null || ListTools.empty(bean.getList())) {
            return;
        }
        mAdapter = new PlanCarListPagerAdapter(getSupportFragmentManager(), bean.getList());
        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Picks the first status equal to status_id, so statuses [1, 2, 3] with status_id 3 select
        // index 2; no match leaves index 0.
        for (int i = 0; i < bean.getList().size(); i++) {
            if (bean.getList().get(i).getStatus_id() == status_id) {
                currentPostion = i;
                break;
            }
        }
        // Keeps up to five pages on each side of the current one alive, so switching between
        // nearby tabs does not rebuild their fragments.
        viewPager.setOffscreenPageLimit(5);
        // 定位到与初始状态一致的页签
        viewPager.setCurrentItem(currentPostion);
    }

    @Override
    public void PlanStatusFailed(Throwable throwable) {
        processError(throwable);
    }
}
