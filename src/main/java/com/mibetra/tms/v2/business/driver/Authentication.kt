/*
 * Keeps the driver's granted permission identifiers in a process-wide object and checks them, and
 * hasActionPermission maps a waybill status to the permission for that step.
 */
package com.mibetra.tms.v2.business.driver

import com.mibetra.tms.core.ConstantsApi

object Authentication {

    /**
     * Starts empty, so every hasPermission check returns false until a list is assigned.
     */
    var permissionList: List<String> = listOf()

    @JvmStatic
    fun hasPermission(@Permission permission: String): Boolean {
        return permissionList.contains(permission)
    }

    @JvmStatic
    fun hasActionPermission(status: Int): Boolean {
        // Only these five statuses are checked. Any other status returns true, even before
        // permissions are loaded.
        return when (status) {
            ConstantsApi.WAY_BILL_ORDER_PICKING_UP -> {
                hasPermission(Permission.LOCATION_PICK_UP)
            }
            ConstantsApi.WAY_BILL_ORDER_WAITING_FOR_LOADING -> hasPermission(Permission.LOCATION_CAR_LOADING)
            ConstantsApi.WAY_BILL_ORDER_WAITING_FOR_DEPARTURE -> hasPermission(Permission.LOCATION_CAR_START)
            ConstantsApi.WAY_BILL_ORDER_DELIVERY_IN_PROGRESS -> hasPermission(Permission.LOCATION_DELIVERED)
            ConstantsApi.WAY_BILL_ORDER_HAS_DELIVERED -> hasPermission(Permission.LOCATION_RECEIVED)
            else -> true
        }
    }

}
