package com.jalnedor.service.sp

/**
 * Adds a spValue property that reads through the subclass default and writes through
 * MjSpUtils.put.
 */
sealed class SpCommon<T>(key: String) : SpBase<T>(key) {

    var spValue: T
        get() = getValueSpInternal()
        set(value) {
            MjSpUtils.put(key, value)
        }
    protected  abstract fun getValueSpInternal(): T
}
