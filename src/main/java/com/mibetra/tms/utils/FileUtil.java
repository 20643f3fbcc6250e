/*
 * Returns the directory for downloaded installer files, creating it if needed.
 */
package com.mibetra.tms.utils;

import android.os.Environment;

import com.mibetra.tms.core.App;

import java.io.File;

/**
 * 文件目录
 */
public class FileUtil {

    /**
     * 安装包下载目录（应用私有的外部下载目录，系统下载管理器可写入，无需存储权限）
     */
    public static File createFilePath() {
        File dir = App.get().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when external storage is unavailable, so a folder with
        // the same name under internal files is used instead.
        if (dir == null) {
            dir = new File(App.get().getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        dir.mkdirs();
        return dir;
    }
}
