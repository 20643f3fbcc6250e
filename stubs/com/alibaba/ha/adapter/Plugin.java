// Stand-in for Aliyun EMAS HA (com.alibaba.ha): the parts that can be switched on.
package com.alibaba.ha.adapter;

public enum Plugin {
    crashreporter
}
