/*
 * Shows a list of videos, each with a thumbnail, a selected mark, and a label giving duration and
 * file size. A tap first checks the video against the duration limit; a video over the limit shows
 * a toast, and any other is passed to the OnSelectListener with its item view. The selected state
 * comes from the caller's mSelectedSet, matched by url.
 */
package com.mibetra.tms.mediaview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.mibetra.tms.R;
import com.mibetra.tms.mediaview.GMediaBuilder;
import com.mibetra.tms.mediaview.enitity.MediaInfo;
import com.mibetra.tms.mediaview.listener.OnSelectListener;
import com.mibetra.tms.mediaview.utils.FileHelper;
import com.mibetra.tms.mediaview.utils.Utils;
import com.mibetra.tms.mediaview.view.RatioImageView;
import com.mibetra.tms.utils.GlideUtils;

import java.util.LinkedHashSet;
import java.util.List;

/**
 * 视频适配器
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ShowViewHolder> {
    private Context context;
    private List<MediaInfo> data;
    private OnSelectListener mListener;
    /**
     * Maximum duration a tapped video may have; zero or a negative value turns the check off.
     */
    private long mLimitDuration;
    private LinkedHashSet<String> mSelectedSet;

    public VideoAdapter(Context context, List<MediaInfo> data, LinkedHashSet<String> mSelectedSet,long mLimitDuration, OnSelectListener mListener) {
        this.context = context;
        this.data = data;
        this.mListener = mListener;
        this.mLimitDuration=mLimitDuration;
        this.mSelectedSet=mSelectedSet;
    }

    @Override
    public ShowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShowViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(final ShowViewHolder holder, int position) {
        final MediaInfo mInfo = data.get(position);
        // Exact url match against the shared set; both branches are needed because recycled views
        // keep their previous selected state.
        if(mSelectedSet.contains(mInfo.getUrl())){
            holder.num_selected.setSelected(true);
        }else{
            holder.num_selected.setSelected(false);
        }
        GlideUtils.displayUrl(holder.iv, mInfo.getUrl());
        // The label joins the formatted duration and the size text from FileHelper.getFileSizes
        // with " | " between them.
        holder.video_times.setText(Utils.getFormatTime(mInfo.getDuration())+" | "+ FileHelper.getFileSizes(mInfo.getUrl()));
        holder.itemView.setTag(GMediaBuilder.KEY_IMAGE, mInfo.getUrl());
        holder.itemView.setTag(GMediaBuilder.KEY_SELECTED_VIEW, holder.num_selected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a limit of 15 and a duration of 20, in the same unit, the toast is shown
                // and the listener is never called.
                if (mLimitDuration>0&&mInfo.getDuration()>mLimitDuration){
                    Toast.makeText(context, Utils.getLimitString(mLimitDuration), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (null != mListener) {
                    mListener.refreshSelectedAlbums(mInfo, holder.itemView);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows; unlike ImageAdapter there is no extra camera cell.
        return data == null ? 0 : data.size();
    }

    public class ShowViewHolder extends RecyclerView.ViewHolder {
        RatioImageView iv;
        ImageView num_selected;
        TextView video_times;

        ShowViewHolder(View itemView) {
            super(itemView);
            iv = (RatioImageView) itemView.findViewById(R.id.iv);
            num_selected=(ImageView) itemView.findViewById(R.id.num_selected);
            video_times=(TextView) itemView.findViewById(R.id.video_times);
        }
    }
}
