/*
 * Empties the shared media temp directory but keeps files still referenced by image rows whose
 * upload has not succeeded.
 */
package com.mibetra.tms.utils;

import com.mibetra.tms.bean.waybill.SignConfirmUploadImgBean;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.litepal.LitePal;

/**
 * 页面用完后清理压缩产生的临时图片和视频
 */
public class FileHelper {

    /**
     * 删除 mediaview.utils.FileHelper 临时目录下的全部文件，签收后待重传（上传失败）的图片除外
     */
    public static void deleteAll() {
        File[] files = com.mibetra.tms.mediaview.utils.FileHelper.getTempDir().listFiles();
        // listFiles returns null when the directory cannot be read.
        if (files == null) {
            return;
        }
        Set<File> retry = new HashSet<>();
        // The LitePal query runs on the calling thread.
        for (SignConfirmUploadImgBean row : LitePal.where("upload_success = ?", "0").find(SignConfirmUploadImgBean.class)) {
            retry.add(new File(row.getCache_path()));
        }
        for (File file : files) {
            // File.equals compares path strings, so a file is kept only if a stored cache_path
            // matches the listed path exactly; delete results are ignored.
            if (!retry.contains(file)) file.delete();
        }
    }
}
