/*
 * Keeps a shared registry of named debug actions and, once initialised in debug mode, adds to each
 * newly created activity a clickable label that opens DebugDialog. init must run first: it stores
 * the application, sets up storage and optional APK history, hooks activity creation, and
 * registers three built-in actions before the optional loader adds its own. addFlow and removeFlow
 * change the shared listeners list in place.
 */
package com.jalnedor.debug.dialog

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import com.jalnedor.debug.dialog.def.ActivityHistoryDialog
import com.jalnedor.debug.dialog.def.DebugDialog
import com.jalnedor.debug.dialog.def.history.ApkHistoryDialog
import com.jalnedor.debug.dialog.def.history.ApkHistoryUtils
import com.jalnedor.service.sp.MjSpUtils
import java.lang.ref.WeakReference
import java.util.AbstractMap.SimpleEntry

object DebugUtils {
    private var _app: Application? = null
    /**
     * Throws if read before init has stored an application, which needs isDebug true.
     */
    internal val app get() = _app!!
    private var toolsName = "小工具"

    internal var isDebug = false
    /**
     * Name and action pairs in insertion order; duplicate names are kept, and an action may be
     * null.
     */
    internal val listeners = ArrayList<SimpleEntry<String, ((Activity)->Unit)?>>()

    /**
     * 只有在 buildType 和 buildTime 都不为null时才初始化Apk记录,
     * 否则只在 DebugDialog 中注册功能流程
     * */
    @JvmStatic
    fun init(
        app: Application,
        isDebug: Boolean,
        buildType: String? = null,
        buildTime: Long? = null,
        loader: IDebugTaskLoader? = null
    ) {
        // Repeat calls are ignored once an application is stored; a call with isDebug false stores
        // nothing, so a later call can still initialise.
        if (_app != null) return
        if (!isDebug) return
        DebugUtils.isDebug = isDebug
        _app = app
        MjSpUtils.init(app)
        if (buildType != null && buildTime != null) {
            ApkHistoryUtils.init(buildType, buildTime)
        }

        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityDestroyed(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityStopped(activity: Activity) {}

            // Only activities created after init get the label, added on their decor view at the
            // right edge and vertically centred.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                val tv = AppCompatTextView(activity).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).also {
                        it.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    }
                    gravity = Gravity.CENTER
                    // The text is read when the label is built, so setFlowButtonText only affects
                    // activities created afterwards.
                    text = toolsName
                    setBackgroundColor(0x44000000)
                    setPadding(10, 10, 10, 10)
                    textSize = 14f
                    this.setTextColor(0xFF333333.toInt())
                    setOnClickListener {
                        DebugDialog(activity).show()
                    }
                }
                ((activity.window.decorView) as ViewGroup).addView(tv)

                ActivityHistoryDialog.onActivityCreated(activity)
            }

            override fun onActivityResumed(activity: Activity) {}
        })

        addFlow("隐藏工具") { activity ->
            repeat((activity.window.decorView as ViewGroup).childCount) {
                val child = (activity.window.decorView as ViewGroup).getChildAt(it)
                // The label is found by comparing its text with the current toolsName, and only
                // direct children of the decor view are scanned.
                if ((child as? TextView)?.text == toolsName) {
                    (child as TextView).visibility = View.GONE
                    Toast.makeText(app, "当前界面临时隐藏30秒", Toast.LENGTH_SHORT).show()
                    // The weak reference lets the view be collected if the activity goes away
                    // during the 30-second delay.
                    val weakChild = WeakReference(child)
                    Handler(Looper.getMainLooper()).postDelayed({
                        weakChild.get()?.also { textView ->
                            textView.visibility = View.VISIBLE
                        }
                    }, 30000)
                }
            }
        }

        addFlow("Activity记录") { activity ->
            ActivityHistoryDialog(activity).show()
        }

        addFlow("Apk记录") { activity ->
            ApkHistoryDialog(activity).show()
        }

        // Runs last, so the loader's actions are appended after the three built-in ones.
        loader?.load()
    }

    fun addFlow(name: String, onClickListener: ((Activity) -> Unit)? = null) {
        listeners.add(SimpleEntry(name, onClickListener))
    }

    fun removeFlow(name: String) {
        // Walking backwards keeps removeAt from shifting entries not yet visited; every entry with
        // the name is removed.
        for (i in listeners.size - 1 downTo 0) {
            if (listeners[i].key == name) {
                listeners.removeAt(i)
            }
        }
    }

    /**
     * 设置悬浮按钮下方的小字
     * */
    fun setFlowButtonText(st: String)  {
        // Replaces rather than appends, so calling this twice with the same text still leaves one
        // line under the base label.
        toolsName = "小工具\n$st"
    }


}
