/*
 * Shows a read-only grid of MediaInfo thumbnails, with no add cell and no delete icon. getView
 * inflates item_image and marks videos (mimeType 2) with a badge. It loads images by file path or
 * URL according to isLocal and reports taps to ImageCallback.showImg with the row position. A
 * remote video without a thumbPath gets its cover once per item through getNetVideoThumbnail.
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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImgVideoPreviewAdapter extends ArrayAdapter {

    public ImageCallback callback;
    public Context mContext;
    public List<MediaInfo> mFileList;
    private ExecutorService pools = Executors.newFixedThreadPool(5);
    public boolean isLocal = true;//是否是本地图片 true 本地图片，false 网络图片
    /**
     * The list is kept by reference and getCount reads it directly, so the caller must call
     * notifyDataSetChanged after changing it; ArrayAdapter's own storage stays empty.
     */
    public ImgVideoPreviewAdapter(Context mContext, List<MediaInfo> data,boolean isLocal) {
        super(mContext, 0);
        this.mContext = mContext;
        this.mFileList = data;
        this.isLocal = isLocal;

    }


    public void setCallback(ImageCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return mFileList.size();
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
        // Both overlays are reset before binding because rows are recycled; delete stays hidden
        // for every row here.
        viewHolder.iv_video.setVisibility(View.GONE);
        viewHolder.mIvDelete.setVisibility(View.GONE);
        MediaInfo mediaInfo = mFileList.get(i);
        if (mediaInfo.getMimeType() == 2) {
            viewHolder.iv_video.setVisibility(View.VISIBLE);

            GlideUtils.displayUrl(viewHolder.mIvImage, mediaInfo.getUrl());

            if (isLocal) {
                GlideUtils.displayUrl(viewHolder.mIvImage, mediaInfo.getUrl());
            } else {

                // A remote video without thumbPath requests a cover only while its load value is
                // still below 1.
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
                GlideUtils.displayUrl(viewHolder.mIvImage, mediaInfo.getUrl());
            }
        }

        // The listener is rebuilt each bind so it captures the current position. The callback is
        // used without a null check, so it must be set before a tap.
        viewHolder.mIvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.showImg(i);
            }
        });

        return view;
    }

    public interface ImageCallback {
        void showImg(int i);
    }
    /**
     * load is checked and set before the request, so a recycled row showing the same item does not
     * fetch its cover again.
     */
    public void getNetVideoThumbnail(ImageView imageview,MediaInfo mediaInfo){
        if (mediaInfo.getLoad() > 0)
            return ;
            mediaInfo.setLoad(1);

            GlideUtils.loadCover(imageview,mediaInfo.getFilePath(),mContext);
    }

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
}
