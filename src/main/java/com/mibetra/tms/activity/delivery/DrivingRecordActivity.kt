/*
 * Shows a driver's sign records as a month calendar header above a list of the status entries for
 * one selected day. initView fills one CalendarDataBean with today's date, the previous month,
 * colours and sizes, then requests the current month's records through getDate. Each success
 * callback indexes the returned days into the bean's map and statusMap under a "year-month-day"
 * key, shows the entries of the clicked day and builds the DrivingRecordHeard header on the first
 * response. When the header pages to another month, that month is stored in the bean and requested
 * again, so results return to the same callback and the bean is the state shared by the activity
 * and the header.
 */
package com.mibetra.tms.activity.delivery

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.mibetra.tms.R
import com.mibetra.tms.activity.base.BaseActivity
import com.mibetra.tms.adapter.delivery.DrivingAdapter
import com.mibetra.tms.bean.delivery.CalendarBean
import com.mibetra.tms.bean.delivery.CalendarDataBean
import com.mibetra.tms.bean.delivery.DrivingBean
import com.mibetra.tms.databinding.ActivityDrivingRecordBinding
import com.mibetra.tms.interfaceImp.mine.DriverImp
import com.mibetra.tms.utils.CalendarUtils
import com.mibetra.tms.utils.DensityUtil
import com.mibetra.tms.widget.DrivingRecordHeard
import java.util.Calendar
import java.util.Date

