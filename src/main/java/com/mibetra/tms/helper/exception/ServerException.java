/*
 * Checked Throwable carrying a message, plus constant user-facing messages for server errors,
 * connection failure, response parse failure, timeout and unknown request failure.
 */
package com.mibetra.tms.helper.exception;

/**
 *服务器异常
 */
public class ServerException extends Throwable {
    public static final String BAD_NETWORK = "服务器异常";

    public static final String CONNECT_ERROR = "网络连接失败,请检查网络";

    public static final String PARSE_ERROR = "解析服务器响应数据失败";

    public static final String CONNECT_TIMEOUT = "连接超时,请稍后再试";

    public static final String UNKNOWN_ERROR = "请求失败，请稍后重试！";


    public ServerException(String message) {
        super(message);
    }

}
