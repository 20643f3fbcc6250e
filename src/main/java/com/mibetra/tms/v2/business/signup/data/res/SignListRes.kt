/*
 * Holds a sign-in record list in which each SignRes adapts its raw response fields to the IRecord
 * string getters. The numeric promise date becomes formatted text, the schedule name passes
 * through, the time part is split out of real_time, and the numeric status maps to a fixed label.
 */
package com.mibetra.tms.v2.business.signup.data.res

import com.mj.common.utils.TimeUtils
import com.mibetra.tms.core.ConstantsApi
import com.mibetra.tms.v2.business.signup.data.IRecord

data class SignListRes(
    val list: MutableList<SignRes> = mutableListOf()
) {
    /**
     * 签到记录
     * @param promise_date 预定时间
     * @param schedule_conf_name 班表名称
     * @param schedule_conf_id 班表主id
     * @param real_time 签到时间
     * @param sign_status 签到状态
     */
    data class SignRes(
        val promise_date: Long = -1,
        val schedule_conf_name: String = "",
        val schedule_conf_id: Long = -1,
        val real_time: String = "",
        val sign_status: Long = -1
    ) : IRecord {
        override fun getDate(): String {
            // promise_date is converted to a Calendar and its time is then formatted; the -1
            // default is not checked before conversion.
            return TimeUtils.getTimeText(TimeUtils.numberDateToCalendar(promise_date).time)
        }

        override fun getSchedule(): String {
            return schedule_conf_name
        }

        override fun getType(): String {
            // Splits on single spaces and keeps only the second piece, so "day 08:30" gives
            // "08:30"; a value with no space yields an empty string.
            val list = real_time.split(" ")
            return if (list.size > 1) {
                list[1]
            } else {
                ""
            }
        }

        override fun getState(): String {
            // Any code matching none of the three status constants gives an empty label.
            return when (sign_status) {
                ConstantsApi.SCHEDULE_SIGN_STATUS_NOT_YET -> "\u672a\u7b7e\u5230"
                ConstantsApi.SCHEDULE_SIGN_STATUS_DONE -> "\u5df2\u7b7e\u5230"
                ConstantsApi.SCHEDULE_SIGN_STATUS_LATE -> "\u8fdf\u5230"
                else -> ""
            }
        }
    }
}
