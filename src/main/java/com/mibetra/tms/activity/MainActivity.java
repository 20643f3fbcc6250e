/*
 * Hosts the app's three main pages in a pager behind a tab bar. On creation it also checks for
 * updates and requests location permission, and it starts LocationService once permission is
 * granted and GPS is on. When the user is sent to system settings, toSetting or toSettingWrite is
 * set so that onResume re-runs the matching check on return. Each resume with a network connection
 * retries signed-receipt uploads kept in the local databases. Images that failed are uploaded
 * first and their URLs stored; then the receipt with all image URLs and the remark is submitted,
 * and the local records are deleted on success.
 */
package com.mibetra.tms.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mj.common.utils.StringExtKt;
import com.mibetra.tms.R;
import com.mibetra.tms.activity.base.BaseActivity;
import com.mibetra.tms.adapter.FragmentAdapter;
import com.mibetra.tms.bean.waybill.ReceiptUploadItemBean;
import com.mibetra.tms.bean.waybill.SignConfirmUploadImgBean;
import com.mibetra.tms.bean.waybill.SignConfirmUploadRemarkBean;
import com.mibetra.tms.core.App;
import com.mibetra.tms.event.refresh.HomeFragmentRefreshEvent;
import com.mibetra.tms.fragment.HomeFragment;
import com.mibetra.tms.fragment.MineFragment;
import com.mibetra.tms.fragment.OrderReceiveFragment;
import com.mibetra.tms.fragment.base.BaseFragment;
import com.mibetra.tms.interfaceImp.waybill.WayBillImp;
import com.mibetra.tms.mediaview.enitity.MediaInfo;
import com.mibetra.tms.utils.GpsUtil;
import com.mibetra.tms.utils.NetUtils;
import com.mibetra.tms.utils.RxPermissionUtils;
import com.mibetra.tms.utils.SignConfirmUploadImgDb;
import com.mibetra.tms.utils.SignConfirmUploadRemarkDb;
import com.mibetra.tms.utils.ToastUtil;
import com.mibetra.tms.utils.UpdateManager;
import com.mibetra.tms.utils.UploadUtils;
import com.mibetra.tms.widget.NoScrollViewPager;
import com.mibetra.tms.widget.dialog.HintDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity {

    private static final String TAG = "MainActivity";
    private static final int PERMISSION_LOCATION = 1;//定位权限

    private static final int PERMISSION_WRITE = 2;//存储权限

    private List<BaseFragment> fragmentList = new ArrayList<>();
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.tab_home_icon)
    ImageView tab_home_icon;//首页
    @BindView(R.id.tab_home_text)
    TextView tab_home_text;
    @BindView(R.id.tab_mine_icon)
    ImageView tab_mine_icon;//我的
    @BindView(R.id.tab_mine_text)
    TextView tab_mine_text;

    private HomeFragment homeFragment = null;

    private OrderReceiveFragment orderReceiveFragment = null;
    private MineFragment mineFragment = null;

    private FragmentAdapter adapter = null;
    private int current = 0;//当前指向的界面编号
    private UpdateManager mUpdateManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initView();
        updateData();
        getLocationPermission();
    }

    //上传签收确认的图片和备注
    private void uploadSignedInImg() {
        // One pass per waybill order that still has stored images; each iteration's callbacks
        // capture their own id and remark.
        List<String> list = SignConfirmUploadImgDb.getAllWaybillOrder();
        for (int i = 0; i < list.size(); i++) {
            String waybillOrderId = list.get(i);
            SignConfirmUploadRemarkBean signConfirmUploadRemarkBean = SignConfirmUploadRemarkDb.getWaybillOrderRemark(waybillOrderId);
            List<SignConfirmUploadImgBean> success = SignConfirmUploadImgDb.getDataList(waybillOrderId);
            List<SignConfirmUploadImgBean> fail = SignConfirmUploadImgDb.getFailedDataList(waybillOrderId);
            // Only failed images are uploaded again; with none failed, the receipt is sent
            // straight away with the images already uploaded.
            if(fail.size() > 0) {
                List<MediaInfo> failedMedia = CollectionsKt.map(fail, imgFile -> new MediaInfo(imgFile.getCache_path()));
                UploadUtils.upload(getLifecycle(), failedMedia, new UploadUtils.UploadListener() {
                    @Override
                    public void onSuccess(List<String> aliyunUrls) {
                        // URLs are matched to images by position, so the i-th returned URL is
                        // stored on the i-th failed image.
                        CollectionsKt.forEachIndexed(fail, (index, imgBean) -> {
                            imgBean.setAliyun_url(aliyunUrls.get(index));
                            imgBean.setUpload_success(1);
                            SignConfirmUploadImgDb.updateData(imgBean);
                            return Unit.INSTANCE;
                        });
                        // The database is checked again rather than the local list, so the receipt
                        // goes out only if no image of this order is still marked failed.
                        checkUploadImgAll(waybillOrderId, signConfirmUploadRemarkBean == null ? "": signConfirmUploadRemarkBean.getRemark());
                    }
                });
            } else {
                receiptUploadOrder(waybillOrderId, success, signConfirmUploadRemarkBean == null ? "" : signConfirmUploadRemarkBean.getRemark());
            }
        }
    }

    private void checkUploadImgAll(String wayBillOrderId, String remark) {
        // Both lists are read fresh, so images just marked successful are included in the receipt.
        List<SignConfirmUploadImgBean> fail = SignConfirmUploadImgDb.getFailedDataList(wayBillOrderId);
        if(fail.size() == 0) {
            receiptUploadOrder(wayBillOrderId, SignConfirmUploadImgDb.getDataList(wayBillOrderId), remark);
        }
    }

    private void receiptUploadOrder(String wayBillOrderId, List<SignConfirmUploadImgBean> success, String remark) {
        // The stored order id is a string and is converted to an int for the request.
        WayBillImp.receiptUpload(MainActivity.this
                , StringExtKt.toSafeInt(wayBillOrderId), remark, uploadResultToReceiptData(success)
        , new WayBillImp.ReceiptUploadCallBack(){

                    @Override
                    public void ReceiptUploadSuccess(@Nullable Object data) {
                        // Local records are removed only on success; after a failure they stay, so
                        // the next resume tries again.
                        SignConfirmUploadImgDb.deleteDataAll(wayBillOrderId);
                        SignConfirmUploadRemarkDb.deleteData(wayBillOrderId);
                    }

                    @Override
                    public void ReceiptUploadFailed(@Nullable Throwable e) {

                    }
                });
    }

    private List<ReceiptUploadItemBean> uploadResultToReceiptData(List<SignConfirmUploadImgBean> dataList) {
        List<ReceiptUploadItemBean> list = new ArrayList<>();
        // The list index becomes each item's position: the first image gets 0, the second 1, and
        // so on.
        for(int i =0; i<dataList.size(); i++) list.add(new ReceiptUploadItemBean(dataList.get(i).getAliyun_url(), i));
        return list;
    }


    @Override
    public void initView() {
        super.initView();
        initFragment();
        adapter = new FragmentAdapter(fragmentList, getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        // With three pages and a limit of 3, every fragment stays alive when switching tabs.
        viewpager.setOffscreenPageLimit(3);
        // The home tab is highlighted here because setTabSelected returns early while current (0)
        // equals the pager's item (0).
        tab_home_icon.setSelected(true);
        tab_home_text.setSelected(true);
        setTabSelected();
    }

    public void initFragment() {
        homeFragment = new HomeFragment();
        orderReceiveFragment = new OrderReceiveFragment();
        mineFragment = new MineFragment();
        fragmentList.add(homeFragment);
        fragmentList.add(orderReceiveFragment);
        fragmentList.add(mineFragment);
    }

    /**
     * Tab ids map to pager indexes in fragmentList order: home 0, order receive 1, mine 2.
     */
    @OnClick({R.id.tab_home, R.id.tab_mine, R.id.tab_order_receive})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tab_home:
                current = 0;
                setTabSelected();
                break;
            case R.id.tab_mine:
                current = 2;
                setTabSelected();
                break;
            case R.id.tab_order_receive:
                current = 1;
                setTabSelected();
                break;
        }
    }

    public void setTabSelected() {
        // Tapping the tab already shown does nothing, so no refresh event is posted.
        if (current == viewpager.getCurrentItem()) return;
        // The refresh event carries the new index and is posted before the pager switches.
        EventBus.getDefault().post(new HomeFragmentRefreshEvent(current));
        viewpager.setCurrentItem(current);
        tab_home_icon.setSelected(false);
        tab_home_text.setSelected(false);
        tab_mine_icon.setSelected(false);
        tab_mine_text.setSelected(false);
        // Index 1 has no case, so while the order-receive page is shown neither the home tab nor
        // the mine tab is highlighted.
        switch (current) {
            case 0:
                tab_home_icon.setSelected(true);
                tab_home_text.setSelected(true);
                break;
            case 2:
                tab_mine_icon.setSelected(true);
                tab_mine_text.setSelected(true);
                break;
        }
    }

    /**
     * Set just before opening system settings and checked in onResume, which re-runs the
     * permission or update check.
     */
    boolean toSetting = false;
    boolean toSettingWrite = false;
    private void updateData() {
        // The manager is built once and reused on later calls; its callback offers to open
        // settings for the storage permission.
        if(mUpdateManager == null)
        mUpdateManager = new UpdateManager(this, false, () -> {
            toSetting("为了正常使用APP功能，是否去开启读取存储权限？", PERMISSION_WRITE);

        });
        mUpdateManager.checkVersionInfo();
    }

    private long lasttime = 0;
    @Override
    public void onBackPressed() {
        // The first press only warns and records the time; a second press within 1000 ms exits.
        // Example: presses at 0 and 800 exit; presses at 0 and 1500 warn again and restart the
        // window from 1500.
        if (lasttime <= 0) {
            ToastUtil.show("再按一次离开APP");
            lasttime = System.currentTimeMillis();
        } else {
            long currenttime = System.currentTimeMillis();
            if (currenttime - lasttime < 1000) {
                super.onBackPressed();
            } else {
                ToastUtil.show("再按一次离开APP");
                lasttime = System.currentTimeMillis();
            }
        }
    }

    /**
     * 权限申请
     */
    public void getLocationPermission() {
        RxPermissionUtils.applyLoationPermission(this, new RxPermissionUtils.ApplyPermissionCallback() {
            @Override
            public void applyPermissionSuccess(String toast) {

            }

            @Override
            public void applyPermissionSuccess() {
                // Only after permission is granted is GPS checked and the service started.
                getLocation();
            }

            @Override
            public void applyPermissionFailed() {
                toSetting(getString(R.string.goLocationSetting), PERMISSION_LOCATION); //提示前往设置界面去开启
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (toSetting) {
            // Each flag is cleared before its check runs, so one return from settings triggers
            // exactly one recheck.
            toSetting = false;
            getLocationPermission();
        }
        if(toSettingWrite) {
            toSettingWrite = false;
            updateData();
        }
        // Pending receipt uploads are retried on every resume while a network is connected.
        if(NetUtils.isNetworkConnected(this)) {
            uploadSignedInImg();
        }
    }

    private void getLocation() {
        // Without GPS, the dialog's negative button opens location settings and sets toSetting, so
        // the permission and GPS check runs again on return.
        if (GpsUtil.isOPen()) {
            startService(new Intent(this, LocationService.class));
        } else {

            HintDialog hintDialog = new HintDialog(
                    this, getString(R.string.prompt), getString(R.string.toGps),
                    "", getString(R.string.yes), new HintDialog.HintDialogCallBack() {
                @Override
                public void onPositive() {

                }

                @Override
                public void onNegative() {
                    toSetting = true;//当从设置界面回来时看是否有权限
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
            });
            // The dialog cannot be dismissed by back or outside touches, so the user must pick a
            // button.
            hintDialog.setCancelable(false);
            hintDialog.setCanceledOnTouchOutside(false);
            hintDialog.show();
        }
    }

    private void toSetting(String retString, int type) {
        HintDialog hintDialog = new HintDialog(
                this, getString(R.string.prompt), retString,
                "", getString(R.string.yes), new HintDialog.HintDialogCallBack() {
            @Override
            public void onPositive() {

            }

            @Override
            public void onNegative() {
                // The type decides which flag onResume acts on when the user comes back from
                // settings.
                switch (type) {
                    case PERMISSION_LOCATION:
                        toSetting = true;//当从设置界面回来时看是否有权限
                        break;
                    case PERMISSION_WRITE:
                        toSettingWrite = true;
                        break;
                }

                // Opens this app's own details page in system settings.
                startActivity(new Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", App.get().getPackageName(), null)));
            }
        });
        hintDialog.setCancelable(false);
        hintDialog.setCanceledOnTouchOutside(false);
        hintDialog.show();
    }
}
