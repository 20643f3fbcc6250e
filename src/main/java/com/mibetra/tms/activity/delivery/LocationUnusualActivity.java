/*
 * Lets a driver submit a waybill check-in flagged as a location exception, with a required remark,
 * an error tag, up to three uploaded photos and, for behalf-pay pickups, a chosen provider.
 * onCreate reads the launch extras and initView wires up the remark watcher, tag list, photo grid
 * and map. A location permission request then leads to a location fix, which is saved through
 * UserUtils and drawn as a driving route to the target point. Photos go from the picker through
 * onActivityResult and uploadImg into mMediaInfos, and clockSubmit later sends their upload URLs.
 * Submission is gated by isComptete, which changeButtonBg recomputes on each remark edit and
 * provider choice, and any PlanRefreshEvent closes the page.
 */
package com.mibetra.tms.activity.delivery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mibetra.tms.R;
import com.mibetra.tms.activity.base.BaseActivity;
import com.mibetra.tms.adapter.MadieAdapter;
import com.mibetra.tms.bean.waybill.LocationUnusualBean;
import com.mibetra.tms.bean.waybill.ProviderBean;
import com.mibetra.tms.core.ConstantsApi;
import com.mibetra.tms.event.refresh.PlanRefreshEvent;
import com.mibetra.tms.helper.DrivingRouteOverLay;
import com.mibetra.tms.interfaceImp.waybill.ProviderImp;
import com.mibetra.tms.interfaceImp.waybill.WayBillImp;
import com.mibetra.tms.mediaview.GPreviewBuilder;
import com.mibetra.tms.mediaview.enitity.MediaInfo;
import com.mibetra.tms.utils.ClickUtil;
import com.mibetra.tms.utils.FileHelper;
import com.mibetra.tms.utils.ListTools;
import com.mibetra.tms.utils.LocationSingleInstance;
import com.mibetra.tms.utils.NetUtils;
import com.mibetra.tms.utils.RxPermissionUtils;
import com.mibetra.tms.utils.StringUtils;
import com.mibetra.tms.utils.ToastUtil;
import com.mibetra.tms.utils.UploadUtils;
import com.mibetra.tms.utils.UserUtils;
import com.mibetra.tms.widget.MarkerView;
import com.mibetra.tms.widget.MyGlideEngine;
import com.mibetra.tms.widget.StartMarkerView;
import com.mibetra.tms.widget.dialog.ProgressDialogFragment;
import com.mibetra.tms.widget.dialog.ProviderDialog;
import com.mibetra.tms.widget.textview.LimitEditText;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 定位异常提交
 */
