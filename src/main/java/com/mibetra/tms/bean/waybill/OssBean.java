/*
 * Response payload for object-storage upload credentials. Callers read the key pair, token,
 * endpoint, bucket and file name from detail.
 */
package com.mibetra.tms.bean.waybill;

/**
 * 阿里 oss 临时凭证
 */
public class OssBean {
    /**
     * This is null if the response has no detail object, so guard the call before reading the
     * credentials.
     */
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    /**
     * All values are read-only strings, exactly as the server sent them. This class is not
     * Serializable, unlike the location beans.
     */
    public static class DetailBean {
        private String oss_accesskey_id;
        private String oss_accesskey_secret;
        private String oss_security_token;
        private String oss_url;
        private String oss_bucket_name;
        private String oss_file_name;

        public String getOss_accesskey_id() {
            return oss_accesskey_id;
        }

        public String getOss_accesskey_secret() {
            return oss_accesskey_secret;
        }

        public String getOss_security_token() {
            return oss_security_token;
        }

        public String getOss_url() {
            return oss_url;
        }

        public String getOss_bucket_name() {
            return oss_bucket_name;
        }

        public String getOss_file_name() {
            return oss_file_name;
        }
    }
}
