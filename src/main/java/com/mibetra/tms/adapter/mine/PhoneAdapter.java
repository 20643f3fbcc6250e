/*
 * Lists contacts by role, and reports a tapped row's PhoneBean to the callback only when that row
 * has a phone number. It is a plain RecyclerView adapter: onCreateViewHolder inflates a row and
 * caches its three views in a VH, onBindViewHolder fills them, and getItemCount follows the list
 * passed to the constructor.
 */
package com.mibetra.tms.adapter.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibetra.tms.R;
import com.mibetra.tms.bean.mine.PhoneBean;
import com.mibetra.tms.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PhoneAdapter extends RecyclerView.Adapter<PhoneAdapter.VH> {

    private List<PhoneBean> mDatas = new ArrayList<>();
    private OnItemClick mOnItemClick;

    public PhoneAdapter(List<PhoneBean> mDatas, OnItemClick mOnItemClick) {
        this.mDatas = mDatas;
        this.mOnItemClick = mOnItemClick;
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        holder.tv_name.setText(mDatas.get(position).getRole());

        // When StringUtils.isEmpty rejects the phone, the call icon is hidden; the click handler
        // below applies the same test, so rows without the icon do nothing when tapped.
        if(StringUtils.isEmpty(mDatas.get(position).getPhone())){
            holder.img_phone.setVisibility(View.GONE);
        }else{
            holder.img_phone.setVisibility(View.VISIBLE);
        }


        // The handler keeps the position captured at bind time and reads mDatas again at that
        // index when the row is tapped.
        holder.item_phone_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!StringUtils.isEmpty(mDatas.get(position).getPhone())){
                    mOnItemClick.onItemClickListener(mDatas.get(position));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_phone, parent, false);

        return new VH(v);
    }

    /**
     * Looks up the row's three views once with findViewById, so later binds reuse them.
     */
    public static class VH extends RecyclerView.ViewHolder {

        public final TextView tv_name;
        public final ImageView img_phone;
        public final RelativeLayout item_phone_container;

        public VH(View v) {
            super(v);

            tv_name = (TextView) v.findViewById(R.id.tv_name);
            img_phone = (ImageView) v.findViewById(R.id.img_phone);
            item_phone_container = (RelativeLayout) v.findViewById(R.id.item_phone_container);

        }
    }


    public interface OnItemClick {
        void onItemClickListener(PhoneBean item);
    }
}
