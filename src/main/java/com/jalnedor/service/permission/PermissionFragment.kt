/*
 * Headless fragment that runs one permission request at a time through the Activity Result API.
 * easyRequestPermissions stores the pending request and launches it if the fragment is already
 * created; otherwise onCreate launches it. The result callback clears the pending request and
 * builds a PermissionBean per name. It then calls either allGranted or leastOneReject.
 */
package com.jalnedor.service.permission

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

class PermissionFragment : Fragment() {

    private var permissionRequestData: PermissionRequestData? = null

    fun easyRequestPermissions(requestData: PermissionRequestData) {
        // While a request is pending, a new one gets leastOneReject with two empty lists and is
        // dropped; debug builds then throw.
        if (permissionRequestData != null) {
            requestData.leastOneReject?.invoke(emptyList(), emptyList())
            context?.let { if (DebugUtils.isAppDebug(it)) throw RuntimeException("不允许连续多次请求权限") }
            return
        }
        permissionRequestData = requestData
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED))
            startPermissionResult.launch(requestData.permissions.toTypedArray())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 上述逻辑保证单实例Fragment, 不需要对configuration change引起的重建做处理
        retainInstance = true

        permissionRequestData?.let {
            startPermissionResult.launch(it.permissions.toTypedArray())
        }
    }

    /**
     * Registered in a property initializer, because the Activity Result API requires registration
     * before the fragment is created.
     */
    private val startPermissionResult: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) map@{ permissions ->

            val requestData = permissionRequestData ?: return@map
            permissionRequestData = null

            var totalAccept = true
            val refuse = arrayListOf<PermissionBean>()
            val permit = arrayListOf<PermissionBean>()
            requestData.permissions.forEach {
                val permission = if (permissions[it] == true) {
                    PermissionBean(it, accept = true)
                } else {
                    // True marks a refusal that can still be requested again.
                    val shouldShowRequest = shouldShowRequestPermissionRationale(it)
                    PermissionBean(it, accept = false, shouldShowRequest = shouldShowRequest)
                }
                requestData.eachResult?.invoke(permission)
                if (permission.accept) {
                    permit.add(permission)
                } else {
                    refuse.add(permission)
                    totalAccept = false
                }
            }
            // Example: for names A and B where only B is refused, eachResult fires for both, then
            // leastOneReject gets permit [A] and refuse [B].
            if (totalAccept) {
                requestData.allGranted?.invoke()
                return@map
            }

            requestData.leastOneReject?.invoke(permit, refuse)
        }

    companion object {
        val TAG: String = PermissionFragment::class.java.name
    }
}
