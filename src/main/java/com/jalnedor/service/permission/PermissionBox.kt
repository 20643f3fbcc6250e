/*
 * Entry point for runtime permission checks and requests. A Builder captures the activity's or
 * fragment's FragmentManager. Its request finds or adds one headless PermissionFragment under a
 * fixed tag and hands it a PermissionRequestData, which the fragment launches and later resolves
 * into callbacks. Below API 23, request calls allGranted straight away without asking. checkAll
 * and isGranted only query the current grant state and never prompt.
 */
package com.jalnedor.service.permission

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * 权限管理
 */

object PermissionBox {

    fun with(fragmentActivity: FragmentActivity) = Builder(fragmentActivity)

    fun with(fragment: Fragment) = Builder(fragment)

    /**
     * 查看当前app的权限授予情况
     * @return 未授权的权限名
     */
    fun checkAll(context: Context, vararg perNames: String): ArrayList<String> {
        // Returns the denied names in the order given; an empty result means all are granted,
        // including when no names are passed.
        return arrayListOf<String>().also {
            for (perName in perNames) {
                if (!isGranted(context, perName)) it.add(perName)
            }
        }
    }

    /**
     * 查看某个权限是否授予
     * @return true 已授权
     */
    fun isGranted(context: Context, perName: String): Boolean {
        return PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, perName)
    }

    /**
     * 权限是否被系统策略撤销，低于23的版本始终返回false
     */
    fun isRevoked(activity: FragmentActivity, permission: String): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.packageManager.isPermissionRevokedByPolicy(permission, activity.packageName)
        } else {
            false
        }
    }

    private fun getPermissionFragment(fm: FragmentManager): PermissionFragment {
        val tag = PermissionFragment.TAG
        var fragment = fm.findFragmentByTag(tag) as PermissionFragment?
        if (fragment == null) {
            fragment = PermissionFragment()
            // Committing now makes the fragment findable by tag at once, so a second call on the
            // same manager reuses it instead of adding a duplicate.
            fm.beginTransaction().add(fragment, tag).commitNowAllowingStateLoss()
        }
        return fragment
    }

    class Builder {
        private val fragManager: FragmentManager

        constructor(fragmentActivity: FragmentActivity) {
            fragManager = fragmentActivity.supportFragmentManager
        }

        constructor(fragment: Fragment) {
            // The child manager ties the request fragment to this fragment rather than to its
            // activity.
            fragManager = fragment.childFragmentManager
        }

        fun request(
            pNames: Array<String>,
            eachResult: ((PermissionBean) -> Unit)? = null,
            noPermissionCallback: ((PermitList, RefuseList) -> Unit)? = null,
            allGranted: () -> Unit
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val requestData = PermissionRequestData(pNames.asList(), eachResult, noPermissionCallback, allGranted)
                getPermissionFragment(fragManager).easyRequestPermissions(requestData)
            } else {
                allGranted()
            }
        }

        /**
         * Shorthand without eachResult: onDenied becomes noPermissionCallback and onGranted
         * becomes allGranted.
         */
        fun request(vararg pNames: String, onDenied: ((PermitList, RefuseList) -> Unit)? = null, onGranted: () -> Unit) =
            request(arrayOf(*pNames), noPermissionCallback = onDenied, allGranted = onGranted)
    }
}
