/*
 * Drives the driver's home screen: a ranking header, the waybill list of the current plan,
 * shortcut rows and batch actions on that list. loadData fires three independent requests, for
 * permissions, the first page of the current plan and ranking figures; each result comes back
 * through a callback implemented here. PlanFirstPagePlanSuccess stores the waybill list and plan
 * fields and decides which waybills start checked for batch use. Batch and single-waybill actions
 * both run confirmation, then location permission, then one location fix, then an optional server
 * location check, then the action request. The latitude and longitude fields are written by the
 * location step and read by every later request, so that step must finish first.
 */
package com.mibetra.tms.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.jalnedor.widget.shape.ShapeTextView;
import com.mibetra.tms.R;
import com.mibetra.tms.activity.delivery.BatchLocationUnusualActivity;
import com.mibetra.tms.activity.delivery.DeliveryTaskActivity;
import com.mibetra.tms.activity.delivery.DeliveryTaskWayBillDetailActivity;
import com.mibetra.tms.activity.delivery.GoodsInfoActivity;
import com.mibetra.tms.activity.delivery.LocationUnusualActivity;
import com.mibetra.tms.activity.feedback.WayBillFeedBackActivity;
import com.mibetra.tms.activity.mine.DataRankingActivity;
import com.mibetra.tms.activity.order.BatchSelectPierActivity;
import com.mibetra.tms.activity.order.SelectPierActivity;
import com.mibetra.tms.activity.plancar.EditReceiptActivity;
import com.mibetra.tms.activity.plancar.PlanCarActivity;
import com.mibetra.tms.activity.plancar.ReceiptActivity;
import com.mibetra.tms.adapter.base.AbsAdapter;
import com.mibetra.tms.adapter.mine.PhoneAdapter;
import com.mibetra.tms.adapter.task.DeliveryTaskAdapter;
import com.mibetra.tms.bean.mine.DriverRankData;
import com.mibetra.tms.bean.mine.PhoneBean;
import com.mibetra.tms.bean.mine.VirtualPhoneBean;
import com.mibetra.tms.bean.mine.VirtualPhoneReqBean;
import com.mibetra.tms.bean.waybill.BatchLocationUnusualBean;
import com.mibetra.tms.bean.waybill.LatLng;
import com.mibetra.tms.bean.waybill.LocationCheckBean;
import com.mibetra.tms.bean.waybill.LocationUnusualBean;
import com.mibetra.tms.bean.waybill.PaginateItemBean;
import com.mibetra.tms.bean.waybill.WayBillBean;
import com.mibetra.tms.bean.waybill.WayBillDetailBean;
import com.mibetra.tms.bean.waybill.WayBillOrderEnum;
import com.mibetra.tms.core.App;
import com.mibetra.tms.core.ConstantsApi;
import com.mibetra.tms.event.refresh.PlanRefreshEvent;
import com.mibetra.tms.event.refresh.WaitOrderAppointEvent;
import com.mibetra.tms.fragment.base.BaseListFragment;
import com.mibetra.tms.helper.exception.TokenErrorException;
import com.mibetra.tms.helper.subscribe.RxView;
import com.mibetra.tms.interfaceImp.mine.RankImp;
import com.mibetra.tms.interfaceImp.mine.VirtualPhoneImp;
import com.mibetra.tms.interfaceImp.plan.PlanImp;
import com.mibetra.tms.interfaceImp.waybill.WayBillImp;
import com.mibetra.tms.utils.DateTimeUtils;
import com.mibetra.tms.utils.ListTools;
import com.mibetra.tms.utils.LocationSingleInstance;
import com.mibetra.tms.utils.MapNaviUtils;
import com.mibetra.tms.utils.PhoneUtils;
import com.mibetra.tms.utils.RxPermissionUtils;
import com.mibetra.tms.utils.StringUtils;
import com.mibetra.tms.utils.ToastUtil;
import com.mibetra.tms.utils.UserUtils;
import com.mibetra.tms.utils.VirtualPhoneNumberDialog;
import com.mibetra.tms.utils.statusbar.StatusBarHelper;
import com.mibetra.tms.v2.business.driver.Authentication;
import com.mibetra.tms.v2.business.driver.vm.PermissionListVM;
import com.mibetra.tms.v2.business.signin.SignInListActivity;
import com.mibetra.tms.v2.business.signup.DeliverySignUpActivity;
import com.mibetra.tms.widget.DriverDataRankingView;
import com.mibetra.tms.widget.DriverRankingViewClickListener;
import com.mibetra.tms.widget.TimeFilterDialog;
import com.mibetra.tms.widget.dialog.DialogUtils;
import com.mibetra.tms.widget.dialog.DialogViewHolder;
import com.mibetra.tms.widget.dialog.HintDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the listener for all six item callbacks of DeliveryTaskAdapter and as the callback
 * target for the plan and ranking requests, so every list event and network result comes back to
 * this one instance and its shared fields.
 */
