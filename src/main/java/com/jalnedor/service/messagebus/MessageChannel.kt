/*
 * Forwards every MessageObserver call unchanged to the wrapped MessageObserverImpl, so callers of
 * MessageBus.findObserver see only the interface; it adds no state or logic of its own.
 */
package com.jalnedor.service.messagebus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

class MessageChannel<T>(
    private val observable: MessageObserverImpl<T>
) : MessageObserver<T> {
    override fun observe(owner: LifecycleOwner, observer: Observer<T>) {
        observable.observe(owner, observer)
    }

    override fun observeForever(observer: Observer<T>) {
        observable.observeForever(observer)
    }

    /**
     * The returned handle refers to the inner implementation, not this channel, when it removes
     * the observer.
     */
    override fun observeOnActive(
        owner: LifecycleOwner,
        obs: (List<T>) -> Unit
    ): MessageActiveObserverInfo<T> =
        observable.observeOnActive(owner, obs)

    override fun observeSticky(owner: LifecycleOwner, observer: Observer<T>) {
        observable.observeSticky(owner, observer)
    }

    override fun observeStickyForever(observer: Observer<T>) {
        observable.observeStickyForever(observer)
    }

    override fun removeObserver(observer: Observer<T>) {
        observable.removeObserver(observer)
    }
}
