/*
 * A bottom-anchored single-choice dialog over ProviderBean.ProviderItemBean entries. onCreate
 * builds the view on first show with the first entry preselected; row taps change the choice, the
 * confirm button hands the current entry to the callback and closes, and cancel closes with no
 * callback.
 */
package com.mibetra.tms.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mibetra.tms.R;
import com.mibetra.tms.adapter.order.ItemProviderAdapter;
import com.mibetra.tms.bean.waybill.ProviderBean;
import com.mibetra.tms.widget.recycleview.MaxHeightRecyclerView;

import java.util.List;

/**
 * 码头选择弹框
 *
 */

public class ProviderDialog extends Dialog implements BaseQuickAdapter.OnItemClickListener {

    private TextView tv_filter_title;
    private TextView tv_filter_cancel;
    private TextView tv_filter_sure;
    private MaxHeightRecyclerView rv_only;

    private ItemProviderAdapter mAdapter;
    private OnSelectCallBack onSelectCallBack;
    private List<ProviderBean.ProviderItemBean> contents;
    private Context mContext;
    /**
     * The entry confirm will report; set to the first entry in initView and replaced only by row
     * taps.
     */
    private ProviderBean.ProviderItemBean providerItemBean;

    public ProviderDialog(Context context, List<ProviderBean.ProviderItemBean> content, OnSelectCallBack callBack) {
        super(context);
        this.mContext = context;
        this.contents = content;
        onSelectCallBack = callBack;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View filterView = LayoutInflater.from(mContext).inflate(R.layout.dialog_only_filter, null);
        tv_filter_title = filterView.findViewById(R.id.tv_filter_title);
        tv_filter_cancel = filterView.findViewById(R.id.tv_filter_cancel);
        tv_filter_sure = filterView.findViewById(R.id.tv_filter_sure);
        rv_only = filterView.findViewById(R.id.rv_only);

        // An empty list makes this get throw, so the dialog cannot be built without at least one
        // entry.
        providerItemBean = contents.get(0);
        tv_filter_title.setText("请选择码头");
        mAdapter = new ItemProviderAdapter();
        rv_only.setAdapter(mAdapter);
        mAdapter.setNewData(contents);
        mAdapter.setOnItemClickListener(this);

        // Confirming without tapping a row reports the first entry.
        tv_filter_sure.setOnClickListener(view -> {
            onSelectCallBack.onSelect(providerItemBean);
            dismiss();
        });


        tv_filter_cancel.setOnClickListener(view -> this.dismiss());


        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, android.R.style.Theme_Material_Light_Dialog);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.drawable.transparent_bg);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.mystyle);
        setCanceledOnTouchOutside(true);
        // Removing the decor padding, with MATCH_PARENT width, makes the panel span the full
        // screen width rather than keep the default inset.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setAttributes(lp);
        window.setContentView(filterView);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tap position is used as an index into contents, so adapter order and list order must
        // match; selected on the adapter updates the row's marked state.
        providerItemBean = contents.get(position);
        mAdapter.selected(position);
    }

    public interface OnSelectCallBack {
        void onSelect(ProviderBean.ProviderItemBean bean);
    }
}
