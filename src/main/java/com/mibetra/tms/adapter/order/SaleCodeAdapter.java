/*
 * Shows sale code strings, one per item_sale_code row, through BaseQuickAdapter.
 */
package com.mibetra.tms.adapter.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mibetra.tms.R;
import com.mibetra.tms.databinding.ItemSaleCodeBinding;

/**
 * 销售单号列表，一行一个单号
 */
public class SaleCodeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SaleCodeAdapter() {
        super(R.layout.item_sale_code);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // A binding is made over the row's existing view on each convert, just to reach
        // tvSaleCode.
        ItemSaleCodeBinding.bind(helper.itemView).tvSaleCode.setText(item);
    }
}
