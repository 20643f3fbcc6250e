/*
 * Binds one bus key to payload-free signals: send posts Unit with no delay, and observer
 * subscribes to that key.
 */
package com.jalnedor.service.messagebus

import androidx.lifecycle.Observer

class EmptyMessageBusData(val key: String) {
    fun send() =
        MessageBus.send(key, Unit)

    /**
     * Each read builds a new wrapper through MessageBus.findObserver; nothing is cached here.
     */
    val observer: MessageObserver<Unit>
        get() = MessageBus.findObserver(key)

    fun removeObserver(observer: Observer<Unit>) {
        this.observer.removeObserver(observer)
    }
}
