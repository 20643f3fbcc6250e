/*
 * Searches plans by the code typed into the order-code field and shows the matching orders in the
 * paged list managed by BaseListActivity. The search button and each PlanRefreshEvent call the
 * base class's onRefresh. loadData sends the trimmed text, with the base's size and page, to
 * PlanImp, and the result comes back through PlanCarSearchListSuccess or PlanCarSearchListFailed.
 * Tapping a row opens one of two detail screens, chosen by the plan's status.
 */
package com.mibetra.tms.activity.plancar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.mibetra.tms.R;
import com.mibetra.tms.activity.base.BaseListActivity;
import com.mibetra.tms.activity.order.WaitOrderReceiveDelActivity;
import com.mibetra.tms.adapter.base.AbsAdapter;
import com.mibetra.tms.adapter.order.SearchOrderAdapter;
import com.mibetra.tms.bean.order.PlanCarSearchListBean;
import com.mibetra.tms.core.ConstantsApi;
import com.mibetra.tms.event.refresh.PlanRefreshEvent;
import com.mibetra.tms.helper.annotation.ActivityInject;
import com.mibetra.tms.interfaceImp.plan.PlanImp;
import com.mibetra.tms.utils.ListTools;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ActivityInject(contentView = R.layout.activity_search_plan_car)
public class PlanCarSearchActivity extends BaseListActivity implements PlanImp.PlanCarSearchListCallBack {

    @BindView(R.id.edt_order_code)
    EditText edt_order_code;

    /**
     * Starts the screen with a bare Intent, so no search text or plan data is passed in.
     */
    public static void jumpToPlanCarSearchActivity(Context context) {
        Intent intent = new Intent(context, PlanCarSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // Sets the picture and message shown when a search finds no orders; the third argument is
        // left empty.
        setEmptyViewData(getResources().getDrawable(R.mipmap.img_empty), "未搜到相关订单", "");
    }

    @Override
    protected void loadData() {
        // The field is read when the call is made, so each page request uses the text in the box
        // at that moment. Surrounding spaces are trimmed, and an empty box is still sent as an
        // empty code.
        PlanImp.getPlanCarSearchList(this, edt_order_code.getText().toString().trim(), size, page, this);
    }

    @Override
    protected AbsAdapter getAdapter() {
        // Rows whose status equals PLAN_STATUS_ORDER_TO_BE_RECEIVED open
        // WaitOrderReceiveDelActivity with plan_id and a waybill_order_status of 5. Every other
        // status opens PlanCarDetailActivity with only plan_id.
        return new SearchOrderAdapter(this, bean -> {
            if (bean.getPlan_status() == ConstantsApi.PLAN_STATUS_ORDER_TO_BE_RECEIVED){//待接单状态跳转
                Bundle bundle = new Bundle();
                bundle.putInt("plan_id", bean.getPlan_id());
                bundle.putInt("waybill_order_status", 5);
                lanuch(PlanCarSearchActivity.this, WaitOrderReceiveDelActivity.class, bundle);
            }else {
                Bundle bundle = new Bundle();
                bundle.putInt("plan_id", bean.getPlan_id());
                lanuch(PlanCarSearchActivity.this, PlanCarDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void PlanCarSearchListSuccess(PlanCarSearchListBean bean) {
        // A null bean, a zero total and an empty list all reach handlerRes as null with a page
        // count and total of 0, so the base class gets one uniform empty result. Otherwise the
        // list, page count and total pass through unchanged.
        if (bean == null || bean.getTotal() == 0 || ListTools.empty(bean.getList())) {
            handlerRes(null, 0, 0);
        } else {
            handlerRes(bean.getList(), bean.getPage_count(), bean.getTotal());
        }
    }

    @Override
    public void PlanCarSearchListFailed(Throwable e) {
        processError(e);
    }

    @OnClick({R.id.toolbar_back, R.id.img_search_del, R.id.tv_search})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.img_search_del:
                // Only the text is cleared here; the list already shown is left as it is.
                edt_order_code.setText("");
                break;
            case R.id.tv_search:
                searchOrder();
                break;
            default:
                break;
        }
    }

    private void searchOrder() {
        // Uses the same onRefresh call as the PlanRefreshEvent subscriber, so a button search and
        // an event reload behave alike.
        onRefresh();
    }

    /**
     * Any PlanRefreshEvent reloads the list on the main thread. The screen stays open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlanRefresh(PlanRefreshEvent event) {
        this.onRefresh();
    }
}
