/*
 * Visits each list element with its index, from last to first.
 */
package com.jalnedor.widget.crvadapter.viewbinding

fun <T> List<T>.forEachReverseSequence(action: (index: Int, value: T) -> Unit) {
    for (i in size - 1 downTo 0) {
        action.invoke(i, this[i])
    }
}
