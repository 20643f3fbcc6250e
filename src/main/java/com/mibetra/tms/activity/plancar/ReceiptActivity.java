/*
 * Runs the sign-off screen for one waybill order. It reads the order and a location status from
 * the launching intent, collects proof images, an optional remark and, when location failed,
 * location-error images, a required remark and a reason, then submits the sign confirmation.
 * Location is requested in the background once permission is granted and fills the coordinates and
 * the address label. On commit, proof images are uploaded first, and the per-image results are
 * kept in a field so the success callback can save failed entries locally. The commit button's
 * background follows CheckInfoComplete, which is recomputed whenever images or remarks change.
 */
package com.mibetra.tms.activity.plancar;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mibetra.tms.R;
import com.mibetra.tms.activity.base.BaseActivity;
import com.mibetra.tms.adapter.MadieAdapter;
import com.mibetra.tms.bean.waybill.LatLng;
import com.mibetra.tms.bean.waybill.PaginateItemBean;
import com.mibetra.tms.bean.waybill.SignConfirmUploadImgBean;
import com.mibetra.tms.bean.waybill.SignConfirmUploadRemarkBean;
import com.mibetra.tms.core.ConstantsApi;
import com.mibetra.tms.event.refresh.PlanRefreshEvent;
import com.mibetra.tms.helper.subscribe.RxSchedulersHelper;
import com.mibetra.tms.interfaceImp.waybill.WayBillImp;
import com.mibetra.tms.mediaview.GPreviewBuilder;
import com.mibetra.tms.mediaview.enitity.MediaInfo;
import com.mibetra.tms.utils.ClickUtil;
import com.mibetra.tms.utils.FileHelper;
import com.mibetra.tms.utils.KeyboardUtils;
import com.mibetra.tms.utils.ListTools;
import com.mibetra.tms.utils.LocationSingleInstance;
import com.mibetra.tms.utils.NetUtils;
import com.mibetra.tms.utils.RxPermissionUtils;
import com.mibetra.tms.utils.SignConfirmUploadImgDb;
import com.mibetra.tms.utils.SignConfirmUploadRemarkDb;
import com.mibetra.tms.utils.StringUtils;
import com.mibetra.tms.utils.ToastUtil;
import com.mibetra.tms.utils.UploadUtils;
import com.mibetra.tms.utils.UserUtils;
import com.mibetra.tms.widget.MyGlideEngine;
import com.mibetra.tms.widget.dialog.ProgressDialogFragment;
import com.mibetra.tms.widget.textview.LimitEditText;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * 签收回单
 */
public class ReceiptActivity extends BaseActivity implements WayBillImp.WayBillSignConfirmCallBack {


