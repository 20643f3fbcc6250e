/*
 * Collects startup tasks and runs them when start is called on the main thread. Main tasks that
 * cannot be delayed run at once, delayable ones run on the first activity resume, and thread tasks
 * run one after another on a single background thread. Every task passes through callAndLog, which
 * can skip it outside the main process and logs its duration in debug mode. Constructing the
 * manager also publishes the application through the companion's app and queues the activity stack
 * setup.
 */
package com.jalnedor.app.application

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.util.Log
import java.util.ArrayList
import kotlin.concurrent.thread

class ApplicationInitManager(
    internal val application: Application,
    private val isDebug: Boolean = false
) {

    companion object {
        private var appInstance: Application? = null

        /**
         * Throws if read before any manager has been constructed.
         */
        val app: Application
            get() = appInstance!!
    }

    private var mainTasks: ArrayList<InitTaskBean>? = null
    private var threadTasks: ArrayList<InitTaskBean>? = null
    private val TAG = "ApplicationInitManager"

    init {
        appInstance = application
        // Registered first, so the reverse walk in start runs it after the other main tasks that
        // cannot be delayed.
        initMainTask(onlyMainProcess = true, taskName = "Activity管理") {
            ActivityStackManager.init(application)
        }
    }

    /**
     * @param canDelay 可延迟至第一个Activity的创建后执行
     * @param onlyMainProcess 只在主进程下运行
     * @param taskName 任务名称，用于标签打印log是区分
     * @param task 执行任务的方法体
     * */
    fun initMainTask(
        canDelay: Boolean = false,
        onlyMainProcess: Boolean = false,
        taskName: String = "",
        task: () -> Unit
    ) {
        if (mainTasks == null)
            mainTasks = arrayListOf()
        mainTasks?.add(
            InitTaskBean(
                canDelay,
                onlyMainProcess,
                taskName,
                task
            )
        )
    }

    /**
     * @param onlyMainProcess 只在主进程下运行
     * @param taskName 任务名称，用于标签打印log是区分
     * @param task 执行任务的方法体
     * */
    fun initThreadTask(taskName: String = "", onlyMainProcess: Boolean = false, task: () -> Unit) {
        if (threadTasks == null)
            threadTasks = arrayListOf()
        threadTasks?.add(InitTaskBean(false, onlyMainProcess, taskName, task))
    }

    /**
     * 执行初始化任务
     * */
    fun start() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw RuntimeException("请在主线程中使用")
        }
        mainTasks?.let { tasks ->
            for (i in tasks.size - 1 downTo 0) {
                val bean = tasks[i]
                if (!bean.canDelay) {
                    callAndLog("主线程", bean)
                    tasks.removeAt(i)
                }
            }
            if (tasks.isNotEmpty())
                application.registerActivityLifecycleCallbacks(object :
                    SimpleActivityLifecycleCallbacks {
                    override fun onActivityResumed(activity: Activity) {
                        super.onActivityResumed(activity)
                        // Unregistering first makes the delayed tasks run only once, on the first
                        // resume after start.
                        application.unregisterActivityLifecycleCallbacks(this)
                        tasks.forEach { bean ->
                            callAndLog("主线程延时", bean)
                        }
                    }
                })
        }
        threadTasks?.let { tasks ->
            thread {
                tasks.forEach { bean ->
                    callAndLog("子线程", bean)
                }
            }
        }
    }

    internal fun callAndLog(typeName: String, tb: InitTaskBean) {
        // Tasks marked main-process-only are logged and skipped when the current process name
        // differs from the package name.
        if (tb.onlyMainProcess && !MjProcessUtil.isMainProcess()) {
            val currentProcessName = MjProcessUtil.getCurrentProcessName()
            logD("${typeName}任务：${tb.taskName}，非主进程${currentProcessName},已跳过")
            return
        }
        val start = System.currentTimeMillis()
        tb.task()
        val end = System.currentTimeMillis()
        logD("${typeName}任务：${tb.taskName}，耗时：" + (end - start) + "ms")
    }

    private fun logD(st: String) {
        if (isDebug)
            Log.d(TAG, st)
    }
}
