/*
 * Shows the waybills of a driver's delivery plan and runs their status actions (arrive for pickup,
 * confirm loading, confirm departure, confirm delivery, receipt), one waybill at a time or in a
 * batch. On start it loads the plan list and the waybill-status filter list in parallel. A
 * successful plan list selects the first plan and asks for its first page. Later refreshes send
 * the chosen plan_id and status filter. Every action follows the same chain: location permission,
 * one location fix, then either an optional server geofence check or the action itself. Each
 * success posts PlanRefreshEvent, and the screen reloads through onRefresh when that event
 * arrives. The per-waybill checkStatus values in mPaginateItemBeanList hold the batch selection,
 * and every batch method reads and writes them.
 */
package com.mibetra.tms.activity.delivery;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.jalnedor.widget.shape.ShapeTextView;
import com.mibetra.tms.R;
import com.mibetra.tms.activity.base.BaseActivity;
import com.mibetra.tms.activity.feedback.WayBillFeedBackActivity;
import com.mibetra.tms.activity.order.BatchSelectPierActivity;
import com.mibetra.tms.activity.order.SelectPierActivity;
import com.mibetra.tms.activity.plancar.EditReceiptActivity;
import com.mibetra.tms.activity.plancar.ReceiptActivity;
import com.mibetra.tms.adapter.mine.PhoneAdapter;
import com.mibetra.tms.adapter.task.DeliveryTaskAdapter;
import com.mibetra.tms.adapter.task.SelectTaskAdapter;
import com.mibetra.tms.adapter.task.SelectTaskStatusAdapter;
import com.mibetra.tms.bean.mine.PhoneBean;
import com.mibetra.tms.bean.mine.VirtualPhoneBean;
import com.mibetra.tms.bean.mine.VirtualPhoneReqBean;
import com.mibetra.tms.bean.order.PlanTask;
import com.mibetra.tms.bean.order.PlanTaskBean;
import com.mibetra.tms.bean.waybill.BatchLocationUnusualBean;
import com.mibetra.tms.bean.waybill.LatLng;
import com.mibetra.tms.bean.waybill.LocationCheckBean;
import com.mibetra.tms.bean.waybill.LocationUnusualBean;
import com.mibetra.tms.bean.waybill.PaginateItemBean;
import com.mibetra.tms.bean.waybill.WayBillBean;
import com.mibetra.tms.bean.waybill.WayBillGetProcessingStatusBean;
import com.mibetra.tms.bean.waybill.WayBillOrderEnum;
import com.mibetra.tms.core.ConstantsApi;
import com.mibetra.tms.event.refresh.PlanRefreshEvent;
import com.mibetra.tms.helper.subscribe.RxView;
import com.mibetra.tms.interfaceImp.mine.VirtualPhoneImp;
import com.mibetra.tms.interfaceImp.plan.PlanImp;
import com.mibetra.tms.interfaceImp.waybill.WayBillImp;
import com.mibetra.tms.utils.ListTools;
import com.mibetra.tms.utils.LocationSingleInstance;
import com.mibetra.tms.utils.MapNaviUtils;
import com.mibetra.tms.utils.PhoneUtils;
import com.mibetra.tms.utils.RxPermissionUtils;
import com.mibetra.tms.utils.ToastUtil;
import com.mibetra.tms.utils.UserUtils;
import com.mibetra.tms.utils.VirtualPhoneNumberDialog;
import com.mibetra.tms.v2.business.driver.Authentication;
import com.mibetra.tms.widget.dialog.DialogUtils;
import com.mibetra.tms.widget.dialog.DialogViewHolder;
import com.mibetra.tms.widget.dialog.HintDialog;
import com.mibetra.tms.widget.recycleview.MaxHeightRecyclerView;
import com.mibetra.tms.widget.recycleview.MultiStateView;
import com.mibetra.tms.widget.recycleview.superrecycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its own listener for the adapters and as its own callback for the PlanImp and
 * WayBillImp requests, so all results return to these methods and share the fields below.
 */
