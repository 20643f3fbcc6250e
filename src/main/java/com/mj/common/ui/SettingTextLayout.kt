/*
 * Settings row with a left icon and label, hint text, optional bottom text, right arrow, divider
 * and a red marker. Init reads the stl* XML attributes and routes each one through the same public
 * setters that code can call later, so XML and runtime configuration behave alike.
 */
package com.mj.common.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.mj.common.ui.databinding.UiViewSettingTextBinding
import com.mj.common.utils.getDp
import com.mj.common.utils.getToColorInt
import com.mj.common.utils.setCompoundDrawablesWIB
import com.mj.common.utils.setTextEmptyGone
import com.mj.common.utils.setTextSizePx

class SettingTextLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val vb = UiViewSettingTextBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Without attrs nothing here runs, so the arrow, line and padding keep the inflated
        // layout's state. With attrs, text sizes default to 18 dp (bottom text 16 dp), padding to
        // 16 dp, and the arrow and line to visible.
        attrs?.let {
            val array = context.obtainStyledAttributes(it, R.styleable.SettingTextLayout)
            setLeftImage(array.getDrawable(R.styleable.SettingTextLayout_stlLeftImage))
            setLeftText(
                array.getString(R.styleable.SettingTextLayout_stlLeftText), array.getDimensionPixelSize(
                    R.styleable.SettingTextLayout_stlLeftTextSize,
                    18.getDp()
                )
            )
            setHintText(
                array.getString(R.styleable.SettingTextLayout_stlHintText),array.getDimensionPixelSize(
                    R.styleable.SettingTextLayout_stlHintTextSize,
                    18.getDp()
                )
            )
            setBottomText(
                array.getString(R.styleable.SettingTextLayout_stlBottomText), array.getDimensionPixelSize(
                    R.styleable.SettingTextLayout_stlBottomTextSize,
                    16.getDp()
                )
            )

            setVisibleArrow(array.getBoolean(R.styleable.SettingTextLayout_stlIsVisibleRightArrow, true))

            val horizontalPadding = array.getDimensionPixelSize(R.styleable.SettingTextLayout_stlPaddingHorizontalItem, 16.getDp())
            val verticalPadding = array.getDimensionPixelSize(R.styleable.SettingTextLayout_stlPaddingVerticalItem, 16.getDp())
            // The horizontal value goes to left and right, and the vertical value to top and
            // bottom. It is applied to the inner llLayout, not to this view.
            setItemPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            setLineVisible(array.getBoolean(R.styleable.SettingTextLayout_stlLineVisible, true))
            array.recycle()
        }
    }


    /**
     * A null text is passed on as an empty string, and a size of 0 or less keeps the current text
     * size.
     */
    fun setBottomText(text: String?,  textSizePX:Int=0) {
        vb.tvBottom.setTextEmptyGone(text ?: "")
        if (textSizePX>0){
            vb.tvBottom.setTextSizePx(textSizePX)
        }
    }

    /**
     * Both overloads, one taking a resource id and one a Drawable, delegate to
     * setCompoundDrawablesWIB on the left label.
     */
    fun setLeftImage(leftRes: Int) {
        vb.tvLeftText.setCompoundDrawablesWIB(leftRes)
    }

    fun setLeftImage(leftImg: Drawable?) {
        vb.tvLeftText.setCompoundDrawablesWIB(leftImg)
    }

    fun setLeftText(text: String? ,textSizePx:Int=0) {
        vb.tvLeftText.text = text
        if (textSizePx>0) {
            vb.tvLeftText.setTextSizePx(textSizePx)
        }
    }

    /**
     * A textColor of 0 keeps the current color; any other value goes through getToColorInt first.
     * Size is handled as in setBottomText.
     */
    fun setHintText(text: String? , textSizePx: Int = 0, textColor:Int=0) {
        vb.tvHintText.text = text
        if (textSizePx>0) {
            vb.tvHintText.setTextSizePx(textSizePx)
        }
        if (textColor != 0){
            vb.tvHintText.setTextColor(textColor.getToColorInt())
        }
    }

    fun setVisibleArrow(isVisible: Boolean) {
        vb.ivRightArrow.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setLineVisible(isVisible: Boolean) {
        vb.viewLine.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setItemPadding(left: Int, top: Int, right: Int, bottom: Int) {
        vb.llLayout.setPadding(left, top, right, bottom)
    }

    fun showRedView(isVisible:Boolean){
        vb.svRedView.isVisible = isVisible
    }
}
