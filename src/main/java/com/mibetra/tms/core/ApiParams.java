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
     * @param params    params
     * @param timeStamp timeStamp
     * @param random    random
     * @return md5
     */
    public static String getParamsMd5(String params, String timeStamp, String random) {
        // The hash input is params, isEncrypted, timestamp, random, then the MD5 of the key,
        // joined with no separator. For example, "{}", "1700000000" and "42" give
        // md5("{}0170000000042" + md5(key)). Any change in order gives a different checksum.
        return EncryptionUtils.md5(params + isEncrypted + timeStamp + random +
                EncryptionUtils.md5(ConstantsApi.Md5Key));
    }
}
