package com.jalnedor.service.sp

/**
 * Long preference for one key, where an unset key reads as 0 instead of MjSpUtils's -1.
 */
class SpLong(key: String) : SpCommon<Long>(key) {
    override fun getValueSpInternal(): Long {
        return getSpValueDefault(0)
    }

    override fun getSpValueDefault(def: Long): Long {
        return MjSpUtils.getLong(key, def)
    }
}
