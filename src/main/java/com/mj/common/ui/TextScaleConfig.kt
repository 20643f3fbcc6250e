package com.mj.common.ui

/**
 * tab 选中/未选中时的文字大小，单位 px
 */
class TextScaleConfig(val onSelectTextSize: Int, val onUnSelectTextSize: Int)
