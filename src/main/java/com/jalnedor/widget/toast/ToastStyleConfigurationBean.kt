package com.jalnedor.widget.toast

import android.view.Gravity
import android.view.View

/**
 *   Toast 样式配置
 */
open class ToastStyleConfigurationBean(
    var gravity: Int = Gravity.CENTER,//对齐方式
    var isShowLong: Boolean = false,//是否显示长Toast 默认显示短的
    var xOffset: Int = 0,//水平方向偏移
    var yOffset: Int = 0,//垂直方向偏移
    var horizontalMargin: Float = 0F,//宽度和父容器比例
    var verticalMargin: Float = 0.4F,//高度和父容器的比例
    var background: Int = 0,//背景
    var isEmphasis: Boolean = false,//是否强调显示
    var view: View? = null,//view 是否使用自定义view
    var msg: String = "",//要显示文字信息
) {
    /**
     * 复制一份配置
     */
    open fun toClone(): ToastStyleConfigurationBean = ToastStyleConfigurationBean(
        gravity,
        isShowLong,
        xOffset,
        yOffset,
        horizontalMargin,
        verticalMargin,
        background,
        isEmphasis,
        view,
        msg
    )


}
