// Stand-in for Tencent Cloud COS SDK (com.tencent.cos.xml.listener): bytes sent so far of the total.
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
