/*
 * Models a response holding a date and a list of schedules, each adapted to ISailings so it can be
 * shown by its id and a one-line label carrying a late or absence mark.
 */
package com.mibetra.tms.v2.business.signup.data.res

import com.mibetra.tms.core.ConstantsApi
import com.mibetra.tms.v2.business.signup.data.ISailings

data class SailingsLateListRes(
    val date: Long = -1,
    val schedules: MutableList<SailingsLateRes> = mutableListOf()
) {
    data class SailingsLateRes(
        val name: String = "",// 班次名称
        val id: Long = -1,// 班次ID
        val schedule_status: Long = -1,
        val schedule_sign_status: Long = -1,// 签到状态
        val start_time: String = "",// 开始时间
        val end_time: String = ""// 结束时间
    ) : ISailings {

        override fun getSailingsId(): Long {
            return id
        }

        override fun getSailingsName(): String {
            // The late sign-status check takes priority over the absence check; if neither
            // constant matches, the suffix is empty and the label ends with a space.
            val attendanceStatus =
                if (schedule_sign_status == ConstantsApi.SCHEDULE_SIGN_STATUS_LATE) "迟到" else if (schedule_status == ConstantsApi.SCHEDULE_STATUS_ABSENTEEISM) "旷工" else ""

            return "$name $start_time-$end_time $attendanceStatus"
        }
    }
}
