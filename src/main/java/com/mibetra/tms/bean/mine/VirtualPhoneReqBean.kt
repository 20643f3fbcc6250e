/*
 * Holds a role type, driver id, optional waybill order code and page type name as one immutable
 * value.
 */
package com.mibetra.tms.bean.mine

data class VirtualPhoneReqBean(
    val roleType: Int,
    val driverId: Int,
    val waybillOrderCode: String?,
    val pageTypeName: String
)
