// Stand-in for Tencent Cloud COS SDK (com.tencent.cos.xml.transfer): one running upload, reporting progress and its result.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;

/** Runs on its own thread; a result listener set after the upload ended still gets the result. */
public class COSXMLUploadTask {

    private final CosXmlRequest request = new CosXmlRequest();
    private volatile CosXmlProgressListener progressListener;
    private CosXmlResultListener resultListener;
    private boolean done;
    private CosXmlResult result;
    private CosXmlClientException clientException;
    private CosXmlServiceException serviceException;

    COSXMLUploadTask(CosXmlService service, String bucket, String cosPath, String srcPath) {
        new Thread(() -> {
            try {
                // The whole file goes up in a single PUT, whatever its size, unlike the SDK's
                // COSXMLUploadTask, which switches to a multipart upload for files larger than its
                // slice size.
                String url = service.putObject(bucket, cosPath, new File(srcPath), (complete, target) -> {
                    CosXmlProgressListener listener = progressListener;
                    if (listener != null) listener.onProgress(complete, target);
                });
                finish(new COSXMLUploadTaskResult(url), null, null);
            } catch (CosXmlClientException e) {
                finish(null, e, null);
            } catch (CosXmlServiceException e) {
                finish(null, null, e);
            }
        }, "cos-upload").start();
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public synchronized void setCosXmlResultListener(CosXmlResultListener listener) {
        resultListener = listener;
        if (done) deliver();
    }

    private synchronized void finish(CosXmlResult result, CosXmlClientException client, CosXmlServiceException service) {
        this.result = result;
        clientException = client;
        serviceException = service;
        done = true;
        deliver();
    }

    private void deliver() {
        if (resultListener == null) return;
        if (result != null) resultListener.onSuccess(request, result);
        else resultListener.onFail(request, clientException, serviceException);
    }

    public static class COSXMLUploadTaskResult extends CosXmlResult {
        public final String accessUrl;

        COSXMLUploadTaskResult(String accessUrl) {
            this.accessUrl = accessUrl;
        }
    }
}
