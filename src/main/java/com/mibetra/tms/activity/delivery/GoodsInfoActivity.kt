/*
 * Shows the commodity details of a dispatch plan. start packs the plan id, waybill order status
 * and plan code into the Intent; initView reads them, with 0 as the default for the two ints, asks
 * GoodsImp for the data and sets up the list with a header view. On success, the commodities of
 * all business-type groups are flattened into one list, and a matching list of section titles goes
 * to a TitleItemDecoration.
 */
package com.mibetra.tms.activity.delivery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.mibetra.tms.R
import com.mibetra.tms.activity.base.BaseActivity
import com.mibetra.tms.bean.delivery.CommodityBean
import com.mibetra.tms.bean.delivery.GoodsInfoBean
import com.mibetra.tms.databinding.ActivityGoodsInfoBinding
import com.mibetra.tms.interfaceImp.mine.GoodsImp
import com.mibetra.tms.widget.GoodsInfoFootView
import com.mibetra.tms.widget.TitleItemDecoration
import com.mibetra.tms.adapter.delivery.GoodsInfoAdapter

class GoodsInfoActivity  : BaseActivity(), GoodsImp.GetGoodsInfo {

    private lateinit var bind: ActivityGoodsInfoBinding
    private lateinit var adapter: GoodsInfoAdapter
    /**
     * Added to the list as its header view.
     */
    private lateinit var goodsInfoFootView: GoodsInfoFootView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityGoodsInfoBinding.inflate(
            layoutInflater
        )
        setContentView(bind.root)
        initView()
    }

    override fun initView() {
        super.initView()
        GoodsImp.getFistPlanWayBillDel(this,intent.getIntExtra(
            PLAN_ID,0
        ),
            intent.getIntExtra(
            WAYBILL_ORDER_STATUS,0
        ),
            intent.getStringExtra(PLAN_CODE),true,this)
        bind.toolbar.toolbarTitle.text = getString(R.string.commodity_details)
        bind.toolbar.toolbarBack.setOnClickListener { finish() }
        bind.surfaceView.layoutManager = LinearLayoutManager(this)
        adapter = GoodsInfoAdapter(this)
        bind.surfaceView.adapter = adapter

        goodsInfoFootView = GoodsInfoFootView(this)
        bind.surfaceView.addHeaderView(goodsInfoFootView)

    }

    override fun getGoodsInfoSuccess(bean: GoodsInfoBean) {

        // Flattened rows; each keeps its group's business_type_text.
        val clist = ArrayList<CommodityBean>()
        // Gets one title per commodity, repeating the group title for each item; after the insert
        // at index 0 it is one longer than clist, e.g. groups of 2 and 1 items give 3 rows and 4
        // titles.
        val titles = ArrayList<String?>()
        for (list in bean.bean.list){
            for ( data in list.list) {
                val commodityBean = CommodityBean()
                commodityBean.sku_attribute = data.sku_attribute
                commodityBean.sku_image_url = data.sku_image_url
                commodityBean.sku_name = data.sku_name
                commodityBean.sku_unit = data.sku_unit
                commodityBean.sku_quantity = data.sku_quantity
                commodityBean.plank_quantity = data.plank_quantity
                commodityBean.business_type_text = list.business_type_text
                clist.add(commodityBean)
                titles.add("类型: " + list.business_type_text)
            }
        }
        adapter.setList(clist)

        goodsInfoFootView.setData(bean.wayBillBean)
        // The first title belongs to the header position, so each later title lines up one slot
        // after it with its commodity row.
        titles.add(0 , "派车订单")
        bind.surfaceView.addItemDecoration( TitleItemDecoration(this, titles))

    }

    override fun getGoodsInfoFailde(throwable: Throwable?) {
        processError(throwable)
    }

    companion object{
          /**
           * Extra keys shared by start, which writes them, and initView, which reads them back.
           */
          const  val PLAN_ID = "plan_id"
          const  val WAYBILL_ORDER_STATUS = "waybill_order_status"
          const  val PLAN_CODE = "plan_code"

        fun start(context: Context, plan_id: Int, waybill_order_status: Int, plan_code: String) {
            val intent = Intent(context, GoodsInfoActivity::class.java)
            intent.putExtra(WAYBILL_ORDER_STATUS,waybill_order_status)
            intent.putExtra(PLAN_ID,plan_id)
            intent.putExtra(PLAN_CODE,plan_code)
            context.startActivity(intent)
        }
    }



}
