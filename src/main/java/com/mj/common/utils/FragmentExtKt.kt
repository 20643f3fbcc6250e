/*
 * Adds Fragment extensions: an activity launch that rethrows its failure only in debug and
 * otherwise just prints it, plus creation and resume hooks that delegate to the same-named
 * extensions on the fragment's Lifecycle and return their observer.
 */
package com.mj.common.utils

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleEventObserver

fun Fragment.safetyStartActivityForResult(intent: Intent, requestCode: Int) {
    try {
        startActivityForResult(intent, requestCode)
    } catch (e: Exception) {
        e.printStackTrace()
        if (UtilsConfig.debug) {
            throw e
        }
    }
}

fun Fragment.doOnCreated(callback: Runnable): LifecycleEventObserver = this.lifecycle.doOnCreated(callback)

fun Fragment.doOnResumed(ignoreBefore: Boolean = false, callback: Runnable): LifecycleEventObserver =
    this.lifecycle.doOnResumed(ignoreBefore, callback)
