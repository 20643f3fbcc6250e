package com.jalnedor.service.sp

/**
 * List preference decoded from JSON with clazz, where an empty stored list and a missing key both
 * return the given default.
 */
class SpList<T>(key: String, private val clazz: Class<T>) : SpCommon<List<T>>(key) {
    override fun getValueSpInternal(): List<T> {
        return getSpValueDefault(emptyList())
    }

    override fun getSpValueDefault(def:List<T>): List<T> {
        return MjSpUtils.getList(key, clazz).ifEmpty { def }
    }
}
