/*
 * Drives a grid of at most MAX_COUNT cells read straight from a MediaInfo list, plus one trailing
 * add cell while editing and below the limit. getCount derives the cell count, and getView treats
 * position mFileList.size() as the add cell and every lower position as an item. The tap listener
 * uses the same test to choose between addImage and showImg. Remote images load from getUpUrl and
 * local ones from a file path. Videos get a badge, and a remote one without thumbPath gets a
 * one-time cover fetch.
 */
package com.mibetra.tms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.tms.R;
import com.mibetra.tms.mediaview.enitity.MediaInfo;
import com.mibetra.tms.utils.GlideUtils;

import java.util.List;

public class MadieAdapter extends ArrayAdapter {

    public ImageCallback callback;
    public Context mContext;
    public List<MediaInfo> mFileList;
    /**
     * Once the list reaches this size the add cell disappears, and items past MAX_COUNT are not
     * drawn.
     */
    private int MAX_COUNT;
    public boolean isPreview = false;
    /**
     * Defaults to false here, so the three- and four-argument constructors treat items as remote.
     */
    public boolean isLocal = false;//是否是本地图片 true 本地图片，false 网络图片

    /**
     * The list is kept by reference; the caller must call notifyDataSetChanged after editing it.
     */
    public MadieAdapter(Context mContext, List<MediaInfo> data, int MAX_COUNT, boolean isPreview, boolean isLocal) {
        super(mContext, 0);
        this.mContext = mContext;
        this.mFileList = data;
        this.MAX_COUNT = MAX_COUNT;
        this.isPreview = isPreview;
        this.isLocal = isLocal;
    }

    public MadieAdapter(Context mContext, List<MediaInfo> data, int MAX_COUNT, boolean isPreview) {
        super(mContext, 0);
        this.mContext = mContext;
        this.mFileList = data;
        this.MAX_COUNT = MAX_COUNT;
        this.isPreview = isPreview;
    }


    public MadieAdapter(Context mContext, List<MediaInfo> data, int MAX_COUNT) {
        super(mContext, 0);
        this.mContext = mContext;
        this.mFileList = data;
        this.MAX_COUNT = MAX_COUNT;
        this.isPreview = false;
    }


    public void setCallback(ImageCallback callback) {
        this.callback = callback;
    }


    /**
     * With MAX_COUNT 9, four items give 5 cells while editing (four plus add) or 4 in preview, and
     * nine or more items give 9, leaving no add cell.
     */
    @Override
    public int getCount() {
        if (mFileList.size() >= MAX_COUNT) {
            return MAX_COUNT;
        }
        return isPreview ? mFileList.size() : (mFileList.size() + 1);
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_image, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.iv_video.setVisibility(View.GONE);
        if (!isPreview) {
            // Position mFileList.size() is drawn as the add button with no
            // delete icon. With an empty list that single slot is the add button.
            if (mFileList.size()==i) {
                viewHolder.mIvDelete.setVisibility(View.GONE);
                GlideUtils.displayNative(viewHolder.mIvImage, R.mipmap.upload_photo_new);
            } else {
                MediaInfo mediaInfo = mFileList.get(i);
                // While editing, getCount() is 1 here only when MAX_COUNT is 1 and the list is
                // non-empty, so that lone item hides its delete icon.
                if (getCount()==1){
                    viewHolder.mIvDelete.setVisibility(View.GONE);
                }else {
                    viewHolder.mIvDelete.setVisibility(View.VISIBLE);
                }
                // A remote video without thumbPath requests a cover only while its load value is
                // below 1, so recycled rows do not repeat it.
                if (mediaInfo.getMimeType() == 2) {
                    viewHolder.iv_video.setVisibility(View.VISIBLE);

                    GlideUtils.displayUrl(viewHolder.mIvImage, mediaInfo.getUrl());

                    if (isLocal) {
                        GlideUtils.displayUrl(viewHolder.mIvImage, mediaInfo.getUrl());
                    } else {

                        if (mediaInfo.getThumbPath() != null) {
                            GlideUtils.displayUrl(viewHolder.mIvImage, mediaInfo.getUrl());

                        } else {

                            if (mediaInfo.getLoad() < 1){
                                getNetVideoThumbnail(viewHolder.mIvImage, mediaInfo);
                            }
                        }
                    }
                } else {
                    viewHolder.iv_video.setVisibility(View.GONE);
                    // Local images load by file path from getUrl; remote ones use getUpUrl instead
                    // of getUrl.
                    if (isLocal) {
                        GlideUtils.displayFilePath(viewHolder.mIvImage, mediaInfo.getUrl());
                    } else {
                        GlideUtils.displayUrl(viewHolder.mIvImage, mediaInfo.getUpUrl());
                    }
                }
            }
        } else {
            // In preview every position maps to an item, because getCount adds no extra slot, and
            // no delete icon is shown.
            viewHolder.mIvDelete.setVisibility(View.GONE);
            MediaInfo mediaInfo = mFileList.get(i);
            if (mediaInfo.getMimeType() == 2) {
                viewHolder.iv_video.setVisibility(View.VISIBLE);

                GlideUtils.displayUrl(viewHolder.mIvImage, mediaInfo.getUrl());

                if (isLocal) {
                    GlideUtils.displayUrl(viewHolder.mIvImage, mediaInfo.getUrl());
                } else {

                    if (mediaInfo.getThumbPath() != null) {
                        GlideUtils.displayUrl(viewHolder.mIvImage, mediaInfo.getUrl());

                    } else {
                        if (mediaInfo.getLoad() < 1){
                            getNetVideoThumbnail(viewHolder.mIvImage, mediaInfo);
                        }
                    }
                }
            } else {
                viewHolder.iv_video.setVisibility(View.GONE);
                if (isLocal) {
                    GlideUtils.displayFilePath(viewHolder.mIvImage, mediaInfo.getUrl());
                } else {
                    GlideUtils.displayUrl(viewHolder.mIvImage, mediaInfo.getUpUrl());
                }
            }
        }

        // Rebuilt on every bind so a recycled row reports its current position.
        viewHolder.mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.delete(i);
                }
            }
        });

        viewHolder.mIvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // the slot past the last item is the "add" button
                if (i == mFileList.size()){
                    callback.addImage();
                }else{
                    callback.showImg(i);
                }
            }
        });

        return view;
    }
    /**
     * load is checked and set before the request from filePath, so later binds of the same item
     * return early.
     */
    public void getNetVideoThumbnail(ImageView imageview,MediaInfo mediaInfo){
        if (mediaInfo.getLoad() > 0)
            return ;

            mediaInfo.setLoad(1);

            GlideUtils.loadCover(imageview,mediaInfo.getFilePath(),mContext);


    }
    /**
     * Holds the picture view, delete icon and video badge of one item_image row, bound by
     * ButterKnife.
     */
    static class ViewHolder {
        @BindView(R.id.iv_image)
        ImageView mIvImage;
        @BindView(R.id.iv_delete)
        ImageView mIvDelete;

        @BindView(R.id.iv_video)
        ImageView iv_video;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * showImg and delete receive positions that index mFileList directly, since the add cell is
     * always the last position.
     */
    public interface ImageCallback {
        void addImage();

        void showImg(int i);

        void delete(int i);
    }

}
