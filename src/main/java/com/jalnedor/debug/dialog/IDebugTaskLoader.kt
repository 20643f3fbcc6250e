/*
 * Lets callers add debug actions in load, which runs at the end of DebugUtils.init, through the
 * forwarding defaults.
 */
package com.jalnedor.debug.dialog

import android.app.Activity

interface IDebugTaskLoader {

    fun load()


    fun addFlow(name: String, onClickListener: ((Activity) -> Unit)? = null) {
        DebugUtils.addFlow(name, onClickListener)
    }

    fun removeFlow(name: String) = DebugUtils.removeFlow(name)
}
