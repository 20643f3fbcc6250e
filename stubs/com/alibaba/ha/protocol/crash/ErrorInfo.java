// Stand-in for Aliyun EMAS HA (com.alibaba.ha): an error about to be reported.
package com.alibaba.ha.protocol.crash;

public class ErrorInfo {
    public final Throwable throwable;
    /** True for an uncaught exception, false for a custom report. */
    public final boolean isCrash;

    public ErrorInfo(Throwable throwable, boolean isCrash) {
        this.throwable = throwable;
        this.isCrash = isCrash;
    }
}
