/*
 * Shows next week's driver sign-up as a two-column grid grouped by day, lets the driver toggle
 * entries and submit them. Network time drives the flow: reqData stores it in curDate and loads
 * any existing applications for next Monday to Sunday. If some exist they are shown as already
 * committed. Otherwise the schedule config is fetched and expanded into one entry per config item
 * per day. convertData keeps the plain list in commitList for submission and feeds the adapter a
 * copy with date header rows inserted.
 */
package com.mibetra.tms.v2.business.signup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.jalnedor.app.arc.utils.ext.AFViewModelLazy
import com.jalnedor.app.arc.utils.ext.lazyAtomic
import com.jalnedor.app.arc.utils.ext.lazyOnUI
import com.mj.common.ui.activity.TitleAndLoadingActivity
import com.mj.common.ui.dialog.ProgressLoadingStateDialog
import com.mj.common.utils.StatusBarColorUtils
import com.mj.common.utils.TimeUtils
import com.mj.common.utils.findColor
import com.mj.common.utils.setOnItemShakeLessClickListener
import com.mj.common.utils.toast
import com.mibetra.tms.R
import com.mibetra.tms.core.App
import com.mibetra.tms.core.ConstantsApi
import com.mibetra.tms.databinding.ActDeliverySignUpBinding
import com.mibetra.tms.databinding.ItemScheduleListHeaderBinding
import com.mibetra.tms.utils.UserUtils
import com.mibetra.tms.v2.business.signup.adapter.ScheduleAdapter
import com.mibetra.tms.v2.business.signup.data.res.ScheduleListRes.ScheduleRes
import com.mibetra.tms.v2.business.signup.vm.DeliverySignUpVM
import java.util.Calendar
import java.util.Date

/**
 * 出车报名
 */
class DeliverySignUpActivity : TitleAndLoadingActivity() {
	companion object {
		fun enter(
			context: Context,
		) {
			context.startActivity(Intent(context, DeliverySignUpActivity::class.java))
		}
	}

	private val vb by lazyAtomic { ActDeliverySignUpBinding.inflate(layoutInflater) }
	override fun getCentreVB(): ViewBinding = vb
	private val vm by AFViewModelLazy(DeliverySignUpVM::class) { activityVMProvider }
	private val progressLoadingStateDialog by lazyAtomic { ProgressLoadingStateDialog.create(this) }

	private val headerViewBinding by lazyOnUI { ItemScheduleListHeaderBinding.inflate(layoutInflater) }
	private val adapter = ScheduleAdapter()
	private var curDate: Date = Date() // 服务器当前时间
	private var commitList: List<ScheduleRes>? = null // 提交的报名信息

	override fun bindData() {
		with(vm) {
			// A retry from the loading state fetches network time again, so it reruns the whole
			// flow through reqData.
			bindInitLoadingEvent(vm = this, true) { TimeUtils.getNetworkTime(lifecycleOwner = this@DeliverySignUpActivity, ::reqData) }
			progressLoadingStateDialog.bindCommitLoadingEvent(owner = this@DeliverySignUpActivity, normalCommitOrFetchState)
			TimeUtils.getNetworkTime(lifecycleOwner = this@DeliverySignUpActivity, ::reqData)
			scheduleApplyList.observe(this@DeliverySignUpActivity) { list ->
				if (list.isNotEmpty()) {
					// Sorting by date matters because convertData adds a header only when the date
					// changes, so unsorted data would repeat headers for a date.
					val sortedList = list.sortedBy { it.schedule_date }
					convertData(sortedList)
					setCommitHintState(true)
				} else {
					// An empty result means nothing has been submitted for the week yet, so the
					// config is loaded as a template and the committed hint is hidden.
					getScheduleConfig(UserUtils.getToken(this@DeliverySignUpActivity), UserUtils.getDriverId(this@DeliverySignUpActivity))
					setCommitHintState(false)
				}
			}
			scheduleConfigList.observe(this@DeliverySignUpActivity) { list ->
				val listPrepareForCommit = mutableListOf<ScheduleRes>()
				val driverId = UserUtils.getDriverId(this@DeliverySignUpActivity)
				val userName = App.get().userInfo.username
				// For example, 3 config items give 7 × 3 = 21 entries, all pre-marked with
				// apply_status 1 and stamped with this driver.
				for (i in 1..7) {
					// Relies on curDate having been set by reqData before the config arrives.
					val scheduleDate = TimeUtils.getNextWeekDayInt(i, curDate) // 从下周一到下周日
					for (item in list.orEmpty()) {
						listPrepareForCommit.add(item.copy(
							apply_status = 1L,
							schedule_date = scheduleDate.toLong(),
							driver_id = driverId.toLong(),
							driver_name = userName,
						))
					}
				}
				convertData(listPrepareForCommit)
			}
			commitResult.observe(this@DeliverySignUpActivity) {
				"提交成功".toast()
				setCommitHintState(true)
				setCommitBtnState(false)
			}
		}
	}

