/*
 * Models a schedule list response whose entries also serve as multi-type list adapter items. Each
 * ScheduleRes carries the server fields plus a mutable type that getItemType reports, so a caller
 * can turn chosen entries into header rows.
 */
package com.mibetra.tms.v2.business.signup.data.res

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 班表列表
 */
data class ScheduleListRes(
    val list: MutableList<ScheduleRes> = mutableListOf()
) {
    data class ScheduleRes(
        val schedule_id: Long = -1, //班表明细id
        val conf_id: Long = -1, //班表主id
        val name: String = "", // 班表名称
        val schedule_date: Long = -1, // 班表日期
        var apply_status: Long = -1,  // 班表审批状态
        val driver_id: Long = -1, // 司机id
        val driver_name: String = "", // 司机名称
        val car_team_id: Long = -1, // 车队id
        val car_team_name: String = "", // 车队名称
        val city_id: Long = -1, // 城市id
        val city_name: String = "", // 城市名称
        val schedule_start_time: String = "", // 班表开始时间
        val schedule_end_time: String = "", // 班表结束时间
        val promise_time: String = "", // 承诺时间
        val sign_time: String = "", // 签到时间
        val status: Long = -1, // 状态
        val created_at: String = "", // 创建时间
        val created_by: String = "", // 创建人id
        val updated_at: String = "", // 更新时间
        val updated_by: String = "" // 更新人id
    ) : MultiItemEntity {
        companion object {
            const val ITEM_TYPE_HEADER = 0
            const val ITEM_TYPE_CONTENT = 1
        }
        /**
         * Defaults to content; set it to ITEM_TYPE_HEADER to render this entry as a header, since
         * getItemType returns whatever is stored here.
         */
        var type = ITEM_TYPE_CONTENT
        override fun getItemType(): Int {
            return type
        }
        /**
         * These fields are declared in the class body, so, like type, they are left out of the
         * data class equals, hashCode, copy and toString.
         */
        var weekString = ""
        var dateString = ""
    }
}