public class DeliveryTaskActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        SelectTaskAdapter.OnTaskSelectItemListener,
        PlanImp.PlanTaskListCallBack,
        DeliveryTaskAdapter.OnItemDetailListener,
        SelectTaskStatusAdapter.OnTaskStatusSelectItemListener,
        DeliveryTaskAdapter.OnItemPhoneClickListener,
        DeliveryTaskAdapter.OnItemNavigationClickListener,
        DeliveryTaskAdapter.OnItemActionClickListener,
        WayBillImp.WayBillGetProcessingStatusCallBack,
        PlanImp.PlanCarWayBillCallBack,
        PlanImp.PlanFirstPagePlanCallBack,
        DeliveryTaskAdapter.OnItemFeedBackClickListener,
        DeliveryTaskAdapter.OnItemCheckListener {
    @BindView(R.id.layout_batch_delivery_container)
    LinearLayout layout_batch_delivery_container;
    @BindView(R.id.btn_batch_action)
    ShapeTextView btn_batch_action;
    @BindView(R.id.batch_check)
    CheckBox batch_check;
    @BindView(R.id.tv_batch_num)
    TextView tv_batch_num;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.plan_code_container)
    RelativeLayout plan_code_container;
    @BindView(R.id.plan_status_container)
    RelativeLayout plan_status_container;

    @BindView(R.id.img_select_plan)
    ImageView img_select_plan;
    @BindView(R.id.img_select_plan_status)
    ImageView img_select_plan_status;

    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.blank_container)
    View blank_container;
    @BindView(R.id.task_list)
    MaxHeightRecyclerView task_list;
    @BindView(R.id.task_list_container)
    LinearLayout task_list_container;
    @BindView(R.id.recyclerView)
    SuperRecyclerView recyclerView;
    @BindView(R.id.tv_plan_status)
    TextView tv_plan_status;
    @BindView(R.id.tv_plan_code)
    TextView tv_plan_code;
    @BindView(R.id.commodityDetails)
    TextView commodityDetails;

    /**
     * Sent as the page identifier in every virtual phone number request and stored in the
     * VirtualPhoneReqBean handed to the dialog.
     */
    private static final String PageTypeName = "配送任务列表";
    /**
     * Stays -1 until the plan list loads or a plan is picked. onRefresh sends it as the plan to
     * reload.
     */
    private int plan_id = -1;
    /**
     * Set from the first plan and from each refresh response. The single-plan batch pier selection
     * reads it.
     */
    private String plan_code = "";
    /**
     * Plan status from the latest waybill response. Batch selection and batch actions are enabled
     * only when it equals one of the three PLAN_STATUS_ values tested throughout, so the initial
     * -1 disables them.
     */
    private int plan_order_status = -1;
    /**
     * Index of the highlighted plan in the dropdown. -1 means nothing is highlighted until the
     * plan list arrives.
     */
    private int currentSelectTaskPos = -1;
    /**
     * Status filter sent with each refresh. It keeps -1 if the status list is empty or fails to
     * load.
     */
    private int waybill_order_status = -1;
    private DeliveryTaskAdapter mAdapter;
    private SelectTaskAdapter mSelectTaskAdapter;
    private SelectTaskStatusAdapter mSelectTaskStatusAdapter;
    /**
     * Guard for the select-all box listener. Code that calls batch_check.setChecked clears it
     * first, so the programmatic change does not rewrite every waybill's checkStatus.
     */
    private boolean listenForChanges = true;
    private int currentSelectTaskStatusPos = -1;
    /**
     * These lists are replaced by the response lists on success, not copied into. Later reads
     * therefore see the objects that the adapters were given.
     */
    private List<PlanTask> mPlanTasksList = new ArrayList<>();
    private List<PaginateItemBean> mPaginateItemBeanList = new ArrayList<>();
    private List<WayBillGetProcessingStatusBean.Item> mWayBillStatusItemList = new ArrayList<>();
    private VirtualPhoneNumberDialog mVirtualPhoneNumberDialog = null;
    /**
     * Coordinates of the last location fix. The location callbacks store them, and the action
     * requests read them afterwards, so the requests always use the fix taken just before.
     */
    private double latitude;
    private double longitude;
    /**
     * Behalf-pay rule of the current plan from the latest response. A value of 1 routes pickup
     * arrival through pier selection instead of a direct request. It stays -1 until a waybill
     * response arrives.
     */
    private int rule_behalf_pay = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind so the bound views exist. initView must
        // run before initData because the load callbacks use the adapters that initView creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_task);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // Both requests run at the same time and their callbacks can arrive in either order. The
        // status list only sets the filter for later refreshes; the first waybill page is
        // requested from PlanTaskListSuccess.
        multiStateView.showLoading();
        PlanImp.getPlanTaskList(this, this);
        WayBillImp.wayBillGetProcessingStatus(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        //设置的 toolbar title
        toolbar_title.setText(R.string.delivery_task);
        // Sets the colours of the swipe-refresh spinner. The list itself calls onRefresh when
        // pulled.
        recyclerView.setRefreshingColorResources(R.color.colorPrimary,
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light);
        recyclerView.setRefreshListener(this);
        // The activity is passed once for each listener role the adapter needs: detail, phone,
        // navigation, action, feedback and check.
        mAdapter = new DeliveryTaskAdapter(this, this,
                this, this, this, this, this);
        recyclerView.setAdapter(mAdapter);
        // Turns off load-more, so each refresh replaces the whole list rather than appending
        // pages.
        recyclerView.setLoadingMore(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Tapping the error state retries with the current plan_id and status filter.
        multiStateView.setErrorClick(view -> onRefresh());
        // Both dropdown adapters start with index -1. The selected index is applied later through
        // setSelectedIndex when a dropdown opens.
        mSelectTaskAdapter = new SelectTaskAdapter(this, currentSelectTaskPos, this);
        mSelectTaskStatusAdapter = new SelectTaskStatusAdapter(this, currentSelectTaskStatusPos, this);
        //点击了批量选择
        batch_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When listenForChanges is false the statuses are left as they are. This is how
                // programmatic check changes, made in onItemCheck, the response handlers and the
                // reset at 205-207, avoid undoing a selection.
                if (listenForChanges) {
                    if (isChecked) {
                        //判断发货地址是否都一样
                        if (getSendAddressEqual()) {
                            // Selecting all first requires that every eligible waybill has the
                            // same send address. Eligible waybills become BATCH_CHECK and the rest
                            // become CANNOT_BATCH. A waybill is eligible when its status equals
                            // plan_order_status and, if it is picking up, it reports can_pickup.
                            if (plan_order_status == ConstantsApi.PLAN_STATUS_PICKING_UP || plan_order_status == ConstantsApi.PLAN_STATUS_WAITING_FOR_LOADING || plan_order_status == ConstantsApi.PLAN_STATUS_WAITING_FOR_DEPARTURE) {
                                for (int i = 0; i < mPaginateItemBeanList.size(); i++) {
                                    if (plan_order_status != mPaginateItemBeanList.get(i).getWaybill_order_status()) {
                                        mPaginateItemBeanList.get(i).setCheckStatus(ConstantsApi.WAY_BILL_CANNOT_BATCH);
                                    } else {
                                        if (mPaginateItemBeanList.get(i).getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_PICKING_UP &&
                                                (!mPaginateItemBeanList.get(i).isCan_pickup())) {
                                            mPaginateItemBeanList.get(i).setCheckStatus(ConstantsApi.WAY_BILL_CANNOT_BATCH);
                                        } else {
                                            mPaginateItemBeanList.get(i).setCheckStatus(ConstantsApi.WAY_BILL_BATCH_CHECK);
                                        }
                                    }
                                }
                            }
                        } else {
                            // If the addresses differ, the box is unticked again with the guard
                            // cleared, so the listener does not run a second time and the statuses
                            // stay as they were.
                            ToastUtil.show(getResources().getString(R.string.batch_action_select_address_not_fit));
                            listenForChanges = false;
                            batch_check.setChecked(false);
                            listenForChanges = true;
                        }
                        tv_batch_num.setText(getResources().getString(R.string.has_select) + getCanCheckWaybillCount() + getResources().getString(R.string.order_num));
                    } else {
                        // Unticking keeps the same eligibility rule but sets every eligible
                        // waybill to BATCH_NO_CHECK. Ineligible waybills stay CANNOT_BATCH.
                        if (plan_order_status == ConstantsApi.PLAN_STATUS_PICKING_UP || plan_order_status == ConstantsApi.PLAN_STATUS_WAITING_FOR_LOADING || plan_order_status == ConstantsApi.PLAN_STATUS_WAITING_FOR_DEPARTURE) {
                            for (int i = 0; i < mPaginateItemBeanList.size(); i++) {
                                if (plan_order_status != mPaginateItemBeanList.get(i).getWaybill_order_status()) {
                                    mPaginateItemBeanList.get(i).setCheckStatus(ConstantsApi.WAY_BILL_CANNOT_BATCH);
                                } else {
                                    if (mPaginateItemBeanList.get(i).getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_PICKING_UP &&
                                            (!mPaginateItemBeanList.get(i).isCan_pickup())) {
                                        mPaginateItemBeanList.get(i).setCheckStatus(ConstantsApi.WAY_BILL_CANNOT_BATCH);
                                    } else {
                                        mPaginateItemBeanList.get(i).setCheckStatus(ConstantsApi.WAY_BILL_BATCH_NO_CHECK);
                                    }
                                }
                            }
                        }
                        tv_batch_num.setText(getResources().getString(R.string.has_select_no_order));
                    }
                    // Pushes the updated statuses to the list adapter so the check marks redraw.
                    mAdapter.setList(mPaginateItemBeanList);
                }
            }
        });
    }

    @OnClick({R.id.toolbar_back, R.id.blank_container, R.id.plan_code_container, R.id.plan_status_container, R.id.btn_batch_action})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.plan_code_container:
                // The dropdowns open only once their lists have loaded. The failure callbacks also
                // make the containers unclickable.
                if (!ListTools.empty(mPlanTasksList)) {
                    showSelectTaskDialog();
                }
                break;
            case R.id.plan_status_container:
                if (!ListTools.empty(mWayBillStatusItemList)) {
                    showSelectTaskStatusDialog();
                }
                break;
            case R.id.blank_container:
                // Tapping the dimmed area collapses an open dropdown and resets both arrows.
                if (task_list_container.getVisibility() == View.VISIBLE) {
                    img_select_plan_status.setImageResource(R.mipmap.arrow_gray_down_solid);
                    img_select_plan.setImageResource(R.mipmap.arrow_gray_down_solid);
                    task_list_container.setVisibility(View.GONE);
                } else {
                    img_select_plan_status.setImageResource(R.mipmap.arrow_gray_up_solid);
                    img_select_plan.setImageResource(R.mipmap.arrow_gray_up_solid);
                }
                break;
            case R.id.btn_batch_action:
                // The batch button only acts when at least one waybill is BATCH_CHECK; otherwise
                // it shows a prompt toast.
                if (getHasCheckWaybillCount() == 0) {
                    ToastUtil.show(getResources().getString(R.string.select_need_batch_action_waybill));
                } else {
                    batchActionApplyLocation();
                }
                break;
            default:
                break;
        }
    }

    //批量操作
    private void batchActionApplyLocation() {
        //代付运费并且是到达提货
        if (rule_behalf_pay == 1 && plan_order_status == ConstantsApi.PLAN_STATUS_PICKING_UP) {
            // A behalf-pay plan at pickup skips the confirmation dialog and goes straight to the
            // location check. Its next step is the pier selection screen. All other batch actions
            // ask for confirmation first, using the label from getBatchActionContent.
            batchCheckLocation();
        } else {
            // Cancelling the dialog does nothing. Confirming starts the same location chain as the
            // direct path.
            new HintDialog(this,
                    "", getResources().getString(R.string.whether) + getBatchActionContent(plan_order_status) + "？",
                    getResources().getString(R.string.confirm),
                    getResources().getString(R.string.cancel),
                    new HintDialog.HintDialogCallBack() {
                        @Override
                        public void onPositive() {
                            batchCheckLocation();
                        }

                        @Override
                        public void onNegative() {

                        }
                    }).show();
        }

    }

    //批量操作类型是到达提货、装货完成、出发确认
    private void batchCheckLocation() {
        // Nothing happens if location permission is refused. On success a single location fix is
        // requested, and the batch continues only inside its callback.
        RxPermissionUtils.applyLoationPermission(this, new RxPermissionUtils.ApplyPermissionCallback() {
            @Override
            public void applyPermissionSuccess() {
                //获取当前的位置坐标
                LocationSingleInstance.setOneListener(new LocationSingleInstance.GetOnLocationChanged() {
                    @Override
                    public void returnLocationInfo(AMapLocation aMapLocation) {
                        // The fix is stored in the fields before branching, because
                        // batchActionWayBill reads latitude and longitude from them instead of
                        // taking parameters.
                        latitude = aMapLocation.getLatitude();
                        longitude = aMapLocation.getLongitude();
                        UserUtils.saveAddressinfo(DeliveryTaskActivity.this, new LatLng(longitude, latitude, aMapLocation.getAddress()));
                        // When Authentication.hasActionPermission returns false for the plan
                        // status, the batch runs at once. Otherwise the selected waybills go
                        // through the server location check first.
                        if (!Authentication.hasActionPermission(plan_order_status)) {
                            //没有地理围栏条件
                            batchActionWayBill();
                        } else {
                            batchCheckWayBillLocation(latitude, longitude);
                        }
                    }
                });
            }

            @Override
            public void applyPermissionFailed() {

            }

            @Override
            public void applyPermissionSuccess(String msg) {

            }

        });
    }

    //地址是否正确
    private void batchCheckWayBillLocation(double latitude, double longitude) {
        // Collects the ids of every BATCH_CHECK waybill for the location check. Waybills with any
        // other status are left out.
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < mPaginateItemBeanList.size(); i++) {
            if (mPaginateItemBeanList.get(i).getCheckStatus() == ConstantsApi.WAY_BILL_BATCH_CHECK) {
                ids.add(mPaginateItemBeanList.get(i).getWaybill_order_id());
            }
        }
        // The request takes longitude before latitude, which is the reverse of this method's
        // parameter order.
        WayBillImp.wayBillCheckLocation(this, ids, longitude, latitude, new WayBillImp.WayBillCheckLocationCallBack() {
            @Override
            public void WayBillCheckLocationSuccess(LocationCheckBean data) {
                // An empty result ends the flow without a toast or any action.
                if (ListTools.empty(data.getResult())) {
                    return;
                }
                // The batch proceeds only when every result has the same is_abnormal value. For
                // example, values 1, 1, 1 continue with value 1, while 1 then another value stop
                // at the first mismatch and show the address-mismatch toast.
                boolean isAllSame = true;
                int value = -1;
                for (int i = 0; i < data.getResult().size(); i++) {
                    if (i == 0) {
                        value = data.getResult().get(i).getIs_abnormal();
                    } else {
                        if (value != data.getResult().get(i).getIs_abnormal()) {
                            isAllSame = false;
                            break;
                        }
                    }
                }
                //判断是不是都异常 或者都是正常状态
                if (!isAllSame) {
                    ToastUtil.show(getResources().getString(R.string.batch_action_select_address_not_fit));
                    return;
                }
                // A shared value of 1 runs the batch at once. A shared value equal to
                // CODE_LOCATION_ERROR, parsed as an int, opens the batch location-unusual screen.
                // Any other shared value does nothing.
                if (value == 1) {
                    //常规到达
                    batchActionWayBill();
                } else if (value == Integer.valueOf(ConstantsApi.CODE_LOCATION_ERROR)) {
                    // The ids are collected again into an ArrayList, the type
                    // Bundle.putIntegerArrayList requires, from the selection as it stands when
                    // the callback runs.
                    ArrayList<Integer> ids = new ArrayList<>();
                    for (int i = 0; i < mPaginateItemBeanList.size(); i++) {
                        if (mPaginateItemBeanList.get(i).getCheckStatus() == ConstantsApi.WAY_BILL_BATCH_CHECK) {
                            ids.add(mPaginateItemBeanList.get(i).getWaybill_order_id());
                        }
                    }
                    ToastUtil.show(getBatchActionContent(plan_order_status) + getResources().getString(R.string.location_unusual));
                    Bundle bundle = new Bundle();
                    bundle.putInt("action_type", plan_order_status);
                    bundle.putIntegerArrayList("waybill_order_id", ids);
                    // Only the first result goes to the next screen as the address. Since all
                    // results share the same is_abnormal value, that one entry stands for the
                    // whole batch.
                    bundle.putSerializable("address", data.getResult().get(0));
                    bundle.putInt("rule_behalf_pay", rule_behalf_pay);
                    bundle.putInt("plan_id", plan_id);
                    lanuch(DeliveryTaskActivity.this, BatchLocationUnusualActivity.class, bundle);
                }
            }

            @Override
            public void WayBillCheckLocationFailed(Throwable throwable) {
                processError(throwable);
            }
        });

    }

    private void batchActionWayBill() {
        // Each batch request covers only the BATCH_CHECK waybills. The zeros and nulls passed in
        // the calls below fill the request's optional fields, which are left empty here.
        ArrayList<Integer> ids = new ArrayList<>();
        for (int i = 0; i < mPaginateItemBeanList.size(); i++) {
            if (mPaginateItemBeanList.get(i).getCheckStatus() == ConstantsApi.WAY_BILL_BATCH_CHECK) {
                ids.add(mPaginateItemBeanList.get(i).getWaybill_order_id());
            }
        }
        switch (plan_order_status) {
            case ConstantsApi.PLAN_STATUS_PICKING_UP:
                // 去选择月台
                if (rule_behalf_pay == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("plan_id", plan_id);
                    bundle.putString("plan_code", plan_code);
                    bundle.putIntegerArrayList("waybill_order_id", ids);
                    lanuch(this, BatchSelectPierActivity.class, bundle);
                } else {
                    //到达提货
                    WayBillImp.batchWayBillPickUpArrive(this,
                            ids,
                            longitude, latitude,
                            0, null, null,
                            null, null,
                            0, "", new WayBillImp.BatchWayBillPickUpArriveCallBack() {
                                @Override
                                public void BatchWayBillPickUpArriveSuccess(BatchLocationUnusualBean data) {
                                    actionBatchActionResultData(data);
                                }

                                @Override
                                public void BatchWayBillPickUpArriveFailed(Throwable throwable) {
                                    processError(throwable);
                                }
                            });
                }
                break;
            case ConstantsApi.PLAN_STATUS_WAITING_FOR_LOADING:
                WayBillImp.batchWayBillLoadConfirm(this, ids, longitude,
                        latitude, 0, null, null, null, null, new WayBillImp.BatchWayBillLoadConfirmCallBack() {
                            @Override
                            public void BatchWayBillLoadConfirmSuccess(BatchLocationUnusualBean data) {

                                actionBatchActionResultData(data);
                            }

                            @Override
                            public void BatchWayBillLoadConfirmFailed(Throwable throwable) {
                                processError(throwable);
                            }
                        });
                break;
            case ConstantsApi.PLAN_STATUS_WAITING_FOR_DEPARTURE:
                WayBillImp.batchWayBillDepartConfirm(this, ids, longitude, latitude, 0, null, null, null, null, new WayBillImp.BatchWayBillDepartConfirmCallBack() {
                    @Override
                    public void BatchWayBillDepartConfirmSuccess(BatchLocationUnusualBean data) {
                        actionBatchActionResultData(data);
                    }

                    @Override
                    public void BatchWayBillDepartConfirmFailed(Throwable throwable) {
                        processError(throwable);
                    }
                });
                break;
            // Other plan statuses send nothing. The batch bar is only shown for the three statuses
            // handled above.
            default:
                break;
        }

    }

    private void actionBatchActionResultData(BatchLocationUnusualBean data) {
        // Every batch success ends here. The toast names the action from the plan status, and the
        // posted PlanRefreshEvent reaches planRefresh, which reloads the list.
        ToastUtil.show(getBatchActionContent(plan_order_status) + getResources().getString(R.string.success));
        EventBus.getDefault().post(new PlanRefreshEvent());
    }

    private void showSelectTaskDialog() {
        // task_list is shared by both dropdowns. Each toggle reattaches its own adapter, so
        // opening the plan dropdown replaces whatever the status dropdown showed.
        if (mPlanTasksList != null && mPlanTasksList.size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            task_list.setLayoutManager(layoutManager);
            task_list.setAdapter(mSelectTaskAdapter);
            // Toggles the dropdown. Opening it reapplies currentSelectTaskPos so the current plan
            // is highlighted.
            if (task_list_container.getVisibility() == View.VISIBLE) {
                img_select_plan.setImageResource(R.mipmap.arrow_gray_down_solid);
                task_list_container.setVisibility(View.GONE);
            } else {
                img_select_plan.setImageResource(R.mipmap.arrow_gray_up_solid);
                task_list_container.setVisibility(View.VISIBLE);
                mSelectTaskAdapter.setSelectedIndex(currentSelectTaskPos);
            }
        }
    }

    private void showSelectTaskStatusDialog() {
        // Mirror of showSelectTaskDialog for the status filter. It uses the same shared container
        // and currentSelectTaskStatusPos.
        if (mWayBillStatusItemList != null && mWayBillStatusItemList.size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            task_list.setLayoutManager(layoutManager);
            task_list.setAdapter(mSelectTaskStatusAdapter);
            if (task_list_container.getVisibility() == View.VISIBLE) {
                img_select_plan_status.setImageResource(R.mipmap.arrow_gray_down_solid);
                task_list_container.setVisibility(View.GONE);
            } else {
                img_select_plan_status.setImageResource(R.mipmap.arrow_gray_up_solid);
                task_list_container.setVisibility(View.VISIBLE);
                mSelectTaskStatusAdapter.setSelectedIndex(currentSelectTaskStatusPos);
            }
        }
    }

    /**
     * SwipeRefreshLayout 刷新 及多状态刷新
     */
    @Override
    public void onRefresh() {
        // Hides the batch bar until the response decides whether it applies again. The result
        // arrives in PlanCarWayBillSuccess or PlanCarWayBillFailed.
        multiStateView.showLoading();
        layout_batch_delivery_container.setVisibility(View.GONE);
        PlanImp.getPlanWayBillDel(DeliveryTaskActivity.this, plan_id, waybill_order_status, false, DeliveryTaskActivity.this);
    }

    /***
     * 运单状态选择条目点击
     * @param item
     */
    @Override
    public void onTaskStatusSelectItemClick(WayBillGetProcessingStatusBean.Item item, int pos) {
        // Stores the chosen filter and position, closes the dropdown, and reloads the current plan
        // with the new filter.
        tv_plan_status.setText(item.getStatus_text());
        this.currentSelectTaskStatusPos = pos;
        this.waybill_order_status = item.getStatus();
        task_list_container.setVisibility(View.GONE);
        img_select_plan_status.setImageResource(R.mipmap.arrow_gray_down_solid);
        // 刷新列表
        onRefresh();
    }

    /***
     * 计划编号选择条目点击
     * @param item
     */
    @Override
    public void onTaskSelectItemClick(PlanTask item, int pos) {
        // Changes the plan to reload. plan_code is not set here; the refresh response sets it in
        // PlanCarWayBillSuccess.
        tv_plan_code.setText(item.getPlan_code());
        this.currentSelectTaskPos = pos;
        this.plan_id = item.getPlan_id();
        task_list_container.setVisibility(View.GONE);
        img_select_plan.setImageResource(R.mipmap.arrow_gray_down_solid);
        onRefresh();
    }

    @Override
    public void PlanTaskListSuccess(PlanTaskBean data) {
        // Selects the first plan by default and stores its id and code. It then requests the first
        // page, which is handled by PlanFirstPagePlanSuccess and not by the refresh path. An empty
        // list shows the empty state and sends no waybill request.
        if (!ListTools.empty(data.getList())) {
            mPlanTasksList.clear();
            mPlanTasksList = data.getList();
            currentSelectTaskPos = 0;
            plan_id = data.getList().get(currentSelectTaskPos).getPlan_id();
            plan_code = data.getList().get(currentSelectTaskPos).getPlan_code();
            tv_plan_code.setText(mPlanTasksList.get(currentSelectTaskPos).getPlan_code());
            plan_code_container.setClickable(true);
            mSelectTaskAdapter.setList(mPlanTasksList);
            PlanImp.getFirstPagePlan(this, this);
        } else {
            multiStateView.showEmpty();
            layout_batch_delivery_container.setVisibility(View.GONE);
        }
    }

    @Override
    public void PlanTaskListFailed(Throwable throwable) {
        // Clears the dropdown and makes the plan selector unclickable, so OnClick cannot open an
        // empty list.
        mSelectTaskAdapter.clearList();
        mPlanTasksList.clear();
        tv_plan_code.setText(R.string.no_plan);
        plan_code_container.setClickable(false);
        multiStateView.showError();
        processError(throwable);
    }

    @Override
    public void onItemClick(PaginateItemBean paginateItemBean, int position) {
        // Passes the whole waybill bean, serialized, to the detail screen.
        Bundle bundle = new Bundle();
        bundle.putSerializable("waybill_order", paginateItemBean);
        lanuch(this, DeliveryTaskWayBillDetailActivity.class, bundle);
    }

    @Override
    public void onItemPhoneClick(List<PhoneBean> phoneBeanList, String waybill_order_code) {
        // An empty contact list only shows a toast. Otherwise a bottom dialog lists the contacts
        // and can be closed only through its close icon.
        if (ListTools.empty(phoneBeanList)) {
            ToastUtil.show(getResources().getString(R.string.no_contacts));
            return;
        }
        new DialogUtils(DeliveryTaskActivity.this, R.layout.dialog_select_phone) {
            @Override
            public void convert(DialogViewHolder holder) {
                holder.getView(R.id.img_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelDialog();
                    }
                });
                LinearLayoutManager layoutManager = new LinearLayoutManager(DeliveryTaskActivity.this);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                ((RecyclerView) holder.getView(R.id.phone_list)).setLayoutManager(layoutManager);
                // Tapping a contact closes the list first and then requests a virtual number for
                // that contact's role and this waybill.
                PhoneAdapter adapter = new PhoneAdapter(phoneBeanList, new PhoneAdapter.OnItemClick() {
                    @Override
                    public void onItemClickListener(PhoneBean phoneBean) {
                        cancelDialog();
                        callVirtualPhoneNumber(phoneBean, waybill_order_code);
                    }
                });
                ((RecyclerView) holder.getView(R.id.phone_list)).setAdapter(adapter);
            }
        }.fromBottomToMiddle().fullWidth().showDialog().setNotCancle();
    }

    // 获取虚拟电话，拿到请求后弹框显示
    private void callVirtualPhoneNumber(PhoneBean phoneBean, String waybill_order_code) {
        // The second argument is fixed at -1. On success the same request values are wrapped in a
        // VirtualPhoneReqBean and handed to the dialog together with the number and its expiry.
        VirtualPhoneImp.getVirtual(this, phoneBean.getRoleType(), -1, waybill_order_code,
                PageTypeName, new VirtualPhoneImp.VirtualPhoneCallback() {
                    @Override
                    public void getVirtualPhoneSuccess(VirtualPhoneBean bean) {
                        showVirtualPhoneDialog(bean, phoneBean.getRoleShowName(),
                                new VirtualPhoneReqBean(phoneBean.getRoleType(), -1, waybill_order_code, PageTypeName));
                    }

                    @Override
                    public void getVirtualPhoneFailed(Throwable throwable) {
                        processError(throwable);
                    }
                });
    }

    // 虚拟号码显示弹框
    private void showVirtualPhoneDialog(VirtualPhoneBean bean, final String roleShowName, VirtualPhoneReqBean virtualPhoneReqBean) {
        // The field is assigned before the dialog is shown, so the callbacks below dismiss this
        // dialog instance. The positive button dials the number that the dialog returns.
        mVirtualPhoneNumberDialog = new VirtualPhoneNumberDialog(this,
                roleShowName, bean.getVirtual_mobile(), bean.getMobile_expire(),
                virtualPhoneReqBean, new VirtualPhoneNumberDialog.ClickDialogCallBack() {
            @Override
            public void onPositive(String callNumber) {
                mVirtualPhoneNumberDialog.dismiss();
                PhoneUtils.CallPhone(DeliveryTaskActivity.this, callNumber);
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
    public void onItemNavigationClick(double lat, double lng, String address) {
        // 选择地图导航
        new DialogUtils(DeliveryTaskActivity.this, R.layout.dialog_select_map) {
            @Override
            public void convert(DialogViewHolder holder) {
                // Each map option checks that its app is installed before navigating and shows a
                // toast if it is not. The dialog closes in both cases, and the cancel option only
                // closes it.
                RxView.click(holder.getView(R.id.tv_amap), view -> {

                    if (MapNaviUtils.isGdMapInstalled(DeliveryTaskActivity.this)) {
                        MapNaviUtils.openGaoDeNavi(DeliveryTaskActivity.this, lat, lng, address);
                    } else {
                        DeliveryTaskActivity.this.msg(DeliveryTaskActivity.this.getResources().getString(R.string.not_install_amap));
                    }
                    cancelDialog();

                });

                RxView.click(holder.getView(R.id.tv_baidu_map), view -> {
                    if (MapNaviUtils.isBaiduMapInstalled(DeliveryTaskActivity.this)) {
                        MapNaviUtils.openBaiDuNavi(DeliveryTaskActivity.this, lat, lng, address);
                    } else {
                        DeliveryTaskActivity.this.msg(DeliveryTaskActivity.this.getResources().getString(R.string.not_install_baidu_map));
                    }
                    cancelDialog();
                });
                RxView.click(holder.getView(R.id.tv_tencent_map), view -> {
                    if (MapNaviUtils.isTencentMapInstalled(DeliveryTaskActivity.this)) {
                        MapNaviUtils.openTencentNavi(DeliveryTaskActivity.this, lat, lng, address);
                    } else {
                        DeliveryTaskActivity.this.msg(DeliveryTaskActivity.this.getResources().getString(R.string.not_install_tencent_map));
                    }
                    cancelDialog();
                });
                RxView.click(holder.getView(R.id.tv_cancel), view -> {
                    cancelDialog();
                });
            }

        }.fromBottomToMiddle().fullWidth().showDialog().setNotCancle();
    }

    @Override
    public void onItemActionClickListener(PaginateItemBean item, int pos) {
        //交接签收  打开新的页面
        if (item.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_HAS_SIGNED_IN) {
            EditReceiptActivity.jumpToEditReceiptActivity(this, item);
            return;
        }
        if (item.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_HAS_DELIVERED) {
            checkLocation(item);
            return;
        }
        if (item.getRule_behalf_pay() == 1 && item.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_PICKING_UP) {
            checkLocation(item);
            return;
        }
        new HintDialog(this,
                "", getResources().getString(R.string.whether) +
                WayBillOrderEnum.getAction(item.getWaybill_order_status(), item.getBill_type()) + "？",
                getResources().getString(R.string.confirm),
                getResources().getString(R.string.cancel),
                new HintDialog.HintDialogCallBack() {
                    @Override
                    public void onPositive() {
                        checkLocation(item);
                    }

                    @Override
                    public void onNegative() {

                    }
                }).show();
    }

    //需要判断位置
    private void checkLocation(PaginateItemBean item) {
        // Single-waybill counterpart of batchCheckLocation. It uses the waybill's own status, not
        // the plan status, to decide whether the server location check is needed. A refused
        // permission does nothing.
        RxPermissionUtils.applyLoationPermission(this, new RxPermissionUtils.ApplyPermissionCallback() {
            @Override
            public void applyPermissionSuccess() {
                //获取当前的位置坐标
                LocationSingleInstance.setOneListener(new LocationSingleInstance.GetOnLocationChanged() {
                    @Override
                    public void returnLocationInfo(AMapLocation aMapLocation) {
                        latitude = aMapLocation.getLatitude();
                        longitude = aMapLocation.getLongitude();
                        UserUtils.saveAddressinfo(DeliveryTaskActivity.this, new LatLng(longitude, latitude, aMapLocation.getAddress()));
                        if (!Authentication.hasActionPermission(item.getWaybill_order_status())) {
                            doAction(item);
                        } else {
                            judgeLocation(item);
                        }
                    }
                });
            }

            @Override
            public void applyPermissionFailed() {

            }

            @Override
            public void applyPermissionSuccess(String msg) {

            }

        });
    }

    private void judgeLocation(PaginateItemBean item) {
        // Three outcomes: a location error takes the abnormal path below, success runs the action,
        // and a request failure goes to actionError.
        WayBillImp.wayBillJudgeLocation(this, item.getWaybill_order_id(), longitude, latitude,
                new WayBillImp.WayBillJudgeLocationCallBack() {
                    @Override
                    public void WayBillJudgeLocationError(LocationUnusualBean data) {
                        // A delivered waybill, or a refund waybill in delivery, still opens the
                        // receipt screen when its location is wrong, passing
                        // WAY_BILL_LOCATION_ERROR. Every other status shows the location-unusual
                        // toast and opens LocationUnusualActivity with the waybill details and the
                        // server data.
                        if (item.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_HAS_DELIVERED) {

                            ReceiptActivity.jumpToReceiptActivity(DeliveryTaskActivity.this, item, ConstantsApi.WAY_BILL_LOCATION_ERROR);
                            return;
                        }
                        if (item.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_DELIVERY_IN_PROGRESS && item.getBill_type() == ConstantsApi.WAY_BILL_TYPE_REFUND) {
                            ReceiptActivity.jumpToReceiptActivity(DeliveryTaskActivity.this, item, ConstantsApi.WAY_BILL_LOCATION_ERROR);
                            return;
                        }
                        ToastUtil.show(WayBillOrderEnum.getAction(item.getWaybill_order_status(), item.getBill_type()) + getResources().getString(R.string.location_unusual));
                        LocationUnusualActivity.jumpToLocationUnusualActivity(DeliveryTaskActivity.this,
                                item.getWaybill_order_status(),
                                item.getWaybill_order_id(),
                                item.getBill_type(),
                                item.getRule_behalf_pay(),
                                item.getPlan_id(),
                                data);

                    }

                    @Override
                    public void WayBillJudgeLocationSuccess(LocationUnusualBean data) {
                        doAction(item);
                    }

                    @Override
                    public void WayBillJudgeLocationFailed(Throwable throwable) {
                        actionError(throwable);
                    }
                });
    }

    private void doAction(PaginateItemBean item) {
        // Runs the action that matches the waybill's own status, using the stored fix. Each
        // request success toasts and posts PlanRefreshEvent. Unlisted statuses do nothing.
        switch (item.getWaybill_order_status()) {
            case ConstantsApi.WAY_BILL_ORDER_PICKING_UP:
                // With the behalf-pay rule, pickup opens SelectPierActivity with the plan, waybill
                // id and bill type instead of sending the arrival request.
                if (item.getRule_behalf_pay() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("plan_id", item.getPlan_id());
                    bundle.putString("plan_code", item.getPlan_code());
                    bundle.putInt("waybill_order_id", item.getWaybill_order_id());
                    bundle.putInt("waybill_order_type", item.getBill_type());
                    lanuch(DeliveryTaskActivity.this, SelectPierActivity.class, bundle);
                } else {
                    //到达提货
                    WayBillImp.wayBillPickUpArrive(DeliveryTaskActivity.this,
                            item.getWaybill_order_id(), longitude, latitude,
                            0, null, null, null, null,
                            0, "",
                            new WayBillImp.WayBillPickUpArriveCallBack() {
                                @Override
                                public void WayBillPickUpArriveSuccess(LocationUnusualBean data) {
                                    ToastUtil.show(WayBillOrderEnum.getAction(item.getWaybill_order_status(), item.getBill_type()) + getResources().getString(R.string.success));
                                    EventBus.getDefault().post(new PlanRefreshEvent());
                                }

                                @Override
                                public void WayBillPickUpArriveFailed(Throwable throwable) {
                                    processError(throwable);
                                }
                            });
                }
                break;
            case ConstantsApi.WAY_BILL_ORDER_WAITING_FOR_LOADING:
                WayBillImp.wayBillLoadConfirm(DeliveryTaskActivity.this, item.getWaybill_order_id(), longitude, latitude,
                        0, null, null, null, null,
                        new WayBillImp.WayBillLoadConfirmCallBack() {
                            @Override
                            public void WayBillLoadConfirmSuccess(LocationUnusualBean data) {
                                ToastUtil.show(WayBillOrderEnum.getAction(item.getWaybill_order_status(), item.getBill_type()) + getResources().getString(R.string.success));
                                EventBus.getDefault().post(new PlanRefreshEvent());
                            }

                            @Override
                            public void WayBillLoadConfirmFailed(Throwable throwable) {
                                processError(throwable);
                            }
                        });
                break;
            case ConstantsApi.WAY_BILL_ORDER_WAITING_FOR_DEPARTURE:
                // 出发确认
                WayBillImp.wayBillDepartConfirm(DeliveryTaskActivity.this, item.getWaybill_order_id(),
                        longitude, latitude, 0, null,
                        null, null, null,
                        new WayBillImp.WayBillDepartConfirmCallBack() {
                            @Override
                            public void WayBillDepartConfirmSuccess(LocationUnusualBean data) {
                                ToastUtil.show(WayBillOrderEnum.getAction(item.getWaybill_order_status(), item.getBill_type()) + getResources().getString(R.string.success));
                                EventBus.getDefault().post(new PlanRefreshEvent());
                            }

                            @Override
                            public void WayBillDepartConfirmFailed(Throwable throwable) {
                                processError(throwable);
                            }
                        });
                break;
            case ConstantsApi.WAY_BILL_ORDER_DELIVERY_IN_PROGRESS:
                // In delivery, a sale waybill sends the delivery confirmation, and a refund
                // waybill opens the receipt screen with WAY_BILL_LOCATION_SUCCESS. Any other bill
                // type does nothing.
                if (item.getBill_type() == ConstantsApi.WAY_BILL_TYPE_SALE) {
                    // 卸货到达
                    WayBillImp.wayBillDeliveryConfirm(DeliveryTaskActivity.this, item.getWaybill_order_id(),
                            longitude, latitude, 0,
                            null, null, null, null,
                            new WayBillImp.WayBillDeliveryConfirmCallBack() {
                                @Override
                                public void WayBillDeliveryConfirmSuccess(LocationUnusualBean data) {
                                    ToastUtil.show(WayBillOrderEnum.getAction(item.getWaybill_order_status(), item.getBill_type()) + getResources().getString(R.string.success));
                                    EventBus.getDefault().post(new PlanRefreshEvent());
                                }

                                @Override
                                public void WayBillDeliveryConfirmFailed(Throwable throwable) {
                                    processError(throwable);
                                }
                            });
                } else if (item.getBill_type() == ConstantsApi.WAY_BILL_TYPE_REFUND) {
                    // 签收回单
                    ReceiptActivity.jumpToReceiptActivity(this, item, ConstantsApi.WAY_BILL_LOCATION_SUCCESS);
                }
                break;
            case ConstantsApi.WAY_BILL_ORDER_HAS_DELIVERED:
                ReceiptActivity.jumpToReceiptActivity(this, item, ConstantsApi.WAY_BILL_LOCATION_SUCCESS);
                break;
            default:
                break;
        }
    }

    @Override
    public void WayBillGetProcessingStatusSuccess(WayBillGetProcessingStatusBean statusBeanBaseInfo) {
        // Selects the first status as the filter but does not reload; the filter takes effect on
        // the next onRefresh. An empty list changes nothing, so the filter stays -1.
        if (!ListTools.empty(statusBeanBaseInfo.getList())) {
            mWayBillStatusItemList.clear();
            mWayBillStatusItemList = statusBeanBaseInfo.getList();
            currentSelectTaskStatusPos = 0;
            waybill_order_status = statusBeanBaseInfo.getList().get(currentSelectTaskStatusPos).getStatus();
            tv_plan_status.setText(mWayBillStatusItemList.get(currentSelectTaskStatusPos).getStatus_text());
            plan_status_container.setClickable(true);
            mSelectTaskStatusAdapter.setList(mWayBillStatusItemList);
        }
    }

    @Override
    public void WayBillGetProcessingStatusFailed(Throwable throwable) {
        // Clears the status dropdown and makes it unclickable. The waybill list itself is not
        // touched.
        mSelectTaskStatusAdapter.clearList();
        mWayBillStatusItemList.clear();
        tv_plan_status.setText(R.string.no_plan_status);
        plan_status_container.setClickable(false);
        processError(throwable);
    }

    @Override
    public void PlanCarWayBillSuccess(WayBillBean statusBeanBaseInfo) {
        // A plan with no waybills shows the empty state and returns before rule_behalf_pay,
        // plan_code and plan_order_status are updated.
        if (ListTools.empty(statusBeanBaseInfo.getDetail().getWaybill_order())) {
            multiStateView.showEmpty();
            layout_batch_delivery_container.setVisibility(View.GONE);
            return;
        }
        rule_behalf_pay = statusBeanBaseInfo.getDetail().getRule_behalf_pay();
        plan_code = statusBeanBaseInfo.getDetail().getPlan_code();
        plan_order_status = statusBeanBaseInfo.getDetail().getPlan_status();
        mPaginateItemBeanList = statusBeanBaseInfo.getDetail().getWaybill_order();
        if (!ListTools.empty(statusBeanBaseInfo.getDetail().getWaybill_order())) {

            // Sets the default batch selection. The first eligible waybill's send address becomes
            // the reference; eligible waybills with that address are checked and other eligible
            // ones are unchecked. For example, eligible addresses X, Y, X give CHECK, NO_CHECK,
            // CHECK, with checked = 2 and canCheck = 3. A null or empty first address does not fix
            // the reference, so the next eligible waybill sets it.
            if (plan_order_status == ConstantsApi.PLAN_STATUS_PICKING_UP || plan_order_status == ConstantsApi.PLAN_STATUS_WAITING_FOR_LOADING || plan_order_status == ConstantsApi.PLAN_STATUS_WAITING_FOR_DEPARTURE) {
                String sendSress = "";
                int canCheck = 0;
                int checked = 0;
                for (int i = 0; i < mPaginateItemBeanList.size(); i++) {
                    if (plan_order_status != mPaginateItemBeanList.get(i).getWaybill_order_status()) {
                        mPaginateItemBeanList.get(i).setCheckStatus(ConstantsApi.WAY_BILL_CANNOT_BATCH);
                    } else {
                        if (mPaginateItemBeanList.get(i).getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_PICKING_UP &&
                                (!mPaginateItemBeanList.get(i).isCan_pickup())) {
                            mPaginateItemBeanList.get(i).setCheckStatus(ConstantsApi.WAY_BILL_CANNOT_BATCH);
                        } else {
                            if (TextUtils.isEmpty(sendSress)) {
                                sendSress = mPaginateItemBeanList.get(i).getSend_address();
                                checked += 1;
                                mPaginateItemBeanList.get(i).setCheckStatus(ConstantsApi.WAY_BILL_BATCH_CHECK);
                            } else {
                                if (sendSress.equals(mPaginateItemBeanList.get(i).getSend_address())) {
                                    checked += 1;
                                    mPaginateItemBeanList.get(i).setCheckStatus(ConstantsApi.WAY_BILL_BATCH_CHECK);
                                } else {
                                    mPaginateItemBeanList.get(i).setCheckStatus(ConstantsApi.WAY_BILL_BATCH_NO_CHECK);
                                }
                            }
                            canCheck += 1;

                        }
                    }
                }
                // With no eligible waybill the batch bar stays hidden and the goods-detail link is
                // not bound.
                if (canCheck == 0) {
                    layout_batch_delivery_container.setVisibility(View.GONE);
                } else {
                    // Opens the goods screen with this response's plan id, status and code. The
                    // listener is bound again on each response that shows the batch bar.
                    RxView.click(commodityDetails, 1000L, view -> {
                        GoodsInfoActivity.Companion.start(this,
                                statusBeanBaseInfo.getDetail().getPlan_id(),
                                statusBeanBaseInfo.getDetail().getPlan_status(),
                                statusBeanBaseInfo.getDetail().getPlan_code());
                    });
                    layout_batch_delivery_container.setVisibility(View.VISIBLE);
                    btn_batch_action.setText(getBatchActionContent(plan_order_status));
                    tv_batch_num.setText(getResources().getString(R.string.has_select) + checked + getResources().getString(R.string.order_num));
                    // listenForChanges is cleared around this call, so the listener does not run
                    // and the default selection above stands.
                    listenForChanges = false;
                    batch_check.setChecked(true);
                    listenForChanges = true;
                    //判断发货地址都相等
                    if (!getSendAddressEqual()) {
                        batch_check.setVisibility(View.GONE);
                    } else {
                        batch_check.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Any other plan status hides the batch bar. All waybills are still listed below.
                layout_batch_delivery_container.setVisibility(View.GONE);
            }
            // 没有运单的情况下 不显示批量操作按钮
        } else {
            layout_batch_delivery_container.setVisibility(View.GONE);
        }
        // The content state and the adapter list are updated on every non-empty response, whether
        // or not the batch bar is shown.
        multiStateView.showContent();
        mAdapter.setList(mPaginateItemBeanList);
    }

    private String getBatchActionContent(int plan_order_status) {
        // Label for the batch button and its messages. Statuses outside the three batch statuses
        // give an empty string.
        switch (plan_order_status) {
            case ConstantsApi.PLAN_STATUS_PICKING_UP:
                return getResources().getString(R.string.batch_arrive_up);
            case ConstantsApi.PLAN_STATUS_WAITING_FOR_LOADING:
                return getResources().getString(R.string.batch_load);
            case ConstantsApi.PLAN_STATUS_WAITING_FOR_DEPARTURE:
                return getResources().getString(R.string.batch_depart);
            default:
                return "";
        }
    }

    @Override
    public void onItemCheck(PaginateItemBean paginateItemBean) {
        //判断勾选的发货地址是否一致
        int hasCheckNum = 0;
        for (int i = 0; i < mPaginateItemBeanList.size(); i++) {
            if (mPaginateItemBeanList.get(i).getCheckStatus() == ConstantsApi.WAY_BILL_BATCH_CHECK) {
                if (!TextUtils.equals(mPaginateItemBeanList.get(i).getSend_address(), paginateItemBean.getSend_address())) {
                    for (int j = 0; j < mPaginateItemBeanList.size(); j++) {
                        if (mPaginateItemBeanList.get(j).getWaybill_order_code().equals(paginateItemBean.getWaybill_order_code())) {
                            mPaginateItemBeanList.get(j).setCheckStatus(ConstantsApi.WAY_BILL_BATCH_NO_CHECK);
                        }
                    }
                    ToastUtil.show(getResources().getString(R.string.batch_action_select_address_not_fit));
                    mAdapter.setList(mPaginateItemBeanList);
                    return;
                }
            }
            // The new status is copied into the matching list entry before counting at that index,
            // so hasCheckNum counts the selection after the change.
            if (mPaginateItemBeanList.get(i).getWaybill_order_code().equals(paginateItemBean.getWaybill_order_code())) {
                mPaginateItemBeanList.get(i).setCheckStatus(paginateItemBean.getCheckStatus());
            }
            if (mPaginateItemBeanList.get(i).getCheckStatus() == ConstantsApi.WAY_BILL_BATCH_CHECK) {
                hasCheckNum += 1;
            }
        }
        tv_batch_num.setText(getResources().getString(R.string.has_select) + hasCheckNum + getResources().getString(R.string.order_num));
        // Keeps the select-all box in step with the selection, ticked only when every eligible
        // waybill is checked. The guard stops its listener from overwriting the per-item statuses.
        listenForChanges = false;
        if (hasCheckNum == getCanCheckWaybillCount()) {
            batch_check.setChecked(true);
        } else {
            batch_check.setChecked(false);
        }
        listenForChanges = true;
        mAdapter.setList(mPaginateItemBeanList);
    }

    private int getCanCheckWaybillCount() {
        // Counts eligible waybills by the same rule used in the select-all listener and the
        // response handlers. It returns 0 outside the three batch plan statuses.
        int canCheck = 0;
        if (plan_order_status == ConstantsApi.PLAN_STATUS_PICKING_UP || plan_order_status == ConstantsApi.PLAN_STATUS_WAITING_FOR_LOADING || plan_order_status == ConstantsApi.PLAN_STATUS_WAITING_FOR_DEPARTURE) {
            for (int i = 0; i < mPaginateItemBeanList.size(); i++) {
                if (mPaginateItemBeanList.get(i).getWaybill_order_status() == plan_order_status) {
                    if (mPaginateItemBeanList.get(i).getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_PICKING_UP &&
                            (!mPaginateItemBeanList.get(i).isCan_pickup())) {

                    } else {
                        canCheck += 1;
                    }
                }
            }
        }
        return canCheck;
    }

    private int getHasCheckWaybillCount() {
        // Counts BATCH_CHECK waybills without looking at the plan status. It decides whether the
        // batch button may act.
        int hasCheckNum = 0;
        for (int i = 0; i < mPaginateItemBeanList.size(); i++) {
            if (mPaginateItemBeanList.get(i).getCheckStatus() == ConstantsApi.WAY_BILL_BATCH_CHECK) {
                hasCheckNum += 1;
            }
        }
        return hasCheckNum;
    }

    private boolean getSendAddressEqual() {
        // True only when at least one waybill is eligible and all eligible waybills have equal
        // send addresses, compared with TextUtils.equals, which also accepts nulls. For example,
        // X, X gives true and X, Y gives false. No eligible waybill, or a plan outside the batch
        // statuses, gives false, so select-all is refused.
        int hasCheckNum = 0;
        boolean has = false;
        String sendAddress = "";
        if (plan_order_status == ConstantsApi.PLAN_STATUS_PICKING_UP || plan_order_status == ConstantsApi.PLAN_STATUS_WAITING_FOR_LOADING || plan_order_status == ConstantsApi.PLAN_STATUS_WAITING_FOR_DEPARTURE) {
            for (int i = 0; i < mPaginateItemBeanList.size(); i++) {
                if (mPaginateItemBeanList.get(i).getWaybill_order_status() == plan_order_status) {
                    if (mPaginateItemBeanList.get(i).getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_PICKING_UP &&
                            (!mPaginateItemBeanList.get(i).isCan_pickup())) {

                    } else {
                        if (hasCheckNum == 0) {
                            sendAddress = mPaginateItemBeanList.get(i).getSend_address();
                            hasCheckNum += 1;
                            has = true;
                        } else {
                            has = has && TextUtils.equals(sendAddress, mPaginateItemBeanList.get(i).getSend_address());
                        }
                    }
                }
            }
        }
        return has;
    }

    @Override
    public void PlanCarWayBillFailed(Throwable throwable) {
        // Shows the error state. The previous list and plan fields stay as they were, so a retry
        // uses the same plan_id.
        multiStateView.showError();
        processError(throwable);
    }

    @Override
    public void PlanFirstPagePlanSuccess(WayBillBean statusBeanBaseInfo) {
        // Handles the first page requested after the plan list loads. It repeats the
        // PlanCarWayBillSuccess logic, adds null checks for the response and its detail, and does
        // not read plan_code, which keeps the value from PlanTaskListSuccess.
        if (statusBeanBaseInfo == null || statusBeanBaseInfo.getDetail() == null || ListTools.empty(statusBeanBaseInfo.getDetail().getWaybill_order())) {
            multiStateView.showEmpty();
            layout_batch_delivery_container.setVisibility(View.GONE);
            return;
        }
        rule_behalf_pay = statusBeanBaseInfo.getDetail().getRule_behalf_pay();
        plan_order_status = statusBeanBaseInfo.getDetail().getPlan_status();
        mPaginateItemBeanList = statusBeanBaseInfo.getDetail().getWaybill_order();
        if (!ListTools.empty(statusBeanBaseInfo.getDetail().getWaybill_order())) {
            // Same default selection as in PlanCarWayBillSuccess: the first eligible address
            // becomes the reference and matching eligible waybills start checked.
            if (plan_order_status == ConstantsApi.PLAN_STATUS_PICKING_UP || plan_order_status == ConstantsApi.PLAN_STATUS_WAITING_FOR_LOADING || plan_order_status == ConstantsApi.PLAN_STATUS_WAITING_FOR_DEPARTURE) {
                String sendSress = "";
                int canCheck = 0;
                int checked = 0;
                for (int i = 0; i < mPaginateItemBeanList.size(); i++) {
                    if (plan_order_status != mPaginateItemBeanList.get(i).getWaybill_order_status()) {
                        mPaginateItemBeanList.get(i).setCheckStatus(ConstantsApi.WAY_BILL_CANNOT_BATCH);
                    } else {
                        if (mPaginateItemBeanList.get(i).getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_PICKING_UP &&
                                (!mPaginateItemBeanList.get(i).isCan_pickup())) {
                            mPaginateItemBeanList.get(i).setCheckStatus(ConstantsApi.WAY_BILL_CANNOT_BATCH);
                        } else {
                            if (TextUtils.isEmpty(sendSress)) {
                                sendSress = mPaginateItemBeanList.get(i).getSend_address();
                                checked += 1;
                                mPaginateItemBeanList.get(i).setCheckStatus(ConstantsApi.WAY_BILL_BATCH_CHECK);
                            } else {
                                if (sendSress.equals(mPaginateItemBeanList.get(i).getSend_address())) {
                                    checked += 1;
                                    mPaginateItemBeanList.get(i).setCheckStatus(ConstantsApi.WAY_BILL_BATCH_CHECK);
                                } else {
                                    mPaginateItemBeanList.get(i).setCheckStatus(ConstantsApi.WAY_BILL_BATCH_NO_CHECK);
                                }
                            }
                            canCheck += 1;

                        }
                    }
                }
                if (canCheck == 0) {
                    layout_batch_delivery_container.setVisibility(View.GONE);
                } else {
                    RxView.click(commodityDetails, 1000L, view -> {
                        GoodsInfoActivity.Companion.start(this,
                                statusBeanBaseInfo.getDetail().getPlan_id(),
                                statusBeanBaseInfo.getDetail().getPlan_status(),
                                statusBeanBaseInfo.getDetail().getPlan_code());
                    });
                    layout_batch_delivery_container.setVisibility(View.VISIBLE);
                    btn_batch_action.setText(getBatchActionContent(plan_order_status));
                    tv_batch_num.setText(getResources().getString(R.string.has_select) + checked + getResources().getString(R.string.order_num));
                    // Ticks the select-all box with its listener suppressed, so the address-based
                    // default selection above is kept.
                    listenForChanges = false;
                    batch_check.setChecked(true);
                    listenForChanges = true;
                    //判断发货地址都相等
                    if (!getSendAddressEqual()) {
                        batch_check.setVisibility(View.GONE);
                    } else {
                        batch_check.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                layout_batch_delivery_container.setVisibility(View.GONE);
            }
            // 没有运单的情况下 不显示批量操作按钮
        } else {
            layout_batch_delivery_container.setVisibility(View.GONE);
        }
        multiStateView.showContent();
        mAdapter.setList(mPaginateItemBeanList);
    }

    @Override
    public void PlanFirstPagePlanFailed(Throwable throwable) {
        // Shows the error state. Tapping it runs onRefresh with the plan_id set from the plan
        // list.
        multiStateView.showError();
        processError(throwable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void planRefresh(PlanRefreshEvent event) {
        onRefresh();
    }

    //反馈按钮
    @Override
    public void onItemFeedBackClickListener(PaginateItemBean paginateItemBean) {
        // Opens the feedback screen with only the waybill id.
        Bundle bundle = new Bundle();
        bundle.putInt("waybill_order_id", paginateItemBean.getWaybill_order_id());
        lanuch(this, WayBillFeedBackActivity.class, bundle);
    }
}
