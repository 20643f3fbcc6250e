/*
 * Adapter for a grid of receipt images. Each cell is an ItemReceiptImgBinding whose image
 * GlideUtils loads from a URL string. Tapping a cell's image reports its position to the
 * OnImageClickListener. Views are recycled, with the binding stored as the convertView tag.
 */
package com.mibetra.tms.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mibetra.tms.databinding.ItemReceiptImgBinding;
import com.mibetra.tms.utils.GlideUtils;

import java.util.List;

/**
 * 签回单图片九宫格，点击图片回调其位置
 */
public class ReceiptImageAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mImageUrls;
    private OnImageClickListener mListener;

    /**
     * imageUrls 直接引用调用方的列表，列表变化后调用 notifyDataSetChanged 即可刷新
     */
    public ReceiptImageAdapter(Context context, List<String> imageUrls, OnImageClickListener listener) {
        this.mContext = context;
        this.mImageUrls = imageUrls;
        this.mListener = listener;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid instead of failing.
        return mImageUrls == null ? 0 : mImageUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return mImageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so an id belongs to a slot, not to a particular
        // image.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemReceiptImgBinding bind;
        if (convertView == null) {
            bind = ItemReceiptImgBinding.inflate(LayoutInflater.from(mContext), parent, false);
            convertView = bind.getRoot();
            // Keeping the binding in the tag lets recycled views skip inflating again.
            convertView.setTag(bind);
        } else {
            bind = (ItemReceiptImgBinding) convertView.getTag();
        }
        GlideUtils.displayUrl(bind.ivImage, mImageUrls.get(position));
        // The click listener is set on every bind, so a recycled view reports its current
        // position, not the one it was first built for. With a null listener, taps do nothing.
        bind.ivImage.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onImageClick(position);
            }
        });
        return convertView;
    }

    public interface OnImageClickListener {
        void onImageClick(int position);
    }
}
