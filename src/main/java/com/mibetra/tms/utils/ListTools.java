/*
 * Null-tolerant emptiness check for any collection, so callers skip a separate null test.
 */
package com.mibetra.tms.utils;

import java.util.Collection;

/**
 * 集合工具
 */
public class ListTools {

    /**
     * null 或没有元素时返回 true
     */
    public static boolean empty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
