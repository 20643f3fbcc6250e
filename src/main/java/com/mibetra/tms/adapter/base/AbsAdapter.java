/*
 * Backs a swipe-capable RecyclerView list with an in-memory list mData that subclasses draw by
 * supplying a row layout (getItemLayoutId) and a binder (bindData). Data comes in through the
 * constructor, setList, addList, removeData or clearList, and each of these ends with a notify
 * call so the view rebinds. At bind time each row's itemView is tagged with its position. The
 * click and long-click handlers read that tag first, fall back to the holder's adapter position,
 * and reject out-of-range values with a toast before calling the listener. Listeners must be set
 * before rows are created, because onCreateViewHolder only attaches handlers when a listener is
 * already present.
 */
package com.mibetra.tms.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.mibetra.tms.utils.ListTools;
import com.mibetra.tms.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsAdapter<T> extends RecyclerSwipeAdapter<AbsViewHolder> {
    protected Context mContext;
    /**
     * The constructor and setList copy the caller's elements into this list rather than keeping
     * the caller's list, while getData hands out this same list.
     */
    protected List<T> mData = new ArrayList<>();

    public OnItemClickListener mClickListener;
    public OnItemLongClickListener mLongClickListener;
    private LayoutInflater mInflater;

    public AbsAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
    }

    /**
     * When ListTools.empty reports the input as empty, mData stays as the empty list from the
     * field initializer.
     */
    public AbsAdapter(Context context, List<T> data) {
        this(context);
        if (ListTools.empty(data)) {
            return;
        }
        this.mData.addAll(data);
    }

    /**
     * A null list clears the data: setList(null) leaves zero rows but still notifies.
     */
    public void setList(List<T> list) {
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        //不加这个不会更新数据
        notifyDataSetChanged();
    }

    /**
     * A null input is ignored, and no notify is sent.
     */
    public void addList(List<T> list) {
        if (list != null) {
            mData.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void clearList() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Out-of-range positions are ignored. After the removal every later row is marked changed, so
     * it rebinds and gets its new position as tag. For example, removing index 2 from 5 rows
     * leaves 4 and refreshes indexes 2 and 3. Without that step, clicks on those rows would read
     * their old tags.
     */
    public void removeData(int position) {
        if (position >=0 && position < mData.size()) {
            mData.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, mData.size() - position);
        }
    }

    /**
     * Returns the live list, not a copy, so changes made through it skip the notify calls.
     */
    public List<T> getData() {
        return mData;
    }

    @Override
    public AbsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(getItemLayoutId(viewType), parent, false);
        AbsViewHolder holder = new AbsViewHolder(mContext, view);
        if (mClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                // The tag is the position written in onBindViewHolder, and parsing its string
                // gives that same int back.
                Object object = holder.itemView.getTag();
                int position;
                if (object instanceof Integer) {
                    position = Integer.parseInt(object.toString());
                } else {
                    position = holder.getAdapterPosition();
                }
                // Catches a tag or adapter position that no longer fits the data; the listener is
                // then not called.
                if (position < 0 || position >= mData.size()) {
                    ToastUtil.show("数据异常请刷新后重试");
                    return;
                }
                mClickListener.onItemClick(holder.itemView, position);
            });
        }
        if (mLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                Object object = holder.itemView.getTag();
                int position;
                if (object instanceof Integer) {
                    position = Integer.parseInt(object.toString());
                } else {
                    position = holder.getAdapterPosition();
                }
                if (position < 0 || position >= mData.size()) {
                    ToastUtil.show("数据异常请刷新后重试");
                    // Returning true consumes the long press even when the position is rejected.
                    return true;
                }
                mLongClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });
        }
        return holder;
    }

    /**
     * 获取item的布局
     *
     * @param viewType -
     * @return view resId
     */
    public abstract int getItemLayoutId(int viewType);

    @Override
    public void onBindViewHolder(AbsViewHolder holder, int position) {
        // The click handlers read this tag before the adapter position, so it is refreshed on
        // every bind.
        if (mData.size() > 0) {
            holder.itemView.setTag(position);
            bindData(holder, position, mData.get(position));
        }
    }

    /**
     * 来绑数据
     *
     * @param holder —
     * @param data   | items数据
     */
    public abstract void bindData(AbsViewHolder holder, int position, T data);

    @Override
    public int getItemCount() {
        return mData.size();
    }

    //点击事件相关

    public interface OnItemClickListener {

        /**
         * 每个item的点击事件
         *
         * @param v         -
         * @param itemIndex -
         */
        void onItemClick(View v, int itemIndex);
    }


    public interface OnItemLongClickListener {

        /**
         * 每个item的长按事件
         *
         * @param v         -
         * @param itemIndex -
         */
        void onItemLongClick(View v, int itemIndex);
    }


    /**
     * 设置itme的点击事件
     *
     * @param itemClickListener -设置
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }



    public void setOnItemLongClickListener(OnItemLongClickListener itemClickListener){
        this.mLongClickListener = itemClickListener;
    }




}
