/*
 * Builds an Intent for an Activity found by a string path through DefaultPRouterPathManager, adds
 * optional Bundle extras, and starts it. Callers get an instance from create, then chain setPath
 * and addParams, then call navigation or obtainIntent. The path must be set before either of those
 * calls. In debug builds an unknown path throws; in other builds it falls back to the
 * RouterPath.MAIN activity.
 */
package com.mj.tms.base.arch.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.jalnedor.service.prouter.core.DefaultPRouterPathManager
import com.mj.common.utils.safetyStartActivity
import com.mj.tms.base.arch.ArchConfig

/**
 * 页面路由
 */
class PRouter private constructor(
    private val context: Context
) {
    private val TAG: String = "PRouter"

    /**
     * 跳转路径 比如 module/activity
     */
    private var path: String? = null

    /**
     * 跳转参数
     */
    private var bundle: Bundle? = null

    /**
     * 设置跳转路径
     */
    fun setPath(path: String): PRouter {
        // Only the first setPath call takes effect and later calls are ignored, so one instance
        // always targets a single path.
        if (this.path == null) {
            this.path = path
        }
        return this
    }

    /**
     * 添加参数
     */
    fun addParams(params: Bundle.() -> Unit): PRouter {
        // The Bundle is created on the first addParams call and reused after that. Keys from
        // several calls accumulate, and putting the same key again overwrites the earlier value.
        if (bundle == null) {
            bundle = Bundle()
        }
        bundle!!.params()
        return this
    }

    /**
     * 跳出
     * @param autoFinish 是否自动结束当前页面
     */
    fun navigation(autoFinish: Boolean = false) {
        val bIntent = obtainIntent()
        // A non-Activity context, such as the application context passed in by ResultRouter, needs
        // FLAG_ACTIVITY_NEW_TASK to start an Activity.
        if (context !is Activity) {
            bIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.safetyStartActivity(bIntent)
        // autoFinish only works when the context is an Activity; with any other context it does
        // nothing.
        if (autoFinish) {
            if (context is Activity) {
                context.finish()
            }
        }
    }

    fun obtainIntent(): Intent {
        val path = this.path
        // A null or empty path throws before any lookup is made.
        if (path == null || path.isEmpty()) {
            throw IllegalArgumentException("${TAG}:path is null")
        }
        val activityClass = findActivityClass(path)
        if (activityClass != null) {
            val intent = Intent(context, activityClass)
            bundle?.let {
                intent.putExtras(it)
            }
            return intent
        }
        // 找不到时返回默认主页
        return Intent(context, findActivityClass(RouterPath.MAIN)!!)
    }

    companion object {
        fun findActivityClass(path: String): Class<*>? {
            val findPath = DefaultPRouterPathManager.find(path)
            // Debug builds throw here so that a missing route shows up early. Other builds return
            // null, and obtainIntent then switches to MAIN.
            if (findPath == null && ArchConfig.debug) {
                // 便于提前调试了解
                throw IllegalArgumentException("can not find path:$path")
            }
            return findPath
        }

        /**
         * create in activity
         */
        fun create(context: Context):PRouter {
            return PRouter(context)
        }
        /**
         * create in fragment
         */
        fun create(frag:Fragment):PRouter {
            // Uses the host Activity, so navigation starts from it and can finish it.
            // requireActivity throws if the fragment is detached.
            return PRouter(frag.requireActivity())
        }
    }
}