public class HomeFragment extends BaseListFragment implements DeliveryTaskAdapter.OnItemActionClickListener,
        DeliveryTaskAdapter.OnItemPhoneClickListener,
        DeliveryTaskAdapter.OnItemDetailListener,
        DeliveryTaskAdapter.OnItemNavigationClickListener,
        PlanImp.PlanFirstPagePlanCallBack,
        DeliveryTaskAdapter.OnItemFeedBackClickListener,
        DeliveryTaskAdapter.OnItemCheckListener,
        RankImp.DriverRankDataCallback{

    /**
     * Header view created once in init and added above the list; only the ranking callbacks fill
     * it with figures.
     */
    private DriverDataRankingView mDriverDataRankingView;
    /**
     * Latitude and longitude of the last location fix. Both checkLocation variants write them
     * before any action or location-check request reads them, and they stay 0.0 until the first
     * fix.
     */
    private double latitude;
    private double longitude;
    /**
     * Replaced wholesale by PlanFirstPagePlanSuccess. The check status of each entry is the only
     * record of which waybills a batch action sends, and onItemCheck edits those statuses in
     * place.
     */
    private List<PaginateItemBean> mPaginateItemBeanList = new ArrayList<>();
    @BindView(R.id.btn_batch_action)
    TextView btn_batch_action;

    /**
     * Plan status from the last loaded plan. While it is still -1, getBatchActionContent returns
     * an empty label and batchActionWayBill matches no case and does nothing.
     */
    private int plan_order_status = -1;
    /**
     * Kept in a field so the dialog's own callbacks can reach and dismiss the instance that showed
     * them.
     */
    private VirtualPhoneNumberDialog mVirtualPhoneNumberDialog = null;
    /**
     * A value of 1 sends the picking-up batch to the pier-selection screen instead of a direct
     * request; -1 until a plan loads.
     */
    private int rule_behalf_pay = -1;
    /**
     * plan_id and plan_code come from the loaded plan and are forwarded to the batch
     * pier-selection and location-unusual screens.
     */
    private int plan_id = -1;
    private String plan_code = "";

    /**
     * Sent as the page type with each virtual-number request and placed in the request bean that
     * is shown with the number.
     */
    private static final String PageTypeName = "运单列表";
    @BindView(R.id.group2)
    Group group;
    @BindView(R.id.commodityDetails)
    ShapeTextView commodityDetails;
    @BindView(R.id.tv_plan_code)
    TextView tv_plan_code;
    /**
     * Ranking range as dates without a time; loadData and the time filter each append day-start
     * and day-end times before sending them.
     */
    private String sTime, eTime;
    private TimeFilterDialog timeFilterDialog;
    /**
     * Created once in onCreate; its permission list LiveData decides whether the sign-up and
     * sign-in rows show.
     */
    private PermissionListVM vm;

    @BindView(R.id.llSignUp)
    LinearLayout llSignUp;
    @BindView(R.id.lineSignUp)
    View lineSignUp;
    @BindView(R.id.llSignIn)
    LinearLayout llSignIn;
    @BindView(R.id.lineSignIn)
    View lineSignIn;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status bar is applied only on API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // translucent status bar
            StatusBarHelper.translucent(activity);
        }
        // Both ends start at the current date, so the first ranking request covers a single day.
        sTime = DateTimeUtils.getCurrentDate2();
        eTime = DateTimeUtils.getCurrentDate2();

        // The null check keeps an existing ViewModel if onCreate runs again on the same instance;
        // the provider is scoped to this fragment.
        if (vm == null) {
            vm = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(App.get())).get(PermissionListVM.class);
        }
        // Runs each time the permission list changes. It stores the list globally in
        // Authentication first, so that later hasActionPermission checks in the action flows see
        // the same list. It then writes into bound views, so it relies on them being bound by the
        // time the list arrives.
        vm.getPermissionList().observe(this, it -> {
            Authentication.INSTANCE.setPermissionList(it);

            // Each shortcut row and its divider are shown or hidden together, from one permission
            // id each, so the layout never keeps a divider for a hidden row.
            boolean hasSignUpPermission = Authentication.hasPermission("0b8ac7aa2b454581966e237d166fd8c3");
            llSignUp.setVisibility(hasSignUpPermission ? View.VISIBLE : View.GONE);
            lineSignUp.setVisibility(hasSignUpPermission ? View.VISIBLE : View.GONE);

            boolean hasSignInPermission = Authentication.hasPermission("224cd75e1d2348128e6850a16214df3d");
            llSignIn.setVisibility(hasSignInPermission ? View.VISIBLE : View.GONE);
            lineSignIn.setVisibility(hasSignInPermission ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    protected void loadData() {
        // The three requests are independent and unordered. Permissions come back through the vm
        // observer, the plan through PlanFirstPagePlanSuccess or Failed, and the ranking through
        // getDriverRankDataSuccess or Failed.
        vm.getDriverPermissionList(UserUtils.getToken(activity), UserUtils.getDriverId(activity));
        PlanImp.getFirstPagePlan(activity, this);
        // Dates are widened to whole days: a range from date D1 to date D2 is sent as D1 00:00:00
        // and D2 23:59:59, so the end day is counted in full.
        RankImp.getDriverRankData(activity, sTime + " 00:00:00",eTime + " 23:59:59",  this);
    }

    @Override
    protected void init() {
        // The empty view has an image and a message but an empty third text.
        setEmptyViewData(
                getResources().getDrawable(R.mipmap.img_empty),
                getResources().getString(R.string.no_content),
                "");
        // Two click paths: the container opens the full ranking screen, and the time filter opens
        // a range picker seeded with the current sTime and eTime.
        mDriverDataRankingView = new DriverDataRankingView(activity, new DriverRankingViewClickListener() {
            @Override
            public void onContainerClick() {
                startActivity(new Intent(activity, DataRankingActivity.class));
            }
            @Override
            public void onTimeFilterClick() {
                // A new dialog is built on every click, so the picker always starts from the range
                // last confirmed.
                timeFilterDialog = new TimeFilterDialog(activity, sTime, eTime);
                timeFilterDialog.setCallback(new TimeFilterDialog.TimeFliterCallBack() {
                    @Override
                    public void onPositive(String startTime, String endTime) {
                        // Stores the chosen dates first, so the label, this request and every
                        // later loadData call all use the new range.
                        sTime = startTime;
                        eTime = endTime;
                        // The label joins the two dates with a separator character.
                        mDriverDataRankingView.setIndicatorsTime(sTime + "至" + eTime);
                        RankImp.getDriverRankData(activity, sTime + " 00:00:00", eTime + " 23:59:59", HomeFragment.this);
                        timeFilterDialog.dismiss();
                    }

                    @Override
                    public void onNagative() {
                        timeFilterDialog.dismiss();
                    }
                });
                timeFilterDialog.show();
            }
        });
        // Added as a list header, so the ranking scrolls with the waybills instead of sitting
        // above them.
        mRecy.addHeaderView(mDriverDataRankingView);
    }

    @Override
    protected AbsAdapter getAdapter() {
        // The same instance is passed for each of the six listener slots, so each item event calls
        // the matching override below.
        return new DeliveryTaskAdapter(activity, this, this, this, this, this, this);
    }

    @Override
    protected int getRoot() {
        return R.layout.fragment_home;
    }

    /**
     * One handler for all five bound views; it branches on the view id.
     */
    @OnClick({R.id.llDeliveryTask, R.id.llPlanCar, R.id.btn_batch_action, R.id.llSignUp, R.id.llSignIn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.llDeliveryTask:
                startActivity(new Intent(activity, DeliveryTaskActivity.class));
                break;
            case R.id.llPlanCar:
                startActivity(new Intent(activity, PlanCarActivity.class));
                break;
            // 批量操作
            case R.id.btn_batch_action:
                // The batch flow starts only if at least one waybill is in the checked state; with
                // none, only a toast shows.
                int hasCheckWaybillCount = getHasCheckWaybillCount();
                if (hasCheckWaybillCount == 0) {
                    ToastUtil.show("请先选择需要批量处理的运单");
                } else {
                    batchActionApplyLocation();
                }
                break;
            case R.id.llSignUp:
                DeliverySignUpActivity.Companion.enter(activity);
                break;
            case R.id.llSignIn:
                SignInListActivity.Companion.enter(activity);
                break;
        }
    }

    /**
     * 获取已选择的运单数量
     */
    private int getHasCheckWaybillCount() {
        // Counts only WAY_BILL_BATCH_CHECK entries; WAY_BILL_BATCH_NO_CHECK and
        // WAY_BILL_CANNOT_BATCH entries are not counted.
        int hasCheckWaybillCount = 0;
        for (int i = 0; i < mPaginateItemBeanList.size(); i++) {
            if (mPaginateItemBeanList.get(i).getCheckStatus() == ConstantsApi.WAY_BILL_BATCH_CHECK) {
                hasCheckWaybillCount ++;
            }
        }
        return hasCheckWaybillCount;
    }

    /**
     * 批量操作申请定位权限
     */
    private void batchActionApplyLocation() {
        // No confirmation for a picking-up plan with rule_behalf_pay 1, because batchActionWayBill
        // then only opens the pier-selection screen, where the user confirms. Every other case
        // asks first, with the label from getBatchActionContent.
        if (rule_behalf_pay == 1 && plan_order_status == ConstantsApi.PLAN_STATUS_PICKING_UP) {
            checkLocation();
        } else {
            new HintDialog(activity,
                    "",
                    "是否" + getBatchActionContent(plan_order_status) + "？",
                    "确认",
                    "取消",
                    new HintDialog.HintDialogCallBack() {
                        @Override
                        public void onPositive() {
                            checkLocation();
                        }

                        @Override
                        public void onNegative() {

                        }
                    }).show();
        }
    }

    /**
     * 检测定位权限
     */
    private void checkLocation() {
        // Batch variant: when permission is denied, or the callback with a result string fires,
        // nothing happens, and the batch flow stops silently.
        RxPermissionUtils.applyLoationPermission(activity, new RxPermissionUtils.ApplyPermissionCallback() {
            @Override
            public void applyPermissionSuccess(String permissionResult) {

            }

            @Override
            public void applyPermissionSuccess() {
                // Registers a listener for a single location result; everything after it runs only
                // once a fix arrives.
                LocationSingleInstance.setOneListener(new LocationSingleInstance.GetOnLocationChanged() {
                    @Override
                    public void returnLocationInfo(AMapLocation aMapLocation) {
                        latitude = aMapLocation.getLatitude();
                        longitude = aMapLocation.getLongitude();

                        // The last known address is saved with longitude first, then latitude.
                        UserUtils.saveAddressinfo(activity, new LatLng(longitude, latitude, aMapLocation.getAddress()));

                        // hasActionPermission is checked against the plan status. If it is false,
                        // the batch action runs at once without a server location check; if true,
                        // the fix is checked against the selected waybills first.
                        if (!Authentication.hasActionPermission(plan_order_status)) {
                            batchActionWayBill();
                        } else {
                            //校验位置经纬度
                            batchCheckWayBillLocation(latitude, longitude);
                        }
                    }
                });
            }

            @Override
            public void applyPermissionFailed() {

            }
        });
    }

    /**
     * 批量校验位置经纬度
     */
    private void batchCheckWayBillLocation(double latitude, double longitude) {
        // Collects the ids of checked waybills only, in list order; these are the ids the server
        // checks.
        List<Integer> waybill_order_id_List = new ArrayList<>();
        for (int i = 0; i < mPaginateItemBeanList.size(); i++) {
            if (mPaginateItemBeanList.get(i).getCheckStatus() == ConstantsApi.WAY_BILL_BATCH_CHECK) {
                waybill_order_id_List.add(mPaginateItemBeanList.get(i).getWaybill_order_id());
            }
        }

        // Arguments are passed longitude before latitude.
        WayBillImp.wayBillCheckLocation(activity, waybill_order_id_List, longitude, latitude, new WayBillImp.WayBillCheckLocationCallBack() {
            @Override
            public void WayBillCheckLocationSuccess(LocationCheckBean bean) {
                // An empty result ends the flow with no message and no action.
                if (ListTools.empty(bean.getResult())) {
                    return;
                }

                // Checks that every result carries the same is_abnormal value. isAllSame is set
                // true only at index 0 and can only turn false after that. For example, flags
                // [1,1,1] give true with is_abnormal 1, and [1,0] give false.
                int is_abnormal = -1;
                boolean isAllSame = false;
                for (int i = 0; i < bean.getResult().size(); i ++ ) {
                    if (i == 0) {
                        is_abnormal = bean.getResult().get(i).getIs_abnormal();
                        isAllSame = true;
                    } else {
                        if (is_abnormal != bean.getResult().get(i).getIs_abnormal()) {
                            isAllSame = false;
                        }
                    }
                }
                // Mixed flags abort the batch with a toast asking for waybills with the same send
                // address.
                if (!isAllSame) {
                    ToastUtil.show("批量操作，请选择发货地址一致的运单");
                    return;
                }

                // A shared flag of 1 sends the batch action; a shared flag equal to
                // CODE_LOCATION_ERROR opens the batch location-unusual screen; any other shared
                // value does nothing.
                if (is_abnormal == 1) {
                    batchActionWayBill();
                } else if (is_abnormal == Integer.valueOf(ConstantsApi.CODE_LOCATION_ERROR)) {
                    // The checked ids are gathered again, into an ArrayList, because
                    // Bundle.putIntegerArrayList needs that type.
                    ArrayList<Integer> waybill_order_id = new ArrayList<>();
                    for (int i = 0; i < mPaginateItemBeanList.size(); i++) {
                        if (mPaginateItemBeanList.get(i).getCheckStatus() == ConstantsApi.WAY_BILL_BATCH_CHECK) {
                            waybill_order_id.add(mPaginateItemBeanList.get(i).getWaybill_order_id());
                        }
                    }
                    ToastUtil.show(getBatchActionContent(plan_order_status) + getResources().getString(R.string.location_unusual));
                    Bundle bundle = new Bundle();
                    bundle.putInt("action_type", plan_order_status);
                    bundle.putIntegerArrayList("waybill_order_id", waybill_order_id);
                    // Only the first result entry is passed as the address.
                    bundle.putSerializable("address", bean.getResult().get(0));
                    bundle.putInt("rule_behalf_pay", rule_behalf_pay);
                    bundle.putInt("plan_id",plan_id);
                    // The unusual screen gets the plan status as its action type, plus
                    // rule_behalf_pay and plan_id, so it can carry on the same batch action.
                    lanuch(activity, BatchLocationUnusualActivity.class, bundle);
                }
            }

            @Override
            public void WayBillCheckLocationFailed(Throwable throwable) {
                actionError(throwable);
            }
        });
    }

    /**
     * 批量操作运单
     */
    private void batchActionWayBill() {
        // Rebuilds the checked id list from the current check statuses, so it also works when this
        // is reached directly from checkLocation without batchCheckWayBillLocation.
        ArrayList<Integer> waybill_order_id_List = new ArrayList<>();
        for (int i = 0; i < mPaginateItemBeanList.size(); i++) {
            if (mPaginateItemBeanList.get(i).getCheckStatus() == ConstantsApi.WAY_BILL_BATCH_CHECK) {
                waybill_order_id_List.add(mPaginateItemBeanList.get(i).getWaybill_order_id());
            }
        }
        // Only the three batchable plan statuses have a case; any other status, including the
        // initial -1, sends nothing.
        switch (plan_order_status) {
            case ConstantsApi.PLAN_STATUS_PICKING_UP: // 待提货-取货门店到达
                // With rule_behalf_pay 1, the pier-selection screen gets the plan and ids and
                // makes the request itself. Otherwise the arrive request is sent here with the
                // stored coordinates and fixed zero, null and empty extras.
                if (rule_behalf_pay == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("plan_id", plan_id);
                    bundle.putString("plan_code", plan_code);
                    bundle.putIntegerArrayList("waybill_order_id", waybill_order_id_List);
                    lanuch(activity, BatchSelectPierActivity.class, bundle);
                } else {
                    // 批量取货门店到达
                    WayBillImp.batchWayBillPickUpArrive(activity, waybill_order_id_List, longitude, latitude, 0, null, null, null, null, 0, "", new WayBillImp.BatchWayBillPickUpArriveCallBack() {
                        @Override
                        public void BatchWayBillPickUpArriveSuccess(BatchLocationUnusualBean bean) {
                            actionBatchActionResultData(bean);
                        }

                        @Override
                        public void BatchWayBillPickUpArriveFailed(Throwable throwable) {
                            actionError(throwable);
                        }
                    });
                }
                break;
            // The load-confirm batch sends the stored coordinates with the same fixed zero and
            // null extras; its result goes through actionBatchActionResultData, and a failure goes
            // to actionError.
            case ConstantsApi.PLAN_STATUS_WAITING_FOR_LOADING: // 批量装车
                // 批量装车确认
                WayBillImp.batchWayBillLoadConfirm(activity, waybill_order_id_List, longitude, latitude, 0, null, null, null, null, new WayBillImp.BatchWayBillLoadConfirmCallBack() {
                    @Override
                    public void BatchWayBillLoadConfirmSuccess(BatchLocationUnusualBean bean) {
                        actionBatchActionResultData(bean);
                    }

                    @Override
                    public void BatchWayBillLoadConfirmFailed(Throwable throwable) {
                        actionError(throwable);
                    }
                });
                break;
            // The depart-confirm batch works like load-confirm: same stored coordinates, same
            // fixed extras and the same success and failure handling.
            case ConstantsApi.PLAN_STATUS_WAITING_FOR_DEPARTURE: // 批量发车以及发车确认
                // 批量发车确认
                WayBillImp.batchWayBillDepartConfirm(activity, waybill_order_id_List, longitude, latitude, 0, null, null, null, null, new WayBillImp.BatchWayBillDepartConfirmCallBack() {
                    @Override
                    public void BatchWayBillDepartConfirmSuccess(BatchLocationUnusualBean bean) {
                        actionBatchActionResultData(bean);
                    }

                    @Override
                    public void BatchWayBillDepartConfirmFailed(Throwable throwable) {
                        actionError(throwable);
                    }
                });
                break;
        }
    }

    /**
     * 批量操作成功回调数据
     */
    private void actionBatchActionResultData(BatchLocationUnusualBean bean) {
        // The success toast is the batch label plus a success string, so an unknown status gives
        // only the success text.
        ToastUtil.show(getBatchActionContent(plan_order_status) + getResources().getString(R.string.success));
        // Posts the event that homePlanStatusRefresh subscribes to, so the list reloads through
        // onRefresh instead of being refreshed here directly.
        EventBus.getDefault().post(new PlanRefreshEvent());
    }

    /**
     * 运单操作
     */
    @Override
    public void onItemActionClickListener(PaginateItemBean item, int position) {
        // A signed-in waybill goes straight to receipt editing, with no confirmation, permission
        // or location step.
        if (item.getWaybill_order_status() == (ConstantsApi.WAY_BILL_ORDER_HAS_SIGNED_IN)) {
            EditReceiptActivity.jumpToEditReceiptActivity(activity, item);
            return;
        }
        // Delivered waybills and picking-up waybills with behalf pay 1 skip the confirmation
        // dialog. Both end in doAction at a receipt or pier-selection screen, where the user acts.
        if (item.getWaybill_order_status() == (ConstantsApi.WAY_BILL_ORDER_HAS_DELIVERED)) {
            checkLocation(item);
        } else {
            if (item.getRule_behalf_pay() == 1 &&
                    item.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_PICKING_UP) {
                checkLocation(item);
            } else {
                // The prompt joins a localized prefix, the action name from WayBillOrderEnum for
                // this status and bill type, and a question mark.
                new HintDialog(activity,
                        "",
                        getResources().getString(R.string.whether)
                                + WayBillOrderEnum.getAction(item.getWaybill_order_status(),item.getBill_type()) + "？",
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
        }
    }

    /**
     * 位置判断
     */
    private void checkLocation(PaginateItemBean item) {
        // Single-waybill variant: a denied permission, or the callback with a result string, ends
        // the flow without a message.
        RxPermissionUtils.applyLoationPermission(activity, new RxPermissionUtils.ApplyPermissionCallback() {
            @Override
            public void applyPermissionSuccess(String permissionResult) {
            }

            @Override
            public void applyPermissionSuccess() {
                LocationSingleInstance.setOneListener(new LocationSingleInstance.GetOnLocationChanged() {
                    @Override
                    public void returnLocationInfo(AMapLocation aMapLocation) {
                        latitude = aMapLocation.getLatitude();
                        longitude = aMapLocation.getLongitude();
                        UserUtils.saveAddressinfo(activity, new LatLng(longitude, latitude, aMapLocation.getAddress()));
                        // Unlike the batch variant, hasActionPermission is checked against the
                        // waybill's own status. If it is false, the action runs without a server
                        // location check; otherwise judgeLocation checks the fix first.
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
        });
    }

    private void doAction(PaginateItemBean item) {
        // Runs the next step for the waybill's status. Direct requests toast and call onRefresh on
        // success; other statuses open a screen instead; a status with no case does nothing.
        switch (item.getWaybill_order_status()) {
            case ConstantsApi.WAY_BILL_ORDER_PICKING_UP: //待提货-取货到门店，判断是否需要选择到达的门店
                // With behalf pay 1, the pier-selection screen gets the plan, waybill id and bill
                // type and makes the arrive request itself.
                if (item.getRule_behalf_pay() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("plan_id", item.getPlan_id());
                    bundle.putString("plan_code", item.getPlan_code());
                    bundle.putInt("waybill_order_id", item.getWaybill_order_id());
                    bundle.putInt("waybill_order_type", item.getBill_type());
                    lanuch(activity, SelectPierActivity.class, bundle);
                } else {
                    // The stored coordinates are sent longitude first, with fixed zero, null and
                    // empty extras.
                    WayBillImp.wayBillPickUpArrive(activity, item.getWaybill_order_id(), longitude, latitude, 0, null, null, null, null, 0, "", new WayBillImp.WayBillPickUpArriveCallBack() {
                        @Override
                        public void WayBillPickUpArriveSuccess(LocationUnusualBean bean) {
                            ToastUtil.show(WayBillOrderEnum.getAction(item.getWaybill_order_status(),item.getBill_type()) + getResources().getString(R.string.success));
                            // onRefresh is called right after the toast, so the list reflects the
                            // new waybill status.
                            onRefresh();
                        }

                        @Override
                        public void WayBillPickUpArriveFailed(Throwable throwable) {
                            actionError(throwable);
                        }
                    });
                }
                break;
            case ConstantsApi.WAY_BILL_ORDER_WAITING_FOR_LOADING: //待装车-装车确认
                // Load confirm and depart confirm below both send the stored coordinates and
                // handle failure the same way, through actionError.
                WayBillImp.wayBillLoadConfirm(activity, item.getWaybill_order_id(), longitude, latitude, 0, null, null, null, null, new WayBillImp.WayBillLoadConfirmCallBack() {
                    @Override
                    public void WayBillLoadConfirmSuccess(LocationUnusualBean bean) {
                        ToastUtil.show(WayBillOrderEnum.getAction(item.getWaybill_order_status(),item.getBill_type()) + getResources().getString(R.string.success));
                        onRefresh();
                    }

                    @Override
                    public void WayBillLoadConfirmFailed(Throwable throwable) {
                        actionError(throwable);
                    }
                });
                break;
            case ConstantsApi.WAY_BILL_ORDER_WAITING_FOR_DEPARTURE: //待发车-发车确认
                WayBillImp.wayBillDepartConfirm(activity, item.getWaybill_order_id(), longitude, latitude, 0, null, null, null, null, new WayBillImp.WayBillDepartConfirmCallBack() {
                    @Override
                    public void WayBillDepartConfirmSuccess(LocationUnusualBean bean) {
                        ToastUtil.show(WayBillOrderEnum.getAction(item.getWaybill_order_status(),item.getBill_type()) + getResources().getString(R.string.success));
                        onRefresh();
                    }

                    @Override
                    public void WayBillDepartConfirmFailed(Throwable throwable) {
                        actionError(throwable);
                    }
                });
                break;
            // A sale bill is confirmed with a direct request. A refund bill goes to the receipt
            // screen with the location-success flag, since a photo receipt is still needed. Any
            // other bill type does nothing.
            case ConstantsApi.WAY_BILL_ORDER_DELIVERY_IN_PROGRESS: //待送货-送货确认
                //送货，直接送货确认
                if (item.getBill_type() == ConstantsApi.WAY_BILL_TYPE_SALE) {
                    WayBillImp.wayBillDeliveryConfirm(activity, item.getWaybill_order_id(), longitude, latitude, 0, null, null, null, null, new WayBillImp.WayBillDeliveryConfirmCallBack() {
                        @Override
                        public void WayBillDeliveryConfirmSuccess(LocationUnusualBean bean) {
                            ToastUtil.show(WayBillOrderEnum.getAction(item.getWaybill_order_status(),item.getBill_type()) + getResources().getString(R.string.success));
                            onRefresh();
                        }

                        @Override
                        public void WayBillDeliveryConfirmFailed(Throwable throwable) {
                            actionError(throwable);
                        }
                    });
                } else if (item.getBill_type() == ConstantsApi.WAY_BILL_TYPE_REFUND){
                    // 取货，还还有拍照回单
                    ReceiptActivity.jumpToReceiptActivity(activity, item, ConstantsApi.WAY_BILL_LOCATION_SUCCESS);
                }
                break;
            // A delivered waybill always goes to the photo receipt screen, with the flag that its
            // location passed.
            case ConstantsApi.WAY_BILL_ORDER_HAS_DELIVERED: //待回单-跳拍照回单页回单
                ReceiptActivity.jumpToReceiptActivity(activity, item, ConstantsApi.WAY_BILL_LOCATION_SUCCESS);
                break;
        }
    }

    /**
     * 位置判断
     */
    private void judgeLocation(PaginateItemBean item) {
        // The server compares the stored fix with this waybill and answers through one of three
        // callbacks: mismatch, match or failure.
        WayBillImp.wayBillJudgeLocation(activity, item.getWaybill_order_id(), longitude, latitude, new WayBillImp.WayBillJudgeLocationCallBack() {
            @Override
            public void WayBillJudgeLocationError(LocationUnusualBean bean) {
                // On a mismatch, delivered waybills and refund bills being delivered still go to
                // the receipt screen, carrying the location-error flag. Other statuses show a
                // toast and open the location-unusual screen with the server's bean.
                if (item.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_HAS_DELIVERED) {
                    ReceiptActivity.jumpToReceiptActivity(activity, item, ConstantsApi.WAY_BILL_LOCATION_ERROR);
                } else if (item.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_DELIVERY_IN_PROGRESS && item.getBill_type() == ConstantsApi.WAY_BILL_TYPE_REFUND) {
                    ReceiptActivity.jumpToReceiptActivity(activity, item, ConstantsApi.WAY_BILL_LOCATION_ERROR);
                } else {
                    ToastUtil.show(WayBillOrderEnum.getAction(item.getWaybill_order_status(),item.getBill_type()) + getResources().getString(R.string.location_unusual));
                    LocationUnusualActivity.jumpToLocationUnusualActivity(
                            activity,
                            item.getWaybill_order_status(),
                            item.getWaybill_order_id(),
                            item.getBill_type(),
                            item.getRule_behalf_pay(),
                            item.getPlan_id(),
                            bean);
                }
            }

            @Override
            public void WayBillJudgeLocationSuccess(LocationUnusualBean bean) {
                // A matching location continues exactly as if no check were needed.
                doAction(item);
            }

            @Override
            public void WayBillJudgeLocationFailed(Throwable throwable) {
                actionError(throwable);
            }
        });
    }





    /**
     * 拨打电话
     */
    @Override
    public void onItemPhoneClick(List<PhoneBean> phone, String waybillOrderCode) {
        // With an empty or missing contact list, only a toast shows.
        if (ListTools.empty(phone)) {
            ToastUtil.show(getString(R.string.no_contacts));
            return;
        }
        // Bottom dialog listing contacts. setNotCancle keeps it open until the close icon is
        // tapped or a contact is picked.
        new DialogUtils(activity, R.layout.dialog_select_phone) {
            @Override
            public void convert(DialogViewHolder holder) {
                holder.getView(R.id.img_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelDialog();
                    }
                });
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                ((RecyclerView) holder.getView(R.id.phone_list)).setLayoutManager(layoutManager);
                ((RecyclerView) holder.getView(R.id.phone_list)).setAdapter(new PhoneAdapter(phone, key -> {
                    // The picker closes before the request, so a slow virtual-number lookup does
                    // not leave it on screen.
                    cancelDialog();
                    callVirtualPhoneNumber(key, waybillOrderCode);
                }));
            }
        }.fromBottomToMiddle().fullWidth().showDialog().setNotCancle();
    }

    /**
     * 虚拟号码拨打电话
     */
    private void callVirtualPhoneNumber(PhoneBean phoneBean, String waybillOrderCode) {
        // Requests a virtual number for the picked role and this waybill code; -1 fills the second
        // request field.
        VirtualPhoneImp.getVirtual(activity, phoneBean.getRoleType(), -1, waybillOrderCode, PageTypeName, new VirtualPhoneImp.VirtualPhoneCallback() {
            @Override
            public void getVirtualPhoneSuccess(VirtualPhoneBean virtualPhoneBean) {
                // The dialog gets the same role, -1, waybill code and page type as a
                // VirtualPhoneReqBean, alongside the number and its expiry.
                showVirtualPhoneDialog(virtualPhoneBean, phoneBean.getRoleShowName(), new VirtualPhoneReqBean(phoneBean.getRoleType(), -1, waybillOrderCode, PageTypeName));
            }

            @Override
            public void getVirtualPhoneFailed(Throwable throwable) {
                ToastUtil.show("获取虚拟号码失败");
            }
        });
    }

    /**
     * 显示虚拟号码dialog
     */
    private void showVirtualPhoneDialog(VirtualPhoneBean virtualPhoneBean, String virtualPhoneName, VirtualPhoneReqBean virtualPhoneReqBean) {
        // All three dialog callbacks dismiss it; only onPositive also places a call to the number
        // the dialog passes back.
        mVirtualPhoneNumberDialog = new VirtualPhoneNumberDialog(activity, virtualPhoneName, virtualPhoneBean.getVirtual_mobile(), virtualPhoneBean.getMobile_expire(), virtualPhoneReqBean, new VirtualPhoneNumberDialog.ClickDialogCallBack() {
            @Override
            public void onPositive(String phoneNumber) {
                mVirtualPhoneNumberDialog.dismiss();
                PhoneUtils.CallPhone(activity, phoneNumber);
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


    /**
     * 运单详情
     */
    @Override
    public void onItemClick(PaginateItemBean item, int position) {
        // Passes the whole item as a Serializable under waybill_order to the detail screen.
        Bundle bundle = new Bundle();
        bundle.putSerializable("waybill_order", item);
        lanuch(activity, DeliveryTaskWayBillDetailActivity.class, bundle);
    }

    /**
     * 导航到地址
     * @param latitude 纬度
     * @param longitude 经度
     * @param address 地址
     */
    @Override
    public void onItemNavigationClick(double latitude, double longitude, String address) {
        // Map picker for the tapped address. Each of the three map options checks that its app is
        // installed, then opens navigation or shows a not-installed toast, and closes the picker
        // in both cases.
        new DialogUtils(activity, R.layout.dialog_select_map) {
            @Override
            public void convert(DialogViewHolder holder) {
                RxView.click(holder.getView(R.id.tv_amap), view -> {
                    if (MapNaviUtils.isGdMapInstalled(activity)) {
                        MapNaviUtils.openGaoDeNavi(activity, latitude, longitude, address);
                    } else {
                        ToastUtil.show(getResources().getString(R.string.not_install_amap));
                    }
                    cancelDialog();
                });
                RxView.click(holder.getView(R.id.tv_baidu_map), view -> {
                    if (MapNaviUtils.isBaiduMapInstalled(activity)) {
                        MapNaviUtils.openBaiDuNavi(activity, latitude, longitude, address);
                    } else {
                        ToastUtil.show(getResources().getString(R.string.not_install_baidu_map));
                    }
                    cancelDialog();
                });
                RxView.click(holder.getView(R.id.tv_tencent_map), view -> {
                    if (MapNaviUtils.isTencentMapInstalled(activity)) {
                        MapNaviUtils.openTencentNavi(activity, latitude, longitude, address);
                    } else {
                        ToastUtil.show(getResources().getString(R.string.not_install_tencent_map));
                    }
                    cancelDialog();
                });
                RxView.click(holder.getView(R.id.tv_cancel), view -> cancelDialog());
            }
        }.fromBottomToMiddle().fullWidth().showDialog().setNotCancle();
    }





    /**
     * 获取当前计划的第一页数据回调
     */
    @Override
    public void PlanFirstPagePlanSuccess(WayBillBean planBean) {
        // Hidden first, so the button stays hidden when the plan has no waybills or a status that
        // allows no batch.
        btn_batch_action.setVisibility(View.GONE);
        // A null bean, a null detail or an empty waybill list take the else branch; the list and
        // plan fields then keep their earlier values.
        if (planBean != null && planBean.getDetail() != null && !ListTools.empty(planBean.getDetail().getWaybill_order())) {
            // The list from the response is used directly, so the check statuses set below are the
            // ones the adapter shows and the batch flows read.
            mPaginateItemBeanList = planBean.getDetail().getWaybill_order();
            plan_order_status = planBean.getDetail().getPlan_status();
            plan_id = planBean.getDetail().getPlan_id();
            plan_code = planBean.getDetail().getPlan_code();
            rule_behalf_pay = planBean.getDetail().getRule_behalf_pay();
            // Only the picking-up, waiting-for-loading and waiting-for-departure plan statuses
            // allow batches.
            if (plan_order_status == ConstantsApi.PLAN_STATUS_PICKING_UP ||
                    plan_order_status == ConstantsApi.PLAN_STATUS_WAITING_FOR_LOADING ||
                    plan_order_status == ConstantsApi.PLAN_STATUS_WAITING_FOR_DEPARTURE ) {

                // 与计划状态一致的运单可批量操作，待提货且不可取货的运单不可选中
                // 与首个发货地址不一致的运单默认不选中
                String sendAddress = "";
                // Counts eligible waybills, whether they start checked or not, to decide whether
                // the batch button shows.
                int hasCheckWaybillCount = 0;
                for (int i = 0; i < mPaginateItemBeanList.size(); i ++) {
                    // A waybill whose status differs from the plan status can't join the batch.
                    if (plan_order_status != mPaginateItemBeanList.get(i).getWaybill_order_status()) {
                        mPaginateItemBeanList.get(i).setCheckStatus(ConstantsApi.WAY_BILL_CANNOT_BATCH);
                        continue;
                    }
                    // A picking-up waybill also can't join when its can-pickup flag is false.
                    if (mPaginateItemBeanList.get(i).getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_PICKING_UP && !mPaginateItemBeanList.get(i).isCan_pickup()) {
                        mPaginateItemBeanList.get(i).setCheckStatus(ConstantsApi.WAY_BILL_CANNOT_BATCH);
                        continue;
                    }
                    hasCheckWaybillCount ++;
                    // The first eligible waybill with a non-empty send address sets the reference.
                    // Example: eligible items at addresses X, X, Y become checked, checked, not
                    // checked. An eligible item with an empty address is checked but leaves the
                    // reference unset.
                    if (TextUtils.isEmpty(sendAddress)) {
                        sendAddress = mPaginateItemBeanList.get(i).getSend_address();
                        mPaginateItemBeanList.get(i).setCheckStatus(ConstantsApi.WAY_BILL_BATCH_CHECK);
                    } else {
                        if (sendAddress.equals(mPaginateItemBeanList.get(i).getSend_address())) {
                            mPaginateItemBeanList.get(i).setCheckStatus(ConstantsApi.WAY_BILL_BATCH_CHECK);
                        } else {
                            mPaginateItemBeanList.get(i).setCheckStatus(ConstantsApi.WAY_BILL_BATCH_NO_CHECK);
                        }
                    }
                }
                // The button shows whenever any waybill is eligible, even if none start checked;
                // the click handler's own count catches that case.
                if (hasCheckWaybillCount == 0) {
                    btn_batch_action.setVisibility(View.GONE);
                } else {
                    btn_batch_action.setVisibility(View.VISIBLE);
                    btn_batch_action.setText(getBatchActionContent(plan_order_status));
                }
            }
            // 头部信息
            WayBillDetailBean detailBean = planBean.getDetail();
            // The header group and goods-details button show only when a plan with waybills
            // loaded; else hides the group again.
            group.setVisibility(View.VISIBLE);
            commodityDetails.setVisibility(View.VISIBLE);
            // The click handler reads the plan id, status and code from this response's detail
            // bean, so it follows the latest loaded plan.
            RxView.click(commodityDetails, 1000, it -> {
                GoodsInfoActivity.Companion.start(getContext(),detailBean.getPlan_id(),detailBean.getPlan_status(), detailBean.getPlan_code());
            });
            // The header shows the plan code followed by the status text in parentheses.
            tv_plan_code.setText(detailBean.getPlan_code() + " (" + detailBean.getPlan_status_text()+") ");
            // 显示运单信息
            handlerRes(mPaginateItemBeanList, 1, mPaginateItemBeanList.size());
        } else {
            // The base list handler gets a null list and zero counts, the same call path as a plan
            // with no waybills.
            group.setVisibility(View.GONE);
            handlerRes(null, 0, 0);
        }
    }

    @Override
    public void PlanFirstPagePlanFailed(Throwable throwable) {
        // Plan load failures go to the base class's processError, unlike the action failures,
        // which go to actionError.
        processError(throwable);
    }

    /**
     * 刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homePlanStatusRefresh(PlanRefreshEvent planRefreshEvent) {
        // Called for the PlanRefreshEvent posted after a batch succeeds and for the same event
        // from elsewhere, so the list reloads after status changes.
        onRefresh();
    }

    /**
     * 刷新运单列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeWaitOrderAppointRefresh(WaitOrderAppointEvent waitOrderAppointEvent) {
        // A WaitOrderAppointEvent triggers the same reload as PlanRefreshEvent.
        onRefresh();
    }

    /**
     * 运单反馈
     */
    @Override
    public void onItemFeedBackClickListener(PaginateItemBean paginateItemBean) {
        // Only the waybill id is passed to the feedback screen.
        Bundle bundle = new Bundle();
        bundle.putInt("waybill_order_id", paginateItemBean.getWaybill_order_id());
        lanuch(activity, WayBillFeedBackActivity.class, bundle);
    }

    /**
     * 批量选中
     */
    @Override
    public void onItemCheck(PaginateItemBean item) {
        // Applies the clicked item's new check status. If any waybill already checked has a
        // different send address, the clicked item is forced to not checked instead, and the scan
        // stops.
        for (int i = 0; i < mPaginateItemBeanList.size(); i++) {
            // 检验是否同一个发货地址
            if (mPaginateItemBeanList.get(i).getCheckStatus() == ConstantsApi.WAY_BILL_BATCH_CHECK) {
                // TextUtils.equals treats two null addresses as equal and null against text as
                // different.
                if (!TextUtils.equals(mPaginateItemBeanList.get(i).getSend_address(), item.getSend_address())) {
                    for (int j = 0; j < mPaginateItemBeanList.size(); j ++) {
                        // Entries are matched by waybill order code, so every list entry with that
                        // code is updated, not only one.
                        if (mPaginateItemBeanList.get(j).getWaybill_order_code().equals(item.getWaybill_order_code())) {
                            mPaginateItemBeanList.get(j).setCheckStatus(ConstantsApi.WAY_BILL_BATCH_NO_CHECK);
                        }
                    }
                    ToastUtil.show("批量操作，请选择发货地址一致的运单");
                    // The list is pushed back to the adapter before the early return, so the
                    // refused check visibly reverts.
                    mAdapter.setList(mPaginateItemBeanList);
                    return;
                }
            }

            // 设置item check状态
            if (mPaginateItemBeanList.get(i).getWaybill_order_code().equals(item.getWaybill_order_code())) {
                // The scan continues past the match, so a checked item with a different address
                // later in the list still triggers the refusal above.
                mPaginateItemBeanList.get(i).setCheckStatus(item.getCheckStatus());
            }
        }
        // Re-sets the whole list on the adapter, so every row redraws with its current check
        // state.
        mAdapter.setList(mPaginateItemBeanList);
    }

    /**
     * 获取司机排行数据回调
     */
    @Override
    public void getDriverRankDataSuccess(DriverRankData driverRankData) {
        // Success only fills the header; the stored range is not changed here.
        mDriverDataRankingView.setViewData(driverRankData);
    }

    @Override
    public void getDriverRankDataFailed(Throwable throwable) {
        // A token error goes to errorToken; any other failure shows its message, or a generic text
        // when the message is empty. In every case the header is then reset to all-zero figures,
        // so no stale ranking stays on screen.
        if (throwable instanceof TokenErrorException) {
            errorToken(activity, throwable.getMessage());
        } else {
            if (!StringUtils.isEmpty(throwable.getMessage())) {
                ToastUtil.show(throwable.getMessage());
            } else {
                ToastUtil.show(getString(R.string.get_data_failed));
            }
        }
        //排行数据返回失败数据为0
        mDriverDataRankingView.setViewData(new DriverRankData(0, 0, "0", "0", "0", "0", "0", "0"));
    }

    /**
     * 获取批量操作内容
     */
    private String getBatchActionContent(int plan_order_status) {
        // One label per batchable plan status, used for the batch button, the confirmation prompt
        // and the result toasts; any other status gives an empty string.
        switch (plan_order_status) {
            case ConstantsApi.PLAN_STATUS_PICKING_UP: // 待提货-取货门店到达
                return "一键取货";
            case ConstantsApi.PLAN_STATUS_WAITING_FOR_LOADING: // 待装车-批量装车
                return "一键装车";
            case ConstantsApi.PLAN_STATUS_WAITING_FOR_DEPARTURE: // 待发车-批量发车以及发车确认
                return "一键发车";
            default:
                return "";
        }
    }
}
