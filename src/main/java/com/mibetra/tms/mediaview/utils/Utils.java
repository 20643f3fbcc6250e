/*
 * Small helpers for the media picker: null-safe emptiness and set checks, duration formatting, and
 * the message shown for an over-long video.
 */
package com.mibetra.tms.mediaview.utils;

import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 选择器用的小工具
 */
public class Utils {

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * set 中含有 value 时返回 1，否则 0
     */
    public static int isCcontains(Set<String> set, String value) {
        // A null set counts as not containing the value.
        return set != null && set.contains(value) ? 1 : 0;
    }

    /**
     * 时长（毫秒）格式化为 mm:ss，超过一小时为 HH:mm:ss
     */
    public static String getFormatTime(long duration) {
        // Milliseconds are truncated to whole seconds. For example, 3,725,000 ms is 3725 s, which
        // is 1 h 2 min 5 s and gives "01:02:05", while 65,000 ms gives "01:05".
        long totalSeconds = duration / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }

    /**
     * 视频超过时长限制（毫秒）时的提示
     */
    public static String getLimitString(long limitDuration) {
        // Integer division truncates, so 15,999 ms reads as 15 seconds.
        return "只能选择" + (limitDuration / 1000) + "秒以内的视频";
    }
}
