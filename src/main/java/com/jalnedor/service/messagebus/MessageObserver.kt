/*
 * Subscription contract for one bus key, implemented by MessageObserverImpl and by the
 * MessageChannel that delegates to it.
 */
package com.jalnedor.service.messagebus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

interface MessageObserver<T> {
    fun observe(owner: LifecycleOwner, observer: Observer<T>)

    fun observeSticky(owner: LifecycleOwner, observer: Observer<T>)

    fun observeForever(observer: Observer<T>)

    fun observeStickyForever(observer: Observer<T>)

    /**
     * Buffers messages while the owner is not started and delivers them together as one list; the
     * returned handle undoes both registrations.
     */
    fun observeOnActive(
        owner: LifecycleOwner,
        obs: (List<T>) -> Unit
    ): MessageActiveObserverInfo<T>

    fun removeObserver(observer: Observer<T>)
}
