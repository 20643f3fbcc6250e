/*
 * Supplies one temporary media directory and unique file names for camera output and for
 * compressed images or videos, plus file-size helpers and in-place EXIF rotation of photos.
 * getTempDir resolves the directory on every call. Both file creators build names under that
 * directory from the current time and one shared counter. resetPic reads the EXIF orientation
 * first and rewrites the JPEG only for a 90, 180 or 270 degree rotation, so callers can run it on
 * every captured photo. The other FileHelper's deleteAll later empties this directory.
 */
package com.mibetra.tms.mediaview.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.mibetra.tms.core.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 拍照、压缩用的临时文件。都放在同一个临时目录，页面结束时由 utils.FileHelper.deleteAll() 清理。
 */
public class FileHelper {

    /**
     * 同一毫秒内连续创建时区分文件名
     */
    private static final AtomicInteger sCount = new AtomicInteger();

    /**
     * 临时目录：应用私有外部缓存下的 media（相机可写入），没有外部存储时用内部缓存
     */
    public static File getTempDir() {
        File cacheDir = App.get().getExternalCacheDir();
        File dir = new File(cacheDir != null ? cacheDir : App.get().getCacheDir(), "media");
        // mkdirs runs on each call, so the directory is recreated if it was removed; it does
        // nothing when the directory already exists.
        dir.mkdirs();
        return dir;
    }

    /**
     * 新的 jpg 文件（拍照输出、图片压缩结果）
     */
    public static File createFile() {
        // Only the File path is built here and nothing is written to disk. The counter is shared
        // with createVideoFile, so two calls in the same millisecond still differ, e.g.
        // IMG_<millis>_7.jpg then IMG_<millis>_8.jpg.
        return new File(getTempDir(), "IMG_" + System.currentTimeMillis() + "_" + sCount.incrementAndGet() + ".jpg");
    }

    /**
     * 新的 mp4 文件（视频压缩结果）
     */
    public static File createVideoFile() {
        return new File(getTempDir(), "VID_" + System.currentTimeMillis() + "_" + sCount.incrementAndGet() + ".mp4");
    }

    /**
     * 文件大小（字节），不存在时为 0
     */
    public static long getFileSize(File file) {
        return file != null && file.exists() ? file.length() : 0;
    }

    /**
     * 文件大小的显示文字，如 12.35MB
     */
    public static String getFileSizes(String path) {
        long size = getFileSize(new File(path));
        DecimalFormat format = new DecimalFormat("#0.00");
        // Example: 512 bytes gives "512B", and 1536 bytes gives 1536 / 1024.0 = 1.5, formatted as
        // "1.50KB". A missing file counts as 0 and gives "0B".
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return format.format(size / (1024.0 * 1024)) + "MB";
        }
        return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    public static boolean isFileExist(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * 拍照后按 EXIF 方向把图片转正（写回原文件），之后显示和上传都不用再处理方向
     */
    public static void resetPic(Context context, File file) {
        int degree;
        try {
            int orientation = new ExifInterface(file.getPath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations are handled; a normal, flipped, transposed or missing
            // orientation returns with the file untouched.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    return;
            }
        } catch (IOException e) {
            return;
        }
        // The whole image is decoded at full size; a null bitmap, such as from an unreadable file,
        // leaves the file as it is.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Filtering is on so the rotated pixels are smoothed; for 90 or 270 degrees the width and
        // height swap.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // The upright pixels are written back over the same file at JPEG quality 90, so later
        // display and upload need no orientation step; a write error is only printed.
        try (FileOutputStream out = new FileOutputStream(file)) {
            rotated.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The guard avoids recycling one object twice in case createBitmap returns its source.
        if (rotated != bitmap) {
            rotated.recycle();
        }
        bitmap.recycle();
    }
}
