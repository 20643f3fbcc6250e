package com.jalnedor.service.sp

/**
 * Nullable JSON-object preference for one key, where setting null removes the key and the default
 * applies when nothing parses.
 */
class SpObject<T>(key: String, private val clazz: Class<T>) : SpBase<T>(key) {

    var spValue: T?
        get() = MjSpUtils.getObject(key, clazz)
        set(value) {
            MjSpUtils.put(key, value)
        }

    override fun getSpValueDefault(def: T): T {
        return MjSpUtils.getObject(key, clazz) ?: def
    }
}
