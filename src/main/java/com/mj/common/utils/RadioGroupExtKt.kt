/*
 * Links an MjRadioGroup and a ViewPager2 both ways, and adds a click listener that drops taps
 * arriving too soon after the previous one and restores the last accepted selection.
 */
package com.mj.common.utils

import android.widget.RadioButton
import androidx.viewpager2.widget.ViewPager2
import com.jalnedor.widget.rg.MjRadioGroup

/**
 * RadioButton 和viewpager 绑定
 */
fun MjRadioGroup.bindViewPager2(vp: ViewPager2) {
    setOnItemClickListener { radioButton, position -> vp.setCurrentItem(position) }
    vp.registerOnPageChangeCallback {
        setCheckedPosition(it)
    }
}

/**
 * 页面选中回调的 lambda 写法
 */
fun ViewPager2.registerOnPageChangeCallback(onSelected: (Int) -> Unit) {
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            onSelected(position)
        }
    })
}

private const val CLICK_INTERVAL = 300L


fun MjRadioGroup.setOnItemShakeLessClickListener(
    clickInterval: Long = CLICK_INTERVAL,
    block: (rb: RadioButton, position: Int) -> Unit
) {
    var timestamp = System.currentTimeMillis()
    var oldPosition = checkedPosition
    this.setOnItemClickListener { rb, element ->
        if (System.currentTimeMillis() - timestamp >= clickInterval) {
            oldPosition = element
            block(rb, element)
        } else {
            // 间隔内的点击 恢复原选中位置
            if(oldPosition != element){
                setCheckedPosition(oldPosition)
            }
        }
        // This is updated on rejected clicks too. With the 300 ms default, taps every 200 ms keep
        // being rejected until a 300 ms gap. The start time is the registration time, so an early
        // first tap is also dropped.
        timestamp = System.currentTimeMillis()
    }
}
