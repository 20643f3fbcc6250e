package com.jalnedor.service.sp

/**
 * Float preference for one key, which reads as 0f when unset instead of MjSpUtils's -1f.
 */
class SpFloat(key: String) : SpCommon<Float>(key) {
    override fun getValueSpInternal(): Float {
        return getSpValueDefault(0f)
    }

    override fun getSpValueDefault(def: Float): Float {
        return MjSpUtils.getFloat(key, def)
    }
}
