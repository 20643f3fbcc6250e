/*
 * Declares a text-only view of a record: every getter returns a String, so each implementation
 * turns its raw fields into display text itself.
 */
package com.mibetra.tms.v2.business.signup.data

/**
 * 请假记录 的数据公共抽象方式
 *
 */
interface IRecord {

    /**
     * 日期
     */
    fun getDate(): String

    /**
     * 排班时间
     */
    fun getSchedule(): String

    /**
     * 类型
     */
    fun getType(): String

    /**
     * 状态
     */
    fun getState(): String

    /**
     * Type codes are Long and review codes are String, matching the field types they are compared
     * against in implementations.
     */
    companion object {
        /**
         * 迟到
         */
        const val TYPE_LATE = 2L

        /**
         * 旷工
         */
        const val TYPE_ABSENTEEISM = 3L

        /**
         * 待审核
         */
        const val REVIEW_WAIT = "15"

        /**
         * 审核通过
         */
        const val REVIEW_PASS = "10"

        /**
         * 审核拒绝
         */
        const val REVIEW_REFUSE = "5"
    }

}
