package com.mibetra.tms.core;

import com.jalnedor.service.json.Json;
import com.mibetra.tms.utils.DateTimeUtils;
import com.mibetra.tms.utils.EncryptionUtils;
import com.mibetra.tms.utils.StringUtils;

import java.util.Map;

public class ApiParams {
    public static final String lang = "zh";
    public static final String isEncrypted = "0";
    /**
     * 获取随机数
     *
     * @return random
     */
    public static String getRandomNum() {
        // Random number from StringUtils.randomInt with bounds 0 and 100000000, sent as a decimal
        // string.
        return String.valueOf(StringUtils.randomInt(0, 100000000));
    }

    /**
     * 获取时间戳
     *
     * @return timeStamp
     */
    public static String getTimeStamp() {
        // Integer division drops the milliseconds: 1700000000123 ms becomes "1700000000".
        return String.valueOf(DateTimeUtils.getCurrentTimeMillis() / 1000);
    }

    /**
     * 获取请求参数
     *
     * @param params 参数
     * @return params
     */
    public static String getParams(Map<String, Object> params) {
        return Json.toJson(params);
    }

    /**
     * 获取MD5 校验码
     *
     * @param random    random
     * @param timeStamp timeStamp
     * @param params    params
     * @return md5
     */
    public static String getParamsMd5(String random, String timeStamp, String params) {
        // The hash input is random, isEncrypted, timestamp, params, then the MD5 of the key,
        // joined with no separator. For example, "42", "1700000000" and "{}" give
        // md5("4201700000000{}" + md5(key)). Any change in order gives a different checksum.
        return EncryptionUtils.md5(random + isEncrypted + timeStamp + params +
                EncryptionUtils.md5(ConstantsApi.Md5Key));
    }
}
