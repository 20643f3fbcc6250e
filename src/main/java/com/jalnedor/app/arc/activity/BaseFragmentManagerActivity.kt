/*
 * Runs a fixed creation sequence for subclasses. Before initViewModel, it fills fields annotated
 * with BundleParams from the launching intent's extras by reflection, so view models and init can
 * read those fields. The activity-scoped ViewModelProvider is created on first access and is
 * exposed both as a property and through getActivityVMProvider.
 */
package com.jalnedor.app.arc.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.jalnedor.app.arc.utils.param.BundleParams

/**
 * Activity 基类：创建流程 beforeSuperOnCreate -> super.onCreate -> afterSuperOnCreate -> setContentView
 * -> 注入 [BundleParams] 参数 -> initViewModel -> init -> bindData
 */
abstract class BaseFragmentManagerActivity : AppCompatActivity() {

    /**
     * activity 作用域的 ViewModelProvider
     */
    @get:JvmName("activityVMProviderValue")
    val activityVMProvider: ViewModelProvider by lazy { ViewModelProvider(this) }

    /**
     * The property getter is renamed with JvmName, so this explicit getter can keep the plain JVM
     * name without a signature clash.
     */
    fun getActivityVMProvider(): ViewModelProvider = activityVMProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        beforeSuperOnCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
        afterSuperOnCreate(savedInstanceState)
        // The content view is set before injection and initViewModel, so init and bindData can use
        // the views.
        setContentView(getContentVB().root)
        injectBundleParams()
        initViewModel()
        init(savedInstanceState)
        bindData()
    }

    /**
     * 把 intent 里的参数按 [BundleParams] 的 key 写入字段，没有该 key 时保留字段默认值
     */
    private fun injectBundleParams() {
        // Without an intent or extras, every annotated field keeps its default.
        val extras = intent?.extras ?: return
        var cls: Class<*>? = javaClass
        // Walks from the concrete class upward and stops before this base class, so annotated
        // fields in intermediate superclasses are filled too.
        while (cls != null && cls != BaseFragmentManagerActivity::class.java) {
            for (field in cls.declaredFields) {
                val key = field.getAnnotation(BundleParams::class.java)?.value ?: continue
                if (!extras.containsKey(key)) continue
                field.isAccessible = true
                // field.set throws IllegalArgumentException when the extra's runtime type does not
                // fit the field, for example an Int extra put into a String field.
                @Suppress("DEPRECATION")
                field.set(this, extras.get(key))
            }
            cls = cls.superclass
        }
    }

    /**
     * 在 super.onCreate 之前调用，例如设置主题
     */
    abstract fun beforeSuperOnCreate(savedInstanceState: Bundle?)

    abstract fun afterSuperOnCreate(savedInstanceState: Bundle?)

    /**
     * 页面内容，root 作为 contentView
     */
    abstract fun getContentVB(): ViewBinding

    abstract fun initViewModel()

    abstract fun init(savedInstanceState: Bundle?)

    abstract fun bindData()
}
