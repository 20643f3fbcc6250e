/*
 * Shows the detail of one bill flow entry: its goods list, a fee breakdown and the order's
 * parties. initView reads c_order_id, attaches the goods adapter and sets up the retry click, and
 * initData shows loading and requests the detail from BillFlowImp. A successful answer fills the
 * views and switches to content. A failure switches to the error state, whose retry calls initData
 * again.
 */
package com.mibetra.tms.activity.order

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.mibetra.tms.R
import com.mibetra.tms.activity.base.BaseActivity
import com.mibetra.tms.adapter.order.ItemBillFlowGoodsAdapter
import com.mibetra.tms.bean.waybill.BillFlowDetailBean
import com.mibetra.tms.databinding.ActivityBillFlowDetailBinding
import com.mibetra.tms.interfaceImp.waybill.BillFlowImp

class BillFlowDetailActivity : BaseActivity(), BillFlowImp.BillFlowDetailCallback, View.OnClickListener {
    lateinit var bind: ActivityBillFlowDetailBinding
    /**
     * Empty when the intent has no "c_order_id"; the request is still sent with the empty value.
     */
    private var c_order_id: String = ""
    lateinit var mAdapter: ItemBillFlowGoodsAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityBillFlowDetailBinding.inflate(layoutInflater)
        setContentView(bind.root)
        initView()
        initData()
    }

    override fun initView() {
        c_order_id = intent?.getStringExtra("c_order_id") ?: ""
        bind.toolbar.toolbarTitle.text = getString(R.string.bill_detail)
        mAdapter = ItemBillFlowGoodsAdapter()
        bind.recyclerView.adapter = mAdapter
        bind.toolbar.toolbarBack.setOnClickListener(this)
        //错误重试
        bind.multiStateView.setErrorClick { initData() }
    }

    private fun initData() {
        // Showing loading here also resets the error state when initData runs again as a retry.
        bind.multiStateView.showLoading()
        BillFlowImp.getBillFlowDetail(this, c_order_id, this)
    }

    override fun getBillFlowDetailSuccess(billFlowDetailBean: BillFlowDetailBean) {
        val bill = billFlowDetailBean.bills
        val order = billFlowDetailBean.order
        bind.multiStateView.showContent()
        // These two views are looked up by id in the content view rather than through bind, so the
        // inflated layout must contain them.
        findViewById<TextView>(R.id.tv_get_date).text = billFlowDetailBean.transit_time
        // Each amount is joined to the symbol as text, e.g. an income of 12.5 shows "¥12.5".
        findViewById<TextView>(R.id.tv_income).text = "¥" + billFlowDetailBean.income
        mAdapter.setNewData(billFlowDetailBean.goods_list)
        bind.tvFeeBase.text = "¥" + bill.total_cost
        bind.tvFeeTraffic.text = "¥" + bill.shipping_fee
        // Deduction rows carry a fixed "-¥" prefix and show the value unchanged, so a
        // freight_discount of 5 shows "-¥5".
        bind.tvFeeShipReduce.text = "-¥" + bill.freight_discount
        bind.tvFeeShip.text = "¥" + bill.haul_fee
        bind.tvFeeLarge.text = "¥" + bill.pack_fee
        bind.tvFeeSpeed.text = "¥" + bill.urgent_fee
        bind.tvFeeSpecial.text = "¥" + bill.special_car_fee
        bind.tvFeeEmpty.text = "¥" + bill.useless_running_fee
        bind.tvFeeNight.text = "¥" + bill.order_night_delivery_fee
        bind.tvFeeLatePay.text = "-¥" + bill.late_fee
        bind.tvFeeLateAmount.text = "-¥" + bill.reparations_fee
        bind.tvFeeBack.text = "-¥" + bill.return_loss_fee
        // The total is taken from the response, not summed from the rows above.
        bind.tvTotal.text = "¥" + bill.total_amount
        bind.tvOrder.text = order.order_sn
        bind.tvDriver.text = order.driver_name
        bind.tvCustomer.text = order.user_name
        bind.tvAddress.text = order.address
    }

    override fun getBillFlowDetailFailed(throwable: Throwable) {
        // The error state exposes the retry click set in initView, which reloads through initData.
        bind.multiStateView.showError()
        processError(throwable)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.toolbar_back -> {
                finish()
            }
        }
    }
}
