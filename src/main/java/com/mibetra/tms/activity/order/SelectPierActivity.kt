/*
 * Lets the user choose a provider for a plan and then confirm pickup arrival for a waybill order.
 * initView reads the order ids and plan code from the intent and wires the clicks, and initData
 * requests the provider list for plan_id. A non-empty list builds a ProviderDialog whose selection
 * fills provider_id, provider_name and the tvTiler text. The confirm button needs that text before
 * doAction sends the arrival with the current location. Success posts a PlanRefreshEvent, and the
 * @Subscribe handler here finishes the screen on any such event it receives.
 */
package com.mibetra.tms.activity.order

import android.os.Bundle
import android.view.View

import com.mibetra.tms.R
import com.mibetra.tms.activity.base.BaseActivity
import com.mibetra.tms.bean.waybill.LocationUnusualBean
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

class SelectPierActivity : BaseActivity(), View.OnClickListener, ProviderImp.ProviderCallback {
    lateinit var bind: ActivitySelectPierBinding

    /**
     * Assigned only when the provider list comes back non-empty, so every use must check
     * isInitialized first.
     */
    lateinit var providerDialog: ProviderDialog

    /**
     * Stays 0 until a provider is picked in the dialog, and it is sent as is with doAction.
     */
    private var provider_id: Int = 0

    /**
     * Each of these is -1 when its intent extra is missing, and that -1 is passed on to the
     * requests unchanged.
     */
    private var waybill_order_id = -1
    private var waybill_order_type = -1
    private var plan_id = -1

    private var provider_name = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivitySelectPierBinding.inflate(layoutInflater)
        setContentView(bind.root)

        initView()

        initData()
    }

    override fun initView() {
        waybill_order_id = intent.getIntExtra("waybill_order_id", -1)
        waybill_order_type = intent.getIntExtra("waybill_order_type", -1)
        plan_id = intent.getIntExtra("plan_id", -1)
        bind.toolbar.toolbarTitle.text = "确认取货"
        bind.edtOrderCode.setText(intent.getStringExtra("plan_code"))
        bind.toolbar.toolbarBack.setOnClickListener(this)
        bind.layoutSelect.setOnClickListener(this)
        bind.tvSure.setOnClickListener(this)
    }

    private fun initData() {
        // This activity is the callback, so the result comes back through getProviderSuccess or
        // getProviderFailed.
        ProviderImp.getProviderList(this, plan_id, this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.toolbar_back -> {
                finish()
            }
            R.id.layout_select -> {
                //选择堆场
                if (this::providerDialog.isInitialized) {
                    // If the list request failed or returned no providers, the dialog was never
                    // built and this tap does nothing.
                    providerDialog.show()
                }
            }
            R.id.tv_sure -> {
                // tvTiler is filled only by the dialog callback along with provider_id, so empty
                // text means no provider has been chosen yet.
                if (bind.tvTiler.text.isEmpty()) {
                    msg(resources.getString(R.string.select_tiler))
                    return
                }
                doAction()
            }
        }
    }

    override fun getProviderSuccess(providerBean: ProviderBean) {
        // An empty list leaves providerDialog uninitialised rather than showing an empty dialog.
        if (!ListTools.empty(providerBean.list)) {
            providerDialog =
                ProviderDialog(this, providerBean.list) {
                    this.provider_name = it.provider_name
                    this.provider_id = it.provider_id
                    bind.tvTiler.text = this.provider_name
                }
        }
    }

    override fun getProviderFailed(throwable: Throwable?) {
        processError(throwable)
    }

    private fun doAction() {
        // The location is read twice from UserUtils.getAddressInfo, once for longitude and once
        // for latitude, and the chosen provider's id and name travel with it.
        WayBillImp.wayBillPickUpArrive(
            this, waybill_order_id,
            UserUtils.getAddressInfo(this).longitude, UserUtils.getAddressInfo(this).latitude,
            0, null, null, null, null,
            provider_id, provider_name,
            object :
                WayBillImp.WayBillPickUpArriveCallBack {
                override fun WayBillPickUpArriveSuccess(data: LocationUnusualBean) {
                    msg(resources.getString(R.string.arrive_up_success))
                    //刷新
                    if (waybill_order_type == 1) {
                        // Order type 1 posts PlanRefreshEvent(10), and every other type, including
                        // the -1 default, posts PlanRefreshEvent(10, 2).
                        EventBus.getDefault().post(PlanRefreshEvent(10))
                    } else {
                        EventBus.getDefault().post(PlanRefreshEvent(10, 2))
                    }
                }

                override fun WayBillPickUpArriveFailed(throwable: Throwable) {
                    processError(throwable)
                }

            })
    }

    /**
     * This also receives the event this screen posts after a successful arrival, so that is how
     * the screen closes after success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectPierRefresh(event: PlanRefreshEvent) {
        finish()
    }
}
