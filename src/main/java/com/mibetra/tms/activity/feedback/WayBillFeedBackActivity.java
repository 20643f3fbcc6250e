/*
 * Screen that shows one waybill's delivery details and lets the user file an appeal against it. On
 * creation it reads the waybill id from the intent and requests the appeal label options and the
 * waybill details together; each arrives through its own callback and fills its part of the
 * screen. The user checks one label, may type a value for it, and picks images or videos, which
 * are compressed and uploaded at once so that only their returned URLs are sent later. Submitting
 * checks the chosen label's rules, asks for confirmation, then sends the appeal. The label list
 * and media list are shared with their adapters, so they are changed in place and then refreshed.
 */
package com.mibetra.tms.activity.feedback;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mibetra.tms.R;
import com.mibetra.tms.activity.base.BaseActivity;
import com.mibetra.tms.adapter.AllMadieAdapter;
import com.mibetra.tms.adapter.feedback.AppealLabelAdapter;
import com.mibetra.tms.bean.waybill.UploadResBean;
import com.mibetra.tms.bean.waybill.WayBillDelBean;
import com.mibetra.tms.bean.waybill.WaybillAppealLabelOptions;
import com.mibetra.tms.core.ConstantsApi;
import com.mibetra.tms.event.refresh.WayBillFeedBackRefreshEvent;
import com.mibetra.tms.interfaceImp.waybill.WayBillImp;
import com.mibetra.tms.mediaview.GPreviewBuilder;
import com.mibetra.tms.mediaview.enitity.MediaInfo;
import com.mibetra.tms.utils.FileHelper;
import com.mibetra.tms.utils.ListTools;
import com.mibetra.tms.utils.NumberUtils;
import com.mibetra.tms.utils.RxPermissionUtils;
import com.mibetra.tms.utils.StringUtils;
import com.mibetra.tms.utils.ToastUtil;
import com.mibetra.tms.utils.UploadUtils;
import com.mibetra.tms.widget.MyGlideEngine;
import com.mibetra.tms.widget.dialog.HintDialog;
import com.mibetra.tms.widget.dialog.ProgressDialogFragment;
import com.mibetra.tms.widget.recycleview.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc：运单申诉
 */
public class WayBillFeedBackActivity extends BaseActivity implements WayBillImp.WaybillAppealCreateCallBack, WayBillImp.WaybillAppealLabelOptionsCallBack, WayBillImp.WayBillDelCallBack, AppealLabelAdapter.AppealLabelCallBack {

