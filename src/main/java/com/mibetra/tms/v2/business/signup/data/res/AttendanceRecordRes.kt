/*
 * Models the attendance query response as nested data classes: a summary of counts plus a per-day
 * list, where each day holds its schedule entries. Every field has a default, so a partially
 * filled response still constructs.
 */
package com.mibetra.tms.v2.business.signup.data.res

/**
 * 考勤记录 查询返回
 */
data class AttendanceRecordRes(
    /**
     * 工时概要(默认-1)
     */
    val summary: AttendanceSummaryRes = AttendanceSummaryRes(),
    /**
     * 每日工时详情
     */
    val list: MutableList<AttendanceDateRes> = mutableListOf()
) {

    /**
     * Counts default to -1 rather than 0, so an unset summary differs from one with zero
     * occurrences.
     */
    data class AttendanceSummaryRes(
        /**
         * 出勤
         */
        val work: Long = -1L,
        /**
         * 请假
         */
        val leave: Long = -1L,
        /**
         * 迟到
         */
        val late: Long = -1L,
        /**
         * 旷工
         */
        val absenteeism: Long = -1L
    )

    /**
     * The date stays a raw Long here; nothing in this class formats it into text.
     */
    data class AttendanceDateRes(
        /**
         * 考勤日期
         */
        val date: Long = -1L,
        /**
         * 司机id
         */
        val driver_id: Long = -1L,
        /**
         * 排班工时详情
         */
        val schedules: MutableList<AttendanceScheduleRes> = mutableListOf()
    ) {
        /**
         * Status fields stay raw Long codes with no mapping to labels, while sign-in and sign-out
         * times are already strings.
         */
        data class AttendanceScheduleRes(
            /**
             * 班次
             */
            val name: String = "",
            /**
             * 排班状态
             */
            val schedule_status: Long = -1L,
            /**
             * 签到状态
             */
            val schedule_sign_status: Long = -1L,
            /**
             * 申诉状态
             */
            val apply_status: Long = -1L,
            /**
             * 签到时间
             */
            val start_time: String = "",
            /**
             * 签退时间
             */
            val end_time: String = ""
        )
    }

}