    /**
     * These views are injected by ButterKnife.bind in onCreate, so they stay null until that call,
     * and initView depends on it having run first.
     */
    @BindView(R.id.tv_waybill_order_code)
    TextView tv_waybill_order_code;
    @BindView(R.id.tv_waybill_order_status)
    TextView tv_waybill_order_status;
    @BindView(R.id.tv_receive_name)
    TextView tv_receive_name;
    @BindView(R.id.tv_receive_phone)
    TextView tv_receive_phone;
    @BindView(R.id.tv_receive_address)
    TextView tv_receive_address;
    @BindView(R.id.grid_view_image)
    GridView grid_view_image;
    @BindView(R.id.edt_remark)
    LimitEditText edt_remark;
    @BindView(R.id.tv_remark_num)
    TextView tv_remark_num;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tv_address)
    TextView tv_address;
    /**
     * Shown for every location_status except WAY_BILL_LOCATION_SUCCESS and hidden for that one.
     */
    @BindView(R.id.location_error_container)
    LinearLayout location_error_container;
    @BindView(R.id.grid_location_error_view_image)
    GridView grid_location_error_view_image;
    @BindView(R.id.edt_location_error_remark)
    LimitEditText edt_location_error_remark;
    @BindView(R.id.tv_location_error_remark_num)
    TextView tv_location_error_remark_num;
    /**
     * Holds the selectable location-error reasons built in initView, with exactly one label
     * tracked in currentErrorReason.
     */
    @BindView(R.id.flow_layout)
    TagFlowLayout flow_layout;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;


    private PaginateItemBean paginateItemBean;
    /**
     * Each adapter is built over one of the two lists below and keeps that same instance, so the
     * lists are changed in place and then refreshed with notifyDataSetChanged.
     */
    private MadieAdapter mAdapter, mLocationAdapter;
    /**
     * Caps the proof images: the gallery picker may select at most MAX_COUNT minus the images
     * already attached, for example 20 - 7 = 13.
     */
    private static final int MAX_COUNT = 20;
    private static final int LOCATION_MAX_COUNT = 3;
    /**
     * Proof images and location-error images respectively; both are also handed to the preview
     * builder, so they must keep the same order as the grids.
     */
    private ArrayList<MediaInfo> mMediaInfos = new ArrayList<>(),
            mLocationMediaInfos = new ArrayList<>();
    /**
     * Cached result of CheckInfoComplete, refreshed only by changeButtonBg; OnClick reads it as
     * the final gate before submitting.
     */
    private boolean isComptete = false;
    /**
     * -1 stands for "extra not supplied"; initData finishes the screen on it.
     */
    private int location_status = -1;
    /**
     * Longitude and latitude stay 0.0 until the first location callback, and commitReceipt sends
     * whatever is stored at that moment.
     */
    private double longitude;
    private double latitude;
    private String currentAddress;
    private List<String> errorReason = new ArrayList<>();
    private TagAdapter mErrorReasonAdapter;
    /**
     * Starts as the first entry of errorReason, matching the tag that initView preselects with
     * setSelectedList(0).
     */
    private String currentErrorReason = "打卡异常";
    /**
     * Replaced on every commitReceipt call and read later by WayBillSignConfirmSuccess to decide
     * whether anything must be saved locally.
     */
    private List<SignConfirmUploadImgBean> signConfirmUploadImgBeanList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt);
        ButterKnife.bind(this);
        // initData may call finish(), but finish() does not stop onCreate. The isFinishing check
        // keeps initView from dereferencing a null paginateItemBean.
        initData();
        if (isFinishing()) return;
        initView();
    }


    /**
     * The extra keys "waybill_order" and "location_status" must match the ones initData reads; the
     * bean travels as a Serializable extra.
     */
    public static void jumpToReceiptActivity(Context context, PaginateItemBean paginateItemBean, int location_status) {
        Intent intent = new Intent(context, ReceiptActivity.class);
        intent.putExtra("waybill_order", paginateItemBean);
        intent.putExtra("location_status", location_status);
        context.startActivity(intent);
    }


    private void initData() {
        paginateItemBean = (PaginateItemBean) getIntent().getSerializableExtra("waybill_order");
        location_status = getIntent().getIntExtra("location_status", -1);
        // The screen closes when either value is missing; a status that is present but neither
        // success nor error still passes this check.
        if (paginateItemBean == null || location_status == -1) finish();
    }


    @Override
    public void initView() {
        super.initView();
        toolbar_title.setText(R.string.receipt);
        mAdapter = new MadieAdapter(this, mMediaInfos, MAX_COUNT, false, true);
        grid_view_image.setAdapter(mAdapter);
        // Removing a proof image can change the button state only when the list becomes empty,
        // because CheckInfoComplete checks only whether the size is greater than zero.
        mAdapter.setCallback(new MadieAdapter.ImageCallback() {
            @Override
            public void delete(int position) {
                mMediaInfos.remove(position);
                updataAdapter();
                if (mMediaInfos.size() == 0) {
                    changeButtonBg();
                }

            }

            @Override
            public void addImage() {
                // The picker opens only after the camera permission is granted; on refusal nothing
                // happens and no image is added.
                RxPermissionUtils.applyCameraPermission(ReceiptActivity.this, new RxPermissionUtils.ApplyPermissionCallback() {
                    @Override
                    public void applyPermissionSuccess() {
                        showAlbum();
                    }

                    @Override
                    public void applyPermissionFailed() {

                    }

                    @Override
                    public void applyPermissionSuccess(String permissionInfo) {

                    }

                });
            }

            @Override
            public void showImg(int position) {
                // Thumbnail screen bounds are captured first so the preview can animate from the
                // tapped cell.
                computeBoundsBackward(grid_view_image, position);
            }
        });
        mLocationAdapter = new MadieAdapter(this, mLocationMediaInfos, LOCATION_MAX_COUNT);
        grid_location_error_view_image.setAdapter(mLocationAdapter);
        // Deleting a location image removes it from the list later turned into URLs by
        // uploadResultToImgData, so it is no longer sent on commit.
        mLocationAdapter.setCallback(new MadieAdapter.ImageCallback() {
            @Override
            public void delete(int position) {
                mLocationMediaInfos.remove(position);
                updataLocationAdapter();
                if (mLocationMediaInfos.size() == 0) {
                    changeButtonBg();
                }

            }

            @Override
            public void addImage() {
                RxPermissionUtils.applyCameraPermission(ReceiptActivity.this, new RxPermissionUtils.ApplyPermissionCallback() {
                    @Override
                    public void applyPermissionSuccess() {
                        showLocationAlbum();
                    }

                    @Override
                    public void applyPermissionFailed() {

                    }

                    @Override
                    public void applyPermissionSuccess(String permissionInfo) {

                    }

                });
            }

            @Override
            public void showImg(int position) {
                computeLocationBoundsBackward(grid_location_error_view_image, position);
            }
        });
        // onTextChanged always runs before afterTextChanged, so currentText is set when it is
        // read. The counter shows the current length against 150, for example "12/150".
        edt_remark.addTextChangedListener(new TextWatcher() {
            private CharSequence currentText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                currentText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                changeButtonBg();
                tv_remark_num.setText(currentText.length() + "/150");
            }
        });

        edt_location_error_remark.addTextChangedListener(new TextWatcher() {
            private CharSequence currentText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                currentText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                changeButtonBg();
                tv_location_error_remark_num.setText(currentText.length() + "/150");
            }
        });


        // Closes the keyboard so the form opens without the soft keyboard covering it.
        KeyboardUtils.closeSoftKeyboard(this);
        tv_waybill_order_code.setText(paginateItemBean.getWaybill_order_code());
        tv_waybill_order_status.setText(paginateItemBean.getWaybill_order_status_text());
        tv_receive_name.setText(paginateItemBean.getReceive_name());
        tv_receive_phone.setText(paginateItemBean.getReceive_phone());
        tv_receive_address.setText(paginateItemBean.getReceive_address());
        if (location_status == ConstantsApi.WAY_BILL_LOCATION_SUCCESS) {
            location_error_container.setVisibility(View.GONE);
        } else {
            location_error_container.setVisibility(View.VISIBLE);
        }

        // The order of entries defines the tag positions. Index 0 is preselected below and must
        // equal the initial currentErrorReason.
        errorReason.add("打卡异常");
        errorReason.add("定位错误");
        mErrorReasonAdapter = new TagAdapter<String>(errorReason) {
            @Override
            public View getView(FlowLayout parent, int position, String content) {
                TextView tv1 = (TextView) LayoutInflater.from(ReceiptActivity.this).inflate(R.layout.layout_tv_location_error_reason, flow_layout, false);
                tv1.setText(content);
                return tv1;
            }
        };
        mErrorReasonAdapter.setSelectedList(0);
        flow_layout.setAdapter(mErrorReasonAdapter);
        // Tapping a tag stores its label as the reason sent with an error-status commit.
        flow_layout.setOnTagClickListener((view, position, parent) -> {
            currentErrorReason = errorReason.get(position);
            return true;
        });
        // Starts the location request last, after every view the location callback writes to has
        // been set up.
        applyLocalPermission();
    }

    /**
     * Returns false when the status is WAY_BILL_LOCATION_ERROR and the error remark is blank after
     * trim; otherwise the result depends only on whether any proof image exists. Location-error
     * images and the general remark are never checked. For example, error status, remark "  " and
     * 3 images gives false; success status, empty remark and 1 image gives true.
     */
    public boolean CheckInfoComplete() {
        if (location_status == ConstantsApi.WAY_BILL_LOCATION_ERROR && TextUtils.isEmpty(edt_location_error_remark.getText().toString().trim())) {
            return false;
        } else
            return (mMediaInfos.size() > 0);
    }


    /**
     * Only the background changes; the view stays clickable, and OnClick repeats the checks with
     * specific messages.
     */
    public void changeButtonBg() {
        isComptete = CheckInfoComplete();
        if (isComptete) {
            tv_commit.setBackground(getResources().getDrawable(R.drawable.bg_blue_select));
        } else {
            tv_commit.setBackground(getResources().getDrawable(R.drawable.bg_blue_unselect));

        }
    }

    @OnClick({R.id.tv_commit, R.id.toolbar_back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_commit:
                // Checks run in order: network, at least one proof image, then the error remark
                // when status is error. Each failure shows its own toast and stops before the
                // isComptete gate.
                if (!NetUtils.isNetworkConnected(ReceiptActivity.this)) {
                    ToastUtil.show(getResources().getString(R.string.check_net_connect));
                    return;
                }
                if (mMediaInfos.size() <= 0) {
                    ToastUtil.show("签收凭证图片为必填项");
                    return;
                }
                if (location_status == ConstantsApi.WAY_BILL_LOCATION_ERROR && TextUtils.isEmpty(edt_location_error_remark.getText().toString().trim())) {
                    ToastUtil.show("定位异常备注为必填项");
                    return;
                }

                if (isComptete) {
                    // Submission proceeds only when ClickUtil.isFastClick returns true, so
                    // repeated taps in quick succession do not start a second upload.
                    if (!ClickUtil.isFastClick()) return;
                    submitUploadReceipt();
                }

                break;
        }
    }


    /**
     * Uploads every proof image and then always commits, whether or not the upload succeeded. On
     * success each image is paired with the URL at the same index and flagged 1. On failure every
     * image gets an empty URL and flag 0. In both cases commitReceipt still runs with one bean per
     * image.
     */
    private void submitUploadReceipt() {
        String wayBillOrderIdString = String.valueOf(paginateItemBean.getWaybill_order_id());
        // Filled by whichever upload callback fires, then handed to commitReceipt, which stores it
        // in the field of the same name.
        List<SignConfirmUploadImgBean> mList = new ArrayList<>();
        UploadUtils.upload(getLifecycle(), mMediaInfos, new UploadUtils.UploadListener() {
            @Override
            public void onStart() {
                showDialog();
            }

            @Override
            public void onSuccess(List<String> strings) {
                closeDialog();
                CollectionsKt.forEachIndexed(mMediaInfos, (index, item) -> {
                    // Relies on the returned URL list being index-aligned with mMediaInfos and at
                    // least as long; the i-th image takes strings.get(i).
                    mList.add(new SignConfirmUploadImgBean(wayBillOrderIdString, item.filePath, strings.get(index), 1));
                    return Unit.INSTANCE;
                });
                commitReceipt(mList);
            }

            @Override
            public void onFail(Throwable e) {
                closeDialog();
                CollectionsKt.forEachIndexed(mMediaInfos, (index, item) -> {
                    mList.add(new SignConfirmUploadImgBean(wayBillOrderIdString, item.filePath, "", 0));
                    return Unit.INSTANCE;
                });
                commitReceipt(mList);

            }
        });
    }

    /**
     * Success status sends flag 0 and no location images, error remark or reason. Error status
     * sends flag 1 together with the location image URLs, the trimmed error remark and the current
     * reason. Any other status sends no request. The address comes from UserUtils, which
     * startLocation writes on every fix.
     */
    private void commitReceipt(List<SignConfirmUploadImgBean> signConfirmUploadImgBeanList) {
        this.signConfirmUploadImgBeanList = signConfirmUploadImgBeanList;
        if (location_status == ConstantsApi.WAY_BILL_LOCATION_SUCCESS) {
            WayBillImp.wayBillSignConfirm(this, paginateItemBean.getWaybill_order_id(), longitude, latitude, 0,
                    UserUtils.getAddressInfo(this).getAddress(),
                    uploadSignConfirmResultFormat(signConfirmUploadImgBeanList), null, null, edt_remark.getText().toString().trim(),
                    null, this);
        } else if (location_status == ConstantsApi.WAY_BILL_LOCATION_ERROR) {
            WayBillImp.wayBillSignConfirm(this, paginateItemBean.getWaybill_order_id(), longitude, latitude, 1,
                    UserUtils.getAddressInfo(this).getAddress(),
                    uploadSignConfirmResultFormat(signConfirmUploadImgBeanList),
                    uploadResultToImgData(mLocationMediaInfos),
                    edt_location_error_remark.getText().toString().trim(), edt_remark.getText().toString().trim(),
                    currentErrorReason, this);
        }
    }


    /**
     * Keeps only beans flagged 1 that have a non-empty URL. For example, flags 1,0,1 with URLs
     * "a","","c" give ["a","c"]; after a failed upload the list is empty.
     */
    private List<String> uploadSignConfirmResultFormat(List<SignConfirmUploadImgBean> results) {
        List<String> aliyunUrl = new ArrayList<>();
        for (int i = 0; i < results.size(); i++) {
            if (results.get(i).getUpload_success() == 1) {
                if (!StringUtils.isEmpty(results.get(i).getAliyun_url())) {
                    aliyunUrl.add(results.get(i).getAliyun_url());
                }
            }
        }
        return aliyunUrl;
    }

    /**
     * Returns null instead of an empty list when there are no location images. Otherwise it
     * returns each item's upUrl in grid order.
     */
    private List<String> uploadResultToImgData(List<MediaInfo> results) {
        if (results != null && results.size() > 0) {
            List<String> mUrls = new ArrayList<>();
            for (int i = 0; i < results.size(); i++) {
                mUrls.add(results.get(i).upUrl);
            }
            return mUrls;
        } else {
            return null;
        }
    }


    /**
     * Location starts only after the permission is granted; if it is refused, the coordinates stay
     * at 0.0 and no address label is set.
     */
    public void applyLocalPermission() {
        RxPermissionUtils.applyLoationPermission(this, new RxPermissionUtils.ApplyPermissionCallback() {
            @Override
            public void applyPermissionSuccess() {
                startLocation();
            }

            @Override
            public void applyPermissionFailed() {

            }

            @Override
            public void applyPermissionSuccess(String permissionInfo) {

            }

        });
    }

    /**
     * Every callback overwrites the coordinates, saves them with the address through UserUtils and
     * refreshes the label, so a commit uses the most recent fix.
     */
    private void startLocation() {
        LocationSingleInstance.setOneListener(new LocationSingleInstance.GetOnLocationChanged() {
            @Override
            public void returnLocationInfo(AMapLocation aMapLocation) {
                currentAddress = aMapLocation.getAddress();
                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();
                UserUtils.saveAddressinfo(ReceiptActivity.this, new LatLng(longitude, latitude, currentAddress));
                tv_address.setText(getResources().getString(R.string.current_address) + currentAddress);
            }
        });
    }

    private void showAlbum() {
        // Business type 1 may pick from the gallery, with a camera button inside the picker. The
        // selection limit shrinks as images are attached, and at least one pick is required.
        if(paginateItemBean.getBusiness_type() == 1) {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .imageEngine(MyGlideEngine.createGlideEngine())
                    .maxSelectNum(MAX_COUNT - mMediaInfos.size())
                    .minSelectNum(1)
                    .isPreviewImage(true)
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .isCompress(false)// 是否压缩
                    .isGif(false)
                    .forResult(ConstantsApi.QUEST_PICTURE_CODE);
        }else{// 其他业务类型只允许拍照
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .imageEngine(MyGlideEngine.createGlideEngine())
                    .forResult(ConstantsApi.QUEST_PICTURE_CODE);
        }
    }

    /**
     * Same gallery setup limited to LOCATION_MAX_COUNT, for example 3 - 1 = 2 more when one
     * location image is attached. The result comes back under QUEST_LOCATION_PICTURE_CODE.
     */
    private void showLocationAlbum() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(MyGlideEngine.createGlideEngine())
                .maxSelectNum(LOCATION_MAX_COUNT - mLocationMediaInfos.size())
                .minSelectNum(1)
                .isPreviewImage(true)
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isCompress(false)// 是否压缩
                .isGif(false)
                .forResult(ConstantsApi.QUEST_LOCATION_PICTURE_CODE);
    }


    /**
     * The grid only has child views for visible cells, so child index is i minus the first visible
     * position. For example, with first visible 4 and 6 images, items 4 and 5 use children 0 and
     * 1. Items without a view get an empty Rect. The preview starts once, on the last item, with
     * the tapped position. If the list is empty, no preview opens.
     */
    private void computeBoundsBackward(GridView gridView, int position) {
        int firstVisiblePosition = gridView.getFirstVisiblePosition();

        for (int i = firstVisiblePosition; i < mMediaInfos.size(); i++) {
            View itemView = gridView.getChildAt(i - firstVisiblePosition);
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView thumbView = itemView.findViewById(R.id.iv_image);
                thumbView.getGlobalVisibleRect(bounds);
            }
            mMediaInfos.get(i).setBounds(bounds);
            if (i == mMediaInfos.size() - 1) { // 需要倒叙适配
                GPreviewBuilder.from(this)
                        .setData(mMediaInfos)
                        .setCurrentIndex(position)
                        .setSingleFling(true)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();//启动
            }
        }

    }


    /**
     * Same bounds capture and preview as computeBoundsBackward, applied to the location-error grid
     * and its list.
     */
    private void computeLocationBoundsBackward(GridView gridView, int position) {
        int firstVisiblePosition = gridView.getFirstVisiblePosition();

        for (int i = firstVisiblePosition; i < mLocationMediaInfos.size(); i++) {
            View itemView = gridView.getChildAt(i - firstVisiblePosition);
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView thumbView = itemView.findViewById(R.id.iv_image);
                thumbView.getGlobalVisibleRect(bounds);
            }
            mLocationMediaInfos.get(i).setBounds(bounds);
            if (i == mLocationMediaInfos.size() - 1) { // 需要倒叙适配
                GPreviewBuilder.from(this)
                        .setData(mLocationMediaInfos)
                        .setCurrentIndex(position)
                        .setSingleFling(true)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();//启动
            }
        }

    }

    /**
     * Redraws the proof grid from mMediaInfos after that list has been changed in place.
     */
    private void updataAdapter() {
        mAdapter.notifyDataSetChanged();
    }

    private void updataLocationAdapter() {
        mLocationAdapter.notifyDataSetChanged();
    }


    /**
     * 删除所有压缩文件
     */
    @Override
    protected void onDestroy() {
        // Deletes the files in FileHelper's storage before the activity is torn down.
        FileHelper.deleteAll();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a code other than RESULT_OK and is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ConstantsApi.QUEST_PICTURE_CODE:
                    // Proof picks are only compressed here and uploaded later on commit. Location
                    // picks in the branch below are compressed and uploaded right away.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (ListTools.empty(selectList)) {
                        msg(getResources().getString(R.string.select_pic_video_err));
                    } else {
                        ArrayList<MediaInfo> mediaInfos = new ArrayList<>();
                        for (int i = 0; i < selectList.size(); i++) {
                            // Each pick is wrapped with its real file path and type 1 before being
                            // handed on.
                            mediaInfos.add(new MediaInfo(selectList.get(i).getRealPath(), 1));
                        }
                        compressImage(mediaInfos);
                    }
                    break;
                case ConstantsApi.QUEST_LOCATION_PICTURE_CODE:
                    List<LocalMedia> selectListLocation = PictureSelector.obtainMultipleResult(data);
                    if (ListTools.empty(selectListLocation)) {
                        msg(getResources().getString(R.string.select_pic_video_err));
                    } else {
                        ArrayList<MediaInfo> locationMediaInfos = new ArrayList<>();
                        for (int i = 0; i < selectListLocation.size(); i++) {
                            locationMediaInfos.add(new MediaInfo(selectListLocation.get(i).getRealPath(), 1));
                        }
                        uploadLocationImg(locationMediaInfos);
                    }
                    break;
            }
        }
    }


    /**
     * Compressed images are appended one at a time as they are emitted. The grid and the button
     * state are refreshed on completion or error. Images emitted before an error stay in the list.
     */
    private void compressImage(List<MediaInfo> paths) {
        // The dialog opens before subscribing and is closed in both terminal callbacks, so it
        // closes whether compression ends normally or with an error.
        showDialog();
        UploadUtils.compressImage(paths, this)
                .compose(RxSchedulersHelper.applyIoToMain(this))
                .subscribe(new Subscriber<MediaInfo>() {
                    @Override
                    public void onCompleted() {
                        updataAdapter();
                        changeButtonBg();
                        closeDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        updataAdapter();
                        changeButtonBg();
                        closeDialog();
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onNext(MediaInfo mediaInfo) {
                        mMediaInfos.add(mediaInfo);
                    }
                });
    }

    /**
     * Appends the uploaded items, redraws the grid and closes the dialog opened in the listener's
     * onStart.
     */
    private void addLocationList(List<? extends MediaInfo> mediaInfos) {
        mLocationMediaInfos.addAll(mediaInfos);
        updataLocationAdapter();
        closeDialog();
    }


    /**
     * Location images are compressed and uploaded together. The dialog text tracks progress as
     * "n/max", and nothing is added to the grid when the upload fails.
     */
    private void uploadLocationImg(List<MediaInfo> mediaInfos) {
        UploadUtils.uploadWithCompress(this, mediaInfos, UploadUtils.Type.IMAGE, new UploadUtils.CompressUploadListener() {

            @Override
            public void onStart() {
                showDialog();
            }

            @Override
            public void onSuccess(List<? extends MediaInfo> mediaInfos) {
                addLocationList(mediaInfos);
                changeButtonBg();
                ToastUtil.show("上传成功！");
            }

            @Override
            public void onCompress(int progress, int max) {
                ///压缩进度
                progressDialog.setText("正在压缩… " + progress + "/" + max);
            }

            @Override
            public void onProgress(int progress, int max) {
                ///上传进度
                progressDialog.setText("正在上传… " + progress + "/" + max);
            }

            @Override
            public void onFail(Throwable e) {
                closeDialog();
                ToastUtil.show(e.getMessage());
            }
        });

    }

    /**
     * Activity.isDestroyed exists only from API 17, so older versions fall back to isFinishing.
     * dismissAllowingStateLoss avoids the state-loss exception when the dialog is dismissed after
     * state has been saved.
     */
    private void closeDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (progressDialog != null && !isDestroyed())
                progressDialog.dismissAllowingStateLoss();
        } else {
            if (progressDialog != null && !isFinishing())
                progressDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Created lazily once by showDialog and reused for every compression and upload phase.
     */
    private ProgressDialogFragment progressDialog;

    /**
     * 显示正在加载
     */

    private void showDialog() {
        if (progressDialog == null)
            progressDialog = ProgressDialogFragment.newInstance(R.layout.layout_dialog_pro);

        // A fragment that is already added is dismissed before being shown again, so the same
        // instance is not shown twice.
        if (progressDialog.isAdded())
            progressDialog.dismiss();

        progressDialog.show(this);
    }

    /**
     * Shows the success message, then saves the image beans and the trimmed remark locally, keyed
     * by order id, when any upload failed. Posts a refresh event whose arguments depend on whether
     * the bill type is WAY_BILL_TYPE_SALE.
     */
    @Override
    public void WayBillSignConfirmSuccess(Object data) {
        msg(getResources().getString(R.string.sign_success));
        String waybillOrderId = String.valueOf(paginateItemBean.getWaybill_order_id());
        if (uploadImgListHasFailed()) {
            SignConfirmUploadImgDb.saveDataList(signConfirmUploadImgBeanList);
            SignConfirmUploadRemarkDb.saveData(new SignConfirmUploadRemarkBean(waybillOrderId, edt_remark.getText().toString().trim()));
        }

        if (paginateItemBean.getBill_type() == ConstantsApi.WAY_BILL_TYPE_SALE) {
            EventBus.getDefault().post(new PlanRefreshEvent(30));
        } else {
            EventBus.getDefault().post(new PlanRefreshEvent(30, 2));
        }
    }

    /**
     * Returns true at the first bean flagged 0 and false for an empty list. After a failed upload
     * every bean is 0, so this is true; after a successful one every bean is 1.
     */
    private boolean uploadImgListHasFailed() {
        for (int i = 0; i < signConfirmUploadImgBeanList.size(); i++) {
            if (signConfirmUploadImgBeanList.get(i).getUpload_success() == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void WayBillSignConfirmFailed(Throwable e) {
        // The error handling for a failed confirmation is left to processError.
        processError(e);


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiptRefresh(PlanRefreshEvent event) {
        finish();
    }

}
