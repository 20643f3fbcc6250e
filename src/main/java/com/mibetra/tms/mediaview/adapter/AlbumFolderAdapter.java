/*
 * Shows a list of media folders as rows, each with a cover image, the folder name and how many
 * media items it holds. A tap on a row hands that folder's MediaDirectory to the
 * OnItemClickListener given to the constructor.
 */
package com.mibetra.tms.mediaview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibetra.tms.R;
import com.mibetra.tms.mediaview.enitity.MediaDirectory;
import com.mibetra.tms.mediaview.view.RatioImageView;
import com.mibetra.tms.utils.GlideUtils;

import java.util.List;

public class AlbumFolderAdapter extends RecyclerView.Adapter<AlbumFolderAdapter.ShowViewHolder> {
    private Context context;
    /**
     * The list is kept as passed in, not copied, and may be null; getItemCount then reports zero
     * rows.
     */
    private List<MediaDirectory> data;
    private OnItemClickListener mListener;

    public AlbumFolderAdapter(Context context, List<MediaDirectory> data, OnItemClickListener mListener) {
        this.context = context;
        this.data = data;
        this.mListener = mListener;
    }

    @Override
    public ShowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShowViewHolder(LayoutInflater.from(context).inflate(R.layout.item_album_folder_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ShowViewHolder holder, final int position) {
        // The cover load is wrapped so that any exception from it only prints a stack trace, and
        // the name and count below are still bound.
        try {
            GlideUtils.displayUrl(holder.iv, data.get(position).getCoverPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.tvName.setText(data.get(position).getName());
        // The count is turned into a String with + "" because setText(int) would read a bare int
        // as a resource id.
        holder.tvNum.setText(data.get(position).getMediaData().size() + "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // Uses the position captured when the row was bound, so the listener gets the
                    // item that was at that index then.
                    mListener.onItemClick(data.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class ShowViewHolder extends RecyclerView.ViewHolder {
        RatioImageView iv;
        TextView tvName;
        TextView tvNum;

        ShowViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            tvName = itemView.findViewById(R.id.tvName);
            tvNum = itemView.findViewById(R.id.tvNum);
        }
    }

    public interface OnItemClickListener {
         void onItemClick(MediaDirectory mediaDirectory);
    }
}
