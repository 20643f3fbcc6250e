/*
 * Queries the system MediaStore for images or videos on a background thread and groups the rows by
 * parent folder. query builds one directory holding every item plus one per folder, keeping the
 * cursor's newest-first order. getData passes that list to the callback on the same background
 * thread.
 */
package com.mibetra.tms.mediaview.loader;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.mibetra.tms.mediaview.enitity.MediaDirectory;
import com.mibetra.tms.mediaview.enitity.MediaInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 从系统媒体库读取图片/视频并按文件夹分组
 */
public class MediaStoreHelper {

    /**
     * 在子线程查询，结果也在子线程回调。结果第一个是“全部”，其余按文件夹，均按修改时间倒序。
     *
     * @param type    1 图片，2 视频
     * @param showGif 图片是否包含 gif
     */
    public static void getData(final FragmentActivity activity, final int type, final boolean showGif,
                               final PhotosResultCallback callback) {
        // Each call starts a new thread with no way to cancel it. The callback runs off the main
        // thread, so any UI work in it must be posted back.
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.onResultCallback(query(activity, type, showGif));
            }
        }).start();
    }

    private static List<MediaDirectory> query(FragmentActivity activity, int type, boolean showGif) {
        // Type 2 selects videos. Any other value selects images.
        Uri uri = type == 2 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.TITLE, MediaStore.MediaColumns.MIME_TYPE};
        String selection = showGif ? null : MediaStore.MediaColumns.MIME_TYPE + "!=?";
        // The gif exclusion is passed as a bound argument. With showGif true there is no filter at
        // all.
        String[] selectionArgs = showGif ? null : new String[]{"image/gif"};
        // Rows come newest first, and both the all list and each folder list keep that order.
        String order = MediaStore.MediaColumns.DATE_MODIFIED + " desc";

        // The all directory has a null path. If the cursor is null, the result is just this one
        // empty directory.
        MediaDirectory all = new MediaDirectory(type == 2 ? "所有视频" : "所有图片", null);
        // LinkedHashMap keeps folders in the order they are first seen, so the folder holding the
        // newest file comes first.
        Map<String, MediaDirectory> directories = new LinkedHashMap<>();
        Cursor cursor = activity.getContentResolver().query(uri, projection, selection, selectionArgs, order);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                    if (path == null) {
                        continue;
                    }
                    // The same MediaInfo object goes into both the all list and its folder's list,
                    // so a change to it shows in both.
                    MediaInfo info = new MediaInfo(path, type);
                    info.title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.TITLE));
                    all.getMediaData().add(info);
                    File parent = new File(path).getParentFile();
                    // Files with no parent are grouped under the key "".
                    String dirPath = parent == null ? "" : parent.getPath();
                    MediaDirectory directory = directories.get(dirPath);
                    if (directory == null) {
                        directory = new MediaDirectory(info.toFolder(), dirPath);
                        directories.put(dirPath, directory);
                    }
                    directory.getMediaData().add(info);
                }
            } finally {
                // Closing in finally releases the cursor even when a column lookup throws.
                cursor.close();
            }
        }
        List<MediaDirectory> result = new ArrayList<>();
        // The all directory is always the first entry.
        result.add(all);
        result.addAll(directories.values());
        return result;
    }

    public interface PhotosResultCallback {
        void onResultCallback(List<MediaDirectory> directories);
    }
}
