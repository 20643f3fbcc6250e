package com.jalnedor.service.sp

/**
 * Int preference for one key, where an unset key reads as 0 rather than -1.
 */
class SpInt(key: String) : SpCommon<Int>(key) {
    override fun getValueSpInternal(): Int {
        return getSpValueDefault(0 )
    }

    override fun getSpValueDefault(def: Int): Int {
        return MjSpUtils.getInt(key, def)
    }
}
