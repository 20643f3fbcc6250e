package com.jalnedor.service.sp

/**
 * Binds one storage key to MjSpUtils for existence checks, removal and reads with a default.
 */
sealed class SpBase<T>(val key: String) {


    fun containsKey(): Boolean {
        return MjSpUtils.containsKey(key)
    }

    fun removeKey() {
        MjSpUtils.removeKey(key)
    }

    abstract fun getSpValueDefault(def:T): T
}
