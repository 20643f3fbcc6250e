/*
 * Shows one waybill's details and drives its next status step from a single bottom button.
 * onCreate reads the serialized PaginateItemBean passed under "waybill_order" and requests the
 * detail through WayBillImp. WayBillDelSuccess fills the views and keeps the response in mWayBill,
 * while WayBillDelFailed switches MultiStateView to an error state whose click retries the
 * request. A button press runs OnClick, then dealAction, then checkLocation, which takes a
 * location fix into latitude/longitude and either calls doAction directly or first asks the
 * server, through judgeLocation, whether the position is off-site. doAction picks the server call
 * or screen from the item's status and bill type, and a successful change posts a
 * PlanRefreshEvent, which planRefresh answers by closing the activity.
 */
package com.mibetra.tms.activity.delivery;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.mibetra.tms.R;
import com.mibetra.tms.activity.base.BaseActivity;
import com.mibetra.tms.activity.order.SelectPierActivity;
import com.mibetra.tms.activity.plancar.EditReceiptActivity;
import com.mibetra.tms.activity.plancar.ReceiptActivity;
import com.mibetra.tms.bean.waybill.LatLng;
import com.mibetra.tms.bean.waybill.LocationUnusualBean;
import com.mibetra.tms.bean.waybill.PaginateItemBean;
import com.mibetra.tms.bean.waybill.WayBillDelBean;
import com.mibetra.tms.bean.waybill.WayBillOrderEnum;
import com.mibetra.tms.core.ConstantsApi;
import com.mibetra.tms.event.refresh.PlanRefreshEvent;
import com.mibetra.tms.interfaceImp.waybill.WayBillImp;
import com.mibetra.tms.utils.ListTools;
import com.mibetra.tms.utils.LocationSingleInstance;
import com.mibetra.tms.utils.NumberUtils;
import com.mibetra.tms.utils.RxPermissionUtils;
import com.mibetra.tms.utils.ToastUtil;
import com.mibetra.tms.utils.UserUtils;
import com.mibetra.tms.v2.business.driver.Authentication;
import com.mibetra.tms.widget.PlanCarWayBillView;
import com.mibetra.tms.widget.dialog.HintDialog;
import com.mibetra.tms.widget.recycleview.MultiStateView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 运单详情
 */

public class DeliveryTaskWayBillDetailActivity extends BaseActivity implements WayBillImp.WayBillDelCallBack {

