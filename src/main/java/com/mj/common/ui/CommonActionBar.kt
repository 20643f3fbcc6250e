/*
 * Title bar built on a FrameLayout that inflates its layout through view binding and holds a left
 * back icon, a title, a single right slot and a bottom line. XML attributes are read once in init.
 * Code can later fill the right slot with text, an image or any view, and each replaces whatever
 * was there before. Clicks on the left icon, the title and the right slot call the matching
 * function properties, which are read at click time.
 */
package com.mj.common.ui

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import com.mj.common.ui.databinding.UiCommActionBarBinding
import com.mj.common.utils.findColor
import com.mj.common.utils.getChildOrNull
import com.mj.common.utils.getDp

/**
 * Description: 通用标题栏
 */
class CommonActionBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr) {

    private val binding: UiCommActionBarBinding = UiCommActionBarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * By default the back icon finishes the hosting Activity; with a non-Activity context it does
     * nothing, and setting it to null disables it.
     */
    var onLeftClick: ((View) -> Unit)? = {
        (it.context as? Activity)?.run {
            finish()
        }
    }
    var onTitleClick: ((View) -> Unit)? = null
    var onRightClick: ((View) -> Unit)? = null

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.CommonActionBar)
            // title
            a.getString(R.styleable.CommonActionBar_title)?.takeIf { it.isNotEmpty() }?.run {
                setTitleText(this)
            }
            // left
            a.getDrawable(R.styleable.CommonActionBar_backRes)?.also {
                getLeftView().setImageDrawable(it)
            }
            // isInvisible hides the icon but keeps its space; backVisible defaults to true.
            getLeftView().isInvisible = !a.getBoolean(R.styleable.CommonActionBar_backVisible, true)
            // right
            a.getResourceId(R.styleable.CommonActionBar_rightRes, 0).takeIf { it != 0 }?.run {
                setRightImage(this)
            }
            a.getString(R.styleable.CommonActionBar_rightText)?.takeIf { it.isNotEmpty() }?.run {
                // A missing color reads as 0 and a missing size as -1, which setRightText treats
                // as keeping the current value or using its own default.
                setRightText(this, a.getColor(R.styleable.CommonActionBar_rightTextColor, 0),
                    a.getDimensionPixelSize(R.styleable.CommonActionBar_rightTextSize, -1))
            }
            // line
            setLineVisible(a.getBoolean(R.styleable.CommonActionBar_lineVisible, false))
            a.recycle()
        }

        if (background == null) {
            // White applies only when neither XML nor a style set a background.
            setBackgroundResource(R.color.color_FFFFFF)
        }

        binding.run {
            // The lambdas read the properties on each click, so reassigning them after init still
            // takes effect.
            ivLeft.setOnClickListener { onLeftClick?.invoke(it) }
            tvTitle.setOnClickListener { onTitleClick?.invoke(it) }
            flRight.setOnClickListener { onRightClick?.invoke(it) }
        }
    }

    /**
     * The default color is resolved on each call, so passing only text resets the color to the
     * default.
     */
    fun setTitleText(str: String?, @ColorInt textColorInt: Int = findColor(R.color.color_333333)) {
        binding.tvTitle.run {
            text = str
            setTextColor(textColorInt)
        }
    }

    /**
     * An existing TextView in the right slot is reused and changes color or size only when given a
     * non-zero color or a non-negative size. Otherwise a new TextView is made with the default
     * color, and 14dp when the size is negative. Example: from XML with no size, -1 gives 14dp on
     * a new view, while a call from code defaults to 16dp.
     */
    fun setRightText(text: CharSequence?, @ColorInt textColorInt: Int = 0, textSizePx: Int = getDp(16)) {
        ((rightView as? TextView)
            ?.apply {
                if (textColorInt != 0) {
                    setTextColor(textColorInt)
                }
                if (textSizePx >= 0) {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx.toFloat())
                }
            } ?: AppCompatTextView(context).apply {
                setTextColor(if (textColorInt == 0) ContextCompat.getColor(context, R.color.color_333333) else textColorInt)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, (if (textSizePx < 0) getDp(14) else textSizePx).toFloat())
            }
        ).apply {
            gravity = Gravity.CENTER
            this.text = text
            setPadding(getDp(20), 0, getDp(20), 0)
            // Re-adding a reused TextView works because setRightView first removes all children.
            setRightView(this)
        }
    }

    fun setRightImage(@DrawableRes imageRes: Int) {
        AppCompatImageView(context).apply {
            setImageResource(imageRes)
            scaleType = ImageView.ScaleType.CENTER
            setPadding(getDp(20), 0, getDp(20), 0)
            setRightView(this)
        }
    }

    fun setRightView(view: View) {
        // The right slot holds at most one child, which rightView reads back as child 0.
        removeRightView()
        if (view.layoutParams == null) {
            // Views without params get wrap-content width and the full height of the slot.
            view.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        }
        binding.flRight.addView(view)
    }

    fun setLineVisible(isVisible: Boolean) {
        binding.viewLine.isInvisible = !isVisible
    }

    val rightView: View? get() {
        return binding.flRight.getChildOrNull(0)
    }

    fun removeRightView() {
        binding.flRight.removeAllViews()
    }

    fun getLeftView(): ImageView = binding.ivLeft

    fun hideLeftView() {
        binding.ivLeft.isInvisible = true
    }

    fun getIvClose(): ImageView = binding.ivClose

    fun getTitleView(): TextView = binding.tvTitle
}
