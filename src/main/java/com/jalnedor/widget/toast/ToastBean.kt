/*
 * Holds one toast's full configuration: the image and text fields declared here plus the
 * alignment, timing, margin, background, message and view fields inherited from
 * ToastStyleConfigurationBean. Instances come either from the primary constructor with named
 * defaults or from Builder, whose chained setters collect values that build passes through the
 * secondary constructor. toClone returns a shallow copy that keeps this subclass's fields, so a
 * custom view is shared rather than duplicated.
 */
package com.jalnedor.widget.toast

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 *   Toast 配置
 */
class ToastBean(var img: Int = 0,//显示的图标
                var imgDirection: Int = 4,//图标方向
                var imgHeight: Int = 10,//图片高度
                var imgWidth: Int = 10,//图片宽度
                var textColor: Int = Color.WHITE,//文字颜色
                var textSize: Float = 15F,//文字大小
                gravity: Int = Gravity.CENTER,//对齐方式
                isShowLong: Boolean = false,//是否显示长
                xOffset: Int = 0,//水平方向偏移
                yOffset: Int = 0,//垂直方向偏移
                horizontalMargin: Float = 0F,//宽度和父容器比例
                verticalMargin: Float = 0.4F,//高度和父容器的比例
                background: Int = 0,//toast 背景
                isEmphasis: Boolean = false,//是否强调显示
                view: View? = null,//view 是否使用自定义view
                msg: String = "",//要显示文字信息
                width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,//未使用
                height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,//未使用
                layoutParams: LinearLayout.LayoutParams? = null,//未使用
) : ToastStyleConfigurationBean(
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
), Cloneable {


    /**
     * Made public so toClone can call it; the field-by-field copy shares View and other references
     * with the original.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Overrides the parent copy, which builds a base ToastStyleConfigurationBean and would drop
     * the image and text settings; the cast holds because clone returns the same runtime class.
     */
    override fun toClone(): ToastBean {
        return this.clone() as ToastBean
    }

    /**
     * 建造者模式
     */
    class Builder {

        /**
         * Each field has a private setter, so values change only through the chained setters
         * below, each of which returns this.
         */
        var gravity: Int = Gravity.CENTER//对齐方式
            private set

        var isShowLong: Boolean = false//是否显示长Toast 默认显示短的
            private set

        var xOffset: Int = 0
            private set

        var yOffset: Int = 0
            private set

        var horizontalMargin: Float = 0.0f
            private set

        /**
         * 0 selects the default background drawable in CurrToast.setBackground.
         */
        var background: Int = 0//背景
            private set

        var verticalMargin: Float = 0.4f
            private set

        /**
         * 0 means no icon, and CurrToast.setImg clears the compound drawables for it.
         */
        var img: Int = 0//显示的图标
            private set

        /**
         * 4 matches no specific direction in CurrToast.setImg and so places the icon on the left.
         */
        var imgDirection: Int = 4//图标方向
            private set

        var imgHeight: Int = 10//图片高度
            private set

        var imgWidth: Int = 10//图片宽度
            private set

        var textColor: Int = Color.WHITE//文字颜色
            private set

        /**
         * Default is 14, unlike the constructor default of 15, so a built bean and a directly
         * constructed one differ in text size unless it is set.
         */
        var textSize: Float = 14F//文字大小
            private set

        var isEmphasis = false//默认不强调显示
            private set

        var msg = ""
            private set

        /**
         * Stays null unless setView is called; setView accepts only a non-null view, so once set
         * it cannot be cleared through the Builder.
         */
        var view: View? = null
            private set


        fun setGravity(gravity: Int): Builder {
            this.gravity = gravity
            return this
        }


        fun setIsShowLong(isShowLong: Boolean): Builder {
            this.isShowLong = isShowLong
            return this
        }


        fun setXoffset(xOffset: Int): Builder {
            this.xOffset = xOffset
            return this
        }


        fun setYoffset(yOffset: Int): Builder {
            this.yOffset = yOffset
            return this
        }


        fun setHorizontalMargin(horizontalMargin: Float): Builder {
            this.horizontalMargin = horizontalMargin
            return this
        }


        fun setVerticalMargin(verticalMargin: Float): Builder {
            this.verticalMargin = verticalMargin
            return this
        }

        fun setBackGround(background: Int): Builder {
            this.background = background
            return this
        }


        fun setImg(img: Int): Builder {
            this.img = img
            return this
        }


        fun setImgDirection(imgDirection: Int): Builder {
            this.imgDirection = imgDirection
            return this
        }


        fun setImgHeight(imgHeight: Int): Builder {
            this.imgHeight = imgHeight
            return this
        }


        fun setImgWidth(imgWidth: Int): Builder {
            this.imgWidth = imgWidth
            return this
        }


        fun setTextColor(textColor: Int): Builder {
            this.textColor = textColor
            return this
        }


        fun setTextSize(textSize: Float): Builder {
            this.textSize = textSize
            return this
        }


        fun setIsEmphasis(isEmphasis: Boolean): Builder {
            this.isEmphasis = isEmphasis
            return this
        }

        fun setMsg(msg: String): Builder {
            this.msg = msg
            return this
        }

        fun setView(view: View): Builder {
            this.view = view
            return this
        }

        /**
         * Each call creates a new bean from the current values, so one Builder can produce several
         * separate beans.
         */
        fun build(): ToastBean {
            return ToastBean(this)
        }
    }

    /**
     * Arguments are positional and must follow the primary constructor's order; the last three
     * primary parameters keep their defaults, since the Builder has no fields for them.
     */
    constructor(builder: Builder) : this(
        builder.img,
        builder.imgDirection,
        builder.imgHeight,
        builder.imgWidth,
        builder.textColor,
        builder.textSize,
        builder.gravity,
        builder.isShowLong,
        builder.xOffset,
        builder.yOffset,
        builder.horizontalMargin,
        builder.verticalMargin,
        builder.background,
        builder.isEmphasis,
        builder.view,
        builder.msg
    )
}
