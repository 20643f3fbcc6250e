/*
 * Holds one image or video item: its file path, thumbnail path, title, duration, size, and the
 * on-screen bounds used for preview transitions. It is Parcelable, and writeToParcel and the
 * Parcel constructor move nine fields in one fixed order. Path helpers split filePath at its last
 * "/" to test which directory it is in, and to give its parent path and a display name for that
 * folder. getUrl returns filePath, which the adapters use as the key in their selected-url sets.
 */
package com.mibetra.tms.mediaview.enitity;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

public class MediaInfo implements IThumbViewInfo {
    public String title;//文件名字
    public double videoSize;//视频大小
    public long duration;//视频时长
    public String filePath;//(本地)归属地址
    public String thumbPath;//缩略地址,（本地）
    /**
     * ImageAdapter sets this to 1 before opening a preview.
     */
    public int mimeType;

    /**
     * A plain int carried through the parcel; nothing here reads it beyond the getter.
     */
    public int mLoad;



    private Rect mBounds;
    /**
     * Stays 0 unless the int constructor or a direct field write changes it.
     */
    public int picOrVedioSelectType = 0;
    public Bitmap mBitmap;
    public String upUrl;

    public String getFilePath() {
        return filePath;
    }

    public MediaInfo() {

    }

    public MediaInfo(String filePath) {
        this.filePath = filePath;

    }

    public MediaInfo(String filePath, int mimeType) {
        this.filePath = filePath;
        this.mimeType = mimeType;

    }

    public MediaInfo(String filePath, int mimeType, String title, String thumbPath, long duration, double videoSize) {
        this.filePath = filePath;
        this.mimeType = mimeType;
        this.title = title;
        this.thumbPath = thumbPath;
        this.duration = duration;
        this.videoSize = videoSize;

    }

    /**
     * 选择类型标识
     * 0:默认为图片
     * 1:视频
     */
    public MediaInfo(int picOrVedioSelectType) {
        this.picOrVedioSelectType = picOrVedioSelectType;
    }

    /**
     * 判断是否在文件夹目录
     *
     * @param dir
     * @return
     */
    public boolean isInThisPath(String dir) {
        // filePath must be non-null. For "/sdcard/DCIM/Camera/a.jpg", the part before the last "/"
        // is "/sdcard/DCIM/Camera", and the method returns true only if dir equals that exactly.
        int index = filePath.lastIndexOf("/");
        if (index == -1)
            return false;
        if (filePath.substring(0, index).equals(dir))
            return true;
        else
            return false;
    }

    /**
     * For "/sdcard/DCIM/Camera/a.jpg", the parent is "/sdcard/DCIM/Camera" and the last segment is
     * "Camera", which maps to its Chinese display name. Pictures and Screenshots are renamed the
     * same way, and any other segment is returned as it is. Any exception, such as a null
     * filePath, yields "".
     */
    public String toFolder() {
        try {
            String parentDir = toParentPath();
            int index = parentDir.lastIndexOf("/");
            if (index == -1)
                return parentDir;
            index++;
            //过滤Pictures,如果为系统目录,过滤为中文名
            String folderName = parentDir.substring(index);
            if("Pictures".equals(folderName)){
                return "相册";
            }else if("Camera".equals(folderName)){
                return "相机";
            }else if("Screenshots".equals(folderName)){
                return "截图";
            }
            return folderName;
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 返回文件所属父目录
     *
     * @return
     */
    public String toParentPath() {

        // A path with no "/" has no parent and gives "", so toFolder then returns "" too.
        int index = filePath.lastIndexOf("/");
        if (index == -1)
            return "";
        return filePath.substring(0, index);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        //写入顺序必须与读取顺序一致，不然会出现获取数据出错
        dest.writeString(this.filePath);
        // picOrVedioSelectType and upUrl are not written, so an item rebuilt from a parcel has
        // them at 0 and null.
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
     * Reads the fields in exactly the order writeToParcel wrote them; adding a field means
     * changing both places together.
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
     * Required by Parcelable so the system can rebuild items and arrays of items from a Parcel.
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

    public int getLoad() {
        return mLoad;
    }

    public void setLoad(int load) {
        this.mLoad = load;
    }

    /**
     * Returns filePath itself, so an item's url changes whenever setFilePath is called.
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

    public void setBitmap(Bitmap mBitmap) {
        this.mBitmap = mBitmap;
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

    public void setBounds(Rect mBounds) {
        this.mBounds = mBounds;
    }

    public int getPicOrVedioSelectType() {
        return picOrVedioSelectType;
    }

    public String getUpUrl() {
        return upUrl;
    }

    public void setUpUrl(String upUrl) {
        this.upUrl = upUrl;
    }

    //选择类型不可修改，此方法不做任何操作
    public void setPicOrVedioSelectType(int picOrVedioSelectType) {
    }
}
