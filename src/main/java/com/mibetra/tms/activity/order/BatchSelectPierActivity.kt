/*
 * Lets the user choose a provider for a plan and then reports pickup arrival for a batch of
 * waybill orders. initView reads the plan id and code from the intent and wires the clicks, and
 * initData then asks ProviderImp for the plan's providers. A successful answer builds a
 * ProviderDialog whose selection stores the provider id and name and shows the name. Confirming
 * needs a chosen provider, then doAction sends the batch request with the stored location. On
 * success it posts a PlanRefreshEvent, and this activity's own handler for that event closes the
 * screen.
 */
package com.mibetra.tms.activity.order

import android.os.Bundle
import android.view.View
import com.mibetra.tms.R
import com.mibetra.tms.activity.base.BaseActivity
import com.mibetra.tms.bean.waybill.BatchLocationUnusualBean
import com.mibetra.tms.bean.waybill.ProviderBean
import com.mibetra.tms.databinding.ActivitySelectPierBinding
import com.mibetra.tms.event.refresh.PlanRefreshEvent
import com.mibetra.tms.interfaceImp.waybill.ProviderImp
import com.mibetra.tms.interfaceImp.waybill.WayBillImp
import com.mibetra.tms.utils.ListTools
import com.mibetra.tms.utils.UserUtils
import com.mibetra.tms.widget.dialog.ProviderDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BatchSelectPierActivity : BaseActivity(), View.OnClickListener, ProviderImp.ProviderCallback {
    /**
     * Read lazily on first use in doAction and passed on unchanged, so it is null when the extra
     * is absent.
     */
    private val waybill_order_id: ArrayList<Int>? by lazy {  intent.getIntegerArrayListExtra("waybill_order_id") }
    /**
     * Stays -1 when the "plan_id" extra is missing; initView sets it before initData sends it.
     */
    private var plan_id: Int = -1
    /**
     * provider_id and provider_name keep 0 and "" until a dialog selection; the confirm check
     * looks at the label, not at these fields.
     */
    private var provider_id: Int = 0
    private var provider_name: String = ""
    /**
     * Built only when the provider list is non-empty, which is why onClick checks isInitialized.
     */
    lateinit var providerDialog: ProviderDialog
    lateinit var bind: ActivitySelectPierBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivitySelectPierBinding.inflate(layoutInflater)
        setContentView(bind.root)
        // initView must run first because initData sends the plan_id that initView reads.
        initView()
        initData()
    }

    override fun initView() {
        plan_id = intent.getIntExtra("plan_id", -1)
        bind.toolbar.toolbarTitle.text = "确认取货"
        bind.edtOrderCode.setText(intent.getStringExtra("plan_code"))
        bind.toolbar.toolbarBack.setOnClickListener(this)
        bind.layoutSelect.setOnClickListener(this)
        bind.tvSure.setOnClickListener(this)
    }

    private fun initData() {
        ProviderImp.getProviderList(this, plan_id,this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.toolbar_back -> finish()
            R.id.layout_select -> {
                // Before the list arrives, or when it came back empty, tapping does nothing.
                if (::providerDialog.isInitialized) providerDialog.show()
            }
            R.id.tv_sure -> {
                // Only the dialog callback writes this label, so empty text means no provider was
                // chosen.
                if (bind.tvTiler.text.isEmpty()) {
                    msg(resources.getString(R.string.select_tiler))
                    return
                }
                doAction()
            }
        }
    }

    override fun getProviderSuccess(providerBean: ProviderBean) {
        if (!ListTools.empty(providerBean.list)) {
            // The label and both fields are set together, so the check at confirm also implies
            // provider_id is set.
            providerDialog = ProviderDialog(this, providerBean.list) {
                provider_name = it.provider_name
                provider_id = it.provider_id
                bind.tvTiler.text = provider_name
            }
        }
    }

    override fun getProviderFailed(throwable: Throwable?) {
        processError(throwable)
    }

    private fun doAction() {
        WayBillImp.batchWayBillPickUpArrive(
            this, waybill_order_id, UserUtils.getAddressInfo(this).longitude,
            UserUtils.getAddressInfo(this).latitude, 0, null, null, null, null,
            provider_id, provider_name, object : WayBillImp.BatchWayBillPickUpArriveCallBack {
                override fun BatchWayBillPickUpArriveSuccess(data: BatchLocationUnusualBean) {
                    msg(resources.getString(R.string.arrive_up_success))
                    // This also reaches batchSelectPierRefresh below, so the screen closes only
                    // after a successful request.
                    EventBus.getDefault().post(PlanRefreshEvent())
                }

                override fun BatchWayBillPickUpArriveFailed(throwable: Throwable) {
                    processError(throwable)
                }
            })
    }


    /**
     * MAIN delivery keeps finish() on the UI thread whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun batchSelectPierRefresh(event: PlanRefreshEvent) {
        finish()
    }
}
