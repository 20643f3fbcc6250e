package com.jalnedor.service.sp

/**
 * Set preference decoded from a stored JSON array into a HashSet, where duplicates collapse and a
 * missing key reads as an empty set.
 */
class SpSet<T>(key: String, private val clazz: Class<T>) : SpCommon<Set<T>>(key) {
    override fun getValueSpInternal(): HashSet<T> {
        return getSpValueDefault(emptySet())
    }

    override fun getSpValueDefault(def: Set<T>): HashSet<T> {
        return MjSpUtils.getSet(key, clazz)
    }
}