	override fun init(savedInstanceState: Bundle?) {
		StatusBarColorUtils.switchStatusBarTextColor(this, true)
		titleBar.setTitleText("出车报名")
		titleBar.setRightText("考勤记录", findColor(R.color.c_2396fb))
		titleBar.rightView?.setOnClickListener {
			AttendanceRecordActivity.enter(context = this)
		}
		adapter.addHeaderView(headerViewBinding.root)
		adapter.setOnItemShakeLessClickListener { _, position ->
			val item = adapter.data[position]
			// Header rows built by convertData carry no apply status and are not toggled.
			if (item.itemType == 0) return@setOnItemShakeLessClickListener
			// Not-yet and cancelled both become done, and done becomes cancelled. Any other status
			// is left unchanged.
			val applyStatus = when (item.apply_status) {
				ConstantsApi.SCHEDULE_APPLY_STATUS_NOT_YET, ConstantsApi.SCHEDULE_APPLY_STATUS_CANCEL -> ConstantsApi.SCHEDULE_APPLY_STATUS_DONE
				ConstantsApi.SCHEDULE_APPLY_STATUS_DONE -> ConstantsApi.SCHEDULE_APPLY_STATUS_CANCEL
				else -> item.apply_status
			}
			// The adapter holds the same objects as commitList, so this change is also what gets
			// submitted.
			item.apply_status = applyStatus
			adapter.notifyDataSetChanged()
			setCommitBtnState(true)
		}
		val manager = GridLayoutManager(this, 2)
		manager.spanSizeLookup = object: GridLayoutManager.SpanSizeLookup() {
			override fun getSpanSize(position: Int): Int {
				// Position 0 is the adapter header view, so data index is position − 1. Date
				// header rows (type 0) span both columns, and schedule items take one.
				return if (position == 0 || adapter.data[position - 1].type == 0) 2 else 1
			}
		}
		vb.rvSailingsList.adapter = adapter
		vb.rvSailingsList.layoutManager = manager
		vb.tvCommit.setOnClickListener {
			// commitList is null until convertData has run once, so a tap before that does
			// nothing.
			commitList?.let {
				vm.commitScheduleApply(UserUtils.getToken(this), it)
			}
		}
	}

	private fun reqData(date: Date) {
		this.curDate = date
		vm.getScheduleApply(UserUtils.getToken(this), UserUtils.getDriverId(this), TimeUtils.getNextWeekMondayInt(date), TimeUtils.getNextWeekSundayInt(date))
	}

	private fun convertData(scheduleBeanList: List<ScheduleRes>) { // 根据原始数据构建 ui 列表
		commitList = scheduleBeanList // 记下提交的数据
		val convertedList = mutableListOf<ScheduleRes>()
		// −1 never matches a real date, so the first item always gets a header.
		var dateTemp = -1L
		scheduleBeanList.forEach {
			if (it.schedule_date != dateTemp) {
				val calendar = TimeUtils.numberDateToCalendar(it.schedule_date)
				convertedList.add(ScheduleRes().apply {
					weekString = TimeUtils.getWeekOfDate(calendar.time)
					// Calendar months are zero-based, hence +1. For example, MONTH 0 on day 5 of
					// 2024 gives "2024-1-5".
					dateString = "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}-${calendar.get(Calendar.DAY_OF_MONTH)}"
					type = 0
				})
				dateTemp = it.schedule_date
			}
			convertedList.add(it)
		}
		adapter.setNewData(convertedList)
	}

	private fun setCommitHintState(isCommitted: Boolean) {
		headerViewBinding.tvCommitHint.visibility = if (isCommitted) View.VISIBLE else View.GONE
		vb.tvCommitRemind.visibility = if (isCommitted) View.GONE else View.VISIBLE
	}

	private fun setCommitBtnState(enable: Boolean) {
		// Both the background colour and the enabled flag change together, so the button's look
		// matches whether it can be clicked.
		val bgColor = if (enable) findColor(R.color.color_main) else findColor(R.color.color_DDDDDD)
		vb.tvCommit.buildShape().setSolidColorInt(bgColor)
		vb.tvCommit.isEnabled = enable
	}
}
