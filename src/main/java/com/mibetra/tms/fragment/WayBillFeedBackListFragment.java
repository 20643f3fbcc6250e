/*
 * Lists waybill feedback appeals for one status, paged through WayBillImp.waybillAppealPaginate
 * with this class's own page size of 20. Results come back through WaybillAppealPaginateSuccess or
 * WaybillAppealPaginateFailed into the base list handling. Adapter row callbacks open the appeal
 * detail, open a new feedback form, or confirm and send an appeal cancel. A successful cancel
 * posts a WayBillFeedBackRefreshEvent, which reloads only the tab whose status_id is
 * WAY_BILL_APPEAL_WAIT.
 */
package com.mibetra.tms.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.mibetra.tms.R;
import com.mibetra.tms.activity.feedback.WayBillFeedBackActivity;
import com.mibetra.tms.activity.feedback.WayBillFeedBackDetailActivity;
import com.mibetra.tms.adapter.base.AbsAdapter;
import com.mibetra.tms.adapter.feedback.WayBillFeedBackListAdapter;
import com.mibetra.tms.bean.waybill.WaybillAppealPaginateBean;
import com.mibetra.tms.core.ConstantsApi;
import com.mibetra.tms.event.refresh.WayBillFeedBackRefreshEvent;
import com.mibetra.tms.fragment.base.BaseListFragment;
import com.mibetra.tms.interfaceImp.waybill.WayBillImp;
import com.mibetra.tms.utils.ListTools;
import com.mibetra.tms.utils.ToastUtil;
import com.mibetra.tms.widget.dialog.HintDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WayBillFeedBackListFragment extends BaseListFragment implements
        WayBillFeedBackListAdapter.WayBillFeedBackDelCallBack, WayBillImp.WaybillAppealPaginateCallBack,
        WayBillImp.WaybillAppealCancelCallBack {

    /**
     * Set by WayBillFeedBackListFragment_ViewBinding; the layout must contain R.id.view_status.
     */
    @BindView(R.id.view_status)
    View view_status;

    /**
     * Appeal status this tab shows; it drives the query, the adapter and whether refresh events
     * reload the list.
     */
    private int status_id;

    // Page size for this list; hides the base class value
    protected int size = 20;

    public static Fragment newInstance(int status_id) {
        Bundle bundle = new Bundle();
        bundle.putInt("status_id", status_id);
        WayBillFeedBackListFragment fragment = new WayBillFeedBackListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments set by newInstance; a missing key yields 0.
        status_id = getArguments().getInt("status_id", 0);
    }

    @Override
    protected void loadData() {
        WayBillImp.waybillAppealPaginate(getActivity(), status_id, size, page, this);
    }

    @Override
    protected void init() {
        // The empty text is fixed and does not depend on status_id.
        setEmptyViewData(getResources().getDrawable(R.mipmap.img_empty), "暂无反馈", "");

    }

    @Override
    protected AbsAdapter getAdapter() {
        return new WayBillFeedBackListAdapter(activity, status_id, this);
    }


    @Override
    protected int getRoot() {
        // Reuses the plan list layout, which supplies R.id.view_status for the binding.
        return R.layout.fragment_plan_car_list;
    }

    @Override
    public void onWayBillFeedBackDelCallBack(int waybill_order_id, int waybill_appeal_id) {
        Bundle bundle = new Bundle();
        bundle.putInt("waybill_appeal_id", waybill_appeal_id);
        bundle.putInt("waybill_order_id", waybill_order_id);
        // The detail screen gets both ids: the appeal and the order it belongs to.
        lanuch(activity, WayBillFeedBackDetailActivity.class, bundle);
    }

    @Override
    public void onWayBillFeedBackAgainCallBack(int waybill_order_id) {
        Bundle bundle = new Bundle();
        bundle.putInt("waybill_order_id", waybill_order_id);
        lanuch(activity, WayBillFeedBackActivity.class, bundle);
    }

    @Override
    public void onWayBillFeedBackCancelCallBack(int waybill_appeal_id) {
        // The cancel waits for confirmation; dismissing leaves the appeal as it is.
        new HintDialog(activity, "", getResources().getString(R.string.whether_cancel),
                getResources().getString(R.string.confirm),
                getResources().getString(R.string.cancel), new HintDialog.HintDialogCallBack() {
            @Override
            public void onPositive() {
                WayBillImp.waybillAppealCancel(activity, waybill_appeal_id, WayBillFeedBackListFragment.this);
            }

            @Override
            public void onNegative() {

            }
        }).show();
    }

    @Override
    public void WaybillAppealPaginateSuccess(WaybillAppealPaginateBean billAppealPaginateBean) {
        // A null bean, a zero total or an empty list all go to handlerRes as null with zero
        // counts.
        if (billAppealPaginateBean == null || billAppealPaginateBean.getTotal() == 0 || ListTools.empty(billAppealPaginateBean.getList())) {
            handlerRes(null, 0, 0);
        } else {
            handlerRes(billAppealPaginateBean.getList(), billAppealPaginateBean.getPage_count(), billAppealPaginateBean.getTotal());
        }
    }

    @Override
    public void WaybillAppealPaginateFailed(Throwable throwable) {
        processError(throwable);
    }

    @Override
    public void WaybillAppealCancelSuccess(Object data) {
        ToastUtil.show(getResources().getString(R.string.cancel_success));
        // The reload is left to the event subscriber instead of calling onRefresh here.
        EventBus.getDefault().post(new WayBillFeedBackRefreshEvent(ConstantsApi.WAY_BILL_APPEAL_WAIT));
    }

    @Override
    public void WaybillAppealCancelFailed(Throwable throwable) {
        actionError(throwable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wayBillFeedBackRefresh(WayBillFeedBackRefreshEvent wayBillFeedBackRefreshEvent) {
        // The event's contents are not read; any posted event reloads only a tab whose status_id
        // is WAY_BILL_APPEAL_WAIT.
        if (status_id == ConstantsApi.WAY_BILL_APPEAL_WAIT) {
            onRefresh();
        }
    }
}
