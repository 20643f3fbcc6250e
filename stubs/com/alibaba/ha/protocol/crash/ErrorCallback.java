// Stand-in for Aliyun EMAS HA (com.alibaba.ha): adds the app's own fields to each report.
package com.alibaba.ha.protocol.crash;

import java.util.Map;

public interface ErrorCallback {
    Map<String, String> onError(ErrorInfo info);
}
