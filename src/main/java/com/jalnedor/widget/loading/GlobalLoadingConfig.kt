/*
 * Holds a process-wide foreground color for initialization, which can be set only once, so the
 * first assignment wins.
 */
package com.jalnedor.widget.loading

import android.graphics.Color
import java.util.concurrent.atomic.AtomicBoolean

object GlobalLoadingConfig {
    private val onInitForegroundColorMonitor = AtomicBoolean(false)

    /**
     * 只需要在初始化的时候配置一次
     */
    var onInitForegroundColor = Color.WHITE
        set(value) {
            // Any later assignment is dropped, even one that sets white again.
            if (!onInitForegroundColorMonitor.get()) {
                onInitForegroundColorMonitor.set(true)
                field = value
            }
        }

}
