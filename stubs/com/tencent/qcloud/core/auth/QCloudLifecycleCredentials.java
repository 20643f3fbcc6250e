// Stand-in for Tencent Cloud COS SDK (com.tencent.qcloud.core.auth): temporary keys valid for a time window.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {
    String getSecretId();

    String getSecretKey();

    String getToken();

    /** "start;end" in epoch seconds, as signed into each request. */
    String getKeyTime();

    boolean isValid();
}
