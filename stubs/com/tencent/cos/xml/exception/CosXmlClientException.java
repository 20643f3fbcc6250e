// Stand-in for Tencent Cloud COS SDK (com.tencent.cos.xml.exception): a failure on this side (file, credentials, network).
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    /** -1 file missing, -2 no valid credentials, -3 network failure. */
    public final int errorCode;

    public CosXmlClientException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
