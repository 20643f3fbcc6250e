/*
 * Routes activity-result requests through a headless fragment that is found by tag or added on
 * first use. The callback is handed to the fragment before the target activity is started.
 */
package com.jalnedor.widget.basepictureselect

import android.content.Intent
import androidx.fragment.app.FragmentActivity

/**
 * 通过一个无界面的 [OnActResultEventDispatcherFragment] 启动页面并接收结果
 */
class ActResultRequest(private val activity: FragmentActivity) {

    private val fragment: OnActResultEventDispatcherFragment by lazy {
        val fm = activity.supportFragmentManager
        // Reusing the fragment by tag keeps one dispatcher per activity, even across several
        // ActResultRequest objects.
        fm.findFragmentByTag(TAG) as? OnActResultEventDispatcherFragment
            ?: OnActResultEventDispatcherFragment().also {
                // commitNow attaches the fragment synchronously, so startActivityForResult can be
                // called on it right away. The state-loss variant allows this after
                // onSaveInstanceState.
                fm.beginTransaction().add(it, TAG).commitNowAllowingStateLoss()
            }
    }

    fun startForResult(intent: Intent, requestCode: Int, callback: Callback) {
        fragment.startForResult(callback)
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(intent, requestCode)
    }

    interface Callback {
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    }

    private companion object {
        const val TAG = "OnActResultEventDispatcherFragment"
    }
}
