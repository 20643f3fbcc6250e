/*
 * Downloads an installer through the system download manager and reports to a Handler.
 * canDownloadState checks whether the download provider is enabled, and openDownloadManager sends
 * the user to its settings page. download enqueues the request, then polls that download's row
 * every 500 ms until success, failure, a missing row or interruption. Each outcome is sent as a
 * Message whose arg1 holds the percentage. The loop blocks with sleep, so download must run off
 * the main thread, while the Handler delivers on its own looper.
 */
package com.mibetra.tms.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;

import androidx.activity.ComponentActivity;

import java.io.File;

/**
 * 用系统下载管理器下载安装包，进度和结果通过 Handler 发回：
 * UpdateManager.DOWN_UPDATE（arg1 为百分比）、DOWN_OVER、DOWN_ERROR
 */
public class DownloadManagerUtil {

    private static final String DOWNLOAD_PACKAGE = "com.android.providers.downloads";
    private static final long QUERY_INTERVAL = 500;

    private final ComponentActivity mActivity;
    private final Handler mHandler;
    private final String mApkName;

    public DownloadManagerUtil(ComponentActivity activity, Handler handler, String apkName) {
        this.mActivity = activity;
        this.mHandler = handler;
        this.mApkName = apkName;
    }

    /**
     * 系统下载管理器是否可用（没有被用户停用）
     */
    public boolean canDownloadState() {
        try {
            // getApplicationEnabledSetting throws IllegalArgumentException when the package is not
            // installed, which is handled below; the default and enabled states count as usable.
            int state = mActivity.getPackageManager().getApplicationEnabledSetting(DOWNLOAD_PACKAGE);
            return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
        } catch (IllegalArgumentException e) {
            // 没有这个系统应用
            return false;
        }
    }

    /**
     * 打开下载管理器的应用详情页，让用户启用它
     */
    public void openDownloadManager() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + DOWNLOAD_PACKAGE));
        // NEW_TASK lets the settings screen start as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mActivity.startActivity(intent);
    }

    /**
     * 在子线程调用：加入下载队列后轮询进度，直到成功或失败
     */
    public void download(String url, File target) {
        DownloadManager manager = (DownloadManager) mActivity.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(mApkName);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationUri(Uri.fromFile(target));
        long downloadId;
        try {
            // Any enqueue failure is reported as DOWN_ERROR instead of propagating, and no polling
            // starts.
            downloadId = manager.enqueue(request);
        } catch (Exception e) {
            e.printStackTrace();
            sendMessage(UpdateManager.DOWN_ERROR, 0);
            return;
        }
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        while (true) {
            int status;
            long downloaded = 0;
            long total = 0;
            // A fresh query each round reads the current state; the cursor is closed in finally
            // before any message is sent.
            Cursor cursor = manager.query(query);
            if (cursor == null) {
                sendMessage(UpdateManager.DOWN_ERROR, 0);
                return;
            }
            try {
                // No row means the download record no longer exists.
                if (!cursor.moveToFirst()) {
                    // 下载被取消（记录已删除）
                    sendMessage(UpdateManager.DOWN_ERROR, 0);
                    return;
                }
                status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                downloaded = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            } finally {
                cursor.close();
            }
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                // 100% is sent before DOWN_OVER so a progress display reaches full before the
                // completion message arrives.
                sendMessage(UpdateManager.DOWN_UPDATE, 100);
                sendMessage(UpdateManager.DOWN_OVER, 100);
                return;
            }
            if (status == DownloadManager.STATUS_FAILED) {
                sendMessage(UpdateManager.DOWN_ERROR, 0);
                return;
            }
            // The total is -1 or 0 while unknown, so no progress is sent and division by zero is
            // avoided. For example, 3,000,000 of 12,000,000 bytes gives 300,000,000 / 12,000,000 =
            // 25 in long arithmetic.
            if (total > 0) {
                sendMessage(UpdateManager.DOWN_UPDATE, (int) (downloaded * 100 / total));
            }
            try {
                Thread.sleep(QUERY_INTERVAL);
            } catch (InterruptedException e) {
                // Restoring the interrupt flag lets the caller see it; no message is sent in this
                // case.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private void sendMessage(int what, int progress) {
        // obtainMessage takes a pooled Message already targeted at this Handler; arg1 carries the
        // percentage, or 0 for errors.
        Message message = mHandler.obtainMessage(what);
        message.arg1 = progress;
        mHandler.sendMessage(message);
    }
}
