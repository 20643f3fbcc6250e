/*
 * Fills item_goods_info rows from CommodityBean data through AbsAdapter. Each row gets the SKU
 * image, name, attributes, a quantity-with-unit label and a plank count.
 */
package com.mibetra.tms.adapter.delivery;

import android.content.Context;
import android.widget.ImageView;

import com.mibetra.tms.R;
import com.mibetra.tms.adapter.base.AbsAdapter;
import com.mibetra.tms.adapter.base.AbsViewHolder;
import com.mibetra.tms.bean.delivery.CommodityBean;
import com.mibetra.tms.utils.GlideUtils;

/**
 * 商品明细，一行一个商品
 */
public class GoodsInfoAdapter extends AbsAdapter<CommodityBean> {

    public GoodsInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_goods_info;
    }

    @Override
    public void bindData(AbsViewHolder holder, int position, CommodityBean data) {
        GlideUtils.load(mContext, (ImageView) holder.getView(R.id.goodsImg), data.getSku_image_url());
        holder.getText(R.id.goodsTitle).setText(data.getSku_name());
        holder.getText(R.id.goodsDetail).setText(data.getSku_attribute());
        // 如数量3、单位箱，显示 "x3(箱)"
        holder.getText(R.id.goodsNumber).setText("x" + data.getSku_quantity() + "(" + data.getSku_unit() + ")");
        // The plank count is appended after the label, so a value of 2 shows as 板数：2.
        holder.getText(R.id.quantity).setText("板数：" + data.getPlank_quantity());
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Returns 0 for every position instead of a layout resource id.
        return 0;
    }
}
