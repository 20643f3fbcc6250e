/*
 * Lists processing statuses by their status text in a single-choice dialog list. The row at
 * selectedIndex gets a visible check mark and primary dark text, and the others get a hidden mark
 * and grey text. A click only reports the status item and its position to the listener. The
 * highlight moves only when the caller passes the new position to setSelectedIndex, which redraws
 * all rows.
 */
package com.mibetra.tms.adapter.task;

import android.content.Context;
import android.view.View;

import com.mibetra.tms.R;
import com.mibetra.tms.adapter.base.AbsAdapter;
import com.mibetra.tms.adapter.base.AbsViewHolder;
import com.mibetra.tms.bean.waybill.WayBillGetProcessingStatusBean;
import com.mibetra.tms.helper.subscribe.RxView;

public class SelectTaskStatusAdapter extends AbsAdapter<WayBillGetProcessingStatusBean.Item> {


    /**
     * A list position, not a status value, even though the constructor parameter is called
     * selectedId. With -1, no row matches, so nothing is highlighted.
     */
    private int selectedIndex = -1;
    private OnTaskStatusSelectItemListener mOnTaskStatusSelectItemListener;

    public SelectTaskStatusAdapter(Context context, int selectedId, OnTaskStatusSelectItemListener onTaskStatusSelectItemListener) {
        super(context);
        mOnTaskStatusSelectItemListener = onTaskStatusSelectItemListener;
        selectedIndex = selectedId;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return 0;
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_list_dialog;
    }

    @Override
    public void bindData(AbsViewHolder viewHolder, int i, final WayBillGetProcessingStatusBean.Item bean) {
        viewHolder.getText(R.id.item_list_dialog_name).setText(bean.getStatus_text());

        // Only reports the item and its position; the highlight does not move here.
        RxView.click(viewHolder.getView(R.id.select_container), view -> mOnTaskStatusSelectItemListener.onTaskStatusSelectItemClick(bean, i));

        if (i == selectedIndex) {
            viewHolder.getView(R.id.item_list_dialog_choice_check).setVisibility(View.VISIBLE);
            viewHolder.getText(R.id.item_list_dialog_name).setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
        } else {
            // INVISIBLE keeps the mark's space, so unselected rows keep the same layout as the
            // selected one.
            viewHolder.getView(R.id.item_list_dialog_choice_check).setVisibility(View.INVISIBLE);
            viewHolder.getText(R.id.item_list_dialog_name).setTextColor(mContext.getResources().getColor(R.color.grey900));
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, so both the previously selected row and the new one
     * are redrawn.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    /**
     * 任务状态选择事件
     */
    public interface OnTaskStatusSelectItemListener {
        void onTaskStatusSelectItemClick(WayBillGetProcessingStatusBean.Item item, int i);
    }

}
