/*
 * Typed form of EmptyMessageBusData: binds one key to payloads of type T, which are always sent
 * with no delay.
 */
package com.jalnedor.service.messagebus

import androidx.lifecycle.Observer

class MessageBusData<T>(val key: String) {
    fun send(v: T) =
        MessageBus.send(key, v)

    val observer: MessageObserver<T>
        get() = MessageBus.findObserver(key)

    fun removeObserver(observer: Observer<T>) {
        this.observer.removeObserver(observer)
    }
}
