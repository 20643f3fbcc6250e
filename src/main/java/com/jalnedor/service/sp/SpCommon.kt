package com.jalnedor.service.sp

sealed class SpCommon<T>(key: String) : SpBase<T>(key) {

    fun getSpValue(): T {
        return getValueSpInternal()
    }
    protected  abstract fun getValueSpInternal(): T

    /**
     * A null value removes the key; any write also drops the decoded cache for it.
     */
    fun setSpValue(value: T) {
        MjSpUtils.put(key, value)
    }
}
