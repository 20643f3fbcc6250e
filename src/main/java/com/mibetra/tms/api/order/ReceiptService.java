/*
 * Loads a waybill's receipt images through WayBillImp.receiptDownload. Success goes unchanged to
 * onReceiptsLoaded and failure to onLoadError.
 */
package com.mibetra.tms.api.order;

import android.content.Context;

import com.mibetra.tms.bean.order.ReceiptDownloadEntity;
import com.mibetra.tms.interfaceImp.waybill.WayBillImp;

/**
 * 查看签回单：下载运单的签回单图片，结果回调给 ReceiptCallback
 */
public class ReceiptService {

    public static void loadReceipts(Context context, int waybillOrderId, ReceiptCallback callback) {
        // The callback is used without a null check, so callers must pass a non-null
        // ReceiptCallback.
        WayBillImp.receiptDownload(context, waybillOrderId, new WayBillImp.ReceiptDownloadCallBack() {
            @Override
            public void ReceiptDownloadSuccess(ReceiptDownloadEntity data) {
                callback.onReceiptsLoaded(data);
            }

            @Override
            public void ReceiptDownloadFailed(Throwable e) {
                callback.onLoadError(e);
            }
        });
    }

    public interface ReceiptCallback {
        void onReceiptsLoaded(ReceiptDownloadEntity downloadEntity);

        void onLoadError(Throwable e);
    }
}
