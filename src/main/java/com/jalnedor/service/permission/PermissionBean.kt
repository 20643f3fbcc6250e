package com.jalnedor.service.permission

/**
 * @param accept 用户当前接受了此权限
 * @param shouldShowRequest 用户拒绝了，但仍可以请求
 */
data class PermissionBean(val name: String, val accept: Boolean = false, val shouldShowRequest: Boolean = false)
