/*
 * Lists appeal labels as radio-button rows. A label whose effect type is 1 or more also shows an
 * input for a value, with its type text and unit. The adapter keeps no selection or input state of
 * its own: the check mark and the input text are read from each item on bind. User actions go out
 * through AppealLabelCallBack, as a position for a click or as a position plus trimmed text for
 * typing.
 */
package com.mibetra.tms.adapter.feedback;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetra.tms.R;
import com.mibetra.tms.bean.waybill.WaybillAppealLabelOptions.WaybillAppealLabelOptionItem;

import java.util.ArrayList;
import java.util.List;

public class AppealLabelAdapter extends RecyclerView.Adapter<AppealLabelAdapter.VH> {


    private AppealLabelCallBack mAppealLabelCallBack;

    private List<WaybillAppealLabelOptionItem> mDatas = new ArrayList<>();

    private boolean listenForChanges = false;

    /**
     * Keeps the caller's list itself, so updateData's clear and addAll act on that same list.
     */
    public AppealLabelAdapter(List<WaybillAppealLabelOptionItem> mDatas, AppealLabelCallBack callBack) {
        this.mDatas = mDatas;
        this.mAppealLabelCallBack = callBack;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Replaces the contents in place and redraws every row.
     */
    public void updateData(List<WaybillAppealLabelOptionItem> mDatas) {
        this.mDatas.clear();
        this.mDatas.addAll(mDatas);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        WaybillAppealLabelOptionItem item = mDatas.get(position);
        if (item.getLabel_effect_type() >= 1) {
            holder.appeal_label_container.setVisibility(View.VISIBLE);
            // A checked item's input takes focus; inputs of unchecked rows drop it.
            if (mDatas.get(position).isCheck()) {
                holder.edt_appeal_label_value.requestFocus();
            } else {
                holder.edt_appeal_label_value.clearFocus();
            }
            holder.tv_appeal_label.setText(item.getLabel_effect_type_text());
            holder.tv_appeal_label_unit.setText(item.getLabel_effect_type_unit_text());
            // 两次赋值 , 一次加载 , 一次恢复 , 这样使的在加载时不再回调, 而恢复后才有回调
            listenForChanges = false;
            holder.edt_appeal_label_value.setText(mDatas.get(position).getInput_appeal_value());
            listenForChanges = true;
            //添加edittext中内容的监听

            Object oldWatcher = holder.edt_appeal_label_value.getTag();
            if (oldWatcher instanceof TextWatcher) {
                holder.edt_appeal_label_value.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            // The watcher captures this bind's position and reports the trimmed text only while
            // listenForChanges is true.
            TextWatcher watcher = new AppealTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (s != null && mAppealLabelCallBack != null && listenForChanges) {
                        mAppealLabelCallBack.onAppealLabelValueCallBack(position, holder.edt_appeal_label_value.getText().toString().trim());
                    }
                }
            };
            holder.edt_appeal_label_value.addTextChangedListener(watcher);
            holder.edt_appeal_label_value.setTag(watcher);
        } else {
            holder.appeal_label_container.setVisibility(View.GONE);
        }
        // The checked state is restored from isCheck on every bind, including when the row is
        // recycled.
        holder.appeal_label_check.setText("  " + mDatas.get(position).getLabel_name());
        holder.appeal_label_check.setChecked(mDatas.get(position).isCheck());
        holder.appeal_label_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click only reports the position; updating the items is left to the callback.
                if (mAppealLabelCallBack != null) {
                    mAppealLabelCallBack.onAppealLabelClickCallBack(position);
                }
            }
        });
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_view_appeal_label_item, parent,
                        false);
        return new VH(view);
    }

    /**
     * Looks up the five row views once per created row.
     */
    public static class VH extends RecyclerView.ViewHolder {

        public final AppCompatRadioButton appeal_label_check;
        public final TextView tv_appeal_label;
        public final EditText edt_appeal_label_value;
        public final RelativeLayout appeal_label_container;
        public final TextView tv_appeal_label_unit;

        public VH(View itemView) {
            super(itemView);
            appeal_label_check = (AppCompatRadioButton) itemView.findViewById(R.id.appeal_label_check);
            tv_appeal_label = (TextView) itemView.findViewById(R.id.tv_appeal_label);
            edt_appeal_label_value = (EditText) itemView.findViewById(R.id.edt_appeal_label_value);
            appeal_label_container = (RelativeLayout) itemView.findViewById(R.id.appeal_label_container);
            tv_appeal_label_unit = (TextView) itemView.findViewById(R.id.tv_appeal_label_unit);
        }
    }

    //回调
    public interface AppealLabelCallBack {
        void onAppealLabelClickCallBack(int position);

        void onAppealLabelValueCallBack(int position, String value);
    }

    /**
     * Empty before and during callbacks, so each watcher only needs afterTextChanged.
     */
    private abstract class AppealTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

    }

}
