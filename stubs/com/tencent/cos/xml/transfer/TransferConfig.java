// Stand-in for Tencent Cloud COS SDK (com.tencent.cos.xml.transfer): transfer settings (every upload is one PUT).
package com.tencent.cos.xml.transfer;

public class TransferConfig {

    private TransferConfig() {
    }

    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
