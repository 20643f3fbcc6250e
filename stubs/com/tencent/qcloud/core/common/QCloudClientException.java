// Stand-in for Tencent Cloud COS SDK (com.tencent.qcloud.core.common): a failure on the client side, such as fetching credentials.
package com.tencent.qcloud.core.common;

public class QCloudClientException extends Exception {

    public QCloudClientException(Throwable cause) {
        super(cause);
    }
}
