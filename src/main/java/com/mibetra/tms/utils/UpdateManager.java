/*
 * Runs the update flow for one activity: the constructor observes SettingVM's update result,
 * checkVersionInfo fetches it or replays a cached value, and handResApp decides whether to offer a
 * newer version. Once file permission is granted, it fills the shared ApkFile, TMS_APK and apkUrl
 * fields and shows UpdateVersionDialog. The dialog's onSure either installs an APK already on disk
 * or downloads it on a background thread. Progress and results return through mHandler, which
 * updates the dialog, keeps isDown current and launches the installer once the download is over.
 */
package com.mibetra.tms.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.jalnedor.app.application.ActivityStackManager;
import com.mibetra.tms.bean.mine.CheckVersionEntity;
import com.mibetra.tms.core.ConstantsApi;
import com.mibetra.tms.v2.business.setting.vm.SettingVM;
import com.mibetra.tms.widget.dialog.UpdateVersionDialog;

import java.io.File;

import javax.annotation.Nullable;

/**
 * 版本更新工具类
 */
public class UpdateManager implements UpdateVersionDialog.OnUpdateVersionCallBack {
    public static final int DOWN_UPDATE = 1;
    public static final int DOWN_OVER = 2;
    public static final int DOWN_ERROR = 3;

    private File ApkFile;
    public String TMS_APK;
    private String apkUrl = "";
    CheckVersionEntity bean = null;
    private UpdateVersionDialog dialog;
    private ComponentActivity activity;
    private boolean isNotice = false;//手动检测更新
    private SettingVM vm;
    private DownloadManagerUtil downloadManagerUtil;
    /**
     * Three days in milliseconds: 1000 * 60 * 60 * 24 * 3 = 259,200,000, which still fits in an
     * int.
     */
    private long intervals = 1000 * 60 * 60 * 24 * 3;//间隔事件
    private boolean isDown = false;//是否正在下载
    private boolean isForce = false;
    private UpdateCallback updateCallback;

    public UpdateManager(AppCompatActivity activity, boolean flag, @Nullable UpdateCallback updateCallback) {
        isNotice = flag;
        this.activity = activity;
        this.updateCallback = updateCallback;
        // The ViewModel is scoped to the activity, so managers created for the same activity share
        // one cached update result.
        vm = new ViewModelProvider(activity).get(SettingVM.class);
        vm.getUpdateResult().observe(activity, checkVersionEntity -> {
            handResApp(checkVersionEntity);
        });
    }

    public void checkVersionInfo() {
        // A missing value starts a fetch whose result reaches handResApp through the observer; an
        // existing value is handled immediately.
        if (vm.getUpdateResult().getValue() == null) {
            vm.getAppVersionData();
        } else {
            handResApp(vm.getUpdateResult().getValue());
        }
    }

