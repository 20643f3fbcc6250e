/*
 * Removes matching elements in place through the iterator's remove; a null or empty set is left
 * untouched.
 */
package com.mj.common.utils

fun <V> HashSet<V>?.removeIfEx(filter: (V) -> Boolean) {
    if (isNullOrEmpty()) return
    with(iterator()) {
        while (hasNext()) {
            if (filter.invoke(next())) {
                remove()
            }
        }
    }
}
