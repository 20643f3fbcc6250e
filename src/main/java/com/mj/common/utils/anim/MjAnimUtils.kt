/*
 * Animates a view's height from its current measured height to the height it measures at its
 * current width with unbounded vertical space, then hands sizing back to wrap content.
 */
package com.mj.common.utils.anim

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import com.mj.common.utils.R
import kotlin.math.abs

object MjAnimUtils {


    fun animHeight(
        view: View,
        duration: Long = 300
    ) {
        // Cancelling also fires the old animator's end callback, so the height returns to wrap
        // content before the new measure.
        val oldAnim = view.getTag(R.id.tag_anim) as? Animator
        oldAnim?.cancel()

        val startHeight = view.measuredHeight
        val width = view.measuredWidth
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(9999, View.MeasureSpec.UNSPECIFIED)
        )
        val endHeight = view.measuredHeight
        // Changes under 10 px skip animating, e.g. 200 to 206 returns with no change.
        if (abs(endHeight - startHeight) < 10) return

        val animator = MjValueAnimator.ofInt(startHeight, endHeight).apply {
            addListener(
                onEnd = {
                    view.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    view.requestLayout()
                }
            )
            addUpdateListenerType {
                view.layoutParams?.height = it.animatedValue
                view.requestLayout()
            }
            this.duration = duration
        }
        animator.start()
        view.setTag(R.id.tag_anim, animator)
    }
}