class DrivingRecordActivity : BaseActivity(), DriverImp.getCarRegistrationListCallback {
    lateinit var bind: ActivityDrivingRecordBinding
    /**
     * Shared calendar state handed to DrivingRecordHeard; it must be filled in initView before any
     * response arrives, because getDriverStatusSuccess reads its map, statusMap and click date.
     */
    lateinit var bean: CalendarDataBean
    lateinit var adapter: DrivingAdapter
    /**
     * Stays null until the first successful response creates it; later responses reuse it.
     */
    private var drivingRecordHeard: DrivingRecordHeard? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(null)
        bind = ActivityDrivingRecordBinding.inflate(
            layoutInflater
        )
        setContentView(bind.root)
        initView()
    }

    override fun initView() {
        bind.titleBar.toolbarTitle.text = getString(R.string.registration_record)
        bind.titleBar.toolbarBack.setOnClickListener { finish() }
        adapter = DrivingAdapter(this)
        bind.recyclerView.layoutManager = LinearLayoutManager(this)
        bind.recyclerView.adapter = adapter
        bean = CalendarDataBean()
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        bean.startWeek = 7
        bean.currentBackColor = ContextCompat.getColor(this, R.color.c_202396fb)
        bean.clickBackColor = ContextCompat.getColor(this, R.color.c_40d27d)
        bean.textColor = ContextCompat.getColor(this, R.color.gray_333)
        bean.textSize = DensityUtil.sp2px(this, 16f)
        bean.backSize = DensityUtil.sp2px(this, 4f)
        bean.itemHeight = DensityUtil.dip2px(this, 40f)
        bean.map = HashMap()
        bean.selectedCurrentTextColor = ContextCompat.getColor(this, R.color.c_2396fb)
        bean.selectedClickTextColor = ContextCompat.getColor(this, R.color.white)
        bean.statusMap = HashMap()
        bean.currentYear = calendar[Calendar.YEAR]
        // Calendar.MONTH is zero-based, so adding 1 gives 1 for January; the bean and the date
        // keys use months 1 to 12.
        bean.currentMonth = calendar[Calendar.MONTH] + 1
        bean.currentDay = calendar[Calendar.DAY_OF_MONTH]
        // The clicked date starts at today, so the first response fills the list with today's
        // entries.
        bean.clickYear = bean.currentYear
        bean.clickMonth = bean.currentMonth
        bean.clickDay = bean.currentDay
        bean.calendarYear = bean.currentYear
        bean.calendarMonth = bean.currentMonth
        // Stepping back one month also rolls the year, so January gives December of the previous
        // year in lastYear and lastMonth.
        calendar.add(Calendar.MONTH, -1)
        bean.lastYear = calendar[Calendar.YEAR]
        bean.lastMonth = calendar[Calendar.MONTH] + 1
        bean.boxWidth = DensityUtil.dip2px(this, 25f)
        bean.boxHeight = DensityUtil.dip2px(this, 25f)
        // The request bounds are built by CalendarUtils from the year and month in the pattern
        // shown, here for the current month.
        val startTime = CalendarUtils.getTodayStartTime(
            "yyyy-MM-dd HH:mm:ss",
            bean.currentYear,
            bean.currentMonth
        )
        val endTime = CalendarUtils.getTodayEndTime(
            "yyyy-MM-dd HH:mm:ss",
            bean.currentYear,
            bean.currentMonth
        )
        getDate(startTime, endTime)
    }

    override fun getDriverStatusSuccess(driverBean: DrivingBean?) {
        val map = bean.map
        val statusMap = bean.statusMap
        // Starts empty, so the adapter is cleared when the response is null or no returned day
        // equals the clicked date.
        var list: List<DrivingBean.ListBean.StatusBean> = ArrayList()
        if (driverBean != null && driverBean.list != null) {
            for (listBean in driverBean.list) {
                var datetime = listBean.datetime
                // Worked example: "Y-03-05" gives substring "-03-05", which becomes "-3-5", so the
                // key is "Y-3-5"; "Y-10-20" has no "-0" and stays as it is, and strings of four
                // characters or fewer are used unchanged.
                if (datetime.length > 4) {
                    // Drop leading zeros of month and day so the key matches the "year-month-day" click format
                    val substring = datetime.substring(4, datetime.length)
                    val replace = substring.replace("-0", "-")
                    datetime = datetime.replace(substring, replace)
                }
                // Built without zero padding so it can match the normalised key.
                val selectedDay = bean.clickYear.toString() + "-" + bean.clickMonth + "-" + bean.clickDay
                // Entries accumulate across months in the shared map; a day returned again
                // overwrites its earlier list and status.
                map[datetime] = listBean.list
                if (datetime == selectedDay) {
                    list = listBean.list
                }
                statusMap[datetime] = listBean.work_sign_type
            }
        }
        adapter.setList(list)
        // The header is built and attached only once; the same instance then receives counts and
        // redraws on later responses.
        if (drivingRecordHeard == null) {
            drivingRecordHeard = DrivingRecordHeard(this, bean)
            drivingRecordHeard!!.setDateChange(object : DrivingRecordHeard.DateChange {
                // Paging stores the shown month in the bean and requests that month, and the
                // result comes back into getDriverStatusSuccess.
                override fun pageChange(year: Int, month: Int) {
                    bean.calendarYear = year
                    bean.calendarMonth = month
                    val startTime = CalendarUtils.getTodayStartTime(
                        "yyyy-MM-dd HH:mm:ss",
                        year,
                        month
                    )
                    val endTime = CalendarUtils.getTodayEndTime(
                        "yyyy-MM-dd HH:mm:ss",
                        year,
                        month
                    )
                    getDate(startTime, endTime)
                }

                // The header supplies the day's list itself; the activity only hands it to the
                // adapter.
                override fun clickDate(calendarBean: CalendarBean, mList: List<DrivingBean.ListBean.StatusBean>?) {
                    adapter.setList(mList)
                }
            })
            bind.recyclerView.addHeaderView(drivingRecordHeard)
            bind.recyclerView.emptyView.visibility = View.GONE
        }
        // Counts are refreshed on every response; with a null response both arguments are null.
        drivingRecordHeard?.setDrivingCount(driverBean?.rest_count, driverBean?.work_count)
        // Later data reaches the header's drawing only when isLastMonth is true.
        if (bean.isLastMonth) {
            drivingRecordHeard?.notifyDataSetChanged()
        }
    }

    fun getDate(startTime: String, endTime: String) {
        // The activity is passed both as the context and as the callback that receives the result.
        DriverImp.getCarRegistrationList(this, startTime, endTime, this)
    }

    override fun getDriverStatusFailed(throwable: Throwable?) {
        processError(throwable)
    }
}
