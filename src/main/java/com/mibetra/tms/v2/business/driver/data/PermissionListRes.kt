/*
 * Response payload with a driver id (-1 by default) and the permission identifiers.
 */
package com.mibetra.tms.v2.business.driver.data

data class PermissionListRes(
    val driver_id: Long = -1,
    val driver_pri_uuids: MutableList<String> = mutableListOf()
)
