/*
 * Lists plans waiting to be accepted and lets the user accept, cancel or view each one, or appoint
 * a driver for it. It fills in the BaseListFragment template: getRoot supplies the layout and
 * getAdapter builds a WaitOrderReceiveAdapter. loadData requests a page of plans with status
 * PLAN_STATUS_ORDER_TO_BE_RECEIVED, and PlanCarListSuccess hands the rows to handlerRes. Row
 * actions reach the fragment through four adapter callbacks. Accept and cancel first ask for
 * confirmation in a HintDialog, then call PlanImp, and post a PlanRefreshEvent on success. That
 * event, a WaitOrderAppointEvent, or a HomeFragmentRefreshEvent with position 1 reloads the list
 * through onRefresh.
 */
package com.mibetra.tms.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.mibetra.tms.R;
import com.mibetra.tms.activity.order.AppointDriverActivity;
import com.mibetra.tms.activity.order.WaitOrderReceiveDelActivity;
import com.mibetra.tms.adapter.base.AbsAdapter;
import com.mibetra.tms.adapter.order.WaitOrderReceiveAdapter;
import com.mibetra.tms.bean.order.PlanCarListBean;
import com.mibetra.tms.bean.order.PlanItemBean;
import com.mibetra.tms.core.ConstantsApi;
import com.mibetra.tms.event.refresh.HomeFragmentRefreshEvent;
import com.mibetra.tms.event.refresh.PlanRefreshEvent;
import com.mibetra.tms.event.refresh.WaitOrderAppointEvent;
import com.mibetra.tms.fragment.base.BaseListFragment;
import com.mibetra.tms.interfaceImp.plan.PlanImp;
import com.mibetra.tms.utils.ListTools;
import com.mibetra.tms.utils.SystemUtils;
import com.mibetra.tms.utils.ToastUtil;
import com.mibetra.tms.utils.statusbar.StatusBarHelper;
import com.mibetra.tms.widget.dialog.HintDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待受理
 */