    /**
     * Video and image limits: both are passed to the media adapter and also set how many more
     * items the picker may return.
     */
    private static final int VIDEO_MAX_COUNT = 5;
    private static final int IMG_MAX_COUNT = 10;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.view_dividing_line)
    View view_dividing_line; //编组分割线
    @BindView(R.id.recycler_view_appeal_label)
    RecyclerView recycler_view_appeal_label;//运单申诉类别
    @BindView(R.id.grid_view_image)
    GridView grid_view_image;
    @BindView(R.id.edt_remark)
    EditText edt_remark;
    @BindView(R.id.tv_remark_num)
    TextView tv_remark_num;
    @BindView(R.id.tv_plan_code)
    TextView tv_plan_code; //编组单号
    @BindView(R.id.tv_waybill_order_code)
    TextView tv_waybill_order_code; //运单编码
    @BindView(R.id.tv_way_bill_type)
    TextView tv_way_bill_type; //运单类型
    @BindView(R.id.tv_receive_name)
    TextView tv_receive_name;    //收货人
    @BindView(R.id.tv_receive_phone)
    TextView tv_receive_phone; //收货人电话
    @BindView(R.id.tv_receive_address)
    TextView tv_receive_address;//收货人地址
    @BindView(R.id.tv_receive_floor)
    TextView tv_receive_floor;  //楼层
    @BindView(R.id.tv_has_elevator_text)
    TextView tv_has_elevator_text;  //有无电梯
    @BindView(R.id.tv_shipping_distance)
    TextView tv_shipping_distance; //搬运距离
    @BindView(R.id.tv_receive_timewindow)
    TextView tv_receive_timewindow; //收货时效
    @BindView(R.id.tv_has_stage)
    TextView tv_has_stage;  //有无台阶
    @BindView(R.id.tv_car_height_limit)
    TextView tv_car_height_limit; //车高限制
    @BindView(R.id.tv_access_allowed_downstairs)
    TextView tv_access_allowed_downstairs; //是否支持下楼
    @BindView(R.id.tv_no_parking)
    TextView tv_no_parking; //是否支持禁停区卸货
    @BindView(R.id.tv_copy)
    TextView tv_copy; //复制按钮
    private ProgressDialogFragment progressDialog;

    /**
     * Holds the same list the label adapter shows. Each item's checked flag and typed value live
     * on the item, so the click and value callbacks write here directly. The load callback
     * replaces this reference with the server's list.
     */
    private List<WaybillAppealLabelOptions.WaybillAppealLabelOptionItem> mAppealLabelOptionItemList = new ArrayList<>();
    private AppealLabelAdapter mAppealLabelAdapter;
    /**
     * Grid adapter built over mMediaInfos; media changes go into that list and are followed by a
     * data-set refresh.
     */
    private AllMadieAdapter mAdapter;
    /**
     * Set only when the detail request returns a waybill; createAppeal returns silently while it
     * is still null.
     */
    private WayBillDelBean.WayBill mWayBill;
    private WayBillDelBean.WayBill.WayBillLogistics mWayBillLogistics;
    /**
     * Media already uploaded for the current label, in grid order; it is cleared whenever labels
     * are reloaded or a different label is checked.
     */
    private ArrayList<MediaInfo> mMediaInfos = new ArrayList<>();

    /**
     * -1 marks that no id was passed in the intent.
     */
    private int waybill_order_id = -1;

    /**
     * Becomes true once the label options have loaded. Until then submitting only shows a toast,
     * so an empty list before loading is not mistaken for "no reasons configured".
     */
    private boolean hasLoadAppealLabelOptionsData = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_way_bill_feed_back);
        ButterKnife.bind(this);
        // initData runs first so that waybill_order_id is set before initViewData uses it in the
        // detail request.
        initData();
        initView();
        initViewData();
    }

    private void initData() {
        waybill_order_id = getIntent().getIntExtra("waybill_order_id", -1);
        // Without an id there is no waybill to appeal, so the screen is closed.
        if (waybill_order_id == -1) {
            finish();
        }
    }

    private void initViewData() {
        // Both requests are issued together with no ordering between them. Either failure switches
        // the page to its error state.
        WayBillImp.waybillAppealLabelOptions(this, this);
        WayBillImp.wayBillDel(this,waybill_order_id,this);
    }

    @Override
    public void initView() {
        super.initView();
        toolbar_title.setText(getResources().getString(R.string.waybill_appeal));
        // Tapping the error view shows the loading state and reissues both requests, so a single
        // failure reloads labels and details together.
        multiStateView.setErrorClick(v -> {
            multiStateView.showLoading();
            initViewData();
        });
        mAppealLabelAdapter = new AppealLabelAdapter(mAppealLabelOptionItemList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recycler_view_appeal_label.setLayoutManager(linearLayoutManager);
        recycler_view_appeal_label.setAdapter(mAppealLabelAdapter);

        mAdapter = new AllMadieAdapter(this, mMediaInfos, IMG_MAX_COUNT, VIDEO_MAX_COUNT, false
                , true);
        grid_view_image.setAdapter(mAdapter);
        mAdapter.setCallback(new AllMadieAdapter.ImageCallback() {
            @Override
            public void delete(int i) {
                // The index comes from the grid adapter and is used directly on mMediaInfos, so
                // adapter positions must match this list.
                mMediaInfos.remove(i);
                updataAdapter();
            }

            @Override
            public void addImage() {
                // The picker opens only after camera permission is granted; on denial nothing
                // happens and the grid stays as it was.
                RxPermissionUtils.applyCameraPermission(WayBillFeedBackActivity.this, new RxPermissionUtils.ApplyPermissionCallback() {
                    @Override
                    public void applyPermissionSuccess() {
                        showAlbum(ConstantsApi.QUEST_PICTURE_CODE);
                    }

                    @Override
                    public void applyPermissionFailed() {

                    }

                    @Override
                    public void applyPermissionSuccess(String msg) {

                    }
                });
            }

            @Override
            public void showImg(int position) {
                computeBoundsBackward(grid_view_image, position);
            }

            @Override
            public void addVedio() {
                RxPermissionUtils.applyCameraPermission(WayBillFeedBackActivity.this, new RxPermissionUtils.ApplyPermissionCallback() {
                    @Override
                    public void applyPermissionSuccess() {
                        showAlbum(ConstantsApi.QUEST_VIDEO_CODE);
                    }

                    @Override
                    public void applyPermissionFailed() {

                    }

                    @Override
                    public void applyPermissionSuccess(String msg) {

                    }
                });
            }
        });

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
                // onTextChanged always runs before afterTextChanged, so currentText holds the
                // latest text here. For example, 12 typed characters show "12/150".
                tv_remark_num.setText(currentText.length() + "/150");

            }
        });
    }

    /**
     * The clip is stored as plain text under the description "Label", replacing what was on the
     * system clipboard.
     */
    public void copyContentToClipboard(String content,Context context) {
        ClipboardManager clipboardManager = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", content);
        clipboardManager.setPrimaryClip(clipData);
    }

    private void updataAdapter() {
        mAdapter.notifyDataSetChanged();
    }

    // 9: pick images, 10: pick videos
    private void showAlbum(int requestCode) {
        if (requestCode == ConstantsApi.QUEST_PICTURE_CODE) {
            // The picker may return only the free image slots: with 3 images already in the grid,
            // at most 10 - 3 = 7 more can be chosen.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(MyGlideEngine.createGlideEngine())
                    .maxSelectNum(IMG_MAX_COUNT - mAdapter.getImgSize())
                    .minSelectNum(0)
                    .isPreviewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .isCompress(false)
                    .isGif(false)
                    .forResult(ConstantsApi.QUEST_PICTURE_CODE);
        } else if (requestCode == ConstantsApi.QUEST_VIDEO_CODE) {
            // Videos use the same free-slot rule through both the general and the video-specific
            // limits: with 2 videos present, at most 5 - 2 = 3 more.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofVideo())
                    .imageEngine(MyGlideEngine.createGlideEngine())
                    .maxSelectNum(VIDEO_MAX_COUNT - mAdapter.getVideoSize())
                    .minSelectNum(0)
                    .maxVideoSelectNum(VIDEO_MAX_COUNT - mAdapter.getVideoSize())
                    .minVideoSelectNum(0)
                    .isPreviewVideo(true)
                    .isCamera(true)
                    .isCompress(false)
                    .isGif(false)
                    .forResult(ConstantsApi.QUEST_VIDEO_CODE);
        }

    }

    @OnClick({R.id.toolbar_back, R.id.tv_waybill_appeal_bottom})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_waybill_appeal_bottom:
                createAppeal();
                break;
        }
    }

    private void createAppeal() {
        // Checks run in a fixed order and stop at the first failure, each with its own message:
        // labels loaded, labels present, waybill loaded, a label checked, a value typed if the
        // label takes one, then the required image and video.
        if (!hasLoadAppealLabelOptionsData) {
            ToastUtil.show(getResources().getString(R.string.loading_appeal_label_failed));
            return;
        }

        if (mAppealLabelOptionItemList.size() == 0) {
            msg(getResources().getString(R.string.configure_feedback_reasons));
            return;
        }

        if (mWayBill == null) {
            return;
        }

        boolean hasSelect = false;
        int selectPosition = 0;
        // Only one item can be checked, because the click callback unchecks all others, so the
        // first checked item found is the selection.
        for (int i = 0; i < mAppealLabelOptionItemList.size(); i++) {
            if (mAppealLabelOptionItemList.get(i).isCheck()) {
                hasSelect = true;
                selectPosition = i;
                break;
            }
        }
        if (!hasSelect) {
            ToastUtil.show(getResources().getString(R.string.select_feedback_appeal));
            return;
        }
        // A label effect type of 1 or more means the label takes a typed value; only presence is
        // checked here, and the number is parsed after confirmation.
        if (mAppealLabelOptionItemList.get(selectPosition).getLabel_effect_type() >= 1) {
            if (StringUtils.isEmpty(mAppealLabelOptionItemList.get(selectPosition).getInput_appeal_value())) {
                ToastUtil.show(getResources().getString(R.string.input_feedback_appeal_num));
                return;
            }
        }
        // A required flag of 1 needs at least one uploaded item of that kind; the adapter counts
        // images and videos separately.
        if (mAppealLabelOptionItemList.get(selectPosition).getPhoto_required() == 1) {
            if (mAdapter.getImgSize() <= 0) {
                ToastUtil.show(getResources().getString(R.string.upload_feedback_appeal_pic));
                return;
            }
        }
        if (mAppealLabelOptionItemList.get(selectPosition).getVideo_required() == 1) {
            if (mAdapter.getVideoSize() <= 0) {
                ToastUtil.show(getResources().getString(R.string.upload_feedback_appeal_video));
                return;
            }
        }

        // The index is copied into a final local so the dialog callback can read it.
        final int finalCheckPos = selectPosition;
        new HintDialog(this, "", getResources().getString(R.string.whether_commit)
                , getResources().getString(R.string.confirm), getResources().getString(R.string.cancel), new HintDialog.HintDialogCallBack() {
            @Override
            public void onPositive() {
                int appealValue = 0;
                if (mAppealLabelOptionItemList.get(finalCheckPos).getLabel_effect_type() >= 1) {
                    try {
                        appealValue = Integer.parseInt(mAppealLabelOptionItemList.get(finalCheckPos).getInput_appeal_value());
                    } catch (Exception e) {
                        // A label that accepts a value but whose input does not parse as an
                        // integer is not submitted, and the user is asked for the value again.
                        // For example, "12" is sent as 12, while "12.5" or "abc" is rejected.
                        e.printStackTrace();
                        ToastUtil.show(getResources().getString(R.string.input_feedback_appeal_num));
                        return;
                    }
                } else {
                    // Labels that take no value send -10 instead of a typed number.
                    appealValue = -10;
                }
                // Collects the uploaded URLs for the current grid, split by media type.
                List<String> vediosUpList = new ArrayList<>();
                List<String> imagesUpList = new ArrayList<>();
                getUpList(vediosUpList, imagesUpList);
                WayBillImp.waybillAppealCreate(WayBillFeedBackActivity.this, mWayBill.getWaybill_order_id(),
                        mWayBill.getWaybill_order_code(), mAppealLabelOptionItemList.get(finalCheckPos).getLabel_name(),
                        mAppealLabelOptionItemList.get(finalCheckPos).getLabel_id(),
                        appealValue,
                        mAppealLabelOptionItemList.get(finalCheckPos).getCost_type(),
                        mAppealLabelOptionItemList.get(finalCheckPos).getLabel_effect_type(),
                        edt_remark.getText().toString().trim(),
                        imagesUpList.isEmpty() ? null : imagesUpList,
                        vediosUpList.isEmpty() ? null : vediosUpList,
                        WayBillFeedBackActivity.this);
            }

            @Override
            public void onNegative() {

            }
        }).show();
    }

    /**
     * Fills the two caller-owned lists. Entries with an empty local path are skipped, and each
     * kept entry adds its upload URL rather than its local path.
     */
    private void getUpList(List<String> vediosList, List<String> imagesList) {
        for (MediaInfo info : mMediaInfos) {
            if (TextUtils.isEmpty(info.filePath)) {
                continue;
            }
            // mimeType 2 is video, everything else goes to images
            if (info.mimeType == 2) {
                vediosList.add(info.upUrl);
            } else {
                imagesList.add(info.upUrl);
            }
        }
    }


    //大图预览方法
    private void computeBoundsBackward(GridView gridView, int position) {
        //得到第一个可显示控件的位置
        int firstVisiblePosition = gridView.getFirstVisiblePosition();

        // skip the "add image" (11) and "add video" (12) placeholder items
        List<MediaInfo> mediaInfos = new ArrayList<>();
        // The position is passed unchanged as the current index of the filtered list, so grid
        // positions must line up with media positions for the preview to open on the tapped item.
        for (int j = 0; j < mMediaInfos.size(); j++) {
            // Placeholder cells are filtered out so that only real media reach the preview.
            if (mMediaInfos.get(j).getPicOrVedioSelectType() != 11
                    && mMediaInfos.get(j).getPicOrVedioSelectType() != 12) {
                mediaInfos.add(mMediaInfos.get(j));
            }
        }

        // Only children currently on screen exist in the grid, so child index is j minus the first
        // visible position. Items without a child keep an empty Rect.
        for (int j = firstVisiblePosition; j < mediaInfos.size(); j++) {
            //只给传过去一些可见的坐标，节省传值
            View view = gridView.getChildAt(j - firstVisiblePosition);

            Rect bounds = new Rect();
            if (view != null) {
                ImageView thumbView = (ImageView) view.findViewById(R.id.iv_image);
                thumbView.getGlobalVisibleRect(bounds);
            }
            mediaInfos.get(j).setBounds(bounds);
            // The preview starts once, when the loop reaches the last item, after every bound has
            // been set. For example, with the first visible position 0 and 3 items, bounds are
            // read for children 0 to 2 and the preview starts at j = 2.
            if (j == mediaInfos.size() - 1) {
                GPreviewBuilder.from(this)
                        .setData(mediaInfos)
                        .setCurrentIndex(position)//初始化显示的图片位置
                        .setSingleFling(true) //是否在黑屏区域点击返回
                        .setType(GPreviewBuilder.IndicatorType.Number)//指示器类型
                        .start();//启动
            }
        }
    }

    @Override
    protected void onDestroy() {
        // FileHelper.deleteAll runs before the activity is torn down.
        FileHelper.deleteAll();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a result code other than RESULT_OK, so nothing is changed.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> result;
            ArrayList<MediaInfo> picked;
            switch (requestCode) {
                case ConstantsApi.QUEST_PICTURE_CODE:
                    result = PictureSelector.obtainMultipleResult(data);
                    if (ListTools.empty(result)) {
                        msg(getResources().getString(R.string.select_pic_video_err));
                        return;
                    }
                    picked = new ArrayList<>();
                    for (int i = 0; i < result.size(); i++) {
                        // Picked images are tagged with type 1 and their real path before upload.
                        picked.add(new MediaInfo(result.get(i).getRealPath(), 1));
                    }
                    uploadMedia(picked, UploadUtils.Type.IMAGE);
                    break;
                case ConstantsApi.QUEST_VIDEO_CODE:
                    result = PictureSelector.obtainMultipleResult(data);
                    if (ListTools.empty(result)) {
                        msg(getResources().getString(R.string.select_video_err));
                        return;
                    }
                    picked = new ArrayList<>();
                    for (int i = 0; i < result.size(); i++) {
                        String path = result.get(i).getRealPath();
                        String androidQPath = result.get(i).getAndroidQToPath();
                        // Each video needs a real path or the Android Q copy path. If one item has
                        // neither, the whole batch is dropped and the toast shows the device model
                        // and OS version; otherwise the real path wins and the Q path is the
                        // fallback.
                        if (StringUtils.isEmpty(path) && StringUtils.isEmpty(androidQPath)) {
                            ToastUtil.show(Build.MODEL + "--" + Build.VERSION.RELEASE + "--选择视频失败");
                            return;
                        }
                        path = StringUtils.isEmpty(path) ? androidQPath : path;
                        picked.add(new MediaInfo(path, 2));
                    }
                    uploadMedia(picked, UploadUtils.Type.VIDEO);
                    break;
            }

        }
    }

    /**
     * Compresses and uploads the picked items. Items reach the grid only on success, so a failed
     * upload adds nothing.
     */
    private void uploadMedia(List<MediaInfo> mediaInfos, UploadUtils.Type type) {
        UploadUtils.uploadWithCompress(this, mediaInfos, type, new UploadUtils.CompressUploadListener() {

            @Override
            public void onStart() {
                // showDialog creates progressDialog, and the compress and progress callbacks below
                // set its text. They therefore rely on onStart having run first.
                showDialog();
            }

            @Override
            public void onSuccess(List<? extends MediaInfo> mediaList) {
                addList(mediaList);
                ToastUtil.show("上传成功！");
            }

            @Override
            public void onCompress(int position, int count) {
                // Shows the current item and the total, for example "3/5" while the third of five
                // files is being compressed.
                progressDialog.setText("正在压缩… " + position + "/" + count);
            }

            @Override
            public void onProgress(int position, int count) {
                progressDialog.setText("正在上传… " + position + "/" + count);
            }

            @Override
            public void onFail(Throwable t) {
                closeDialog();
                ToastUtil.show(t.getMessage());
            }
        });
    }

    private void addList(List<? extends MediaInfo> mediaList) {
        // Appended after the existing items, so new media appear at the end of the grid and grid
        // order matches list order.
        mMediaInfos.addAll(mediaList);
        updataAdapter();
        closeDialog();
    }

    private void closeDialog() {
        // The upload can finish after the activity is gone or its state saved, hence the
        // isDestroyed check and dismissAllowingStateLoss.
        if (progressDialog != null && !isDestroyed()) {
            progressDialog.dismissAllowingStateLoss();
        }
    }

    private void showDialog() {
        // One dialog instance is created lazily, made non-cancelable, and reused for every upload.
        if (progressDialog == null) {
            progressDialog = ProgressDialogFragment.newInstance(R.layout.layout_dialog_pro);
            progressDialog.setCanCancel(false);
        }
        // A dialog still attached from an earlier upload is dismissed first, so the same fragment
        // is never shown twice at once.
        if (progressDialog.isAdded()) {
            progressDialog.dismiss();
        }
        progressDialog.show(this);
    }

    @Override
    public void WaybillAppealCreateSuccess(Object object) {
        msg(getResources().getString(R.string.waybill_appeal_success));
        // Posts the refresh event with the waiting-appeal status; wayBillFeedBackCreate handles
        // this event type by closing the screen.
        EventBus.getDefault().post(new WayBillFeedBackRefreshEvent(ConstantsApi.WAY_BILL_APPEAL_WAIT));
    }

    @Override
    public void WaybillAppealCreateFailed(Throwable t) {
        processError(t);
    }

    @Override
    public void WaybillAppealLabelOptionsSuccess(WaybillAppealLabelOptions labelOptions) {
        // Marks labels as loaded even when the list is empty; createAppeal then reports that no
        // reasons are configured rather than that loading failed.
        hasLoadAppealLabelOptionsData = true;
        multiStateView.showContent();
        // The adapter is handed the new list through updateData, because the reference it was
        // built with is now replaced.
        mAppealLabelOptionItemList = labelOptions.getOptions();
        if (mAppealLabelOptionItemList.size() == 0) {
            view_dividing_line.setVisibility(View.GONE);
        } else {
            view_dividing_line.setVisibility(View.VISIBLE);
        }

        mAppealLabelAdapter.updateData(mAppealLabelOptionItemList);
        // Reloading labels drops any picked media and hides the grid until a label is checked,
        // since what media is required depends on the label.
        mMediaInfos.clear();
        updataAdapter();
        grid_view_image.setVisibility(View.GONE);
    }

    @Override
    public void WaybillAppealLabelOptionsFailed(Throwable t) {
        processError(t);
        multiStateView.showError();
    }

    @Override
    public void WayBillDelSuccess(WayBillDelBean bean) {
        // The waybill is stored only when present; without it, submitting stays blocked.
        if (bean.getWaybill() != null) {
            tv_plan_code.setText(bean.getWaybill().getPlan_code());
            mWayBill = bean.getWaybill();
        }
        if (bean.getWaybill() != null && !ListTools.empty(bean.getWaybill().getWaybill_logistics())) {
            // Only the first logistics entry is shown.
            mWayBillLogistics = bean.getWaybill().getWaybill_logistics().get(0);
            tv_waybill_order_code.setText(mWayBillLogistics.getWaybill_order_code());
            tv_way_bill_type.setText(mWayBillLogistics.getBill_type_text());
            tv_receive_name.setText(mWayBillLogistics.getReceive_party());
            tv_receive_phone.setText(mWayBillLogistics.getReceive_phone());
            tv_receive_address.setText(mWayBillLogistics.getReceive_address());
            // The copy action is installed only when there is a code to copy, so with an empty
            // code the copy button does nothing.
            if (!TextUtils.isEmpty(mWayBillLogistics.getWaybill_order_code())) {
                tv_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        msg(getResources().getString(R.string.content_copied_to_clipboard));
                        copyContentToClipboard(mWayBillLogistics.getWaybill_order_code(),WayBillFeedBackActivity.this);
                    }
                });
            }
            // Numbers are shown with a unit string appended, for example floor 3 followed by the
            // floor unit.
            tv_receive_floor.setText(mWayBillLogistics.getReceive_floor() + getResources().getString(R.string.floor));
            tv_has_elevator_text.setText(mWayBillLogistics.getHas_elevator_text());
            tv_shipping_distance.setText(mWayBillLogistics.getShipping_distance() + getResources().getString(R.string.metre));
            tv_receive_timewindow.setText(StringUtils.isEmpty(mWayBillLogistics.getReceive_timewindow()) ? getResources().getString(R.string.has_no) : mWayBillLogistics.getReceive_timewindow());
            // A has_stage value of "1" shows the stage text; any other value shows the no-stage
            // text. A car height of "0" shows no limit; other heights go to
            // NumberUtils.getFormatNumber with 2 and get the metre unit.
            tv_has_stage.setText(mWayBillLogistics.getHas_stage().equals("1") ? getResources().getString(R.string.has_stage) : getResources().getString(R.string.has_no_stage));
            tv_car_height_limit.setText(mWayBillLogistics.getCar_height_limit().equals("0") ? getResources().getString(R.string.has_no_limit) : NumberUtils.getFormatNumber(mWayBillLogistics.getCar_height_limit(), 2) + getResources().getString(R.string.metre));
            // An access value of 1 means allowed; a no_parking value of 1 means not allowed.
            tv_access_allowed_downstairs.setText(mWayBillLogistics.getAccess_allowed_downstairs() == 1? getResources().getString(R.string.allow):getResources().getString(R.string.not_allow));
            tv_no_parking.setText(mWayBillLogistics.getNo_parking() == 1? getResources().getString(R.string.not_allow):getResources().getString(R.string.allow));
        }
    }


    @Override
    public void WayBillDelFailed(Throwable t) {
        processError(t);
        multiStateView.showError();
    }

    @Override
    public void onAppealLabelClickCallBack(int position) {
        // Tapping the label that is already checked is ignored, so its typed value and uploaded
        // media are kept.
        if (mAppealLabelOptionItemList.get(position).isCheck()) {
            return;
        }
        for (int i = 0; i < mAppealLabelOptionItemList.size(); i++) {
            if (i == position) {
                mAppealLabelOptionItemList.get(i).setCheck(true);
            } else {
                mAppealLabelOptionItemList.get(i).setCheck(false);
                // Unchecked labels lose their typed value, so a value cannot carry over to another
                // label.
                mAppealLabelOptionItemList.get(i).setInput_appeal_value("");
            }
        }
        mAppealLabelAdapter.updateData(mAppealLabelOptionItemList);
        // Changing label discards picked media and shows the grid. The adapter is told which add
        // buttons to show from the new label's photo and video flags.
        mMediaInfos.clear();
        grid_view_image.setVisibility(View.VISIBLE);
        WaybillAppealLabelOptions.WaybillAppealLabelOptionItem clickItem = mAppealLabelOptionItemList.get(position);
        mAdapter.setShowTyep(clickItem.getPhoto_required() == 1,clickItem.getVideo_required() == 1);
        // Labels that take no value move focus to the remark field, since no value input is
        // needed.
        if (clickItem.getLabel_effect_type() < 1) {
            edt_remark.requestFocus();
        }

    }

    @Override
    public void onAppealLabelValueCallBack(int position, String appealValue) {
        // Stores the raw text as typed; it is parsed to an integer only after the user confirms
        // submission.
        mAppealLabelOptionItemList.get(position).setInput_appeal_value(appealValue);
    }

    //将上传接口返回的数据转换到加载图片的List<String>图片地址数据上
    private List<String> uploadResultToImgData(List<UploadResBean> beans) {
        // Returns the link URLs in the same order as the beans; a null or empty input gives null,
        // not an empty list.
        if (beans != null && beans.size() > 0) {
            List<String> ret = new ArrayList<>();
            for (int i = 0; i < beans.size(); i++) {
                ret.add(beans.get(i).getLink().getUrl());
            }
            return ret;
        }
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wayBillFeedBackCreate(WayBillFeedBackRefreshEvent event) {
        // Runs on the main thread when a WayBillFeedBackRefreshEvent arrives, such as the one
        // posted after a successful appeal, and closes the screen.
        finish();
    }
}
