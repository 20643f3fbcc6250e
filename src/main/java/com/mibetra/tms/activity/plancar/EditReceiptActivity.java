/*
 * Shows one waybill's receipt and, when its business type is 1, lets the user add or delete
 * receipt images and edit the remark before resubmitting. The PaginateItemBean passed in the
 * intent drives everything. Its id starts a download of the existing receipt images into
 * mMediaInfos, and its fields fill the header views. New photos are picked, uploaded through
 * UploadUtils, then appended to that same list, which the grid adapter displays. The isComptete
 * flag, refreshed by changeButtonBg, gates the commit button, and a successful submit posts
 * PlanRefreshEvent, which planRefresh answers by finishing the activity.
 */
package com.mibetra.tms.activity.plancar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mibetra.tms.R;
import com.mibetra.tms.activity.base.BaseActivity;
import com.mibetra.tms.adapter.MadieAdapter;
import com.mibetra.tms.bean.order.ReceiptDownloadEntity;
import com.mibetra.tms.bean.waybill.PaginateItemBean;
import com.mibetra.tms.bean.waybill.ReceiptUploadItemBean;
import com.mibetra.tms.core.ConstantsApi;
import com.mibetra.tms.event.refresh.PlanRefreshEvent;
import com.mibetra.tms.interfaceImp.waybill.WayBillImp;
import com.mibetra.tms.mediaview.GPreviewBuilder;
import com.mibetra.tms.mediaview.enitity.MediaInfo;
import com.mibetra.tms.utils.ClickUtil;
import com.mibetra.tms.utils.FileHelper;
import com.mibetra.tms.utils.KeyboardUtils;
import com.mibetra.tms.utils.ListTools;
import com.mibetra.tms.utils.NetUtils;
import com.mibetra.tms.utils.RxPermissionUtils;
import com.mibetra.tms.utils.ToastUtil;
import com.mibetra.tms.utils.UploadUtils;
import com.mibetra.tms.widget.MyGlideEngine;
import com.mibetra.tms.widget.dialog.ProgressDialogFragment;
import com.mibetra.tms.widget.textview.LimitEditText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both WayBillImp callbacks itself, so the download and upload results arrive as the
 * callback methods further down.
 */