public class LocationUnusualActivity extends BaseActivity implements AMap.OnCameraChangeListener,
        AMap.OnMapLoadedListener, MadieAdapter.ImageCallback,
        RouteSearch.OnRouteSearchListener, ProviderImp.ProviderCallback {

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    //拍照选择gridview
    @BindView(R.id.grid_view_image)
    GridView grid_view_image;
    @BindView(R.id.edt_remark)
    LimitEditText edt_remark;
    @BindView(R.id.text_num)
    TextView text_num;
    /**
     * Set once in initView from the reminder's distance value with an "m" suffix.
     */
    @BindView(R.id.tv_range)
    TextView tv_range;
    @BindView(R.id.need_address_container)
    RelativeLayout need_address_container;
    //定位到我的位置
    @BindView(R.id.map_current)
    ImageView map_current;
    //当前位置和目标位置的marker展示
    @BindView(R.id.address_map)
    MapView address_map;
    /**
     * Submit button: onClickView handles its clicks and changeButtonBg swaps its background to
     * match isComptete.
     */
    @BindView(R.id.tv_clock)
    TextView tv_clock;
    /**
     * Filled with the target address only after a location fix arrives and the reminder has an
     * address and non-zero coordinates.
     */
    @BindView(R.id.tv_clock_address)
    TextView tv_clock_address;
    @BindView(R.id.flow_layout)
    TagFlowLayout flow_layout;
    /**
     * Visible only when rule_behalf_pay is 1 and the action is pickup; hidden otherwise.
     */
    @BindView(R.id.layout_tiler)
    LinearLayout layout_tiler;
    /**
     * Holds the chosen provider name; CheckInfoComplete tests this text, not provider_id, to
     * decide whether a provider was picked.
     */
    @BindView(R.id.tv_tiler)
    TextView tv_tiler;
    /***************************************************************************************/
    private AMap aMap;
    //纬度
    double latitude = 0;
    //经度
    double longitude = 0;
    //照片数据集合
    private ArrayList<MediaInfo> mMediaInfos = new ArrayList<>();
    //照片adapter
    private MadieAdapter mAdapter;
    //打卡类型
    private int action_type = -1;
    //进行中的订单id
    private int waybill_order_id = -1;
    //进行中的订单类型
    private int waybill_order_type = -1;
    //最大照片数量
    private static final int MAX_COUNT = 3;
    //上传图片时的进度条
    private ProgressDialogFragment progressDialog;
    /**
     * Built by initReminderMarkerView and handed to the route overlay in onDriveRouteSearched; an
     * option whose coordinates are zero is not rebuilt and keeps its earlier value, null if never
     * set.
     */
    private MarkerOptions startMarkerOption, endMarkerOption;
    //判断信息填写是否完整
    private boolean isComptete = false;
    //当前定位的地址
    private String address = "";
    // 路径规划相关
    private RouteSearch mRouteSearch;
    //是否代付，1为代付
    private int rule_behalf_pay = -1;
    //计划id
    private int plan_id = -1;
    //目标位置信息
    private LocationUnusualBean correctAddress = null;
    //异常标签适配器
    private TagAdapter mErrorReasonAdapter;
    //标签列表
    private List<String> errorReason = new ArrayList<>();
    //当前选择的异常标签
    private String currentErrorReason = "打卡异常";
    //代理商id
    private int provider_id = 0;
    //代理商的名称
    private String provider_name = "";
    //代理商集合
    private List<ProviderBean.ProviderItemBean> providerList = new ArrayList<>();

    /**
     * Packs the arguments into extras under the keys onCreate reads back; the LocationUnusualBean
     * goes under "address" and is read with getSerializableExtra. An action_type or
     * waybill_order_id of -1, or a bean without a reminder, makes the new screen finish at once.
     */
    public static void jumpToLocationUnusualActivity(Context mContext, int action_type, int waybill_order_id, int waybill_order_type, int rule_behalf_pay, int plan_id, LocationUnusualBean correctAddress) {
        Intent intent = new Intent(mContext, LocationUnusualActivity.class);
        intent.putExtra("action_type", action_type);
        intent.putExtra("waybill_order_id", waybill_order_id);
        intent.putExtra("waybill_order_type", waybill_order_type);
        intent.putExtra("rule_behalf_pay", rule_behalf_pay);
        intent.putExtra("plan_id", plan_id);
        intent.putExtra("address", correctAddress);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unusual_location);
        ButterKnife.bind(this);
        // The MapView must get onCreate with the saved state before initView calls getMap on it.
        address_map.onCreate(savedInstanceState);
        action_type = getIntent().getIntExtra("action_type", -1);
        waybill_order_id = getIntent().getIntExtra("waybill_order_id", -1);
        waybill_order_type = getIntent().getIntExtra("waybill_order_type", -1);
        rule_behalf_pay = getIntent().getIntExtra("rule_behalf_pay", -1);
        plan_id = getIntent().getIntExtra("plan_id", -1);
        correctAddress = (LocationUnusualBean) getIntent().getSerializableExtra("address");
        //初始化路径规划
        mRouteSearch = new RouteSearch(this);
        // The listener is registered before any search starts, so every driving result reaches
        // onDriveRouteSearched.
        mRouteSearch.setRouteSearchListener(this);
        // initView and the location callback dereference correctAddress.getReminder() without
        // checking it, so a missing bean or reminder closes the page before they run. plan_id,
        // waybill_order_type and rule_behalf_pay may stay -1; they only choose branches.
        if (action_type == -1 || waybill_order_id == -1 || correctAddress == null || correctAddress.getReminder() == null) {
            finish();
            return;
        }
        initView();
        initViewData();
    }

    private void initViewData() {
        // A fix and route search start as soon as the screen opens; the map_current button repeats
        // the same request.
        applyLocalPermission();
    }

    @Override
    public void initView() {
        super.initView();
        toolbar_title.setText(R.string.location_unusual);
        // For example, a value of 500 shows "500m".
        tv_range.setText(correctAddress.getReminder().getAbn_dis_def_with_meter() + "m");
        // The same condition in CheckInfoComplete makes the provider mandatory here. The provider
        // list loads asynchronously into providerList through getProviderSuccess.
        if (rule_behalf_pay == 1 && action_type == ConstantsApi.WAY_BILL_ORDER_PICKING_UP) {
            layout_tiler.setVisibility(View.VISIBLE);
            //获取代理商数据
            ProviderImp.getProviderList(this, plan_id, this);
        } else {
            layout_tiler.setVisibility(View.GONE);
        }
        // The adapter receives the mMediaInfos list itself, so changing that list and calling
        // notifyDataSetChanged refreshes the grid; MAX_COUNT caps its slots.
        mAdapter = new MadieAdapter(this, mMediaInfos, MAX_COUNT);
        grid_view_image.setAdapter(mAdapter);
        mAdapter.setCallback(this);
        edt_remark.addTextChangedListener(new TextWatcher() {
            private CharSequence currentText;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps the latest text for the counter in afterTextChanged.
                this.currentText = charSequence;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recomputes isComptete on every edit, so clearing the remark blocks submission
                // again.
                changeButtonBg();
                // currentText is set in onTextChanged, which runs before afterTextChanged. The
                // counter shows the current length against 100, for example "37/100".
                text_num.setText(currentText.length() + "/100");
            }
        });
        // Tag 0 matches the default currentErrorReason, and setSelectedList(0) shows it selected,
        // so the UI and the submitted reason agree before any click.
        errorReason.add("打卡异常");
        errorReason.add("定位错误");
        mErrorReasonAdapter = new TagAdapter<String>(errorReason) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView textView = (TextView) LayoutInflater.from(LocationUnusualActivity.this).inflate(R.layout.layout_tv_location_error_reason,
                        flow_layout, false);
                textView.setText(o);
                return textView;
            }
        };
        mErrorReasonAdapter.setSelectedList(0);
        flow_layout.setAdapter(mErrorReasonAdapter);
        flow_layout.setOnTagClickListener((view, position, parent) -> {
            // The submitted reason follows whichever tag was clicked last; returning true marks
            // the click as handled.
            currentErrorReason = errorReason.get(position);
            return true;
        });
        // aMap is fetched only after binding; the location callback checks it for null before
        // changing map UI settings.
        aMap = address_map.getMap();

    }

    @OnClick({R.id.tv_clock, R.id.map_current, R.id.toolbar_back, R.id.layout_select})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_clock:
                // Checks run in this order: network, then completeness, then the fast-click gate,
                // then submission.
                if (!NetUtils.isNetworkConnected(this)) {
                    ToastUtil.show(getResources().getString(R.string.check_net_connect));
                    return;
                }
                // Completeness needs the remark and, for behalf-pay pickup, the provider. So a
                // non-empty remark here means the provider is missing, and the second toast asks
                // for one.
                if (!isComptete) {
                    if (TextUtils.isEmpty(edt_remark.getText().toString().trim())) {
                        ToastUtil.show(getResources().getString(R.string.input_error_location_remark));
                        break;
                    }
                    ToastUtil.show(getResources().getString(R.string.select_tiler));
                    break;
                }
                // Submission goes on only when ClickUtil.isFastClick() returns true; otherwise the
                // tap is dropped silently.
                if (!ClickUtil.isFastClick()) {
                    return;
                }
                clockSubmit();
                break;
            case R.id.map_current:
                //定位到我的位置
                applyLocalPermission();
                break;
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.layout_select:
                // The dialog opens only after a non-empty provider list has loaded; until then
                // taps do nothing.
                if (!providerList.isEmpty()) {
                    ProviderDialog dialog = new ProviderDialog(this, providerList, new ProviderDialog.OnSelectCallBack() {
                        @Override
                        public void onSelect(ProviderBean.ProviderItemBean data) {
                            // Stores the name and id for the pickup submission, then re-evaluates
                            // completeness, because filling tv_tiler can complete the form.
                            provider_name = data.getProvider_name();
                            provider_id = data.getProvider_id();
                            tv_tiler.setText(provider_name);
                            changeButtonBg();
                        }
                    });
                    dialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 上传图片转换成img_list数据
     */
    private List<String> uploadResultToClockImgData(List<MediaInfo> mMediaInfos) {
        // Returns null rather than an empty list when there are no photos, so the submit call gets
        // null. Two uploaded photos, for example, give their two upUrl values in grid order.
        if (mMediaInfos == null || mMediaInfos.size() <= 0) {
            return null;
        }
        List<String> img_list = new ArrayList<>();
        for (int i = 0; i < mMediaInfos.size(); i++) {
            img_list.add(mMediaInfos.get(i).upUrl);
        }
        return img_list;
    }

    /**
     * 异常打卡各种提交
     */
    private void clockSubmit() {
        // Each branch sends the coordinates and address read from UserUtils.getAddressInfo, which
        // startLocation saves, not the latitude and longitude fields; the remark is sent
        // untrimmed. An action_type with no case sends nothing.
        switch (action_type) {
            case ConstantsApi.WAY_BILL_ORDER_PICKING_UP://到达装货地（提货）
                // Only the pickup request carries provider_id and provider_name; without a
                // selection they stay 0 and "".
                WayBillImp.wayBillPickUpArrive(this, waybill_order_id,
                        UserUtils.getAddressInfo(this).getLongitude(),
                        UserUtils.getAddressInfo(this).getLatitude(),
                        1, UserUtils.getAddressInfo(this).getAddress(),
                        uploadResultToClockImgData(mMediaInfos), edt_remark.getText().toString(),
                        currentErrorReason, provider_id, provider_name, new WayBillImp.WayBillPickUpArriveCallBack() {
                            @Override
                            public void WayBillPickUpArriveSuccess(LocationUnusualBean mLocationUnusualBean) {
                                msg(getResources().getString(R.string.arrive_up_success));
                                // Type 1 posts the single-argument event and other types add 2 as
                                // a second argument. Each success posts a PlanRefreshEvent, which
                                // locatonUnusualRefresh turns into finishing this screen.
                                if (waybill_order_type == 1) {
                                    EventBus.getDefault().post(new PlanRefreshEvent(10));
                                } else {
                                    EventBus.getDefault().post(new PlanRefreshEvent(10, 2));
                                }
                            }

                            @Override
                            public void WayBillPickUpArriveFailed(Throwable e) {
                                // Failures go to processError and the screen stays open, so the
                                // user can submit again.
                                processError(e);
                            }
                        });
                break;
            case ConstantsApi.WAY_BILL_ORDER_WAITING_FOR_LOADING://装货完成
                WayBillImp.wayBillLoadConfirm(this, waybill_order_id,
                        UserUtils.getAddressInfo(this).getLongitude(),
                        UserUtils.getAddressInfo(this).getLatitude(),
                        1, UserUtils.getAddressInfo(this).getAddress(),
                        uploadResultToClockImgData(mMediaInfos), edt_remark.getText().toString(),
                        currentErrorReason, new WayBillImp.WayBillLoadConfirmCallBack() {
                            @Override
                            public void WayBillLoadConfirmSuccess(LocationUnusualBean mLocationUnusualBean) {
                                msg(getResources().getString(R.string.load_success));
                                EventBus.getDefault().post(new PlanRefreshEvent(15));
                            }

                            @Override
                            public void WayBillLoadConfirmFailed(Throwable e) {
                                processError(e);
                            }
                        });
                break;
            case ConstantsApi.WAY_BILL_ORDER_WAITING_FOR_DEPARTURE://离开起始地
                WayBillImp.wayBillDepartConfirm(this, waybill_order_id,
                        UserUtils.getAddressInfo(this).getLongitude(),
                        UserUtils.getAddressInfo(this).getLatitude(),
                        1, UserUtils.getAddressInfo(this).getAddress(),
                        uploadResultToClockImgData(mMediaInfos), edt_remark.getText().toString(),
                        currentErrorReason, new WayBillImp.WayBillDepartConfirmCallBack() {
                            @Override
                            public void WayBillDepartConfirmSuccess(LocationUnusualBean mLocationUnusualBean) {
                                msg(getResources().getString(R.string.depart_success));
                                EventBus.getDefault().post(new PlanRefreshEvent(20));
                            }

                            @Override
                            public void WayBillDepartConfirmFailed(Throwable e) {
                                processError(e);
                            }
                        });
                break;
            case ConstantsApi.WAY_BILL_ORDER_DELIVERY_IN_PROGRESS://配送完成（到卸货）
                WayBillImp.wayBillDeliveryConfirm(this, waybill_order_id,
                        UserUtils.getAddressInfo(this).getLongitude(), UserUtils.getAddressInfo(this).getLatitude(),
                        1, UserUtils.getAddressInfo(this).getAddress(),
                        uploadResultToClockImgData(mMediaInfos), edt_remark.getText().toString(),
                        currentErrorReason, new WayBillImp.WayBillDeliveryConfirmCallBack() {
                            @Override
                            public void WayBillDeliveryConfirmSuccess(LocationUnusualBean mLocationUnusualBean) {
                                msg(getResources().getString(R.string.delivery_success));
                                EventBus.getDefault().post(new PlanRefreshEvent(25));
                            }

                            @Override
                            public void WayBillDeliveryConfirmFailed(Throwable e) {
                                processError(e);
                            }
                        });
                break;
        }
    }

    /**
     * 根据信息完整性切换按钮背景
     */
    public void changeButtonBg() {
        // onClickView reads the stored flag; the background only mirrors it.
        isComptete = CheckInfoComplete();
        if (isComptete) {
            tv_clock.setBackground(getResources().getDrawable(R.drawable.bg_blue_select));
        } else {
            tv_clock.setBackground(getResources().getDrawable(R.drawable.bg_blue_unselect));
        }
    }

    /**
     * 判断输入信息的完整性
     */
    private boolean CheckInfoComplete() {
        // The provider is required only for behalf-pay pickup, judged by tv_tiler's text. The
        // remark is trimmed, so a remark of only spaces, such as "  ", makes the result false even
        // with a provider chosen.
        if ((rule_behalf_pay == 1 && action_type == ConstantsApi.WAY_BILL_ORDER_PICKING_UP) && TextUtils.isEmpty(tv_tiler.getText())) {
            return false;
        } else {
            return !TextUtils.isEmpty(edt_remark.getText().toString().trim());
        }
    }

    /***
     * 申请定位权限
     */
    public void applyLocalPermission() {
        // Only the no-argument success starts location; a denial leaves the map empty and the
        // saved address as it was.
        RxPermissionUtils.applyLoationPermission(this, new RxPermissionUtils.ApplyPermissionCallback() {
            @Override
            public void applyPermissionSuccess() {
                startLocation();
            }

            @Override
            public void applyPermissionSuccess(String imgPath) {

            }

            @Override
            public void applyPermissionFailed() {

            }
        });
    }

    /***
     * 定位功能
     */
    private void startLocation() {
        // Each fix overwrites the fields and saves longitude, latitude and address through
        // UserUtils, so clockSubmit submits the last fix saved here.
        LocationSingleInstance.setOneListener(new LocationSingleInstance.GetOnLocationChanged() {
            @Override
            public void returnLocationInfo(AMapLocation amapLocation) {
                address = amapLocation.getAddress();
                latitude = amapLocation.getLatitude();
                longitude = amapLocation.getLongitude();
                UserUtils.saveAddressinfo(LocationUnusualActivity.this, new com.mibetra.tms.bean.waybill.LatLng(longitude, latitude, address));
                // The target is drawn only when the reminder has an address and non-zero lat and
                // lng; a zero coordinate counts as missing.
                if (correctAddress.getReminder() != null && !StringUtils.isEmpty(correctAddress.getReminder().getAddress()) && correctAddress.getReminder().getLat() != 0 && correctAddress.getReminder().getLng() != 0) {
                    tv_clock_address.setText(getResources().getString(R.string.target_point) + correctAddress.getReminder().getAddress());
                    if (aMap != null) {
                        UiSettings settings = aMap.getUiSettings();
                        /*放大缩小按钮不显示*/
                        settings.setZoomControlsEnabled(false);
                        /*设置LOGO位置*/
                        settings.setLogoPosition(-50);
                    }
                    // Marker options are built before the search because onDriveRouteSearched
                    // hands them to the overlay.
                    initReminderMarkerView();
                    searchRouteResult(new LatLonPoint(latitude, longitude), new LatLonPoint(correctAddress.getReminder().getLat(), correctAddress.getReminder().getLng()), ConstantsApi.ROUTE_TYPE_DRIVE, 0);
                }
            }
        });
    }

    /**
     * 开始搜索路径规划方案，type为2时按驾车规划
     */
    public void searchRouteResult(LatLonPoint mStartPoint, LatLonPoint mEndPoint, int type, int mode) {
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
        // Only the driving type issues a query; any other type returns without searching and no
        // callback follows. The query is asynchronous.
        if (type == ConstantsApi.ROUTE_TYPE_DRIVE) {
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, null,
                    null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            mRouteSearch.calculateDriveRouteAsyn(query);
        }
    }

    /**
     * 当前位置和目标位置的marker展示
     */
    public void initReminderMarkerView() {
        // A zero latitude or longitude means no fix, and the start marker is then not rebuilt.
        if (latitude != 0 && longitude != 0) {
            StartMarkerView startMarkerView = new StartMarkerView(this);
            startMarkerOption = new MarkerOptions();
            startMarkerOption.position(new com.amap.api.maps.model.LatLng(latitude, longitude));
            startMarkerOption.icon(BitmapDescriptorFactory.fromView(startMarkerView));
        }
        // Uses the same target check as startLocation, so the end marker exists whenever a route
        // search was started.
        if (correctAddress.getReminder().getLat() != 0 && correctAddress.getReminder().getLng() != 0 && !StringUtils.isEmpty(correctAddress.getReminder().getAddress())) {
            MarkerView end = new MarkerView(this);
            end.setLayoutData(R.layout.view_marker, correctAddress.getReminder().getAddress());
            endMarkerOption = new MarkerOptions();
            endMarkerOption.position(new com.amap.api.maps.model.LatLng(correctAddress.getReminder().getLat(), correctAddress.getReminder().getLng()));
            endMarkerOption.icon(BitmapDescriptorFactory.fromView(end));
        }
    }

    /*********************************************
     * 凭证start
     ****************************************************/
    @Override
    public void delete(int position) {
        // The position comes from the adapter; the removal frees a slot that showAlbum's limit
        // then counts.
        mMediaInfos.remove(position);
        updataAdapter();
    }

    @Override
    public void addImage() {
        RxPermissionUtils.applyCameraPermission(this, new RxPermissionUtils.ApplyPermissionCallback() {
            @Override
            public void applyPermissionSuccess() {
                showAlbum();
            }

            @Override
            public void applyPermissionSuccess(String imgPath) {

            }

            @Override
            public void applyPermissionFailed() {

            }
        });
    }

    /**
     * 显示相机相册页面
     */
    private void showAlbum() {
        // With one photo already present, for example, up to 3 - 1 = 2 more can be picked.
        // Compression stays off because uploadImg compresses, and the result returns to
        // onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(MyGlideEngine.createGlideEngine()).maxSelectNum(MAX_COUNT - mMediaInfos.size())
                .minSelectNum(1)
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .isCompress(false)
                .isGif(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void showImg(int currentIndex) {
        computeBoundsBackward(grid_view_image, currentIndex);
    }

    private void computeBoundsBackward(GridView gridView, int currentIndex) {
        // getChildAt counts from the first visible item, hence the subtraction. Items without a
        // child view get an empty Rect, and items before the first visible one keep their earlier
        // bounds.
        int firstVisiblePosition = gridView.getFirstVisiblePosition();
        for (int i = firstVisiblePosition; i < mMediaInfos.size(); i++) {
            final View itemView = gridView.getChildAt(i - firstVisiblePosition);
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView ItemImage = (ImageView) itemView.findViewById(R.id.iv_image);
                ItemImage.getGlobalVisibleRect(bounds);
            }
            mMediaInfos.get(i).setBounds(bounds);
            // The preview starts once, on the last item, after all reachable bounds are set; if
            // the first visible position is past the list end, the loop never runs and no preview
            // opens.
            if (i == mMediaInfos.size() - 1) {
                GPreviewBuilder.from(this)
                        .setData(mMediaInfos)
                        .setCurrentIndex(currentIndex)
                        .setSingleFling(true)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
            }
        }
    }

    private void updataAdapter() {
        mAdapter.notifyDataSetChanged();
    }
    /*********************************************
     * 凭证end
     ****************************************************/

    @Override
    protected void onDestroy() {
        // Temporary files are removed before super.onDestroy, and the map view is destroyed after
        // it.
        FileHelper.deleteAll();
        super.onDestroy();
        if (address_map != null) {
            address_map.onDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //相册回调选择
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> listSrcs = PictureSelector.obtainMultipleResult(data);
            if (ListTools.empty(listSrcs)) {
                msg(getResources().getString(R.string.select_pic_video_err));
                return;
            }
            ArrayList<MediaInfo> mList = new ArrayList<>();
            for (int index = 0; index < listSrcs.size(); index++) {
                mList.add(new MediaInfo(listSrcs.get(index).getRealPath(), 1));
            }
            // Picked files are not added to the grid here; they appear only after the upload
            // succeeds, through addList.
            uploadImg(mList);
        }
    }

    /**
     * 压缩并上传图片
     */
    private void uploadImg(List<MediaInfo> mList) {
        // showDialog in onStart creates progressDialog, which onCompress and onProgress then write
        // to. Progress 2 of 3, for example, shows the count "2/3".
        UploadUtils.uploadWithCompress(this, mList, UploadUtils.Type.IMAGE, new UploadUtils.CompressUploadListener() {

            @Override
            public void onStart() {
                showDialog();
            }

            @Override
            public void onSuccess(List<? extends MediaInfo> list) {
                // The returned items, not the local picks, are appended, so their upUrl values are
                // what clockSubmit sends.
                addList(list);
                ToastUtil.show("上传成功！");
            }

            @Override
            public void onCompress(int progress, int total) {
                progressDialog.setText("正在压缩… " + progress + "/" + total);
            }

            @Override
            public void onProgress(int progress, int total) {
                progressDialog.setText("正在上传… " + progress + "/" + total);
            }

            @Override
            public void onFail(Throwable t) {
                closeDialog();
                ToastUtil.show(t.getMessage());
            }
        });
    }

    /**
     * The grid refreshes first and the progress dialog closes after it.
     */
    private void addList(List<? extends MediaInfo> list) {
        mMediaInfos.addAll(list);
        updataAdapter();
        closeDialog();
    }

    private void closeDialog() {
        // isDestroyed exists only from API 17, so older devices fall back to isFinishing.
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the state has
        // been saved.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (progressDialog != null && !this.isDestroyed()) {
                progressDialog.dismissAllowingStateLoss();
            }
        } else {
            if (progressDialog != null && !this.isFinishing()) {
                progressDialog.dismissAllowingStateLoss();
            }
        }
    }

    private void showDialog() {
        // One fragment is created lazily and reused; if it is still attached, it is dismissed
        // first so show does not add it twice.
        if (progressDialog == null) {
            progressDialog = ProgressDialogFragment.newInstance(R.layout.layout_dialog_pro);
        }
        if (progressDialog.isAdded()) {
            progressDialog.dismiss();
        }
        progressDialog.show(this);
    }

    /**********************************路径规划*********************************/
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        // Only code 1000 with at least one path draws anything; every other result leaves the map
        // unchanged without a message.
        if (rCode == 1000) {
            if (result != null && !ListTools.empty(result.getPaths())) {
                // Clearing removes the earlier route and markers, so repeated fixes do not stack
                // overlays.
                aMap.clear();
                // Only the first returned path is drawn.
                DrivePath drivePath = result.getPaths().get(0);
                DrivingRouteOverLay drivingRouteOverlay = new DrivingRouteOverLay(this, aMap, drivePath, result.getStartPos(), result.getTargetPos(), null);
                drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                drivingRouteOverlay.removeFromMap();
                // The overlay draws the route with the two prepared marker options in place of its
                // default start and end icons.
                drivingRouteOverlay.addToMap(startMarkerOption, endMarkerOption);
                // Moves the camera so the whole route fits on screen.
                drivingRouteOverlay.zoomToSpan();
            }
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    /**
     * 收到刷新事件后关闭当前页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void locatonUnusualRefresh(PlanRefreshEvent event) {
        // Any PlanRefreshEvent closes the screen, including the one clockSubmit posts after a
        // successful submission.
        finish();
    }


    /******************************** 获取代理商信息 *********************************/
    @Override
    public void getProviderSuccess(ProviderBean bean) {
        // Replaces any earlier list; an empty result leaves providerList empty, so the select area
        // stays inert.
        providerList.clear();
        if (!ListTools.empty(bean.getList())) {
            providerList.addAll(bean.getList());
        }
    }

    @Override
    public void getProviderFailed(Throwable e) {
        // providerList stays as it was, so on a first failure no provider can be chosen and a
        // behalf-pay pickup cannot become complete.
        processError(e);
    }
}
