/*
 * Fills one goods row of a bill-flow detail from a GoodsList item: name, quantity, attribute, and
 * a combined cost and signed-for line.
 */
package com.mibetra.tms.adapter.order

import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingQuickAdapter
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingViewHolder
import com.mibetra.tms.bean.waybill.BillFlowDetailBean
import com.mibetra.tms.databinding.ItemBillFlowGoodsBinding

class ItemBillFlowGoodsAdapter :
    ViewBindingQuickAdapter<ItemBillFlowGoodsBinding, BillFlowDetailBean.GoodsList>() {

    override fun convert(
        holder: ViewBindingViewHolder<ItemBillFlowGoodsBinding>,
        item: BillFlowDetailBean.GoodsList
    ) {
        holder.viewBinding.tvGoodName.text = item.goods_name
        holder.viewBinding.tvGoodNum.text = "x" + item.goods_number
        holder.viewBinding.tvGoodAttribute.text = item.goods_attr
        // Plain string concatenation, so cost_price 12.5, goods_attr_unit "kg" and send_number 3
        // give "成本：¥12.5/kg  签收：3kg".
        holder.viewBinding.tvGoodBase.text =
            "成本：¥" + item.cost_price + "/" + item.goods_attr_unit + "  " + "签收：" + item.send_number + item.goods_attr_unit
    }
}