public class EditReceiptActivity extends BaseActivity implements WayBillImp.ReceiptDownloadCallBack, WayBillImp.ReceiptUploadCallBack {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.grid_view_image)
    GridView grid_view_image;
    @BindView(R.id.edt_remark)
    LimitEditText edt_remark;
    @BindView(R.id.tv_commit)
    TextView tv_commit;

    // 运单号,状态,收货人名称,收货人电话,收货人地址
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
    // 备注个数
    @BindView(R.id.tv_remark_num)
    TextView tv_remark_num;
    // 点击回单的数据对象
    private PaginateItemBean paginateItemBean;
    /**
     * Created in initView once the business type is known and given mMediaInfos, so every change
     * to that list is followed by updataAdapter to redraw the grid.
     */
    private MadieAdapter mAdapter;
    // 最大图片数量
    private static final int MAX_COUNT = 20;
    /**
     * The one list behind the grid, the full-screen preview and the submitted receipt data;
     * downloaded and freshly uploaded images are both appended here.
     */
    private ArrayList<MediaInfo> mMediaInfos = new ArrayList<>();
    /**
     * Cached result of CheckInfoComplete, written only by changeButtonBg; it stays false until
     * images arrive, so commit is refused before then.
     */
    private boolean isComptete = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_edit);
        ButterKnife.bind(this);
        initData();
        // initData has already called finish() when the intent carried no bean; returning here
        // keeps initView from dereferencing null.
        if (paginateItemBean == null) {
            return;
        }
        initView();
    }

    /**
     * 跳转到编辑回单页面
     */
    public static void jumpToEditReceiptActivity(Context context, PaginateItemBean paginateItemBean) {
        Intent intent = new Intent(context, EditReceiptActivity.class);
        // The key "waybill_order" is the one initData reads back, so both places must change
        // together.
        intent.putExtra("waybill_order", paginateItemBean);
        context.startActivity(intent);
    }

    private void initData() {
        paginateItemBean = (PaginateItemBean) getIntent().getSerializableExtra("waybill_order");
        if (paginateItemBean == null) {
            finish();
            return;
        }
        // Starts loading the existing receipt images; the reply lands in ReceiptDownloadSuccess or
        // ReceiptDownloadFailed.
        WayBillImp.receiptDownload(this, paginateItemBean.getWaybill_order_id(), this);
    }

    @Override
    public void initView() {
        super.initView();
        toolbar_title.setText(getResources().getString(R.string.edit_receipt));
        // 1: 允许上传、修改；
        // 其它: 不可上传、修改；
        if (paginateItemBean.getBusiness_type() == 1) {
            tv_commit.setVisibility(View.VISIBLE);
            edt_remark.setEnabled(true);
            mAdapter = new MadieAdapter(this, mMediaInfos, MAX_COUNT, false);
        } else {
            tv_commit.setVisibility(View.GONE);
            edt_remark.setEnabled(false);
            mAdapter = new MadieAdapter(this, mMediaInfos, MAX_COUNT, true);
        }

        grid_view_image.setAdapter(mAdapter);

        mAdapter.setCallback(new MadieAdapter.ImageCallback() {
            @Override
            public void delete(int position) {
                mMediaInfos.remove(position);
                updataAdapter();
                // Button state only needs recomputing when the list becomes empty, since one image
                // is enough to count as complete; deleting the only image switches the button to
                // the unselected background.
                if (mMediaInfos.size() == 0) {
                    changeButtonBg();
                }
            }

            @Override
            public void addImage() {
                // The picker opens only after camera permission is granted; a denial does nothing.
                RxPermissionUtils.applyCameraPermission(EditReceiptActivity.this, new RxPermissionUtils.ApplyPermissionCallback() {
                    @Override
                    public void applyPermissionSuccess() {
                        showAlbum();
                    }

                    @Override
                    public void applyPermissionFailed() {
                    }

                    @Override
                    public void applyPermissionSuccess(String s) {
                    }
                });
            }

            @Override
            public void showImg(int position) {
                // Records each thumbnail's on-screen bounds and then opens the preview at the
                // tapped position.
                computeBoundsBackward(grid_view_image, position);
            }
        });
        edt_remark.addTextChangedListener(new TextWatcher() {
            private CharSequence currentText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged always runs before afterTextChanged, so currentText is set by the
                // time it is read below.
                currentText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                changeButtonBg();
                tv_remark_num.setText(currentText.length() + "/150");
            }
        });
        KeyboardUtils.closeSoftKeyboard(this);
        tv_waybill_order_code.setText(paginateItemBean.getWaybill_order_code());
        tv_waybill_order_status.setText(paginateItemBean.getWaybill_order_status_text());
        tv_receive_name.setText(paginateItemBean.getReceive_name());
        tv_receive_phone.setText(paginateItemBean.getReceive_phone());
        tv_receive_address.setText(paginateItemBean.getReceive_address());
        // This fires the watcher attached above, so a saved 12-character remark shows "12/150" at
        // once and the button state is recomputed.
        edt_remark.setText(paginateItemBean.getReceipt_remark());
    }

    /**
     * 验证回单信息是否完整：至少有一张图片
     */
    public boolean CheckInfoComplete() {
        // Complete means at least one image; the remark is not considered, so an empty image list
        // returns false whatever the remark holds.
        boolean isComplete = true;
        if (mMediaInfos.size() > 0) {
            isComplete = true;
        } else {
            isComplete = false;
        }
        return isComplete;
    }

    /**
     * 根据信息是否完整切换提交按钮背景
     */
    public void changeButtonBg() {
        // Stores the result so OnClick can read it without recomputing; each path that changes the
        // image count calls this.
        isComptete = CheckInfoComplete();
        if (isComptete) {
            tv_commit.setBackground(getResources().getDrawable(R.drawable.bg_blue_select));
        } else {
            tv_commit.setBackground(getResources().getDrawable(R.drawable.bg_blue_unselect));
        }
    }

    @OnClick({R.id.toolbar_back, R.id.tv_commit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_commit:
                // Checks run in order: network first, then completeness, then
                // ClickUtil.isFastClick, which must return true for the submit to go ahead.
                if (!NetUtils.isNetworkConnected(this)) {
                    ToastUtil.show(getResources().getString(R.string.check_net_connect));
                    return;
                }
                if (isComptete) {
                    if (!ClickUtil.isFastClick()) {
                        return;
                    }

                    submitUploadReceipt();
                } else {
                    ToastUtil.show(getResources().getString(R.string.upload_pic_voucher));
                }
                break;
        }
    }

    /**
     * 提交回单请求
     */
    private void submitUploadReceipt() {

        // Sends the trimmed remark and the images in their current grid order; the outcome arrives
        // in ReceiptUploadSuccess or ReceiptUploadFailed.
        WayBillImp.receiptUpload(
                EditReceiptActivity.this,
                paginateItemBean.getWaybill_order_id(),
                edt_remark.getText().toString().trim(),
                uploadResultToReceiptData(mMediaInfos),
                this);
    }

    private List<ReceiptUploadItemBean> uploadResultToReceiptData(List<MediaInfo> mMediaInfos) {
        // Pairs each image's upUrl with its list index as the second value, so three images get
        // indices 0, 1 and 2; a null or empty list yields null rather than an empty list.
        if (mMediaInfos != null && mMediaInfos.size() > 0) {
            List<ReceiptUploadItemBean> receiptUploadItems = new ArrayList<>();
            for (int i = 0; i < mMediaInfos.size(); i++) {
                receiptUploadItems.add(new ReceiptUploadItemBean(mMediaInfos.get(i).upUrl, i));
            }
            return receiptUploadItems;
        } else {
            return null;
        }
    }

    private void showAlbum() {
        // 1: 允许上传、修改；
        // 其它: 不可上传、修改；
        if (paginateItemBean.getBusiness_type() == 1) {
            // Selection is capped by the room left: with 20 allowed and 7 already present, at most
            // 13 can be picked in this pass.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(MyGlideEngine.createGlideEngine())
                    // 剩余可选图片数量
                    .maxSelectNum(MAX_COUNT - mMediaInfos.size())
                    .minSelectNum(1)
                    .isPreviewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .isCompress(false)
                    .isGif(false)
                    .forResult(ConstantsApi.QUEST_PICTURE_CODE);
        } else {
            // Other business types get a camera-only capture with the picker's default settings.
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .imageEngine(MyGlideEngine.createGlideEngine())
                    .forResult(ConstantsApi.QUEST_PICTURE_CODE);
        }
    }

    private void computeBoundsBackward(GridView gridView, int pos) {
        View view;
        // Grid children are indexed relative to the first visible position, so only items from
        // there on get bounds. For example, firstPos 4 with 10 items maps children 0 to 5 onto
        // items 4 to 9. An item without a child view gets an empty Rect, and the preview starts
        // once, after the last item is processed.
        int firstPos = gridView.getFirstVisiblePosition();
        for (int i = firstPos; i < mMediaInfos.size(); i++) {
            view = gridView.getChildAt(i - firstPos);
            Rect bounds = new Rect();
            if (view != null) {
                ImageView iv = view.findViewById(R.id.iv_image);
                iv.getGlobalVisibleRect(bounds);
            }
            mMediaInfos.get(i).setBounds(bounds);
            if (i == mMediaInfos.size() - 1) {
                GPreviewBuilder.from(this)
                        .setData(mMediaInfos)
                        .setCurrentIndex(pos)
                        .setSingleFling(true)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
            }
        }
    }

    /**
     * 刷新adapter
     */
    private void updataAdapter() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        FileHelper.deleteAll();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a non-OK code and is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ConstantsApi.QUEST_PICTURE_CODE:
                    List<LocalMedia> photos = PictureSelector.obtainMultipleResult(data);
                    if (ListTools.empty(photos)) {
                        msg(getResources().getString(R.string.select_pic_video_err));
                    } else {
                        ArrayList<MediaInfo> mediaInfos = new ArrayList<>();
                        for (int i = 0; i < photos.size(); i++) {
                            // Each picked file is wrapped by its real path with media type 1, the
                            // same type given to downloaded receipt images.
                            mediaInfos.add(new MediaInfo(photos.get(i).getRealPath(), 1));
                        }
                        uploadImg(mediaInfos);
                    }
                    break;
            }
        }
    }

    private void uploadImg(List<MediaInfo> mediaInfos) {
        // onCompress and onProgress write into the dialog that onStart shows, so onStart must run
        // before them.
        UploadUtils.uploadWithCompress(this, mediaInfos, UploadUtils.Type.IMAGE, new UploadUtils.CompressUploadListener() {
            @Override
            public void onStart() {
                showDialog();
            }

            @Override
            public void onCompress(int index, int total) {
                progressDialog.setText("正在压缩… " + index + "/" + total);
            }

            @Override
            public void onProgress(int index, int total) {
                progressDialog.setText("正在上传… " + index + "/" + total);
            }

            @Override
            public void onSuccess(List<? extends MediaInfo> mediaInfos) {
                // addList closes the dialog, so this success path makes no separate closeDialog
                // call; the new images count toward completeness only once changeButtonBg runs.
                addList(mediaInfos);
                changeButtonBg();
                ToastUtil.show("上传成功！");
            }

            @Override
            public void onFail(Throwable t) {
                closeDialog();
                ToastUtil.show(t.getMessage());
            }
        });
    }

    private void addList(List<? extends MediaInfo> mediaInfos) {
        // Appends after any downloaded images, so the submitted order is the existing receipts
        // first, then each uploaded batch.
        mMediaInfos.addAll(mediaInfos);
        updataAdapter();
        closeDialog();
    }

    private ProgressDialogFragment progressDialog;

    private void closeDialog() {
        // isDestroyed exists only from API 17, so older devices fall back to isFinishing before
        // dismissing.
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

    private void showDialog() {
        // The dialog is created once and reused; an instance that is still added is dismissed
        // first, so show is never called on an attached fragment.
        if (progressDialog == null) {
            progressDialog = ProgressDialogFragment.newInstance(R.layout.layout_dialog_pro);
        }
        if (progressDialog.isAdded()) {
            progressDialog.dismiss();
        }
        progressDialog.show(this);
    }

    /**
     * 下载回单回调
     */
    @Override
    public void ReceiptDownloadSuccess(ReceiptDownloadEntity receiptDownloadEntity) {
        // Each returned URL serves as both the display path and upUrl, so downloaded images left
        // untouched are resubmitted under their existing URL.
        if (!ListTools.empty(receiptDownloadEntity.getResult())) {
            for (int i = 0; i < receiptDownloadEntity.getResult().size(); i++) {
                MediaInfo mediaInfo = new MediaInfo();
                mediaInfo.setFilePath(receiptDownloadEntity.getResult().get(i).getUrl());
                mediaInfo.upUrl = receiptDownloadEntity.getResult().get(i).getUrl();
                mediaInfo.setMimeType(1);
                mMediaInfos.add(mediaInfo);
            }
            updataAdapter();
            changeButtonBg();
        }

    }

    /**
     * 下载回单失败
     */
    @Override
    public void ReceiptDownloadFailed(Throwable throwable) {
        processError(throwable);
    }

    /**
     * 提交上传回单成功
     */
    @Override
    public void ReceiptUploadSuccess(Object result) {
        ToastUtil.show(getResources().getString(R.string.edit_receipt_success));
        // When this event is delivered to planRefresh below, it closes this screen.
        EventBus.getDefault().post(new PlanRefreshEvent());
    }

    /**
     * 提交上传回单失败
     */
    @Override
    public void ReceiptUploadFailed(Throwable throwable) {
        processError(throwable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void planRefresh(PlanRefreshEvent planRefreshEvent) {
        finish();
    }
}
