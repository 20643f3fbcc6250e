package com.jalnedor.service.sp

/**
 * String preference for one key, where an unset key reads as an empty string.
 */
class SpString(key: String) : SpCommon<String>(key) {
    override fun getValueSpInternal(): String {
        return getSpValueDefault("")
    }

    override fun getSpValueDefault(def:String): String {
        return MjSpUtils.getString(key, def)
    }
}