public class OrderReceiveFragment extends BaseListFragment implements
        PlanImp.PlanReceiveCallBack, PlanImp.PlanCancelCallBack,
        PlanImp.PlanCarListCallBack, WaitOrderReceiveAdapter.PlanWaitAppointCallBack,
        WaitOrderReceiveAdapter.PlanWaitCancelCallBack, WaitOrderReceiveAdapter.PlanWaitReceiveCallBack,
        WaitOrderReceiveAdapter.PlanWaitDelCallBack {

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R.id.view_status)
    View view_status;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Makes the status bar translucent on Lollipop and above; init then sizes view_status to
        // fill the space under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarHelper.translucent(activity);
        }
    }

    @Override
    protected int getRoot() {

        return R.layout.fragment_wait_order_receive;
    }


    @Override
    protected AbsAdapter getAdapter() {

        // Uses the same status constant as loadData; this fragment is passed as each of the four
        // adapter callbacks.
        return new WaitOrderReceiveAdapter(activity, ConstantsApi.PLAN_STATUS_ORDER_TO_BE_RECEIVED, this, this, this, this);
    }

    /**
     * size and page come from BaseListFragment; the reply arrives in PlanCarListSuccess or
     * PlanCarListFailed.
     */
    @Override
    protected void loadData() {

        //订单清单列表
        PlanImp.getPlanCarList(getActivity(), ConstantsApi.PLAN_STATUS_ORDER_TO_BE_RECEIVED, size, page, this);

    }

    @Override
    protected void init() {

        toolbar_title.setText(R.string.wait_receive_plan);

        //设置状态栏高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SystemUtils.setStatusBarHight(activity, view_status);
        }

        // Sets the image and text for the list's empty state.
        setEmptyViewData(getResources().getDrawable(R.mipmap.img_empty), getResources().getString(R.string.no_has_receive_plan), "");

    }


    /**
     * Item clicks are ignored; row actions arrive through the adapter callbacks below.
     */
    @Override
    protected void _OnItemClick(View view, int position) {
    }


    /**
     * 受理成功
     *
     * @param o
     */
    @Override
    public void PlanReceiveSuccess(Object o) {

        ToastUtil.show(getResources().getString(R.string.receive_success));

        // Posting PlanRefreshEvent makes refreshList here reload the list, and MineFragment's
        // handler recount its badges.
        EventBus.getDefault().post(new PlanRefreshEvent(5));
    }

    /**
     * 受理失败
     *
     * @param e
     */
    @Override
    public void PlanReceiveFailed(Throwable e) {

       // Action failures go to actionError, while a failed list load goes to processError.
       actionError(e);
    }

    /**
     * 取消成功
     *
     * @param o
     */
    @Override
    public void PlanCancelSuccess(Object o) {

        ToastUtil.show(getResources().getString(R.string.cancel_success));

        EventBus.getDefault().post(new PlanRefreshEvent(5));
    }

    /**
     * 取消失败
     *
     * @param e
     */
    @Override
    public void PlanCancelFailed(Throwable e) {

       actionError(e);
    }

    /**
     * 清单列表成功
     *
     * @param bean
     */
    @Override
    public void PlanCarListSuccess(PlanCarListBean bean) {

        // A null bean and an empty list both become handlerRes(null, 0, 0): no rows, zero pages,
        // zero total.
        if (bean == null || ListTools.empty(bean.getList())) {

            handlerRes(null, 0, 0);
        } else {

            handlerRes(bean.getList(), bean.getPage_count(), bean.getTotal());
        }
    }

    /**
     * 清单列表失败
     *
     * @param e
     */
    @Override
    public void PlanCarListFailed(Throwable e) {

        processError(e);
    }


    /**
     * 预约司机
     *
     * @param bean
     */
    @Override
    public void onPlanWaitAppointCallBack(PlanItemBean bean) {


        Bundle bundle = new Bundle();
        bundle.putInt("plan_id", bean.getPlan_id());
        // AppointDriverActivity receives only the plan id.
        lanuch(activity, AppointDriverActivity.class, bundle);
    }


    /**
     * 取消清单弹出框
     */
    @Override
    public void onPlanWaitCancelCallBack(PlanItemBean item) {

        // Cancelling needs confirmation: only onPositive calls PlanImp.planCancel, whose reply
        // comes back in PlanCancelSuccess or PlanCancelFailed; onNegative does nothing.
        new HintDialog(activity, "",
                getResources().getString(R.string.whether_cancel),
                getResources().getString(R.string.confirm),
                getResources().getString(R.string.cancel), new HintDialog.HintDialogCallBack() {
            @Override
            public void onPositive() {

                //取消清单
                PlanImp.planCancel(getActivity(), item.getPlan_id(), OrderReceiveFragment.this);
            }

            @Override
            public void onNegative() {


            }
        }).show();
    }


    /**
     * 受理清单弹出框
     */
    @Override
    public void onPlanWaitReceiveCallBack(PlanItemBean item) {

        // Accepting needs confirmation too: only onPositive calls PlanImp.planReceive, answered in
        // PlanReceiveSuccess or PlanReceiveFailed; onNegative does nothing.
        new HintDialog(activity, "",
                getResources().getString(R.string.whether_receive),
                getResources().getString(R.string.confirm),
                getResources().getString(R.string.cancel), new HintDialog.HintDialogCallBack() {
            @Override
            public void onPositive() {

                //受理清单
                PlanImp.planReceive(getActivity(), item.getPlan_id(), OrderReceiveFragment.this);
            }

            @Override
            public void onNegative() {


            }
        }).show();
    }

    /**
     * 订单查看
     *
     * @param bean
     */
    @Override
    public void onPlanWaitDelCallBack(PlanItemBean bean) {

        Bundle bundle = new Bundle();
        bundle.putInt("plan_id", bean.getPlan_id());

        // The detail screen gets the to-be-received waybill status constant along with the plan
        // id.
        bundle.putInt("waybill_order_status", ConstantsApi.WAY_BILL_ORDER_TO_BE_RECEIVED);    //传递待受理状态 (5待受理)
        lanuch(activity, WaitOrderReceiveDelActivity.class, bundle);
    }

    /**
     * 发运单动作，刷新
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(PlanRefreshEvent event){

        // Reloads on every PlanRefreshEvent, including the one this fragment posts after accepting
        // or cancelling.
        onRefresh();
    }

    /**
     * 指派回单成功刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void waitOrderAppointRefresh(WaitOrderAppointEvent event){

        // Reloads the same way after a WaitOrderAppointEvent.
        onRefresh();
    }


    /**
     * 主页面选项卡发生变化，刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainFragmentChangeRefresh(HomeFragmentRefreshEvent event){

        // Only position 1 reloads this list; MineFragment reacts to position 2 instead.
        if(event.getPos() == 1)
            onRefresh();
    }
}