    private void handResApp(CheckVersionEntity bean) {
        // A reply without latest_version is ignored silently. An empty version name, or a failed
        // validateVersion check, counts as already up to date, and that is announced only for a
        // manual check (isNotice).
        if (bean.getLatest_version() == null) {
            return;
        }
        if (StringUtils.isEmpty(bean.getLatest_version().getVersion_name())) {
            if (isNotice) {
                ToastUtil.show("当前已是最新版本！");
            }
            return;
        }
        this.bean = bean;
        UserUtils.saveVersionName(String.valueOf(bean.getLatest_version().getVersion_name()));
        // 校验客户端版本好与服务端版本号
        boolean res = VersionUtils.validateVersion(Utils.getAppCodeOrName(activity), this.bean.getLatest_version().getVersion_name());
        if (!res) {
            if (isNotice) {
                ToastUtil.show("当前已是最新版本！");
            }
            return;
        }
        isForce = bean.getLatest_version().getForced_update() == 1;
        // The dialog appears for a manual check, for a forced update (forced_update == 1), or once
        // intervals has passed since the last recorded dismissal: a dismissal two days ago gives
        // no prompt, while one four days ago does.
        if (isNotice || isForce || System.currentTimeMillis() - UserUtils.getVersionLastTime() >= intervals) {
            RxPermissionUtils.applyFilePermission((AppCompatActivity) activity, new RxPermissionUtils.ApplyPermissionCallback() {
                @Override
                public void applyPermissionSuccess() {
                    File file = FileUtil.createFilePath();
                    // The version is part of the name (version X gives TMSX.apk), so onSure finds
                    // a file already downloaded for that version and installs it without
                    // downloading again.
                    TMS_APK = "TMS" + bean.getLatest_version().getVersion_name() + ".apk";
                    ApkFile = new File(file + "/" + TMS_APK);
                    // A path without an http prefix is treated as relative and appended to
                    // ConstantsApi.BASE_URL.
                    if (!StringUtils.isHttp(bean.getLatest_version().getApp_path())) {
                        apkUrl = ConstantsApi.BASE_URL + bean.getLatest_version().getApp_path();
                    } else {
                        apkUrl = bean.getLatest_version().getApp_path();
                    }
                    // The dialog is created once and reused. Its dismiss listener records the time
                    // only for non-forced updates, so a forced update is offered on every check.
                    if (dialog == null) {
                        dialog = new UpdateVersionDialog(activity, UpdateManager.this);
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                if (!isForce) {
                                    //不是强制升级才记录 本次升级时间点
                                    UserUtils.saveVersionLastTime(System.currentTimeMillis());
                                }
                            }
                        });
                    }
                    dialog.setCancel(!isForce);
                    dialog.setShowState(false);
                    dialog.setText(bean);
                    dialog.show();
                }

                @Override
                public void applyPermissionSuccess(String filePath) {

                }

                @Override
                public void applyPermissionFailed() {
                    if (updateCallback != null) {
                        updateCallback.onApplyPermissionFailed();
                    }
                }
            });
        }
    }


    @Override
    public void onSure(boolean isForce) {
        // Relies on ApkFile having been set in the permission callback before the dialog was
        // shown; an existing file goes to checkInstall instead of a new download.
        if (ApkFile.exists()) {
            checkInstall();
            return;
        }
        if (dialog != null) {
            dialog.setStartDownloadState();
        }
        downloadManagerUtil = new DownloadManagerUtil(activity, mHandler, TMS_APK);
        // canDownloadState and download run off the main thread; when canDownloadState is false,
        // the user is asked to enable the download manager, which is then opened.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (downloadManagerUtil.canDownloadState()) {
                    downloadManagerUtil.download(apkUrl, ApkFile);
                } else {
                    ToastUtil.show("请开启手机下载管理器下载");
                    downloadManagerUtil.openDownloadManager();
                }
            }
        }).start();
    }

    /**
     * The no-argument constructor ties this handler to the looper of the thread that constructs
     * UpdateManager, and the handler is passed to DownloadManagerUtil. DOWN_UPDATE carries
     * progress in arg1 and marks a download as running. DOWN_OVER installs; both DOWN_OVER and
     * DOWN_ERROR reset the dialog state and clear isDown.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWN_UPDATE:
                    if (dialog != null && dialog.isShowing()) {
                        dialog.setProgress(msg.arg1);
                    }
                    isDown = true;
                    break;
                case DOWN_OVER://下载完成
                    install();
                    onDownloadCompleted();
                    break;
                case DOWN_ERROR:
                    onDownloadCompleted();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void onDownloadCompleted() {
        if (dialog != null) {
            dialog.setShowState(false);
        }
        isDown = false;
    }

    private void install() {
        // Does nothing when the APK is missing or ActivityStackManager reports no current
        // activity.
        if (!ApkFile.exists()) {
            return;
        }
        Activity aty = ActivityStackManager.getCurrentActivity();
        if (aty == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri data;

        // 判断版本大于等于7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 生成文件的uri，nougat：需要content://类型
            data = FileProvider.getUriForFile(aty, "com.mibetra.tms.provider",
                    ApkFile);
            // 授予目录临时共享权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            data = Uri.fromFile(ApkFile);
        }

        intent.setDataAndType(data, "application/vnd.android.package-archive");

        aty.startActivity(intent);
    }

    public void checkInstall() {
        // Refuses while isDown is true, so a file still being downloaded is not handed to the
        // installer.
        if (isDown) {
            ToastUtil.show("新版本正在下载");
            return;
        }
        install();
    }

    /**
     * Notified when the file permission request is denied; the constructor accepts null, and in
     * that case nothing is called.
     */
    public interface UpdateCallback {
        void onApplyPermissionFailed();
    }

}