    /**
     * The list item this screen was opened for; its status, bill type, rule_behalf_pay and ids
     * decide which action dealAction and doAction run and what is sent to the server. It is set
     * once in onCreate and is non-null afterwards, because a missing extra finishes the activity.
     */
    private PaginateItemBean paginateItemBean;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R.id.view_group)
    LinearLayout view_group;

    @BindView(R.id.tv_waybill_del_bottom)
    TextView tv_waybill_del_bottom;

    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    @BindView(R.id.tv_waybill_order_code)
    TextView tv_waybill_order_code;

    @BindView(R.id.tv_waybill_order_status_text)
    TextView tv_waybill_order_status_text;

    @BindView(R.id.tv_waybill_total_weight)
    TextView tv_waybill_total_weight;

    @BindView(R.id.tv_waybill_total_volume)
    TextView tv_waybill_total_volume;

    @BindView(R.id.tv_quantity)
    TextView tv_quantity;

    @BindView(R.id.tv_thickness)
    TextView tv_thickness;

    @BindView(R.id.tv_cross_area)
    TextView tv_cross_area;

    @BindView(R.id.tv_super_cross_area)
    TextView tv_super_cross_area;

    @BindView(R.id.tv_way_bill_type)
    TextView tv_way_bill_type;

    @BindView(R.id.action_container)
    LinearLayout action_container;

    @BindView(R.id.layout_tiler)
    RelativeLayout layout_tiler;

    @BindView(R.id.tv_waybill_order_tiler)
    TextView tv_waybill_order_tiler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_task_waybill_del);
        ButterKnife.bind(this);

        // Ending here, before initView, matters because every later method dereferences
        // paginateItemBean without a null check.
        paginateItemBean = (PaginateItemBean) getIntent().getSerializableExtra("waybill_order");
        if (paginateItemBean == null) {
            finish();
            return;
        }
        // initView runs first so the toolbar title and the retry click are in place before the
        // detail request starts.
        initView();
        initViewData();
    }

    private void initViewData() {
        // Passes this as both context and callback, so the result arrives in WayBillDelSuccess or
        // WayBillDelFailed.
        WayBillImp.wayBillDel(this, paginateItemBean.getWaybill_order_id(), this);
    }

    @Override
    public void initView() {
        super.initView();
        toolbar_title.setText(paginateItemBean.getWaybill_order_code());
        /**
         * 设置加载异常无数据的点击事件
         */
        multiStateView.setErrorClick(v -> {
            // Shows the loading state again and repeats the same request as initViewData; a second
            // failure returns to the error view through WayBillDelFailed.
            multiStateView.showLoading();
            WayBillImp.wayBillDel(this, paginateItemBean.getWaybill_order_id(), DeliveryTaskWayBillDetailActivity.this);
        });
    }

    @OnClick({R.id.toolbar_back, R.id.tv_waybill_del_bottom})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_waybill_del_bottom:
                // Taps before the first successful detail response, or after a failed load, do
                // nothing.
                if (mWayBill != null) {
                    // Picking up is blocked while the list item says can_pickup is false. For
                    // example, status WAY_BILL_ORDER_PICKING_UP with can_pickup false shows a
                    // toast and runs no action: the fixed transfer-order text for bill type
                    // WAY_BILL_TYPE_DEPLOY, R.string.picking_waiting otherwise. The status here
                    // comes from mWayBill, while can_pickup comes from paginateItemBean.
                    if (mWayBill.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_PICKING_UP && !paginateItemBean.isCan_pickup()) {
                        ToastUtil.show(mWayBill.getBill_type() == ConstantsApi.WAY_BILL_TYPE_DEPLOY ? "调拨发货单未出库，无法确认取货！" : getResources().getString(R.string.picking_waiting));
                    } else {
                        dealAction();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Decides whether a confirmation dialog comes before the location check. Signed-in orders skip
     * location entirely and open the receipt editor. Delivered orders and behalf-pay pickups
     * (rule_behalf_pay == 1 while picking up) go straight to checkLocation. Every other status
     * first asks "whether <action>?", with the action text taken from WayBillOrderEnum for the
     * status and bill type.
     */
    private void dealAction() {
        if (paginateItemBean.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_HAS_SIGNED_IN) {
            EditReceiptActivity.jumpToEditReceiptActivity(this, paginateItemBean);
        } else if (paginateItemBean.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_HAS_DELIVERED) {
            //状态为30时不弹确认框，直接校验位置
            checkLocation();
        }
        else if (paginateItemBean.getRule_behalf_pay() == 1 && paginateItemBean.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_PICKING_UP) {
            checkLocation();
        }
        else {
            // Cancel does nothing, so nothing is sent; only the positive button continues to
            // checkLocation.
            HintDialog dialog = new HintDialog(this, "", getResources().getString(R.string.whether)
                    + WayBillOrderEnum.getAction(paginateItemBean.getWaybill_order_status(), paginateItemBean.getBill_type()) + "？",
                    getResources().getString(R.string.confirm), getResources().getString(R.string.cancel), new HintDialog.HintDialogCallBack() {

                @Override
                public void onPositive() {
                    checkLocation();
                }

                @Override
                public void onNegative() {

                }
            });
            dialog.show();
        }
    }

    /**
     * The last fix written by checkLocation's listener, read by the server calls in judgeLocation
     * and doAction. Both stay 0.0 until a fix arrives. Those calls are only reached from that
     * listener, so they use the fix just taken.
     */
    private double latitude;
    private double longitude;

    /**
     * 获取定位并保存地址，然后执行操作或先判断是否异地
     */
    private void checkLocation() {
        // Nothing happens when permission is refused or when the string-result callback fires;
        // only applyPermissionSuccess() requests a fix.
        RxPermissionUtils.applyLoationPermission(this, new RxPermissionUtils.ApplyPermissionCallback() {

            @Override
            public void applyPermissionSuccess() {
                // Each fix is saved through UserUtils.saveAddressinfo before the action runs; the
                // LatLng constructor takes longitude before latitude.
                LocationSingleInstance.setOneListener(new LocationSingleInstance.GetOnLocationChanged() {
                    @Override
                    public void returnLocationInfo(AMapLocation location) {
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                        UserUtils.saveAddressinfo(DeliveryTaskWayBillDetailActivity.this, new LatLng(longitude, latitude, location.getAddress()));
                        //hasActionPermission 为 false 时直接执行操作
                        if (!Authentication.hasActionPermission(paginateItemBean.getWaybill_order_status())) {
                            doAction(paginateItemBean);
                        }
                        //否则先判断是否异地
                        else {
                            judgeLocation(paginateItemBean);
                        }
                    }
                });
            }

            @Override
            public void applyPermissionSuccess(String result) {

            }

            @Override
            public void applyPermissionFailed() {

            }
        });
    }

    /**
     * 判断是否异地，如果是则跳转到签收单或异地录入界面
     */
    private void judgeLocation(PaginateItemBean item) {
        // The server checks the stored coordinates against this order. A normal result runs
        // doAction, a request failure goes to actionError, and an off-site result branches on
        // status below.
        WayBillImp.wayBillJudgeLocation(this, item.getWaybill_order_id(), longitude, latitude, new WayBillImp.WayBillJudgeLocationCallBack() {

            @Override
            public void WayBillJudgeLocationSuccess(LocationUnusualBean bean) {
                // An on-site result runs the same step that runs when no location check is
                // required.
                doAction(item);
            }

            @Override
            public void WayBillJudgeLocationFailed(Throwable e) {
                // Only actionError runs on failure; no status change or navigation follows.
                actionError(e);
            }

            @Override
            public void WayBillJudgeLocationError(LocationUnusualBean bean) {
                //状态为30时直接去上传签收单
                if (item.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_HAS_DELIVERED) {
                    ReceiptActivity.jumpToReceiptActivity(DeliveryTaskWayBillDetailActivity.this, item, ConstantsApi.WAY_BILL_LOCATION_ERROR);
                } else if (item.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_DELIVERY_IN_PROGRESS && item.getBill_type() == ConstantsApi.WAY_BILL_TYPE_REFUND) {
                    // A refund order still in delivery also goes to the receipt screen, matching
                    // doAction, which sends refund deliveries there too; here the flag is
                    // WAY_BILL_LOCATION_ERROR instead of WAY_BILL_LOCATION_SUCCESS.
                    ReceiptActivity.jumpToReceiptActivity(DeliveryTaskWayBillDetailActivity.this, item, ConstantsApi.WAY_BILL_LOCATION_ERROR);
                } else {
                    // Every other status shows a toast of the action name followed by the
                    // location_unusual text. It then opens LocationUnusualActivity with the
                    // order's status, id, bill type, behalf-pay flag, plan id and the server's
                    // bean.
                    ToastUtil.show(WayBillOrderEnum.getAction(item.getWaybill_order_status(), item.getBill_type())
                            + getResources().getString(R.string.location_unusual));
                    LocationUnusualActivity.jumpToLocationUnusualActivity(DeliveryTaskWayBillDetailActivity.this,
                            item.getWaybill_order_status(), item.getWaybill_order_id(), item.getBill_type(), item.getRule_behalf_pay(), item.getPlan_id(), bean);
                }
            }
        });
    }

    /**
     * 根据当前运单状态，视情况更改状态
     */
    private void doAction(PaginateItemBean item) {
        // Each status maps to one step. Statuses not listed here, such as signed-in, which
        // dealAction routes elsewhere, fall to default and do nothing.
        switch (item.getWaybill_order_status()) {

            case ConstantsApi.WAY_BILL_ORDER_PICKING_UP:
                // Behalf-pay pickups make no server call here; they open SelectPierActivity with
                // plan id, plan code, order id and bill type in the extras.
                if (item.getRule_behalf_pay() == 1) {
                    Bundle extras = new Bundle();
                    extras.putInt("plan_id", item.getPlan_id());
                    extras.putString("plan_code", item.getPlan_code());
                    extras.putInt("waybill_order_id", item.getWaybill_order_id());
                    extras.putInt("waybill_order_type", item.getBill_type());
                    lanuch(this, SelectPierActivity.class, extras);
                } else {
                    // Sends the order id and current coordinates; the remaining arguments are
                    // passed as 0, null or an empty string.
                    WayBillImp.wayBillPickUpArrive(this, item.getWaybill_order_id(), longitude, latitude, 0, null,
                            null, null, null, 0, "", new WayBillImp.WayBillPickUpArriveCallBack() {
                                @Override
                                public void WayBillPickUpArriveSuccess(LocationUnusualBean bean) {
                                    ToastUtil.show(WayBillOrderEnum.getAction(item.getWaybill_order_status(), item.getBill_type())
                                            + getResources().getString(R.string.success));
                                    // Sale orders post PlanRefreshEvent(10) and other bill types
                                    // post PlanRefreshEvent(10, 2); either one also reaches
                                    // planRefresh and closes this screen.
                                    if (item.getBill_type() == ConstantsApi.WAY_BILL_TYPE_SALE) {
                                        EventBus.getDefault().post(new PlanRefreshEvent(10));
                                    } else {
                                        EventBus.getDefault().post(new PlanRefreshEvent(10, 2));
                                    }
                                }

                                @Override
                                public void WayBillPickUpArriveFailed(Throwable e) {
                                    // No event is posted on failure, so the screen stays open
                                    // after processError reports it.
                                    processError(e);

                                }
                            });
                }
                break;
            case ConstantsApi.WAY_BILL_ORDER_WAITING_FOR_LOADING:
                WayBillImp.wayBillLoadConfirm(this, item.getWaybill_order_id(), longitude, latitude, 0, null, null,
                        null, null, new WayBillImp.WayBillLoadConfirmCallBack() {
                            @Override
                            public void WayBillLoadConfirmSuccess(LocationUnusualBean bean) {
                                ToastUtil.show(WayBillOrderEnum.getAction(item.getWaybill_order_status(), item.getBill_type())
                                        + getResources().getString(R.string.success));
                                // Each successful step posts a PlanRefreshEvent with its own code:
                                // 15 after loading, 20 after departure, 25 after delivery.
                                EventBus.getDefault().post(new PlanRefreshEvent(15));
                            }

                            @Override
                            public void WayBillLoadConfirmFailed(Throwable e) {
                                processError(e);
                            }
                        });
                break;
            case ConstantsApi.WAY_BILL_ORDER_WAITING_FOR_DEPARTURE:
                WayBillImp.wayBillDepartConfirm(this, item.getWaybill_order_id(), longitude, latitude, 0, null,
                        null, null, null, new WayBillImp.WayBillDepartConfirmCallBack() {
                            @Override
                            public void WayBillDepartConfirmSuccess(LocationUnusualBean bean) {
                                ToastUtil.show(WayBillOrderEnum.getAction(item.getWaybill_order_status(), item.getBill_type())
                                        + getResources().getString(R.string.success));
                                EventBus.getDefault().post(new PlanRefreshEvent(20));
                            }

                            @Override
                            public void WayBillDepartConfirmFailed(Throwable e) {
                                processError(e);
                            }
                        });
                break;
            case ConstantsApi.WAY_BILL_ORDER_DELIVERY_IN_PROGRESS:
                /**
                 * 类型为1时不需要填写签收单，直接变更状态
                 */
                if (item.getBill_type() == ConstantsApi.WAY_BILL_TYPE_SALE) {
                    WayBillImp.wayBillDeliveryConfirm(this, item.getWaybill_order_id(), longitude, latitude, 0, null,
                            null, null, null, new WayBillImp.WayBillDeliveryConfirmCallBack() {
                                @Override
                                public void WayBillDeliveryConfirmSuccess(LocationUnusualBean bean) {
                                    ToastUtil.show(WayBillOrderEnum.getAction(item.getWaybill_order_status(), item.getBill_type())
                                            + getResources().getString(R.string.success));
                                    EventBus.getDefault().post(new PlanRefreshEvent(25));
                                }

                                @Override
                                public void WayBillDeliveryConfirmFailed(Throwable e) {
                                    processError(e);
                                }
                            });
                }
                /**
                 * 类型为2时需要填写签收单
                 */
                else if (item.getBill_type() == ConstantsApi.WAY_BILL_TYPE_REFUND) {
                    ReceiptActivity.jumpToReceiptActivity(this, item, ConstantsApi.WAY_BILL_LOCATION_SUCCESS);
                }
                // Bill types other than sale and refund leave this case without any action.
                break;
            case ConstantsApi.WAY_BILL_ORDER_HAS_DELIVERED:
                //状态为30时直接去上传签收单
                ReceiptActivity.jumpToReceiptActivity(this, item, ConstantsApi.WAY_BILL_LOCATION_SUCCESS);
                break;
            default:
                break;
        }
    }

    /**
     * Stores bean.getWaybill() in mWayBill, which enables the bottom button, and labels that
     * button with the action name for the current status and bill type.
     */
    @Override
    public void WayBillDelSuccess(WayBillDelBean bean) {

        multiStateView.showContent();
        mWayBill = bean.getWaybill();
        tv_waybill_del_bottom.setText(WayBillOrderEnum.getAction(mWayBill.getWaybill_order_status(), mWayBill.getBill_type()));
        tv_waybill_order_code.setText(mWayBill.getWaybill_order_code());
        tv_waybill_order_status_text.setText(mWayBill.getWaybill_order_status_text());
        // Each formatted figure gets its unit appended; quantity is shown as is, followed by 个.
        tv_waybill_total_weight.setText(NumberUtils.getFormatNumber(mWayBill.getSto_weight(), 3) + "kg");
        tv_waybill_total_volume.setText(NumberUtils.getFormatNumber(mWayBill.getSto_volume(), 12) + "m³");
        tv_way_bill_type.setText(mWayBill.getBill_type_text());
        tv_quantity.setText(mWayBill.getSto_quantity() + "个");
        tv_thickness.setText(NumberUtils.getFormatNumber(mWayBill.getSto_thickness(), 4) + "m");
        tv_cross_area.setText(NumberUtils.getFormatNumber(mWayBill.getSto_cross_area(), 8) + "m²");
        tv_super_cross_area.setText(NumberUtils.getFormatNumber(mWayBill.getSto_super_cross_area(), 8) + "m²");
        // Clearing first keeps a repeated success from appending duplicate rows. One
        // PlanCarWayBillView is added per waybill_logistics entry, and none when the list is null
        // or empty.
        view_group.removeAllViews();

        if (!ListTools.empty(mWayBill.getWaybill_logistics())) {
            for (int i = 0; i < mWayBill.getWaybill_logistics().size(); i++) {
                PlanCarWayBillView view = new PlanCarWayBillView(this);
                view.setLayoutData(R.layout.item_waybill, mWayBill.getWaybill_logistics().get(i));
                view_group.addView(view);
            }
        }

        // TextUtils.isEmpty treats both null and "" as empty, so the provider row is hidden in
        // either case.
        if (TextUtils.isEmpty(mWayBill.getProvider_name())) {
            layout_tiler.setVisibility(View.GONE);
        } else {
            layout_tiler.setVisibility(View.VISIBLE);
            tv_waybill_order_tiler.setText(mWayBill.getProvider_name());
        }
        /**
         * 状态为5、40、45、2时不显示按钮
         */
        if (mWayBill.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_TO_BE_RECEIVED ||
                mWayBill.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_HAS_COMPLETED ||
                mWayBill.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_HAS_BEEN_CLOSED ||
                mWayBill.getWaybill_order_status() == ConstantsApi.WAY_BILL_ORDER_UNASSIGNED) {
            action_container.setVisibility(View.GONE);
        } else {
            action_container.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Only WayBillDelSuccess writes this; OnClick reads its status and bill type.
     */
    private WayBillDelBean.WayBill mWayBill = null;

    @Override
    public void WayBillDelFailed(Throwable e) {
        // processError reports the failure, then the error state offers the retry set up in
        // initView.
        processError(e);
        multiStateView.showError();
    }


    /**
     * Any PlanRefreshEvent delivered to this activity closes it on the main thread, whatever codes
     * the event carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void planRefresh(PlanRefreshEvent event) {
        finish();
    }
}
