package com.jalnedor.widget.loading

/**
 * Private to this file, so only code in this file can use it.
 */
private const val ANIM_DURATION_LONG = 800L
