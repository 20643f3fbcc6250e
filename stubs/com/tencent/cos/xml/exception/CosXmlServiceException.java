// Stand-in for Tencent Cloud COS SDK (com.tencent.cos.xml.exception): the storage service refused the request.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    /** The error body's <Code>, else the HTTP status. */
    public final String errorCode;

    public CosXmlServiceException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
