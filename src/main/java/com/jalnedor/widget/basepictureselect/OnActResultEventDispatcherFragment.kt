/*
 * Holds one result callback and forwards each activity result this fragment receives to it.
 * startForResult must store the callback before the result arrives, otherwise the result is
 * ignored.
 */
package com.jalnedor.widget.basepictureselect

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

/**
 * Description:跳转启动页面适配
 */
class OnActResultEventDispatcherFragment : Fragment() {
    private var mCallback: ActResultRequest.Callback? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, and with it mCallback, across activity recreation on a
        // configuration change.
        retainInstance = true
    }

    fun startForResult(callback: ActResultRequest.Callback?) {
        mCallback = callback
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (mCallback != null) {
            mCallback!!.onActivityResult(requestCode, resultCode, data)
        }
    }
}
