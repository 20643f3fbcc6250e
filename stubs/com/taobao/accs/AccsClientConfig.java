// Stand-in for Taobao ACCS (com.taobao.accs), the push connection under Umeng push: one connection's keys, under a tag.
package com.taobao.accs;

public class AccsClientConfig {

    final String tag;

    private AccsClientConfig(Builder builder) {
        tag = builder.tag;
    }

    public static class Builder {
        private String appKey;
        private String tag;

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        /** Signs the connection to the push server, which the stand-in does not open. */
        public Builder setAppSecret(String appSecret) {
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public AccsClientConfig build() {
            if (appKey == null || appKey.isEmpty()) throw new IllegalArgumentException("appKey is empty");
            return new AccsClientConfig(this);
        }
    }
}
