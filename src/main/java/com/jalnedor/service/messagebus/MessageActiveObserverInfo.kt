/*
 * Holds the two registrations that observeOnActive makes and undoes both in removeObserver: first
 * the lifecycle listener on the owner, then the message observer on the bus.
 */
package com.jalnedor.service.messagebus

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

class MessageActiveObserverInfo<T>(
    private val owner: LifecycleOwner,
    private val eventObs: LifecycleEventObserver,
    private val messageObserver: MessageObserver<T>,
    private val obs: Observer<T>
) {
    fun removeObserver() {
        owner.lifecycle.removeObserver(eventObs)
        messageObserver.removeObserver(obs)
    }
}
