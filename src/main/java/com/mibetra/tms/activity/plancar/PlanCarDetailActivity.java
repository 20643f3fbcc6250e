/*
 * Shows one dispatch plan's header and its waybill orders, loaded by the plan id from the
 * launching intent, and lets the driver call a contact through a virtual number, open navigation
 * in a map app, file feedback or advance an order's status. onRefresh shows the loading state and
 * asks PlanImp for the plan, and the PlanCarWayBillSuccess or PlanCarWayBillFailed callback then
 * fills the header and list or shows the error state. An action runs through
 * onItemActionClickListener, then checkLocation (permission and a location fix), then
 * judgeLocation or doAction, with the latitude and longitude fields carrying the fix between those
 * steps. Successful status steps post a PlanRefreshEvent, and planRefresh reloads the plan
 * whenever such an event is delivered.
 */
package com.mibetra.tms.activity.plancar;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.mibetra.tms.R;
import com.mibetra.tms.activity.base.BaseActivity;
import com.mibetra.tms.activity.delivery.DeliveryTaskWayBillDetailActivity;
import com.mibetra.tms.activity.delivery.LocationUnusualActivity;
import com.mibetra.tms.activity.feedback.WayBillFeedBackActivity;
import com.mibetra.tms.activity.order.SelectPierActivity;
import com.mibetra.tms.adapter.mine.PhoneAdapter;
import com.mibetra.tms.adapter.task.DeliveryTaskAdapter;
import com.mibetra.tms.bean.mine.PhoneBean;
import com.mibetra.tms.bean.mine.VirtualPhoneBean;
import com.mibetra.tms.bean.mine.VirtualPhoneReqBean;
import com.mibetra.tms.bean.waybill.LatLng;
import com.mibetra.tms.bean.waybill.LocationUnusualBean;
import com.mibetra.tms.bean.waybill.PaginateItemBean;
import com.mibetra.tms.bean.waybill.WayBillBean;
import com.mibetra.tms.bean.waybill.WayBillOrderEnum;
import com.mibetra.tms.core.ConstantsApi;
import com.mibetra.tms.event.refresh.PlanRefreshEvent;
import com.mibetra.tms.helper.subscribe.RxView;
import com.mibetra.tms.interfaceImp.mine.VirtualPhoneImp;
import com.mibetra.tms.interfaceImp.plan.PlanImp;
import com.mibetra.tms.interfaceImp.waybill.WayBillImp;
import com.mibetra.tms.utils.DateTimeUtils;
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
import com.mibetra.tms.widget.recycleview.MultiStateView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity itself is the plan-load callback, the refresh listener and the receiver of every
 * DeliveryTaskAdapter item listener, which is why initView hands `this` to the adapter for all of
 * its arguments.
 */
