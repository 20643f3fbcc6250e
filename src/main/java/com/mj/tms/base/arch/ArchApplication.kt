/*
 * Application base class that registers itself with ArchConfig during construction and acts as an
 * app-wide ViewModelStoreOwner.
 */
package com.mj.tms.base.arch

import android.app.Application
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.jalnedor.app.arc.utils.ext.lazyAtomic
import com.mj.common.utils.UtilsConfig

open class ArchApplication: Application(), ViewModelStoreOwner {
    init {
        // Runs during construction, before onCreate, so ArchConfig.app can already be read inside
        // onCreate.
        ArchConfig.preInitApplication(this)
    }

    /**
     * Created on first access, and the same store is returned every time after that.
     */
    private val vmStore by lazyAtomic {
        ViewModelStore()
    }
    override fun getViewModelStore(): ViewModelStore {
        return vmStore
    }

    override fun onCreate() {
        super.onCreate()
        UtilsConfig.init(this, debug = ArchConfig.debug)
    }
}
