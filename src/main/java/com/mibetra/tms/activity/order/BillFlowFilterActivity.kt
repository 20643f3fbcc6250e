/*
 * Gathers bill flow filter criteria and hands them back to the calling screen as a
 * BillFlowFilterBean result. initView defaults the driver to the logged-in driver and maps the
 * radio group to isReturn, and initData then loads the teammates. When that succeeds, an
 * OnlyFilterDialog is built whose selection replaces the driver. The date row opens a
 * TimeFilterDialog for the range. Confirming packs everything into the result with RESULT_OK and
 * finishes, while the toolbar back finishes without setting a result.
 */
package com.mibetra.tms.activity.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.mibetra.tms.R
import com.mibetra.tms.activity.base.BaseActivity
import com.mibetra.tms.bean.mine.DriverBean
import com.mibetra.tms.bean.mine.DriverItemBean
import com.mibetra.tms.bean.waybill.BillFlowFilterBean
import com.mibetra.tms.databinding.ActivityBillFlowFilterBinding
import com.mibetra.tms.interfaceImp.mine.DriverImp
import com.mibetra.tms.utils.UserUtils
import com.mibetra.tms.widget.TimeFilterDialog
import com.mibetra.tms.widget.dialog.OnlyFilterDialog

class BillFlowFilterActivity : BaseActivity(), View.OnClickListener, OnlyFilterDialog.OnSelectCallBack,
    DriverImp.DriverCallback {
    lateinit var bind: ActivityBillFlowFilterBinding
    lateinit var timeFilterDialog: TimeFilterDialog
    lateinit var onlyFilterDialog: OnlyFilterDialog
    /**
     * sTime and eTime stay empty until a range is confirmed and are returned empty otherwise.
     */
    private var sTime: String = ""
    private var eTime: String = ""
    /**
     * Starts as the logged-in driver's id from initView; onSelect replaces it.
     */
    private var driver_id: Int = 0
    /**
     * 0 when neither option is checked, 1 for rb_with, 2 for rb_without.
     */
    private var isReturn: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityBillFlowFilterBinding.inflate(layoutInflater)
        setContentView(bind.root)
        initView()
        initData()
    }

    override fun initView() {
        bind.toolbar.toolbarTitle.text = getString(R.string.filter)

        driver_id = UserUtils.getDriverId(this)

        bind.toolbar.toolbarBack.setOnClickListener(this)
        bind.layoutDate.setOnClickListener(this)
        bind.layoutDriver.setOnClickListener(this)
        bind.tvFilterSure.setOnClickListener(this)
        // Checking rb_without sets 2; a cleared group reports -1, which falls to else and sets 0.
        bind.radioGroup.setOnCheckedChangeListener { _, checkId ->
            isReturn = when (checkId) {
                R.id.rb_with -> 1
                R.id.rb_without -> 2
                else -> 0
            }
        }
    }

    private fun initData() {
        DriverImp.getDriverTeamMate(this,this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.toolbar_back -> finish()
            R.id.layout_driver -> {
                // The dialog exists only after the teammate request has succeeded.
                if (::onlyFilterDialog.isInitialized) onlyFilterDialog.show()
            }
            R.id.layout_date -> {
                // A new dialog is made on each tap with the current range, so it opens with the
                // last confirmed values.
                timeFilterDialog = TimeFilterDialog(this, sTime, eTime)
                timeFilterDialog.setCallback(object : TimeFilterDialog.TimeFliterCallBack {
                    override fun onPositive(stime: String, etime: String) {
                        sTime = stime
                        eTime = etime
                        // The label joins the two chosen strings with " - ".
                        bind.tvDate.text = sTime + " - " + eTime
                        timeFilterDialog.dismiss()
                    }

                    override fun onNagative() {
                        timeFilterDialog.dismiss()
                    }
                })
                timeFilterDialog.show()

            }
            R.id.tv_filter_sure -> {
                val order_sn = bind.edtOrderCode.text.toString()
                // Arguments in order: order_sn (possibly empty), driver_id, sTime, eTime, a fixed
                // 1 and isReturn.
                val bean = BillFlowFilterBean(
                    order_sn, driver_id,
                    sTime, eTime, 1, isReturn
                )
                val intent = Intent()
                // The bean is Serializable, so the Serializable putExtra overload is used. The
                // caller reads the bean back under "bill_flow_filter".
                intent.putExtra("bill_flow_filter", bean)
                // The back button calls finish() without setResult, so the caller then gets the
                // default RESULT_CANCELED.
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * Called by OnlyFilterDialog when a teammate is picked.
     */
    override fun onSelect(bean: DriverItemBean) {
        bind.tvDriver.text = bean.driver_name
        driver_id = bean.driver_id
    }

    override fun getDriverSuccess(driverBean: DriverBean?) {
        val list = driverBean?.list
        // The dialog is built even when driverBean or its list is null; the list is passed on as
        // is.
        onlyFilterDialog = OnlyFilterDialog(this, list, this)
    }

    override fun getDriverFailed(throwable: Throwable?) {
        // On failure no dialog is built, so the driver row stays inert and driver_id keeps the
        // logged-in driver.
        processError(throwable)
    }


}
