/*
 * Entry point to LiveEventBus: send posts a value under a string key, and findObserver wraps that
 * key's observable in MessageObserverImpl and then MessageChannel.
 */
package com.jalnedor.service.messagebus

import com.jeremyliao.liveeventbus.LiveEventBus

object MessageBus {

    fun <T> send(key: String, value: T, delay: Long = 0) {
        // A delay of 0 posts at once; any other value goes to postDelay.
        if (delay != 0L) {
            LiveEventBus.get<T>(key).postDelay(value, delay)
        } else {
            LiveEventBus.get<T>(key).post(value)
        }
    }

    fun <T> findObserver(key: String): MessageObserver<T> {
        val observable = LiveEventBus.get<T>(key)
        val impl = MessageObserverImpl(observable)
        return MessageChannel(impl)
    }
}
