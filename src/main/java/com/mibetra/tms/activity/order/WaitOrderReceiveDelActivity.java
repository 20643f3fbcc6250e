/*
 * Shows one pending plan's detail and lets the user accept it, cancel it or appoint a driver for
 * it. onCreate reads plan_id and waybill_order_status from the Intent, binds the views, and then
 * loadData asks PlanImp for the plan's waybills. The success callback fills the header fields and
 * the adapter list; the failure callback shows an error state whose retry repeats the same
 * request. Accepting and cancelling each go through a confirm dialog and, on success, post a
 * PlanRefreshEvent and close the screen. A phone tap on a waybill row opens a contact picker,
 * fetches a virtual number for the chosen role, and shows it in a dialog that can dial it.
 */
package com.mibetra.tms.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.tms.R;
import com.mibetra.tms.activity.base.BaseActivity;
import com.mibetra.tms.activity.delivery.DeliveryTaskWayBillDetailActivity;
import com.mibetra.tms.activity.feedback.WayBillFeedBackActivity;
import com.mibetra.tms.adapter.mine.PhoneAdapter;
import com.mibetra.tms.adapter.order.WaitOrderReceiveDelAdapter;
import com.mibetra.tms.bean.mine.PhoneBean;
import com.mibetra.tms.bean.mine.VirtualPhoneBean;
import com.mibetra.tms.bean.mine.VirtualPhoneReqBean;
import com.mibetra.tms.bean.waybill.PaginateItemBean;
import com.mibetra.tms.bean.waybill.WayBillBean;
import com.mibetra.tms.event.refresh.PlanRefreshEvent;
import com.mibetra.tms.event.refresh.WaitOrderAppointEvent;
import com.mibetra.tms.interfaceImp.mine.VirtualPhoneImp;
import com.mibetra.tms.interfaceImp.plan.PlanImp;
import com.mibetra.tms.utils.DateTimeUtils;
import com.mibetra.tms.utils.DensityUtil;
import com.mibetra.tms.utils.ListTools;
import com.mibetra.tms.utils.PhoneUtils;
import com.mibetra.tms.utils.ToastUtil;
import com.mibetra.tms.utils.UserUtils;
import com.mibetra.tms.utils.VirtualPhoneNumberDialog;
import com.mibetra.tms.widget.EmptyLayout;
import com.mibetra.tms.widget.dialog.DialogUtils;
import com.mibetra.tms.widget.dialog.DialogViewHolder;
import com.mibetra.tms.widget.dialog.HintDialog;
import com.mibetra.tms.widget.recycleview.CustomerRecycleView;
import com.mibetra.tms.widget.recycleview.SpaceItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaitOrderReceiveDelActivity extends BaseActivity implements PlanImp.PlanReceiveCallBack,
        PlanImp.PlanCancelCallBack, PlanImp.PlanCarWayBillCallBack, WaitOrderReceiveDelAdapter.OnItemDetailListener,
        WaitOrderReceiveDelAdapter.OnItemPhoneClickListener, WaitOrderReceiveDelAdapter.OnItemFeedBackClickListener {


    /**
     * Sent with each virtual-number request and also stored in the VirtualPhoneReqBean given to
     * the number dialog, so both carry the same page name.
     */
    private static final String PageTypeName = "待接单详情";

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.recycle)
    CustomerRecycleView recycle;
    @BindView(R.id.txt_wait_sn)
    TextView txt_wait_sn;
    @BindView(R.id.txt_wait_time)
    TextView txt_wait_time;
    @BindView(R.id.txt_wait_status)
    TextView txt_wait_status;
    @BindView(R.id.txt_wait_driver)
    TextView txt_wait_driver;
    @BindView(R.id.txt_wait_phone)
    TextView txt_wait_phone;
    @BindView(R.id.txt_wait_car)
    TextView txt_wait_car;
    @BindView(R.id.txt_wait_team)
    TextView txt_wait_team;
    @BindView(R.id.empty)
    EmptyLayout empty;
    @BindView(R.id.item_wait_receive)
    TextView tv_wait_receive;
    @BindView(R.id.item_wait_appoint)
    TextView tv_wait_appoint;
    @BindView(R.id.item_wait_cancel)
    TextView tv_wait_cancel;

    private WaitOrderReceiveDelAdapter adapter;
    /**
     * Read once in onCreate and reused by the load, retry, accept, cancel and appoint actions; it
     * is -1 when the Intent carries no plan_id.
     */
    private int mPlanId = -1;
    /**
     * Passed unchanged with mPlanId to every getPlanWayBillDel call; it is -1 when the Intent
     * lacks the extra.
     */
    private int waybill_order_status = -1;

    /**
     * Kept in a field so the dialog's own callbacks can dismiss it; each showVirtualPhoneDialog
     * call replaces it.
     */
    private VirtualPhoneNumberDialog mVirtualPhoneNumberDialog = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_order_receive_del);
        // Binding must come before initView and loadData, because both use the bound views.
        ButterKnife.bind(this);
        // Both extras must be read before loadData, which sends them in the request.
        mPlanId = getIntent().getIntExtra("plan_id", -1);
        waybill_order_status = getIntent().getIntExtra("waybill_order_status", -1);
        initView();
        loadData();
    }

    @Override
    public void initView() {
        toolbar_title.setText(R.string.wait_plan_detail);
        // The activity is passed for all four arguments, serving as the context and as the row
        // listeners it implements.
        adapter = new WaitOrderReceiveDelAdapter(this, this, this, this);
        recycle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recycle.addItemDecoration(new SpaceItemDecoration(1, DensityUtil.dip2px(this, 10), false));
        recycle.setAdapter(adapter);


        // Only captains see the appoint button; the accept and cancel buttons keep whatever
        // visibility the layout gives them.
        if (UserUtils.isCaptain(this))
            tv_wait_appoint.setVisibility(View.VISIBLE);
        else
            tv_wait_appoint.setVisibility(View.GONE);

        // Retry repeats the same request but, unlike loadData, does not call showEmpty first.
        empty.setOnClickReTryListener(view -> PlanImp.getPlanWayBillDel(this, mPlanId, waybill_order_status, true, this));
    }

    public void loadData() {
        // The empty state stays until PlanCarWayBillSuccess or PlanCarWayBillFailed replaces it.
        empty.showEmpty();
        PlanImp.getPlanWayBillDel(this, mPlanId, waybill_order_status, true, this);
    }

    @OnClick({R.id.item_wait_receive, R.id.item_wait_appoint, R.id.item_wait_cancel, R.id.toolbar_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_wait_receive:
                // Accepting needs confirmation: the request is sent only from onPositive, and
                // onNegative does nothing.
                new HintDialog(this,
                        "",
                        getResources().getString(R.string.whether_receive),
                        getResources().getString(R.string.confirm),
                        getResources().getString(R.string.cancel), new HintDialog.HintDialogCallBack() {
                    @Override
                    public void onPositive() {
                        PlanImp.planReceive(WaitOrderReceiveDelActivity.this, mPlanId, WaitOrderReceiveDelActivity.this);
                    }

                    @Override
                    public void onNegative() {

                    }
                }).show();
                break;
            case R.id.item_wait_appoint:
                // Opens AppointDriverActivity with the same plan id; this screen stays open, and
                // close finishes it when a WaitOrderAppointEvent is delivered.
                Bundle bundle = new Bundle();
                bundle.putInt("plan_id", mPlanId);
                lanuch(this, AppointDriverActivity.class, bundle);
                break;
            case R.id.item_wait_cancel:
                // Cancelling uses the same confirm pattern as accepting, with only the message and
                // the PlanImp call changed.
                new HintDialog(this,
                        "",
                        getResources().getString(R.string.whether_cancel),
                        getResources().getString(R.string.confirm),
                        getResources().getString(R.string.cancel), new HintDialog.HintDialogCallBack() {
                    @Override
                    public void onPositive() {
                        PlanImp.planCancel(WaitOrderReceiveDelActivity.this, mPlanId, WaitOrderReceiveDelActivity.this);
                    }

                    @Override
                    public void onNegative() {

                    }
                }).show();
                break;
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    @Override
    public void PlanReceiveSuccess(Object t) {
        msg(getResources().getString(R.string.receive_success));
        // Announces the change on the default EventBus before closing; a successful cancel posts
        // the same event with the same value.
        EventBus.getDefault().post(new PlanRefreshEvent(5));
        finish();
    }

    @Override
    public void PlanReceiveFailed(Throwable throwable) {
        // On failure the screen stays open, so the user can try the action again.
        processError(throwable);
    }

    @Override
    public void PlanCancelSuccess(Object t) {
        msg(getResources().getString(R.string.cancel_success));
        EventBus.getDefault().post(new PlanRefreshEvent(5));
        finish();
    }

    @Override
    public void PlanCancelFailed(Throwable throwable) {
        processError(throwable);
    }


    @Override
    public void PlanCarWayBillSuccess(WayBillBean data) {
        // The plan code fills both the toolbar title and the serial field, replacing the title set
        // in initView.
        empty.showContent();
        toolbar_title.setText(data.getDetail().getPlan_code());
        txt_wait_sn.setText(data.getDetail().getPlan_code());
        txt_wait_time.setText(DateTimeUtils.dateToTime(data.getDetail().getPlan_depart_date()));
        txt_wait_status.setText(data.getDetail().getPlan_status_text());
        txt_wait_driver.setText(data.getDetail().getDriver_name());
        txt_wait_phone.setText(data.getDetail().getDriver_phone());
        txt_wait_car.setText(data.getDetail().getCar_number());
        txt_wait_team.setText(data.getDetail().getCar_team_name());
        // Replaces the adapter's rows with this plan's waybill orders.
        adapter.setList(data.getDetail().getWaybill_order());
    }

    @Override
    public void PlanCarWayBillFailed(Throwable throwable) {
        // The error state keeps the retry listener set in initView.
        empty.showError(this, throwable);
    }

    @Override
    public void onItemClick(PaginateItemBean bean) {
        // Passes the whole row bean as a Serializable extra under waybill_order.
        Bundle bundle = new Bundle();
        bundle.putSerializable("waybill_order", bean);
        lanuch(this, DeliveryTaskWayBillDetailActivity.class, bundle);
    }

    /**
     * Finishes on any WaitOrderAppointEvent delivered on the main thread, whatever the event
     * carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(WaitOrderAppointEvent mEvent) {
        finish();
    }

    @Override
    public void onItemPhoneClick(List<PhoneBean> phone, String waybillOrderCode) {
        // With no contacts, a toast is shown and no dialog opens.
        if (ListTools.empty(phone)) {
            ToastUtil.show(getResources().getString(R.string.no_contacts));
            return;
        }
        // The picker lists each contact. img_close cancels it; choosing a row also cancels it and
        // then requests a virtual number for that contact's role and this waybill code.
        new DialogUtils(this, R.layout.dialog_select_phone) {
            @Override
            public void convert(DialogViewHolder holder) {
                holder.getView(R.id.img_close).setOnClickListener(v -> cancelDialog());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(WaitOrderReceiveDelActivity.this);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                ((RecyclerView) holder.getView(R.id.phone_list)).setLayoutManager(linearLayoutManager);
                ((RecyclerView) holder.getView(R.id.phone_list)).setAdapter(new PhoneAdapter(phone, bean -> {
                    cancelDialog();
                    callVirtualPhoneNumber(bean, waybillOrderCode);
                }));
            }
        }.fromBottomToMiddle().fullWidth().showDialog().setNotCancle();
    }


    /**
     * 运单跳转虚拟电话
     */
    private void callVirtualPhoneNumber(PhoneBean phoneBean, String waybillOrderCode) {
        // The -1 argument is sent as is, both here and in the VirtualPhoneReqBean built on
        // success, so the request and the dialog describe the same lookup.
        VirtualPhoneImp.getVirtual(this, phoneBean.getRoleType(), -1, waybillOrderCode, PageTypeName, new VirtualPhoneImp.VirtualPhoneCallback() {
            @Override
            public void getVirtualPhoneSuccess(VirtualPhoneBean bean) {
                showVirtualPhoneDialog(bean, phoneBean.getRoleShowName(), new VirtualPhoneReqBean(phoneBean.getRoleType(), -1, waybillOrderCode, PageTypeName));
            }

            @Override
            public void getVirtualPhoneFailed(Throwable throwable) {
                // A failed lookup shows the error, and no number dialog opens.
                processError(throwable);
            }
        });
    }

    /**
     * 显示虚拟电话的弹出窗
     */
    private void showVirtualPhoneDialog(VirtualPhoneBean bean, String roleShowName, VirtualPhoneReqBean reqBean) {
        // The callbacks read the field, not a local variable, so they dismiss whichever dialog was
        // built last.
        mVirtualPhoneNumberDialog = new VirtualPhoneNumberDialog(this, roleShowName, bean.getVirtual_mobile(), bean.getMobile_expire(), reqBean,
                new VirtualPhoneNumberDialog.ClickDialogCallBack() {
                    @Override
                    public void onPositive(String phoneNumber) {
                        // Dismisses the dialog before dialling the number it returns.
                        mVirtualPhoneNumberDialog.dismiss();
                        PhoneUtils.CallPhone(WaitOrderReceiveDelActivity.this, phoneNumber);
                    }

                    @Override
                    public void onCancel() {
                        mVirtualPhoneNumberDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        mVirtualPhoneNumberDialog.dismiss();
                    }
                });
        if (mVirtualPhoneNumberDialog != null) {
            mVirtualPhoneNumberDialog.show();
        }
    }



    @Override
    public void onItemFeedBackClickListener(PaginateItemBean bean) {
        // Only the waybill_order_id int is forwarded, unlike onItemClick, which sends the whole
        // bean.
        Bundle bundle = new Bundle();
        bundle.putInt("waybill_order_id", bean.getWaybill_order_id());
        lanuch(this, WayBillFeedBackActivity.class, bundle);
    }
}
