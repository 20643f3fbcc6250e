/*
 * Adds lambda-based lifecycle observers. addObserver wraps the block in a LifecycleEventObserver
 * and passes that observer into the block so it can remove itself. doOnEvent builds on this to run
 * a callback the first time a given event arrives, removing the observer before running it, so
 * each callback runs at most once.
 */
@file:JvmName("LifecycleExt")

package com.mj.common.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 以 lambda 添加生命周期观察者，block 收到观察者本身，可在其中移除
 */
fun Lifecycle.addObserver(
    block: (observer: LifecycleEventObserver, owner: LifecycleOwner, event: Lifecycle.Event) -> Unit
): LifecycleEventObserver {
    val observer = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            block(this, source, event)
        }
    }
    addObserver(observer)
    return observer
}

/**
 * 到达 ON_CREATE 时执行一次；已创建时添加后立即执行
 */
fun Lifecycle.doOnCreated(callback: Runnable): LifecycleEventObserver = doOnEvent(Lifecycle.Event.ON_CREATE, false, callback)

/**
 * 到达 ON_RESUME 时执行一次
 * @param ignoreBefore 为 true 时忽略添加时已处于的 resumed 状态，等下一次 ON_RESUME
 */
fun Lifecycle.doOnResumed(ignoreBefore: Boolean = false, callback: Runnable): LifecycleEventObserver =
    doOnEvent(Lifecycle.Event.ON_RESUME, ignoreBefore, callback)

/**
 * 到达 ON_DESTROY 时执行一次
 */
fun Lifecycle.doOnDestroyed(callback: Runnable): LifecycleEventObserver = doOnEvent(Lifecycle.Event.ON_DESTROY, false, callback)

private fun Lifecycle.doOnEvent(target: Lifecycle.Event, ignoreBefore: Boolean, callback: Runnable): LifecycleEventObserver {
    // addObserver 会同步补发已经过的事件，补发期间 replaying 为 true
    var replaying = true
    val observer = addObserver { observer, owner, event ->
        if (event == target && !(ignoreBefore && replaying)) {
            owner.lifecycle.removeObserver(observer)
            callback.run()
        }
    }
    replaying = false
    return observer
}
