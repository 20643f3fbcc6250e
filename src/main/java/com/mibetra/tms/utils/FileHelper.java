package com.mibetra.tms.utils;

import java.io.File;

/**
 * 页面用完后清理压缩产生的临时图片和视频
 */
public class FileHelper {

    /**
     * 删除 mediaview.utils.FileHelper 临时目录下的全部文件
     */
    public static void deleteAll() {
        File[] files = com.mibetra.tms.mediaview.utils.FileHelper.getTempDir().listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            file.delete();
        }
    }
}
