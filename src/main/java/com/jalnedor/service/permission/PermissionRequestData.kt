/*
 * Holds one request's permission names and callbacks; both list aliases share one element type.
 */
package com.jalnedor.service.permission

typealias PermitList = List<PermissionBean>
typealias RefuseList = List<PermissionBean>

class PermissionRequestData(
    val permissions: List<String>,
    val eachResult: ((PermissionBean) -> Unit)?,
    val leastOneReject: ((PermitList, RefuseList) -> Unit)?,
    val allGranted: (() -> Unit)?
)
