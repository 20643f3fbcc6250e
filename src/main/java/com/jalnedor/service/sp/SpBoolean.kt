package com.jalnedor.service.sp

/**
 * Boolean preference bound to one key, which reads as false when the key is unset.
 */
class SpBoolean(key: String) : SpCommon<Boolean>(key) {
    override fun getValueSpInternal(): Boolean {
        return getSpValueDefault(false)
    }

    override fun getSpValueDefault(def: Boolean): Boolean {
        return MjSpUtils.getBoolean(key, def)
    }
}
