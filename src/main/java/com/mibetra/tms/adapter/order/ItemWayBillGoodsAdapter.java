/*
 * Binds the goods lines of a waybill. Each row shows the SKU name, attribute, quantity with its
 * unit, the product image loaded through GlideUtils, and at most one extra attribute. The adapter
 * can start empty or with a list of goods handed straight to the base adapter.
 */
package com.mibetra.tms.adapter.order;

import android.content.Context;
import android.widget.ImageView;

import com.mibetra.tms.R;
import com.mibetra.tms.adapter.base.AbsAdapter;
import com.mibetra.tms.adapter.base.AbsViewHolder;
import com.mibetra.tms.bean.waybill.WayBillDelBean;
import com.mibetra.tms.utils.GlideUtils;

import java.util.List;

public class ItemWayBillGoodsAdapter extends AbsAdapter<WayBillDelBean.WayBill.WayBillLogistics.LogisticsGoods> {

    public ItemWayBillGoodsAdapter(Context context) {
        super(context);
    }

    public ItemWayBillGoodsAdapter(Context context, List<WayBillDelBean.WayBill.WayBillLogistics.LogisticsGoods> ts) {
        super(context, ts);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_waybill_goods;
    }

    @Override
    public void bindData(AbsViewHolder holder, final int position, final WayBillDelBean.WayBill.WayBillLogistics.LogisticsGoods item) {
        holder.getText(R.id.tv_sku_name).setText(item.getSku_name());
        holder.getText(R.id.tv_sku_attribute).setText(item.getSku_attribute());
        // Quantity and unit are joined as "x" + quantity + "(" + unit + ")", so quantity 3 in unit
        // "box" reads "x3(box)".
        holder.getText(R.id.tv_sku_quantity).setText("x" + item.getSku_quantity() + "(" + item.getSku_unit() + ")");
        GlideUtils.load(mContext, (ImageView) holder.getView(R.id.img_good), item.getSku_image_url());
        // Null or empty extras leave the text empty. Only the first extra is shown, as "name: content",
        // even when more exist.
        if (item.getExtras() != null && !item.getExtras().isEmpty()) {
            String s = item.getExtras().get(0).getExtra_name() + ": " + item.getExtras().get(0).getExtra_content();
            holder.getText(R.id.tv_sku_extras).setText(s);
        } else {
            // Clearing the text stops a row whose views are reused from showing the previous
            // item's extra.
            holder.getText(R.id.tv_sku_extras).setText("");
        }

    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return 0;
    }
}
