/*
 * Runs the location-exception screen for a batch of waybills: it locates the device, draws a
 * driving route from the current fix to the expected target point on a map, and lets the user
 * enter a remark, pick an exception reason, attach up to three uploaded photos and, in one case,
 * choose an outsourcing provider. Input comes from the launching Intent; onCreate closes the
 * screen if the action type, the order ids or the target address are missing. Location fixes are
 * saved through UserUtils, and clockSubmit later reads them back for the batch request chosen by
 * action_type. On success a PlanRefreshEvent is posted, and the subscriber method here closes the
 * screen when that event arrives.
 */
package com.mibetra.tms.activity.delivery;

import android.app.Activity;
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
import com.mibetra.tms.bean.waybill.BatchLocationUnusualBean;
import com.mibetra.tms.bean.waybill.LatLng;
import com.mibetra.tms.bean.waybill.LocationCheckBean;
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
 * Acts as the listener for several asynchronous sources: camera and map-load events, which are
 * left empty; image grid clicks from MadieAdapter; driving route results from RouteSearch; and the
 * provider list loaded by ProviderImp.
 */
public class BatchLocationUnusualActivity extends BaseActivity implements AMap.OnCameraChangeListener
        , AMap.OnMapLoadedListener, MadieAdapter.ImageCallback
        , RouteSearch.OnRouteSearchListener, ProviderImp.ProviderCallback
{

    @BindView(R.id.grid_view_image)
    GridView grid_view_image;

    @BindView(R.id.edt_remark)
    LimitEditText edt_remark;

    @BindView(R.id.text_num)
    TextView text_num;

    @BindView(R.id.tv_clock)
    TextView tv_clock;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R.id.layout_tiler)
    LinearLayout layout_tiler;

    @BindView(R.id.tv_tiler)
    TextView tv_tiler;

    @BindView(R.id.flow_layout)
    TagFlowLayout flow_layout;

    @BindView(R.id.map_current)
    ImageView map_current;

    @BindView(R.id.tv_clock_address)
    TextView tv_clock_address;

    @BindView(R.id.address_map)
    MapView address_map;

    /**
     * Taken from the MapView at the end of initView; route drawing and UI settings use it only
     * after that point.
     */
    private AMap aMap;

    /**
     * Built by initReminderMarkerView just before the route search and passed to the route overlay
     * in onDriveRouteSearched; stays null if the matching coordinates were zero when the markers
     * were built.
     */
    private MarkerOptions startMarkerOption;
    private MarkerOptions endMarkerOption;

    /**
     * Last location fix; 0 means no fix yet, and initReminderMarkerView skips the start marker
     * while either value is 0.
     */
    double latitude = 0;
    double longitude = 0;

    @BindView(R.id.tv_range)
    TextView tv_range;

    private MadieAdapter mAdapter;

    /**
     * Caps the photo count; showAlbum only lets the picker select the slots still free.
     */
    private final static int MAX_COUNT = 3;   //最大张数

    /**
     * Holds only images that have finished uploading; their upUrl values are sent on submit, and
     * their bounds are set just before preview.
     */
    private ArrayList<MediaInfo> mMediaInfos = new ArrayList<>();

    private ProgressDialogFragment progressDialog;

    /**
     * Chooses which batch request clockSubmit sends; 10, 15 and 20 are handled, and -1 means the
     * extra was absent, so the screen closes.
     */
    private int action_type = -1;

    /**
     * Cached result of CheckInfoComplete, refreshed only when changeButtonBg runs, which happens
     * after each remark edit and after each provider choice.
     */
    private boolean isComptete = false;

    private String address = "";

    /**
     * Target point from the Intent; its coordinates and address drive the end marker, the route
     * search and the address label.
     */
    private LocationCheckBean.LocationCheckItemBean correctAddress = null;

    private List<String> errorReason = new ArrayList<>();

    /**
     * Must equal the first entry added to errorReason, because that tag is preselected; the value
     * changes only when a tag is tapped.
     */
    private String currentErrorReason = "打卡异常";

    private TagAdapter mErrorReasonAdapter;    //选择异常原因

    /**
     * Together with action_type 10, a value of 1 turns on the provider row, the provider list
     * request and the provider check in CheckInfoComplete.
     */
    private int rule_behalf_pay = -1;

    /**
     * Passed only to the provider list request.
     */
    private int plan_id = -1;    //外协

    private RouteSearch mRouteSearch;

    /**
     * Ids of every waybill in the batch; an empty or missing list closes the screen in onCreate.
     */
    private ArrayList<Integer> waybill_order_id;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unusual_location);
        ButterKnife.bind(this);
        // The MapView lifecycle has to start with the saved state before anything else touches the
        // map.
        address_map.onCreate(savedInstanceState);///放在最前面
        Intent dataIntent = getIntent();
        action_type = dataIntent.getIntExtra("action_type", -1);
        waybill_order_id = dataIntent.getIntegerArrayListExtra("waybill_order_id");
        rule_behalf_pay = dataIntent.getIntExtra("rule_behalf_pay", -1);
        plan_id = dataIntent.getIntExtra("plan_id", -1);
        correctAddress = (LocationCheckBean.LocationCheckItemBean) dataIntent.getSerializableExtra("address");
        // The route search listener is set before the validation check, so it exists even when the
        // screen finishes right away.
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
        // Any one missing input is enough to finish here, before initView, so later code can
        // assume correctAddress is not null.
        if (action_type == -1 || ListTools.empty(waybill_order_id) || correctAddress == null) {
            finish();
            return;
        }
        initView();
        initViewData();

    }


    private void initViewData()
    {
        // Location starts only after the permission request succeeds; if it is denied, nothing
        // happens.
        applyLocalPermission();//地址权限
    }

    @Override
    public void initView()
    {
        super.initView();
        toolbar_title.setText(R.string.location_unusual);

        // Shows the allowed distance in metres, e.g. a value of 500 displays as "500m".
        tv_range.setText(correctAddress.getAbn_dis_def_with_meter() + "m");
        //外协判断
        if (rule_behalf_pay == 1 && action_type == 10) {
            // The provider list is requested only for this combination; until getProviderSuccess
            // fills providerList, tapping the selector does nothing.
            layout_tiler.setVisibility(View.VISIBLE);
            ProviderImp.getProviderList(this, plan_id, this);
        } else {
            layout_tiler.setVisibility(View.GONE);
        }
        // The adapter shares mMediaInfos by reference, so later changes to that list only need
        // notifyDataSetChanged.
        mAdapter = new MadieAdapter(BatchLocationUnusualActivity.this, mMediaInfos, MAX_COUNT);
        grid_view_image.setAdapter(mAdapter);
        mAdapter.setCallback(this);
        // Each edit re-runs the completeness check and refreshes the character counter.
        edt_remark.addTextChangedListener(new TextWatcher()
        {
            private CharSequence currentText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                currentText = s;
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                changeButtonBg();
                // onTextChanged always runs before afterTextChanged, so currentText is set here.
                // The counter reads like "12/100".
                text_num.setText(currentText.length() + "/100");
            }
        });
        // The order matters: index 0 must match the default value of currentErrorReason.
        errorReason.add("打卡异常");
        errorReason.add("定位错误");
        mErrorReasonAdapter = new TagAdapter<String>(errorReason)
        {
            @Override
            public View getView(FlowLayout parent, int position, String s)
            {
                TextView tv = (TextView) LayoutInflater.from(BatchLocationUnusualActivity.this).inflate(R.layout.layout_tv_location_error_reason, flow_layout, false);
                tv.setText(s);
                return tv;
            }

        };
        // Preselecting index 0 keeps the highlighted tag in line with currentErrorReason before
        // the user taps anything.
        mErrorReasonAdapter.setSelectedList(0);
        flow_layout.setAdapter(mErrorReasonAdapter);
        flow_layout.setOnTagClickListener((view, position, parent) ->
        {
            // The reason is read by position from the same list the adapter displays, so both must
            // stay in the same order.
            currentErrorReason = errorReason.get(position);
            return true;
        });
        // The map object is fetched last; startLocation only changes UI settings when it is
        // non-null.
        aMap = address_map.getMap();
    }

    /**
     * Handles back, submit, re-locate and provider-selection taps.
     */
    @OnClick({R.id.toolbar_back, R.id.tv_clock, R.id.map_current, R.id.layout_select})
    public void onClickView(View v)
    {
        switch (v.getId()) {
            case R.id.layout_select:
                //外协选择
                if (!providerList.isEmpty()) {
                    // With an empty providerList, for example before the request returns or after
                    // it fails, the tap is ignored with no message.
                    ProviderDialog providerDialog = new ProviderDialog(BatchLocationUnusualActivity.this, providerList, new ProviderDialog.OnSelectCallBack()
                    {
                        @Override
                        public void onSelect(ProviderBean.ProviderItemBean data)
                        {
                            // These fields are sent only with the action 10 request; choosing a
                            // provider also re-checks completeness, which can enable the submit
                            // button.
                            provider_name = data.getProvider_name();
                            provider_id = data.getProvider_id();
                            tv_tiler.setText(provider_name);
                            changeButtonBg();
                        }
                    });
                    providerDialog.show();
                }
                break;
            case R.id.map_current:
                // Runs the whole permission, location and route sequence again, which redraws the
                // map.
                applyLocalPermission();//加载地址 显示
                break;

            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_clock:
                //点击打卡
                if (!NetUtils.isNetworkConnected(this)) {
                    // The checks run in order: network, then completeness, then the fast-click
                    // guard, and submission happens only if all pass.
                    ToastUtil.show(getResources().getString(R.string.check_net_connect));
                    return;
                }
                // When the remark is present but the form is still incomplete, only the provider
                // check can be failing, so the provider prompt is shown instead.
                if (!isComptete) {
                    if (TextUtils.isEmpty(edt_remark.getText().toString().trim())) {
                        ToastUtil.show(getResources().getString(R.string.input_error_location_remark));
                        return;
                    }
                    ToastUtil.show(getResources().getString(R.string.select_tiler));
                    return;
                }
                // Submission goes ahead only when isFastClick returns true.
                if (!ClickUtil.isFastClick()) {
                    return;
                }
                clockSubmit();

                break;
        }
    }

    /**
     * Returns null for a null or empty list; otherwise it returns one upload URL per image in
     * order, e.g. two uploaded images give a two-element list of their upUrl values.
     */
    private List<String> uploadResultToClockImgData(List<MediaInfo> mLists)
    {
        List<String> uploadDatas = null;
        if (mLists != null && mLists.size() > 0) {
            uploadDatas = new ArrayList<>();
            for (int i = 0; i < mLists.size(); i++) {
                uploadDatas.add(mLists.get(i).upUrl);
            }

            return uploadDatas;
        }


        return uploadDatas;
    }


    /**
     * The response body is not used; the toast joins the action label with the success string, and
     * the posted event is the same type that locatonUnusualRefresh handles by finishing.
     */
    private void actionBatchActionResultData(BatchLocationUnusualBean data)
    {
        ToastUtil.show(getBatchActionContent(action_type) + getResources().getString(R.string.success));
        EventBus.getDefault().post(new PlanRefreshEvent());
    }


    /**
     * Coordinates and address come from the values UserUtils saved during the last location fix,
     * not from the fields on this screen; an action_type other than 10, 15 or 20 sends nothing.
     */
    private void clockSubmit()
    {
        switch (action_type) {
            case 10:
                //地址校正信息提交——》一键取货
                WayBillImp.batchWayBillPickUpArrive(this, waybill_order_id, UserUtils.getAddressInfo(this).getLongitude(),
                        UserUtils.getAddressInfo(this).getLatitude(), 1, UserUtils.getAddressInfo(this).getAddress(), uploadResultToClockImgData(mMediaInfos), edt_remark.getText().toString(), currentErrorReason, provider_id, provider_name, new WayBillImp.BatchWayBillPickUpArriveCallBack()
                        {
                            @Override
                            public void BatchWayBillPickUpArriveSuccess(BatchLocationUnusualBean data)
                            {
                                actionBatchActionResultData(data);
                            }

                            @Override
                            public void BatchWayBillPickUpArriveFailed(Throwable error)
                            {
                                processError(error);
                            }
                        });

                break;
            case 15:
                //地址校正信息提交——》一键装车
                WayBillImp.batchWayBillLoadConfirm(this, waybill_order_id, UserUtils.getAddressInfo(this).getLongitude(),
                        UserUtils.getAddressInfo(this).getLatitude(), 1, UserUtils.getAddressInfo(this).getAddress(), uploadResultToClockImgData(mMediaInfos), edt_remark.getText().toString(), currentErrorReason, new WayBillImp.BatchWayBillLoadConfirmCallBack()
                        {
                            @Override
                            public void BatchWayBillLoadConfirmSuccess(BatchLocationUnusualBean data)
                            {
                                actionBatchActionResultData(data);
                            }

                            @Override
                            public void BatchWayBillLoadConfirmFailed(Throwable error)
                            {
                                processError(error);
                            }
                        });

                break;
            case 20:
                //地址校正信息提交——》一键发车
                WayBillImp.batchWayBillDepartConfirm(this, waybill_order_id,
                        UserUtils.getAddressInfo(this).getLongitude(),
                        UserUtils.getAddressInfo(this).getLatitude(),
                        1,
                        UserUtils.getAddressInfo(this).getAddress(),
                        uploadResultToClockImgData(mMediaInfos),
                        edt_remark.getText().toString(),
                        currentErrorReason, new WayBillImp.BatchWayBillDepartConfirmCallBack()
                        {
                            @Override
                            public void BatchWayBillDepartConfirmSuccess(BatchLocationUnusualBean data)
                            {
                                actionBatchActionResultData(data);
                            }

                            @Override
                            public void BatchWayBillDepartConfirmFailed(Throwable error)
                            {
                                processError(error);
                            }
                        });

                break;
        }

    }


    /**
     * Keeps isComptete and the submit button background in step; the click handler reads only the
     * cached flag.
     */
    public void changeButtonBg()
    {
        //打卡
        if (CheckInfoComplete()) {
            isComptete = true;
            tv_clock.setBackground(getResources().getDrawable(R.drawable.bg_blue_select));
        } else {
            isComptete = false;
            tv_clock.setBackground(getResources().getDrawable(R.drawable.bg_blue_unselect));
        }
    }

    //信息是否填写完全的判断
    private boolean CheckInfoComplete()
    {
        // In the outsourcing case an empty provider label fails the check before the remark is
        // read; in every other case only a non-blank trimmed remark is needed, e.g. a remark of "
        // " counts as empty.
        boolean isComplete = true;

        //外协业务校验
        if (rule_behalf_pay == 1 && action_type == 10 && TextUtils.isEmpty(tv_tiler.getText())) {
            isComplete = false;
        } else {
            String remark = edt_remark.getText().toString().trim();
            if (TextUtils.isEmpty(remark)) {
                isComplete = false;
            }
        }
        return isComplete;
    }


    //地址权限信息申请
    public void applyLocalPermission()
    {
        // Only the no-argument success callback starts location; the failure callback and the
        // string variant do nothing.
        RxPermissionUtils.applyLoationPermission(this, new RxPermissionUtils.ApplyPermissionCallback()
        {
            @Override
            public void applyPermissionSuccess()
            {
                startLocation();
            }

            @Override
            public void applyPermissionFailed()
            {

            }

            @Override
            public void applyPermissionSuccess(String arg)
            {

            }

        });
    }

    //开始定位获取地址数据
    private void startLocation()
    {
        // Each fix overwrites the stored position and saves it for clockSubmit; the map is drawn
        // only when the target has a non-empty address and non-zero coordinates.
        LocationSingleInstance.setOneListener(new LocationSingleInstance.GetOnLocationChanged()
        {
            @Override
            public void returnLocationInfo(AMapLocation location)
            {
                address = location.getAddress();
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                UserUtils.saveAddressinfo(BatchLocationUnusualActivity.this, new LatLng(longitude, latitude, address));
                if (correctAddress != null && !StringUtils.isEmpty(correctAddress.getAddress()) && correctAddress.getLat() != 0 && correctAddress.getLng() != 0) {
                    tv_clock_address.setText(getResources().getString(R.string.target_point) + correctAddress.getAddress());
                    if (aMap != null) {
                        UiSettings mUiSettings = aMap.getUiSettings();
                        mUiSettings.setZoomControlsEnabled(false);
                        // Zoom buttons are hidden and the logo is moved out of view.
                        mUiSettings.setLogoPosition(-50);
                    }
                    // Markers must be built before the search, because the asynchronous route
                    // callback reads them.
                    initReminderMarkerView();
                    // 类型 2 为驾车路线
                    searchRouteResult(new LatLonPoint(latitude, longitude), new LatLonPoint(correctAddress.getLat(), correctAddress.getLng()), ConstantsApi.ROUTE_TYPE_DRIVE, 0);
                }
            }
        });


    }

    /**
     * Only the driving type starts a query; any other type does nothing. The result arrives later
     * in onDriveRouteSearched.
     */
    public void searchRouteResult(LatLonPoint startPoint, LatLonPoint endPoint, int type, int mode)
    {
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                startPoint, endPoint);
        if (type == ConstantsApi.ROUTE_TYPE_DRIVE) {
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, null,
                    null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }

    //初始化标注地址marker
    public void initReminderMarkerView()
    {
        // A zero coordinate skips a marker, so the option from an earlier fix, or null, stays in
        // place.
        if (latitude != 0 && longitude != 0) {
            StartMarkerView mStartMarkerView = new StartMarkerView(this);
            startMarkerOption = new MarkerOptions();
            startMarkerOption.position(new com.amap.api.maps.model.LatLng(latitude, longitude));
            startMarkerOption.icon(BitmapDescriptorFactory.fromView(mStartMarkerView));

        }
        if (correctAddress.getLat() != 0 && correctAddress.getLng() != 0 && !StringUtils.isEmpty(correctAddress.getAddress())) {
            MarkerView mCollectionMarkerView = new MarkerView(this);
            mCollectionMarkerView.setLayoutData(R.layout.view_marker, correctAddress.getAddress());
            endMarkerOption = new MarkerOptions();
            endMarkerOption.position(new com.amap.api.maps.model.LatLng(correctAddress.getLat(), correctAddress.getLng()));
            endMarkerOption.icon(BitmapDescriptorFactory.fromView(mCollectionMarkerView));
        }

    }


    @Override
    public void onCameraChangeFinish(CameraPosition position)
    {

    }

    @Override
    public void onCameraChange(CameraPosition position)
    {

    }

    //加载完毕
    @Override
    public void onMapLoaded()
    {

    }

    //上传图片 start
    @Override
    public void delete(int position)
    {
        // Removes an already uploaded image by grid position; the upload itself is not touched.
        mMediaInfos.remove(position);
        updataAdapter();
    }

    @Override
    public void addImage()
    {
        // The gallery opens only after the camera permission is granted; a denial is ignored.
        RxPermissionUtils.applyCameraPermission(this, new RxPermissionUtils.ApplyPermissionCallback()
        {
            @Override
            public void applyPermissionSuccess()
            {
                showAlbum();
            }

            @Override
            public void applyPermissionFailed()
            {
            }

            @Override
            public void applyPermissionSuccess(String arg)
            {

            }
        });
    }


    //调整相册
    private void showAlbum()
    {
        // The selection limit is the remaining space, e.g. one uploaded image allows two more
        // picks; the result comes back through onActivityResult with CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(MyGlideEngine.createGlideEngine())
                .maxSelectNum(MAX_COUNT - mMediaInfos.size())
                .minSelectNum(1)
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .isCompress(false)
                .isGif(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    @Override
    public void showImg(int position)
    {
        // 计算rect
        computeBoundsBackward(grid_view_image, position);
    }


    /**
     * 计算ItemView的Rect
     *
     * @param curIndex
     */
    private void computeBoundsBackward(GridView gridView, int curIndex)
    {
        // Walks from the first visible item to the last image; children that are not laid out keep
        // an empty Rect. The preview starts on the last loop pass, e.g. with three images and the
        // first visible at 0, children 0 to 2 are measured and the preview opens at curIndex.
        int firstPosition = gridView.getFirstVisiblePosition();

        for (int index = firstPosition; index < mMediaInfos.size(); index++) {
            // 得到当前显示的item的view
            View itemView = gridView.getChildAt(index - firstPosition);
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView thumbView = itemView.findViewById(R.id.iv_image);
                thumbView.getGlobalVisibleRect(bounds);
            }
            mMediaInfos.get(index).setBounds(bounds);

            if (index == mMediaInfos.size() - 1) {
                GPreviewBuilder.from(this)
                        .setData(mMediaInfos)
                        .setCurrentIndex(curIndex)
                        .setSingleFling(true)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();//启动
            }
        }
    }

    private void updataAdapter()
    {
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Temporary files are deleted before the base teardown, and the MapView is destroyed after it.
     */
    protected void onDestroy()
    {
        FileHelper.deleteAll();
        super.onDestroy();
        if (address_map != null) {
            address_map.onDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful gallery result is handled; an empty selection shows an error and
        // uploads nothing.
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 获取选中结果
                List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                if (ListTools.empty(localMedia)) {
                    msg(getResources().getString(R.string.select_pic_video_err));
                    return;
                }

                ArrayList<MediaInfo> medias = new ArrayList<>();
                for (int i = 0; i < localMedia.size(); i++) {
                    // Each picked file is wrapped by its real path before upload.
                    medias.add(new MediaInfo(localMedia.get(i).getRealPath(), 1));
                }
                uploadImg(medias);
            }
        }
    }

    /**
     * The progress dialog is shown on start, its text follows compression and then upload counts,
     * and it closes in addList on success or in onFail.
     */
    private void uploadImg(List<MediaInfo> list)
    {
        UploadUtils.uploadWithCompress(this, list, UploadUtils.Type.IMAGE, new UploadUtils.CompressUploadListener()
        {
            @Override
            public void onStart()
            {
                showDialog();
            }

            @Override
            public void onSuccess(List<? extends MediaInfo> list)
            {
                addList(list);

                ToastUtil.show("上传成功！");
            }

            @Override
            public void onCompress(int index, int max)
            {
                // This relies on onStart having already created progressDialog through showDialog.
                progressDialog.setText("正在压缩… " + index + "/" + max);
            }

            @Override
            public void onProgress(int index, int max)
            {
                progressDialog.setText("正在上传… " + index + "/" + max);
            }

            @Override
            public void onFail(Throwable e)
            {
                closeDialog();
                ToastUtil.show(e.getMessage());
            }
        });
    }

    /**
     * Only images that uploaded successfully join the shared list, and the grid is refreshed
     * before the dialog closes.
     */
    private void addList(List<? extends MediaInfo> list)
    {
        mMediaInfos.addAll(list);
        updataAdapter();
        closeDialog();
    }

    /**
     * isDestroyed exists only from API 17, so older devices fall back to isFinishing; state-loss
     * dismissal avoids failures after the state has been saved.
     */
    private void closeDialog()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (progressDialog != null && !isDestroyed()) {
                progressDialog.dismissAllowingStateLoss();
            }

        } else {
            if (progressDialog != null && !isFinishing()) {
                progressDialog.dismissAllowingStateLoss();
            }
        }
    }

    /**
     * One dialog instance is reused; if it is already added, it is dismissed before being shown
     * again.
     */
    private void showDialog()
    {
        if (progressDialog == null) {
            progressDialog = ProgressDialogFragment.newInstance(R.layout.layout_dialog_pro);
        }

        if (progressDialog.isAdded()) {
            progressDialog.dismiss();
        }
        progressDialog.show(this);
    }

    /**
     * Any PlanRefreshEvent closes this screen, including the one posted after its own successful
     * submit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void locatonUnusualRefresh(PlanRefreshEvent refreshEvent)
    {
        BatchLocationUnusualActivity.this.finish();
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode)
    {
        // Only code 1000 with at least one path is drawn; the first path is used, and the whole
        // map is cleared first so earlier routes and markers do not pile up.
        if (errorCode == 1000) {
            if (driveRouteResult != null && !ListTools.empty(driveRouteResult.getPaths())) {
                aMap.clear();
                final DrivePath drivePath = driveRouteResult.getPaths().get(0);
                DrivingRouteOverLay drivingRouteOverlay = new DrivingRouteOverLay(
                        this, aMap, drivePath,
                        driveRouteResult.getStartPos(),
                        driveRouteResult.getTargetPos(), null);
                drivingRouteOverlay.setNodeIconVisibility(false);
                drivingRouteOverlay.removeFromMap();
                // Uses the custom start and end markers, which may be null if
                // initReminderMarkerView skipped them.
                drivingRouteOverlay.addToMap(startMarkerOption, endMarkerOption);
                drivingRouteOverlay.zoomToSpan();

            }

        }

    }


    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode)
    {

    }


    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode)
    {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode)
    {

    }

    /**
     * Initialised when the object is built, so it already exists when initView starts the provider
     * request.
     */
    private List<ProviderBean.ProviderItemBean> providerList = new ArrayList<>();

    @Override
    public void getProviderSuccess(ProviderBean data)
    {
        // Each response replaces the list, and a null or empty response leaves it empty.
        providerList.clear();
        if (!ListTools.empty(data.getList())) {
            providerList.addAll(data.getList());
        }
    }

    @Override
    public void getProviderFailed(Throwable e)
    {
        processError(e);
    }

    /**
     * Defaults sent with action 10 until a provider is chosen; CheckInfoComplete uses the label
     * text, not these fields.
     */
    private int provider_id = 0;
    private String provider_name = "";

    /**
     * Returns the label for 10, 15 or 20 and an empty string for any other code.
     */
    private String getBatchActionContent(int action_type)
    {
        String actionDesc = "";
        switch (action_type) {
            case 10:
                //一键取货
                actionDesc = "一键取货";
                break;
            //装车
            case 15:
                actionDesc = "一键装车";
                break;
            //发车
            case 20:
                actionDesc = "一键发车";
                break;
            default:
                break;
        }
        return actionDesc;

    }
}
