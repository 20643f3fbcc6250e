/*
 * setRangDate must come before setPicker, since setPicker builds every adapter from the range
 * fields. After that, the year listener rebuilds the month wheel and then the day wheel, and the
 * month listener rebuilds the day wheel. Each listener then reports the date. A wheel index
 * becomes a value by adding startYear, minMonth or minDay, and updateMonth and updateDay refresh
 * those offsets whenever they rebuild a wheel.
 */
package com.mibetra.tms.v2.utils

import com.bigkoo.pickerview.adapter.WheelAdapter
import com.bigkoo.pickerview.lib.WheelView
import java.util.Calendar
import java.util.Date

/**
 * 年、月、日三个滚轮联动选日期：可选范围由 setRangDate 限定，月份和天数随所选年月变化，
 * 每次选中变化后把当前日期回调给 onChange。月份对外与 Calendar 一致从 0 开始。
 */
class WheelViewHelper(
    private val wvYear: WheelView,
    private val wvMonth: WheelView,
    private val wvDay: WheelView,
    private val onChange: (Date) -> Unit
) {

    /**
     * Lets each style setter apply one value to all three wheels.
     */
    private val wheels = listOf(wvYear, wvMonth, wvDay)

    // 范围内的年月日，月为 1..12
    private var startYear = 1900
    /**
     * Without setRangDate the range covers the whole of years 1900 to 2100.
     */
    private var startMonth = 1
    private var startDay = 1
    private var endYear = 2100
    private var endMonth = 12
    private var endDay = 31

    // 月、日滚轮第 0 项对应的值
    private var minMonth = 1
    /**
     * selectedMonth and selectedDay read these, so they change in the same call that replaces the
     * wheel's adapter.
     */
    private var minDay = 1

    /**
     * Only visibility changes; the hidden day wheel keeps its adapter and its current item still
     * feeds getSelectedDate.
     */
    fun setDayWheelViewVisibility(visibility: Int) {
        wvDay.visibility = visibility
    }

    fun setLabels(year: String, month: String, day: String) {
        wvYear.setLabel(year)
        wvMonth.setLabel(month)
        wvDay.setLabel(day)
    }

    fun setCyclic(cyclic: Boolean) = wheels.forEach { it.setCyclic(cyclic) }

    fun setDividerColor(color: Int) = wheels.forEach { it.setDividerColor(color) }

    fun setLineSpacingMultiplier(multiplier: Float) = wheels.forEach { it.setLineSpacingMultiplier(multiplier) }

    fun setContentTextSize(size: Float) = wheels.forEach { it.setTextSize(size) }

    fun setTextGravity(gravity: Int) = wheels.forEach { it.setGravity(gravity) }

    fun setTextColorOut(color: Int) = wheels.forEach { it.setTextColorOut(color) }

    fun setTextColorCenter(color: Int) = wheels.forEach { it.setTextColorCenter(color) }

    fun isCenterLabel(isCenterLabel: Boolean) = wheels.forEach { it.isCenterLabel(isCenterLabel) }

    /**
     * 可选范围（含两端）
     */
    fun setRangDate(start: Calendar, end: Calendar) {
        startYear = start[Calendar.YEAR]
        // Calendar months run 0 to 11; adding 1 stores them as 1 to 12, matching the wheel values.
        startMonth = start[Calendar.MONTH] + 1
        startDay = start[Calendar.DAY_OF_MONTH]
        endYear = end[Calendar.YEAR]
        endMonth = end[Calendar.MONTH] + 1
        endDay = end[Calendar.DAY_OF_MONTH]
    }

    /**
     * 初始选中的日期（超出范围时取范围边界），month 从 0 开始
     */
    fun setPicker(year: Int, month: Int, day: Int) {
        wvYear.setAdapter(NumberAdapter(startYear, endYear))
        // Out-of-range years clamp: with a range of 2020 to 2025, year 2030 selects index 5, which
        // is 2025.
        wvYear.setCurrentItem(year.coerceIn(startYear, endYear) - startYear)
        // Order matters: updateMonth reads the year wheel and updateDay reads the month wheel, so
        // each must be set before the next.
        updateMonth(month + 1)
        updateDay(day)
        wvYear.setOnItemSelectedListener {
            // The old month and day are read before rebuilding, so they are kept where still
            // valid; a day of 29 in February becomes 28 when moving to a non-leap year.
            updateMonth(selectedMonth())
            updateDay(selectedDay())
            onChange(getSelectedDate())
        }
        wvMonth.setOnItemSelectedListener {
            // Switching from a 31st to a 30-day month clamps the day to 30.
            updateDay(selectedDay())
            onChange(getSelectedDate())
        }
        wvDay.setOnItemSelectedListener { onChange(getSelectedDate()) }
        // Reports the initial date once, without waiting for a scroll.
        onChange(getSelectedDate())
    }

    /**
     * 当前选中日期的 0 点
     */
    fun getSelectedDate(): Date {
        val calendar = Calendar.getInstance()
        // clear() zeroes the time fields, so the Date is local midnight of the selected day.
        calendar.clear()
        // Back to Calendar's 0-based month.
        calendar.set(selectedYear(), selectedMonth() - 1, selectedDay())
        return calendar.time
    }

    private fun selectedYear() = startYear + wvYear.getCurrentItem()

    private fun selectedMonth() = minMonth + wvMonth.getCurrentItem()

    private fun selectedDay() = minDay + wvDay.getCurrentItem()

    /**
     * 按所选年份重建月份滚轮，尽量保持原来的月份
     */
    private fun updateMonth(month: Int) {
        val year = selectedYear()
        // Only the start year begins at startMonth; with startMonth 6 that year offers months 6 to
        // 12, and other years 1 to 12.
        minMonth = if (year == startYear) startMonth else 1
        val maxMonth = if (year == endYear) endMonth else 12
        wvMonth.setAdapter(NumberAdapter(minMonth, maxMonth))
        // The index is the clamped month minus minMonth: month 3 with minMonth 6 clamps to 6,
        // which is index 0.
        wvMonth.setCurrentItem(month.coerceIn(minMonth, maxMonth) - minMonth)
    }

    /**
     * 按所选年月重建日滚轮（大小月、闰年），尽量保持原来的日
     */
    private fun updateDay(day: Int) {
        val year = selectedYear()
        val month = selectedMonth()
        val calendar = Calendar.getInstance()
        calendar.clear()
        // Setting the first of the month lets getActualMaximum report that month's length, such as
        // 29 for February in a leap year.
        calendar.set(year, month - 1, 1)
        // The lower bound applies only when both the year and the month equal the range start.
        minDay = if (year == startYear && month == startMonth) startDay else 1
        val maxDay = if (year == endYear && month == endMonth) {
            endDay
        } else {
            calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        }
        wvDay.setAdapter(NumberAdapter(minDay, maxDay))
        // A day of 31 in a 30-day month selects 30.
        wvDay.setCurrentItem(day.coerceIn(minDay, maxDay) - minDay)
    }

    /**
     * min..max 的连续整数
     */
    private class NumberAdapter(private val min: Int, private val max: Int) : WheelAdapter<Int> {
        /**
         * Inclusive count: 6 to 12 gives 7 items.
         */
        override fun getItemsCount(): Int = max - min + 1

        override fun getItem(index: Int): Int = min + index

        /**
         * Inverse of getItem: the value minus min.
         */
        override fun indexOf(o: Int): Int = o - min
    }
}
