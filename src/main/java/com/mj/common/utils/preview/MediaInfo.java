/*
 * Holds one picture or video entry as a file path plus display metadata, and derives folder names
 * from that path so entries can be grouped or labelled by directory. Instances come from the
 * static factories or from a Parcel; the private constructor fills only the descriptive fields.
 * Bitmap, bounds and load state are set afterwards through setters. writeToParcel and the Parcel
 * constructor must handle fields in the same order so CREATOR can rebuild an equal entry.
 */
package com.mj.common.utils.preview;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc  : 媒体
 * </pre>
 */
public class MediaInfo implements Parcelable {


    /**
     * Source-retention marker on mimeType, so nothing checks it at runtime and any int can still
     * be stored.
     */
    @Retention(RetentionPolicy.SOURCE)
    private @interface MimeType {}

    /**
     * Allowed mimeType values, with picture as 0 and video as 1.
     */
    public static final int MIME_TYPE_PICTURE = 0;
    public static final int MIME_TYPE_VIDEO = 1;

    public String filePath;
    @MimeType
    public int mimeType;
    public String title;
    public String thumbPath;
    public long duration;
    public double videoSize;
    public int mLoad;

    public Bitmap mBitmap;
    private Rect mBounds;

    /**
     * A null list yields an empty list rather than null. Otherwise each URL becomes a picture
     * entry and the input order is kept.
     */
    public static ArrayList<MediaInfo> createImageList(List<String> imageUrls) {
        if (imageUrls == null) return new ArrayList<MediaInfo>();
        ArrayList<MediaInfo> data = new ArrayList<>(imageUrls.size());
        for (String url : imageUrls) {
            data.add(createImage(url));
        }
        return data;
    }

    public static MediaInfo createImage(String filePath) {
        // Pictures get no title or thumbnail, zero duration and a videoSize of 1.
        return new MediaInfo(filePath, MIME_TYPE_PICTURE, null, null, 0, 1);
    }

    private MediaInfo(String filePath, int mimeType, String title, String thumbPath, long duration, double videoSize) {
        this.filePath = filePath;
        this.mimeType = mimeType;
        this.title = title;
        this.thumbPath = thumbPath;
        this.duration = duration;
        this.videoSize = videoSize;
    }

    /**
     * Compares the whole parent directory exactly. For "/sdcard/DCIM/Camera/a.jpg",
     * "/sdcard/DCIM/Camera" matches, but "/sdcard/DCIM" and "/sdcard/DCIM/Camera/" do not. A path
     * with no slash never matches.
     */
    public boolean isInThisPath(String folderName) {
        int splitIndex = filePath.lastIndexOf("/");
        if (splitIndex == -1) return false;
        return filePath.substring(0, splitIndex).equals(folderName);
    }

    /**
     * Uses the last segment of the parent path and swaps three well-known folder names for fixed
     * labels. For example, "/sdcard/DCIM/Camera/a.jpg" gives parent "/sdcard/DCIM/Camera", segment
     * "Camera", and then its label. Any exception, such as a null filePath, returns "".
     */
    public String toFolder() {
        try {
            String parent = toParentPath();
            int index = parent.lastIndexOf("/");
            // A parent with no slash, such as "" for a bare file name, is returned unchanged.
            if (index == -1) return parent;
            parent = parent.substring(index+1);
            if ("Pictures".equals(parent)) {
                return "相册";
            }else if ("Camera".equals(parent)) {
                return "相机";
            }else if ("Screenshots".equals(parent)) {
                return "截图";
            }else {
                return parent;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * Returns everything before the last slash. For "/a.jpg" that is "", and a path with no slash
     * also gives "".
     */
    public String toParentPath() {
        int splitIndex = filePath.lastIndexOf("/");
        if (splitIndex == -1) return "";
        return filePath.substring(0, splitIndex);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format read back by the Parcel constructor. Reordering either
     * side corrupts every field after the change.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.filePath);
        dest.writeInt(this.mimeType);
        dest.writeString(this.title);
        dest.writeString(this.thumbPath);
        dest.writeLong(this.duration);
        dest.writeDouble(this.videoSize);
        dest.writeParcelable(this.mBounds, flags);
        dest.writeParcelable(this.mBitmap, flags);
        dest.writeInt(this.mLoad);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them.
     */
    protected MediaInfo(Parcel in) {
        this.filePath = in.readString();
        this.mimeType = in.readInt();
        this.title = in.readString();
        this.thumbPath = in.readString();
        this.duration = in.readLong();
        this.videoSize = in.readDouble();
        this.mBounds = in.readParcelable(Rect.class.getClassLoader());
        this.mBitmap = in.readParcelable(Rect.class.getClassLoader());
        this.mLoad = in.readInt();
    }

    /**
     * Static CREATOR is what the Android Parcelable machinery looks up to rebuild instances and
     * arrays.
     */
    public static final Creator<MediaInfo> CREATOR = new Creator<MediaInfo>() {
        @Override
        public MediaInfo createFromParcel(Parcel source) {
            return new MediaInfo(source);
        }

        @Override
        public MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    };

    public String getFilePath() {
        return filePath;
    }

    public int getLoad() {
        return mLoad;
    }

    public void setLoad(int mLoad) {
        this.mLoad = mLoad;
    }

    /**
     * Same value as getFilePath; both expose filePath.
     */
    public String getUrl() {
        return filePath;
    }
    
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public int getMimeType() {
        return mimeType;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public double getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(double videoSize) {
        this.videoSize = videoSize;
    }

    public Rect getBounds() {
        return mBounds;
    }

    public void setBounds(Rect bounds) {
        mBounds = bounds;
    }
}
