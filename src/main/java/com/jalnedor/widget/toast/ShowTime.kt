package com.jalnedor.widget.toast

/**
 * 显示时长
 */
enum class ShowTime(val time: Long) {
    /**
     * 短显示时长
     */
    SHOW_SHORT(2000),

    /**
     * 长显示时长
     */
    SHOW_LONG(3500)
}
