/*
 * Fills a grid whose first cell is a camera shortcut and whose remaining cells are images from
 * data, shifted by one position. When an OnSelectListener is given, taps on images are handed to
 * it for selection and a tap on the camera cell calls onCamera. Without a listener, a tap on an
 * image opens a one-item preview through GPreviewBuilder instead. Each image's selected mark is
 * read from the caller's mSelectedSet on every bind.
 */
package com.mibetra.tms.mediaview.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibetra.tms.R;
import com.mibetra.tms.mediaview.GMediaBuilder;
import com.mibetra.tms.mediaview.GPreviewBuilder;
import com.mibetra.tms.mediaview.enitity.MediaInfo;
import com.mibetra.tms.mediaview.listener.OnSelectListener;
import com.mibetra.tms.mediaview.utils.Utils;
import com.mibetra.tms.mediaview.view.RatioImageView;
import com.mibetra.tms.utils.GlideUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 相册列表
 */
public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<MediaInfo> data;
    private OnSelectListener mListener;
    /**
     * View type for the camera cell, which getItemViewType gives only to position 0; TYPE_TWO is
     * used for every image cell.
     */
    private int TYPE_ONE = 0;
    private int TYPE_TWO = 1;

    /**
     * Holds the single item handed to the preview; it is cleared on each tap, so it never carries
     * an earlier image.
     */
    private ArrayList<MediaInfo> mMediaInfos = new ArrayList<>();
    /**
     * Set of selected urls owned by the caller; this adapter only reads it to draw the selected
     * mark.
     */
    private LinkedHashSet<String> mSelectedSet;

    public ImageAdapter(Context context, List<MediaInfo> data, LinkedHashSet<String> mSelectedSet, OnSelectListener mListener) {
        this.context = context;
        this.data = data;
        this.mListener = mListener;
        this.mSelectedSet=mSelectedSet;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ONE) {
            return new CameraHolder(LayoutInflater.from(context).inflate(R.layout.item_add_camera_list, parent, false));
        } else {
            return new ShowViewHolder(LayoutInflater.from(context).inflate(R.layout.item_album_list, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ShowViewHolder) {
            // Position 0 is the camera cell, so adapter position 3 shows data.get(2).
            final MediaInfo mInfo = data.get(position - 1  );
            final ShowViewHolder holder1 = (ShowViewHolder) holder;
            GlideUtils.displayUrl(holder1.iv, mInfo.getUrl());
            // The url and the selection indicator are stored as tags on the item view, so code
            // that receives only the view can find both.
            holder1.itemView.setTag(GMediaBuilder.KEY_IMAGE, mInfo.getUrl());
            holder1.itemView.setTag(GMediaBuilder.KEY_SELECTED_VIEW, holder1.num_selected);
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null!=mListener){
                        mListener.refreshSelectedAlbums(mInfo,holder.itemView);
                    }else{
                        mMediaInfos.clear();
                        // The on-screen rectangle of the tapped thumbnail is saved as the item's
                        // bounds before preview; the mime type is set to 1 on the same item.
                        Rect bounds = new Rect();
                        v.getGlobalVisibleRect(bounds);
                        mInfo.setBounds(bounds);
                        mInfo.setMimeType(1);
                        mMediaInfos.add(mInfo);
                        GPreviewBuilder.from((Activity) context)
                                .setData(mMediaInfos)
                                .setCurrentIndex(0)
                                .setSingleShowType(true)
                                .setSingleFling(true)
                                .setType(GPreviewBuilder.IndicatorType.Number)
                                .start();
                    }


                }
            });
            // A positive result from Utils.isCcontains marks the image as selected; any other
            // result clears the mark, which is needed because recycled views keep their old state.
            if (Utils.isCcontains(mSelectedSet,mInfo.getUrl())>0) {
                holder1.num_selected.setSelected(true);
            } else {
                holder1.num_selected.setSelected(false);
            }
        } else {
            ((CameraHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        mListener.onCamera();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One extra cell for the camera; with null data the count is zero, so not even the camera
        // cell appears.
        return data == null ? 0 : data.size() + 1;
    }

    /**
     * Replaces the list and redraws every cell; the camera cell stays at position 0.
     */
    public void setData(List<MediaInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_ONE;

        } else {
            return TYPE_TWO;
        }
    }

    public class ShowViewHolder extends RecyclerView.ViewHolder {
        RatioImageView iv;
        ImageView num_selected;

        ShowViewHolder(View itemView) {
            super(itemView);
            iv = (RatioImageView) itemView.findViewById(R.id.iv);
            num_selected = (ImageView) itemView.findViewById(R.id.num_selected);
        }
    }

    public class CameraHolder extends RecyclerView.ViewHolder {
        RatioImageView iv_camera;

        CameraHolder(View itemView) {
            super(itemView);
            iv_camera = (RatioImageView) itemView.findViewById(R.id.iv_camera);
        }
    }
}
