/*
 * Adapts one LiveEventBus Observable to MessageObserver: five methods forward directly, and
 * observeOnActive adds batching on top of a lifecycle-bound observe. There, a bus observer and a
 * lifecycle listener share one list, and messages collect in it until they are handed over as a
 * copy and cleared.
 */
package com.jalnedor.service.messagebus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.core.Observable

class MessageObserverImpl<T>(
    private val observable: Observable<T>
) : MessageObserver<T> {

    override fun observe(owner: LifecycleOwner, observer: Observer<T>) {
        observable.observe(owner, observer)
    }

    override fun observeSticky(owner: LifecycleOwner, observer: Observer<T>) {
        observable.observeSticky(owner, observer)
    }

    override fun observeForever(observer: Observer<T>) {
        observable.observeForever(observer)
    }

    override fun observeStickyForever(observer: Observer<T>) {
        observable.observeStickyForever(observer)
    }

    override fun removeObserver(observer: Observer<T>) {
        observable.removeObserver(observer)
    }

    override fun observeOnActive(
        owner: LifecycleOwner,
        obs: (List<T>) -> Unit
    ): MessageActiveObserverInfo<T> {
        // Pending messages: for example, three posts while stopped leave three entries here, which
        // are delivered as one list of three on the next start.
        val list = mutableListOf<T>()
        val lifecycleObserver = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    // On destroy only the lifecycle listener removes itself, and anything still in
                    // the list is not delivered.
                    Lifecycle.Event.ON_DESTROY -> {
                        owner.lifecycle.removeObserver(this)
                    }

                    Lifecycle.Event.ON_START,
                    Lifecycle.Event.ON_RESUME,
                    Lifecycle.Event.ON_CREATE -> {
                        // The list is copied so that clearing the buffer afterwards does not
                        // change what obs received.
                        if (list.isNotEmpty()) {
                            obs(ArrayList(list))
                            list.clear()
                        }
                    }

                    else -> {}
                }
            }
        }
        owner.lifecycle.addObserver(lifecycleObserver)

        val observer = Observer<T> {
            list.add(it)
            // While the owner is started or resumed, each message is delivered at once as a
            // one-element list; otherwise it waits for the next create, start or resume event.
            if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                if (list.isNotEmpty()) {
                    obs(ArrayList(list))
                    list.clear()
                }
            }
        }
        observe(owner, observer)

        return MessageActiveObserverInfo(owner, lifecycleObserver, this, observer)
    }
}
