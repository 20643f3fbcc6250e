package com.mibetra.tms.v2.business.driver

object Authentication {

    /**
     * Starts empty, so hasPermission returns false until a list is assigned.
     */
    var permissionList: List<String> = listOf()

    @JvmStatic
    fun hasPermission(@Permission permission: String): Boolean {
        return permissionList.contains(permission)
    }

    @JvmStatic
    fun hasActionPermission(status: Int): Boolean {
        // Status codes without a mapped permission are always allowed.
        return when (status) {
            10 -> {
                hasPermission(Permission.LOCATION_PICK_UP)
            }
            15 -> hasPermission(Permission.LOCATION_CAR_LOADING)
            20 -> hasPermission(Permission.LOCATION_CAR_START)
            25 -> hasPermission(Permission.LOCATION_DELIVERED)
            30 -> hasPermission(Permission.LOCATION_RECEIVED)
            else -> true
        }
    }

}