public class PlanCarDetailActivity extends BaseActivity implements PlanImp.PlanCarWayBillCallBack,
        SwipeRefreshLayout.OnRefreshListener, DeliveryTaskAdapter.OnItemDetailListener, DeliveryTaskAdapter.OnItemPhoneClickListener, DeliveryTaskAdapter.OnItemNavigationClickListener, DeliveryTaskAdapter.OnItemActionClickListener, DeliveryTaskAdapter.OnItemFeedBackClickListener, DeliveryTaskAdapter.OnItemCheckListener {

    /**
     * Page label sent with each virtual number request, both in the getVirtual call and in the
     * VirtualPhoneReqBean given to the number dialog.
     */
    private static final String PageTypeName = "派车单详情";
    /**
     * The bound view fields are set by ButterKnife.bind in onCreate and stay null before that call
     * and after unbind.
     */
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    /**
     * Header views for the plan, filled only in PlanCarWayBillSuccess.
     */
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

    /**
     * Created in initView; its list is replaced wholesale on each successful load.
     */
    private DeliveryTaskAdapter mAdapter;
    /**
     * Stays -1 until initViewData reads the intent, and stays -1 if the extra is absent; that
     * value is still sent to the server.
     */
    private int mPlanId = -1;

    /**
     * Holds the most recently built number dialog; the dialog's own callbacks dismiss it through
     * this field, so it must be set before the dialog can be clicked.
     */
    private VirtualPhoneNumberDialog mVirtualPhoneNumberDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, binding before initView (which uses the bound
        // views), and initView before initViewData, because onRefresh needs multiStateView and the
        // adapter.
        setContentView(R.layout.activity_plan_car_del);
        ButterKnife.bind(this);
        initView();
        initViewData();
    }

    private void initViewData() {
        mPlanId = getIntent().getIntExtra("plan_id", -1);
        // First load happens immediately, with no cached data shown.
        onRefresh();
    }

    @Override
    public void initView() {
        super.initView();
        toolbar_title.setText(R.string.plan_detail);
        // The first argument serves as context and the rest as the item listeners, so every click,
        // phone, navigation, action, feedback and check event comes back to this activity.
        mAdapter = new DeliveryTaskAdapter(this, this, this, this, this, this, this);
        recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler_view.setAdapter(mAdapter);
        // Tapping the error state retries the same load.
        multiStateView.setErrorClick(view -> onRefresh());
    }

    /**
     * Only the toolbar back button is routed here; it closes the screen.
     */
    @OnClick({R.id.toolbar_back,})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    /**
     * Switches to content, replaces the adapter list with the plan's waybill orders, then fills
     * the header; getDetail() is read once per field with no null check, so a response without a
     * detail would throw here.
     */
    @Override
    public void PlanCarWayBillSuccess(WayBillBean data) {
        multiStateView.showContent();
        mAdapter.setList(data.getDetail().getWaybill_order());
        txt_wait_sn.setText(data.getDetail().getPlan_code());
        // The departure date is turned into display text by DateTimeUtils.dateToTime.
        txt_wait_time.setText(DateTimeUtils.dateToTime(data.getDetail().getPlan_depart_date()));
        txt_wait_status.setText(data.getDetail().getPlan_status_text());
        txt_wait_driver.setText(data.getDetail().getDriver_name());
        txt_wait_phone.setText(data.getDetail().getDriver_phone());
        txt_wait_car.setText(data.getDetail().getCar_number());
        txt_wait_team.setText(data.getDetail().getCar_team_name());
    }

    @Override
    public void PlanCarWayBillFailed(Throwable e) {
        // The error view is shown first so the retry tap is available, then BaseActivity's
        // processError reports the failure.
        multiStateView.showError();
        processError(e);
    }

    @Override
    public void onRefresh() {
        // The loading state hides the previous content until one of the plan callbacks replaces
        // it.
        multiStateView.showLoading();
        PlanImp.getPlanWayBillDel(this, mPlanId, 0, false, this);
    }

    @Override
    public void onItemClick(PaginateItemBean item, int position) {
        // The whole item is passed serialized under "waybill_order", so the detail screen works
        // from this snapshot.
        Bundle bundle = new Bundle();
        bundle.putSerializable("waybill_order", item);
        lanuch(this, DeliveryTaskWayBillDetailActivity.class, bundle);
    }

    @Override
    public void onItemPhoneClick(List<PhoneBean> phone, String waybillOrderCode) {
        // With no contacts a toast appears and no dialog opens.
        if (ListTools.empty(phone)) {
            ToastUtil.show(getResources().getString(R.string.no_contacts));
            return;
        }
        // Bottom-sheet style dialog listing the contacts; setNotCancle is applied, so the close
        // icon is the intended way out besides picking a contact.
        new DialogUtils(PlanCarDetailActivity.this, R.layout.dialog_select_phone) {
            @Override
            public void convert(DialogViewHolder holder) {
                holder.getView(R.id.img_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancelDialog();
                    }
                });
                LinearLayoutManager layoutManager = new LinearLayoutManager(PlanCarDetailActivity.this);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                ((RecyclerView) holder.getView(R.id.phone_list)).setLayoutManager(layoutManager);
                ((RecyclerView) holder.getView(R.id.phone_list)).setAdapter(new PhoneAdapter(phone, item -> {
                    // The picker is closed before the number request starts, so only the later
                    // number dialog stays on screen.
                    cancelDialog();
                    PlanCarDetailActivity.this.callVirtualPhoneNumber(item, waybillOrderCode);
                }));
            }
        }.fromBottomToMiddle().fullWidth().showDialog().setNotCancle();
    }

    /**
     * Requests a virtual number for the contact's role and the waybill code, passing -1 in the
     * other id slot and the page label; on success the same four values are packed into a
     * VirtualPhoneReqBean for the dialog, and on failure processError reports the error.
     */
    private void callVirtualPhoneNumber(PhoneBean phoneBean, String waybillOrderCode) {
        VirtualPhoneImp.getVirtual(this, phoneBean.getRoleType(), -1, waybillOrderCode, PageTypeName, new VirtualPhoneImp.VirtualPhoneCallback() {
            @Override
            public void getVirtualPhoneSuccess(VirtualPhoneBean bean) {
                showVirtualPhoneDialog(bean, phoneBean.getRoleShowName(), new VirtualPhoneReqBean(phoneBean.getRoleType(), -1, waybillOrderCode, PageTypeName));
            }

            @Override
            public void getVirtualPhoneFailed(Throwable e) {
                processError(e);
            }
        });
    }

    private void showVirtualPhoneDialog(VirtualPhoneBean bean, String title, VirtualPhoneReqBean data) {
        // The dialog shows the returned virtual number and its expiry; positive dismisses it and
        // dials the phone string the dialog hands back, while cancel and finish only dismiss.
        VirtualPhoneNumberDialog dialog = new VirtualPhoneNumberDialog(this, title, bean.getVirtual_mobile(), bean.getMobile_expire(), data, new VirtualPhoneNumberDialog.ClickDialogCallBack() {
            @Override
            public void onPositive(String phone) {
                mVirtualPhoneNumberDialog.dismiss();
                PhoneUtils.CallPhone(PlanCarDetailActivity.this, phone);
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
        // Stored before show() so that the callbacks above find this dialog; each call overwrites
        // the previous reference.
        mVirtualPhoneNumberDialog = dialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onItemNavigationClick(double latitude, double longitude, String address) {
        // Offers three map apps; each choice checks whether that app is installed, starts
        // navigation to the order's coordinates and address or shows a not-installed message, and
        // closes the dialog in both cases.
        new DialogUtils(PlanCarDetailActivity.this, R.layout.dialog_select_map) {
            @Override
            public void convert(DialogViewHolder holder) {
                RxView.click(holder.getView(R.id.tv_amap), view -> {
                    if (MapNaviUtils.isGdMapInstalled(PlanCarDetailActivity.this)) {
                        MapNaviUtils.openGaoDeNavi(PlanCarDetailActivity.this, latitude, longitude, address);
                    } else {
                        PlanCarDetailActivity.this.msg(PlanCarDetailActivity.this.getResources().getString(R.string.not_install_amap));
                    }
                    cancelDialog();
                });
                RxView.click(holder.getView(R.id.tv_baidu_map), view -> {
                    if (MapNaviUtils.isBaiduMapInstalled(PlanCarDetailActivity.this)) {
                        MapNaviUtils.openBaiDuNavi(PlanCarDetailActivity.this, latitude, longitude, address);
                    } else {
                        PlanCarDetailActivity.this.msg(PlanCarDetailActivity.this.getResources().getString(R.string.not_install_baidu_map));
                    }
                    cancelDialog();
                });
                RxView.click(holder.getView(R.id.tv_tencent_map), view -> {
                    if (MapNaviUtils.isTencentMapInstalled(PlanCarDetailActivity.this)) {
                        MapNaviUtils.openTencentNavi(PlanCarDetailActivity.this, latitude, longitude, address);
                    } else {
                        PlanCarDetailActivity.this.msg(PlanCarDetailActivity.this.getResources().getString(R.string.not_install_tencent_map));
                    }
                    cancelDialog();
                });
                // Cancel only closes the dialog.
                RxView.click(holder.getView(R.id.tv_cancel), view -> cancelDialog());
            }
        }.fromBottomToMiddle().fullWidth().showDialog().setNotCancle();
    }

    @Override
    public void onItemActionClickListener(PaginateItemBean item, int position) {
        // Signed-in orders go straight to receipt editing with no location check, and delivered
        // orders go to checkLocation with no confirmation.
        if (item.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_HAS_SIGNED_IN) {
            EditReceiptActivity.jumpToEditReceiptActivity(this, item);
        } else {
            if (item.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_HAS_DELIVERED) {
                checkLocation(item);
            } else {
                // Picking-up orders with rule_behalf_pay equal to 1 also skip the confirmation;
                // all other cases ask "whether" plus the action name from WayBillOrderEnum, and
                // only a positive answer reaches checkLocation. For example, a picking-up order
                // with rule_behalf_pay 0 gets the dialog.
                if (item.getRule_behalf_pay() == 1 && item.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_PICKING_UP) {
                    checkLocation(item);
                } else {
                    new HintDialog(this, "", getResources().getString(R.string.whether) + WayBillOrderEnum.getAction(item.getWaybill_order_status(), item.getBill_type()) + "？",
                            getResources().getString(R.string.confirm), getResources().getString(R.string.cancel),
                            new HintDialog.HintDialogCallBack() {
                                @Override
                                public void onPositive() {
                                    checkLocation(item);
                                }

                                @Override
                                public void onNegative() {

                                }
                            })
                            .show();
                }
            }
        }
    }

    /**
     * Last fix taken in checkLocation, shared by all items and read by judgeLocation and doAction;
     * both stay 0 until the first fix arrives.
     */
    private double latitude = 0;
    private double longitude = 0;

    private void checkLocation(PaginateItemBean item) {
        // Nothing happens when the permission is refused, so the action silently does not run; on
        // success the fix is stored, saved through UserUtils, and either checked against the
        // server or acted on directly, depending on Authentication.hasActionPermission for the
        // order status.
        RxPermissionUtils.applyLoationPermission(this, new RxPermissionUtils.ApplyPermissionCallback() {
            @Override
            public void applyPermissionSuccess() {

                LocationSingleInstance.setOneListener(new LocationSingleInstance.GetOnLocationChanged() {
                    @Override
                    public void returnLocationInfo(AMapLocation mapLocation) {
                        latitude = mapLocation.getLatitude();
                        longitude = mapLocation.getLongitude();
                        // The LatLng constructor takes longitude before latitude.
                        UserUtils.saveAddressinfo(PlanCarDetailActivity.this, new LatLng(longitude, latitude, mapLocation.getAddress()));
                        if (Authentication.hasActionPermission(item.getWaybill_order_status())) {
                            judgeLocation(item);
                        } else {
                            doAction(item);
                        }
                    }
                });
            }

            @Override
            public void applyPermissionSuccess(String permission) {

            }

            @Override
            public void applyPermissionFailed() {

            }
        });
    }

    private void judgeLocation(PaginateItemBean item) {
        // Sends the order id and the stored fix to the server. Success runs doAction, a request
        // failure goes to actionError, and an unusual-location answer is handled in the branch
        // below.
        WayBillImp.wayBillJudgeLocation(this, item.getWaybill_order_id(), longitude, latitude,
                new WayBillImp.WayBillJudgeLocationCallBack() {
                    @Override
                    public void WayBillJudgeLocationError(LocationUnusualBean data) {
                        // Delivered orders, and refund orders still in delivery, go on to the
                        // receipt screen marked with a location error; every other status gets a
                        // toast and the location-unusual screen, which receives the order's
                        // status, id, type, rule flag, plan id and the server data.
                        if (item.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_HAS_DELIVERED) {
                            ReceiptActivity.jumpToReceiptActivity(PlanCarDetailActivity.this, item, ConstantsApi.WAY_BILL_LOCATION_ERROR);
                        } else {
                            if (item.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_DELIVERY_IN_PROGRESS && item.getBill_type() == ConstantsApi.WAY_BILL_TYPE_REFUND) {
                                ReceiptActivity.jumpToReceiptActivity(PlanCarDetailActivity.this, item, ConstantsApi.WAY_BILL_LOCATION_ERROR);
                            } else {
                                ToastUtil.show(WayBillOrderEnum.getAction(item.getWaybill_order_status(), item.getBill_type()) + getResources().getString(R.string.location_unusual));
                                LocationUnusualActivity.jumpToLocationUnusualActivity(PlanCarDetailActivity.this, item.getWaybill_order_status(), item.getWaybill_order_id()
                                        , item.getBill_type(), item.getRule_behalf_pay(), item.getPlan_id(), data);
                            }
                        }
                    }

                    @Override
                    public void WayBillJudgeLocationSuccess(LocationUnusualBean data) {
                        doAction(item);
                    }

                    @Override
                    public void WayBillJudgeLocationFailed(Throwable e) {
                        actionError(e);
                    }
                });
    }

    // Runs the next waybill step for the item's current status
    private void doAction(PaginateItemBean item) {
        // Statuses without a case here, such as signed in, do nothing.
        switch (item.getWaybill_order_status()) {
            case ConstantsApi.WAY_BILL_ORDER_PICKING_UP:
                // Orders with rule_behalf_pay equal to 1 must choose a pier first, so the plan and
                // order ids and the bill type are handed to SelectPierActivity instead of
                // reporting arrival here.
                if (item.getRule_behalf_pay() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("plan_id", item.getPlan_id());
                    bundle.putString("plan_code", item.getPlan_code());
                    bundle.putInt("waybill_order_id", item.getWaybill_order_id());
                    bundle.putInt("waybill_order_type", item.getBill_type());
                    lanuch(PlanCarDetailActivity.this, SelectPierActivity.class, bundle);
                } else {
                    // Reports pickup arrival with the stored coordinates and zero, null or empty
                    // values for the remaining arguments; on success a sale order posts the event
                    // with 10, and other bill types post 10 and 2.
                    WayBillImp.wayBillPickUpArrive(PlanCarDetailActivity.this, item.getWaybill_order_id(), longitude, latitude,
                            0, null, null, null, null, 0, "", new WayBillImp.WayBillPickUpArriveCallBack() {
                                @Override
                                public void WayBillPickUpArriveSuccess(LocationUnusualBean data) {
                                    ToastUtil.show(WayBillOrderEnum.getAction(item.getWaybill_order_status(), item.getBill_type()) + getResources().getString(R.string.success));
                                    if (item.getBill_type() == ConstantsApi.WAY_BILL_TYPE_SALE) {
                                        EventBus.getDefault().post(new PlanRefreshEvent(10));
                                    } else {
                                        EventBus.getDefault().post(new PlanRefreshEvent(10, 2));
                                    }
                                }

                                @Override
                                public void WayBillPickUpArriveFailed(Throwable e) {
                                    processError(e);
                                }
                            });
                }
                break;
            case ConstantsApi.WAY_BILL_ORDER_WAITING_FOR_LOADING:
                // Loading confirmation; on success it toasts and posts the refresh event with 15,
                // which reloads this list through planRefresh.
                WayBillImp.wayBillLoadConfirm(this, item.getWaybill_order_id(), longitude, latitude,
                        0, null, null, null, null,
                        new WayBillImp.WayBillLoadConfirmCallBack() {
                            @Override
                            public void WayBillLoadConfirmSuccess(LocationUnusualBean data) {
                                ToastUtil.show(WayBillOrderEnum.getAction(item.getWaybill_order_status(), item.getBill_type()) + getResources().getString(R.string.success));
                                EventBus.getDefault().post(new PlanRefreshEvent(15));
                            }

                            @Override
                            public void WayBillLoadConfirmFailed(Throwable e) {
                                processError(e);
                            }
                        });
                break;
            case ConstantsApi.WAY_BILL_ORDER_WAITING_FOR_DEPARTURE:
                // Departure confirmation; on success it posts the refresh event with 20.
                WayBillImp.wayBillDepartConfirm(this, item.getWaybill_order_id(), longitude, latitude,
                        0, null, null, null, null,
                        new WayBillImp.WayBillDepartConfirmCallBack() {
                            @Override
                            public void WayBillDepartConfirmSuccess(LocationUnusualBean data) {
                                ToastUtil.show(WayBillOrderEnum.getAction(item.getWaybill_order_status(), item.getBill_type()) + getResources().getString(R.string.success));
                                EventBus.getDefault().post(new PlanRefreshEvent(20));
                            }

                            @Override
                            public void WayBillDepartConfirmFailed(Throwable e) {
                                processError(e);
                            }
                        });
                break;
            case ConstantsApi.WAY_BILL_ORDER_DELIVERY_IN_PROGRESS:
                // Sale orders confirm delivery here and post 25 on success; refund orders open the
                // receipt screen marked with location success, and other bill types do nothing.
                if (item.getBill_type() == ConstantsApi.WAY_BILL_TYPE_SALE) {
                    WayBillImp.wayBillDeliveryConfirm(this, item.getWaybill_order_id(), longitude, latitude,
                            0, null, null, null, null,
                            new WayBillImp.WayBillDeliveryConfirmCallBack() {
                                @Override
                                public void WayBillDeliveryConfirmSuccess(LocationUnusualBean data) {
                                    ToastUtil.show(WayBillOrderEnum.getAction(item.getWaybill_order_status(), item.getBill_type()) + getResources().getString(R.string.success));
                                    EventBus.getDefault().post(new PlanRefreshEvent(25));
                                }

                                @Override
                                public void WayBillDeliveryConfirmFailed(Throwable e) {
                                    processError(e);
                                }
                            });
                } else {
                    if (item.getBill_type() == ConstantsApi.WAY_BILL_TYPE_REFUND) {
                        ReceiptActivity.jumpToReceiptActivity(PlanCarDetailActivity.this, item, ConstantsApi.WAY_BILL_LOCATION_SUCCESS);
                    }
                }
                break;
            case ConstantsApi.WAY_BILL_ORDER_HAS_DELIVERED:
                // Delivered orders that passed the location check, or skipped it, open the receipt
                // screen marked with location success.
                ReceiptActivity.jumpToReceiptActivity(PlanCarDetailActivity.this, item, ConstantsApi.WAY_BILL_LOCATION_SUCCESS);
                break;

        }
    }

    /**
     * Runs on the main thread and reloads the plan whatever the event carries, so every successful
     * step above refreshes the list and header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void planRefresh(PlanRefreshEvent event) {
        onRefresh();
    }

    @Override
    public void onItemFeedBackClickListener(PaginateItemBean item) {
        // Feedback is keyed only by the order id.
        Bundle bundle = new Bundle();
        bundle.putInt("waybill_order_id", item.getWaybill_order_id());
        lanuch(this, WayBillFeedBackActivity.class, bundle);
    }

    @Override
    public void onItemCheck(PaginateItemBean item) {

    }
}
