/*
 * Provides a helper that wraps an observer so it ignores the value LiveData replays when it is
 * registered.
 */
package com.jalnedor.app.arc.utils.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

object LiveDataExt {

    /**
     * 非粘性观察：绑定时 liveData 已持有的值不再分发，只接收之后设置的值
     */
    fun <T> observerStickyLess(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<T>) {
        // The flag is decided once, at bind time, from the current value. A non-null value marks
        // the first delivery, the replay, to be dropped.
        var skip = liveData.value != null
        liveData.observe(owner) {
            if (skip) {
                skip = false
                return@observe
            }
            observer.onChanged(it)
        }
    }
}
