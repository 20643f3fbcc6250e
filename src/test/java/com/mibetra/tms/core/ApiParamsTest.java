package com.mibetra.tms.core;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

/**
 * The request sign as every old-style call builds it (getParams, getTimeStamp, getRandomNum, then
 * getParamsMd5(params, timeStamp, random)) against the backend's check:
 * md5(params + isEncrypted "0" + timeStamp + randomNum + md5(release key)), lower-case hex.
 */
public class ApiParamsTest {
    private static final String RELEASE_KEY = "RELEASE_SIGN_PLACEHOLDER";

    @Test
    public void signIsWhatTheServerChecks() throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("token", "abc123");
        map.put("waybill_order_id", 50011);
        map.put("remark", "轻拿轻放");
        String params = ApiParams.getParams(map);
        String ts = ApiParams.getTimeStamp();
        String rand = ApiParams.getRandomNum();

        String sign = ApiParams.getParamsMd5(params, ts, rand);

        assertEquals(md5(params + "0" + ts + rand + md5(RELEASE_KEY)), sign);
    }

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }
}
