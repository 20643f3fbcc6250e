/*
 * Shows one paged list of vehicle plans for a single status, which newInstance stores and onCreate
 * reads back as status_id. loadData asks PlanImp for the current page, and the reply comes back
 * through PlanCarListSuccess or PlanCarListFailed into the base list handling. Row buttons in
 * WaitOrderReceiveAdapter call back here to open the appoint or detail screens, or to confirm a
 * cancel or receive in a HintDialog before calling PlanImp. A successful cancel or receive posts a
 * PlanRefreshEvent, and onPlanRefresh uses the event's type and status to decide whether this tab
 * reloads.
 */
package com.mibetra.tms.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.mibetra.tms.R;
import com.mibetra.tms.activity.order.AppointDriverActivity;
import com.mibetra.tms.activity.order.WaitOrderReceiveDelActivity;
import com.mibetra.tms.activity.plancar.PlanCarDetailActivity;
import com.mibetra.tms.adapter.base.AbsAdapter;
import com.mibetra.tms.adapter.order.WaitOrderReceiveAdapter;
import com.mibetra.tms.bean.order.PlanCarEnum;
import com.mibetra.tms.bean.order.PlanCarListBean;
import com.mibetra.tms.bean.order.PlanItemBean;
import com.mibetra.tms.core.ConstantsApi;
import com.mibetra.tms.event.refresh.PlanRefreshEvent;
import com.mibetra.tms.event.refresh.WaitOrderAppointEvent;
import com.mibetra.tms.fragment.base.BaseListFragment;
import com.mibetra.tms.interfaceImp.plan.PlanImp;
import com.mibetra.tms.utils.ListTools;
import com.mibetra.tms.utils.ToastUtil;
import com.mibetra.tms.widget.dialog.HintDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlanCarListFragment extends BaseListFragment implements PlanImp.PlanCarListCallBack,
        WaitOrderReceiveAdapter.PlanWaitAppointCallBack, WaitOrderReceiveAdapter.PlanWaitCancelCallBack,
        PlanImp.PlanCancelCallBack, WaitOrderReceiveAdapter.PlanWaitDelCallBack,
        WaitOrderReceiveAdapter.PlanWaitReceiveCallBack, PlanImp.PlanReceiveCallBack {

    /**
     * Assigned by PlanCarListFragment_ViewBinding through findRequiredView, so the layout from
     * getRoot must contain R.id.view_status.
     */
    @BindView(R.id.view_status)
    View view_status;

    /**
     * The plan status this tab lists; it selects the query in loadData, the empty-view text, the
     * adapter mode and which refresh events reload the list.
     */
    private int status_id;

    /**
     * Puts status_id in the arguments Bundle so it survives fragment re-creation; onCreate reads
     * it back, and a fragment built without this factory has null arguments there.
     */
    public static Fragment newInstance(int status_id) {
        Bundle bundle = new Bundle();
        bundle.putInt("status_id", status_id);
        PlanCarListFragment fragment = new PlanCarListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadData() {
        // page and size come from BaseListFragment; the reply arrives in one of the two
        // PlanCarList callbacks below.
        PlanImp.getPlanCarList(getActivity(), status_id, size, page, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to 0 when the key is absent.
        status_id = getArguments().getInt("status_id", 0);
    }

    @Override
    protected void init() {
        setEmptyViewData(getResources().getDrawable(R.mipmap.img_empty), "您还没有" + PlanCarEnum.getDescription(status_id) + "的计划", "");
    }

    @Override
    protected AbsAdapter getAdapter() {
        // The fragment itself serves as each of the four row-action callbacks the adapter takes.
        return new WaitOrderReceiveAdapter(activity, status_id, this, this, this, this);
    }

    @Override
    public void PlanCarListSuccess(PlanCarListBean planCarListBean) {
        // A null bean, a zero total or an empty list all count as no data, so handlerRes gets null
        // with a page count and total of zero.
        if (planCarListBean == null || planCarListBean.getTotal() == 0 || ListTools.empty(planCarListBean.getList())) {
            handlerRes(null, 0, 0);
        } else {
            handlerRes(planCarListBean.getList(), planCarListBean.getPage_count(), planCarListBean.getTotal());
        }
    }

    @Override
    public void PlanCarListFailed(Throwable throwable) {
        processError(throwable);
    }

    @Override
    public void onPlanWaitAppointCallBack(PlanItemBean item) {
        //待预约
        Bundle bundle = new Bundle();
        bundle.putInt("plan_id", item.getPlan_id());
        lanuch(activity, AppointDriverActivity.class, bundle);
    }

    @Override
    public void onPlanWaitCancelCallBack(PlanItemBean item) {
        // Nothing is sent until the user confirms; onNegative does nothing, so dismissing leaves
        // the plan unchanged.
        new HintDialog(activity, "", getResources().getString(R.string.whether_cancel),
                getResources().getString(R.string.confirm),
                getResources().getString(R.string.cancel), new HintDialog.HintDialogCallBack() {
            @Override
            public void onPositive() {
                // PlanCarListFragment.this is needed because a bare this here would be the dialog
                // callback.
                PlanImp.planCancel(activity, item.getPlan_id(), PlanCarListFragment.this);
            }

            @Override
            public void onNegative() {

            }
        }).show();
    }

    @Override
    public void PlanCancelSuccess(Object data) {
        ToastUtil.show(getResources().getString(R.string.cancel_success));
        // The list is not reloaded directly; it reloads only if onPlanRefresh matches this event.
        EventBus.getDefault().post(new PlanRefreshEvent(5));
    }

    @Override
    public void PlanCancelFailed(Throwable throwable) {
        actionError(throwable);
    }

    @Override
    public void onPlanWaitDelCallBack(PlanItemBean item) {
        // Plans waiting to be received open WaitOrderReceiveDelActivity with the to-be-received
        // waybill status; every other status opens the plan detail screen.
        if (item.getPlan_status() == ConstantsApi.PLAN_STATUS_ORDER_TO_BE_RECEIVED) {
            Bundle bundle_detail = new Bundle();
            bundle_detail.putInt("plan_id", item.getPlan_id());
            bundle_detail.putInt("waybill_order_status", ConstantsApi.WAY_BILL_ORDER_TO_BE_RECEIVED);
            lanuch(activity, WaitOrderReceiveDelActivity.class, bundle_detail);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("plan_id", item.getPlan_id());
            lanuch(getActivity(), PlanCarDetailActivity.class, bundle);
        }

    }

    @Override
    public void onPlanWaitReceiveCallBack(PlanItemBean item) {
        new HintDialog(activity, "", getResources().getString(R.string.whether_receive),
                getResources().getString(R.string.confirm),
                getResources().getString(R.string.cancel), new HintDialog.HintDialogCallBack() {
            @Override
            public void onPositive() {
                PlanImp.planReceive(getActivity(), item.getPlan_id(), PlanCarListFragment.this);
            }

            @Override
            public void onNegative() {

            }
        }).show();

    }

    @Override
    public void PlanReceiveSuccess(Object data) {
        ToastUtil.show(getResources().getString(R.string.receive_success));
        EventBus.getDefault().post(new PlanRefreshEvent(5));
    }

    @Override
    public void PlanReceiveFailed(Throwable throwable) {
        actionError(throwable);
    }

    /**
     * Type 2 events refresh by waybill status: picking-up reloads the picking-up and in-delivery
     * tabs, delivered reloads the in-delivery and signed-in tabs. Any other type reloads when the
     * event status equals status_id or status_id minus 5; for example, event status 5 reloads tabs
     * whose status_id is 5 or 10.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlanRefresh(PlanRefreshEvent wayBillRefreshEvent) {
        //判断是否刷新
        if (wayBillRefreshEvent.getWayBillType() == 2) {
            if (wayBillRefreshEvent.getWayBillStatus() == ConstantsApi.WAY_BILL_ORDER_PICKING_UP) {
                if (ConstantsApi.PLAN_STATUS_PICKING_UP == status_id || ConstantsApi.PLAN_STATUS_DELIVERY_IN_PROGRESS == status_id) {
                    onRefresh();
                }
            }

            if (wayBillRefreshEvent.getWayBillStatus() == ConstantsApi.WAY_BILL_ORDER_HAS_DELIVERED) {
                if (ConstantsApi.PLAN_STATUS_DELIVERY_IN_PROGRESS == status_id || ConstantsApi.PLAN_STATUS_HAS_SIGNEDIN == status_id) {
                    onRefresh();
                }

            }
        } else if (wayBillRefreshEvent.getWayBillStatus() == status_id ||
                (status_id - 5) == wayBillRefreshEvent.getWayBillStatus()) {
            onRefresh();
        }
    }

    /**
     * Any WaitOrderAppointEvent reloads the list whatever this tab's status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void waitOrderAppointRefresh(WaitOrderAppointEvent event) {
        onRefresh();
    }

    @Override
    protected int getRoot() {
        return R.layout.fragment_plan_car_list;
    }
}
