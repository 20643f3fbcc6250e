/*
 * Wraps ValueAnimator so the animated value and listener callbacks are typed as T instead of Any.
 * Instances come only from the companion factories, because the constructor is private and each
 * factory fixes T to match the values it sets: Int for ofInt and ofArgb, Float for ofFloat. The
 * setter overrides just pass through to the base class and are marked deprecated to steer callers
 * to the factories. Listeners added through addUpdateListenerType and addListener receive this
 * animator itself, so getAnimatedValue yields a T.
 */
package com.mj.common.utils.anim

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator

/**
 * 扩展[ValueAnimator]
 */
class MjValueAnimator<T>
/**
 * Private so that T can only be chosen by a factory that also sets the matching value type.
 */
private constructor() : ValueAnimator() {
    companion object {
        fun ofInt(vararg values: Int): MjValueAnimator<Int> {
            val valueAnimator = MjValueAnimator<Int>()
            valueAnimator.setIntValues(*values)
            return valueAnimator
        }

        fun ofFloat(vararg values: Float): MjValueAnimator<Float> {
            val valueAnimator = MjValueAnimator<Float>()
            valueAnimator.setFloatValues(*values)
            return valueAnimator
        }

        /**
         * 增加了[ArgbEvaluator]的支持，因此只能是颜色值
         */
        fun ofArgb(vararg values: Int): MjValueAnimator<Int> {
            val valueAnimator = MjValueAnimator<Int>()
            valueAnimator.setIntValues(*values)
            // ArgbEvaluator blends packed ARGB ints channel by channel, so the values must be
            // colors rather than plain numbers.
            valueAnimator.setEvaluator(ArgbEvaluator())
            return valueAnimator
        }
    }

    /**
     * This unchecked cast holds only because each factory pairs T with the value type it sets.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getAnimatedValue(): T = super.getAnimatedValue() as T

    @Deprecated(
        "暂时不可修改，请使用静态方法",
        ReplaceWith("MjValueAnimator.ofInt(*values)")
    )
    override fun setValues(vararg values: PropertyValuesHolder) {
        super.setValues(*values)
    }

    @Deprecated(
        "暂时不可修改，请使用静态方法",
        ReplaceWith("MjValueAnimator.ofInt(*values)")
    )
    override fun setObjectValues(vararg values: Any?) {
        super.setObjectValues(*values)
    }

    @Deprecated(
        "暂时不可修改，请使用静态方法",
        ReplaceWith("MjValueAnimator.ofInt(*values)")
    )
    override fun setIntValues(vararg values: Int) {
        super.setIntValues(*values)
    }


    @Deprecated(
        "暂时不可修改，请使用静态方法",
        ReplaceWith("MjValueAnimator.ofFloat(*values)")
    )
    override fun setFloatValues(vararg values: Float) {
        super.setFloatValues(*values)
    }


    fun addUpdateListenerType(listener: (MjValueAnimator<T>) -> Unit): AnimatorUpdateListener {
        // The callback ignores the ValueAnimator argument and passes this animator, so the
        // listener sees the typed value.
        val animatorUpdateListener = AnimatorUpdateListener {
            listener(this)
        }
        super.addUpdateListener(animatorUpdateListener)
        // The wrapper is returned so callers can later pass it to removeUpdateListener.
        return animatorUpdateListener
    }

    /**
     * dsl 形式的添加动画监听
     *
     * @param onStart If set, this function will be invoked when the animation starts.
     * @param onCancel If set, this function will be invoked when the animation is canceled.
     * @param onRepeat If set, this function will be invoked when the animation repeats.
     * @param onEnd If set, this function will be invoked when the animation ends.
     */
    fun addListener(
        onStart: ((MjValueAnimator<T>) -> Unit)? = null,
        onCancel: ((MjValueAnimator<T>) -> Unit)? = null,
        onRepeat: ((MjValueAnimator<T>) -> Unit)? = null,
        onEnd: ((MjValueAnimator<T>) -> Unit)? = null,
    ): Animator.AnimatorListener {
        val listener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                onStart?.invoke(this@MjValueAnimator)
            }

            override fun onAnimationEnd(animation: Animator) {
                onEnd?.invoke(this@MjValueAnimator)
            }

            override fun onAnimationCancel(animation: Animator) {
                onCancel?.invoke(this@MjValueAnimator)
            }

            override fun onAnimationRepeat(animation: Animator) {
                onRepeat?.invoke(this@MjValueAnimator)
            }
        }
        super.addListener(listener)
        return listener
    }
}
