package com.mj.common.utils

/**
 * map 移除指定项
 * @receiver MutableMap<K, V>?
 * @param filter Function2<[@kotlin.ParameterName] Key, [@kotlin.ParameterName] Value, Boolean>
 */
fun <Key, Value> MutableMap<Key, Value>?.removeIf(filter: (Key, Value) -> Boolean) {
    // A null or empty map is a no-op; removing through the iterator avoids
    // ConcurrentModificationException.
    if (this == null || this.isEmpty()) return
    val iterator = this.entries.iterator()
    while (iterator.hasNext()) {
        val next = iterator.next()
        if (filter(next.key, next.value)) {
            iterator.remove()
        }
    }

}
