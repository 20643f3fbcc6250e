/*
 * Plain holder for one album folder: a display name, a path, and a mutable media list that the
 * loader fills directly.
 */
package com.mibetra.tms.mediaview.enitity;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册文件夹
 */
public class MediaDirectory {

    private final String name;
    private final String dirPath;
    /**
     * getMediaData returns this list itself, and callers add to it directly.
     */
    private final List<MediaInfo> mediaData = new ArrayList<>();

    /**
     * @param name    显示的名字
     * @param dirPath 文件夹路径（“全部”时为 null）
     */
    public MediaDirectory(String name, String dirPath) {
        this.name = name;
        this.dirPath = dirPath;
    }

    public String getName() {
        return name;
    }

    public String getDirPath() {
        return dirPath;
    }

    /**
     * 文件夹内的图片/视频，按时间倒序
     */
    public List<MediaInfo> getMediaData() {
        return mediaData;
    }

    /**
     * 封面为最新的一张，文件夹为空时为 null
     */
    public String getCoverPath() {
        // Index 0 is the newest item only because the loader adds items in newest-first order.
        return mediaData.isEmpty() ? null : mediaData.get(0).getUrl();
    }
}
