/*
 * Shows a transparent activity that closes itself on touch, but only after one second, so touches
 * in the first second are ignored. A delayed runnable attaches the touch listener, and onDestroy
 * cancels that runnable if it is still pending.
 */
package com.mj.tms.base.arch.activity

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.jalnedor.app.arc.utils.ext.lazyAtomic
import com.mj.tms.base.arch.databinding.ArchTransparentBinding

/**
 * 全局顶层透明activity
 */
internal open class TransparentActivity : ArchActivity() {
    private val vb by lazyAtomic {
        ArchTransparentBinding.inflate(layoutInflater)
    }

    // Finishes the activity on the first touch once armed
    private val dismissAction = Runnable {
        vb.root.setOnTouchListener { v, event ->
            finish()
            // Returning false leaves the touch unconsumed.
            false
        }
    }

    override fun getContentVB(): ViewBinding {
        return vb
    }

    override fun init(savedInstanceState: Bundle?) {
        vb.root.postDelayed(
            dismissAction,
            1000
        )
    }

    override fun bindData() {

    }

    override fun onDestroy() {
        // Removing the pending runnable stops it from attaching a listener after the activity is
        // destroyed.
        vb.root.removeCallbacks(dismissAction)
        super.onDestroy()
    }
}
