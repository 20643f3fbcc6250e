/*
 * Holds the leave and appeal list response and adapts each entry to IRecord. Entries keep their
 * raw date, type and status, and the IRecord getters translate them into display text on each
 * call.
 */
package com.mibetra.tms.v2.business.signup.data.res

import com.mj.common.utils.TimeUtils
import com.mibetra.tms.v2.business.signup.data.IRecord

/**
 * 请假和申诉 列表 返回
 */
data class LeaveAndAppealListRes(
    val list: MutableList<LeaveAndAppealRes> = mutableListOf()
) {

    data class LeaveAndAppealRes(
        /**
         * 日期
         */
        @get:JvmName("getDate_2")
        val date: Long = -1L,
        /**
         * 排班名称
         */
        val schedule_name: String = "",
        /**
         * 类型
         */
        @get:JvmName("getType_2")
        val type: Long = -1L,
        /**
         * 待审核(15)、审核通过(10)、已驳回(5)
         */
        val status: String = "-1"

    ) : IRecord {
        override fun getDate(): String {
            // The numeric date becomes a Calendar, whose Date is then formatted by getTimeText.
            return TimeUtils.getTimeText(TimeUtils.numberDateToCalendar(date).time)
        }

        override fun getSchedule(): String {
            return schedule_name
        }

        override fun getType(): String {
            // Only late (2) and absenteeism (3) get a label; any other type, including the default
            // -1, yields an empty string.
            return when (type) {
                IRecord.TYPE_LATE -> {
                    "迟到"
                }
                IRecord.TYPE_ABSENTEEISM -> {
                    "旷工"
                }
                else -> ""
            }
        }

        override fun getState(): String {
            // status is compared as a string, so "15", "10" and "5" map to labels, while anything
            // else, including the default "-1", yields an empty string.
            return when (status) {
                IRecord.REVIEW_WAIT -> {
                    "待审核"
                }
                IRecord.REVIEW_PASS -> {
                    "审核通过"
                }
                IRecord.REVIEW_REFUSE -> {
                    "已驳回"
                }
                else -> ""
            }
        }
    }

}
