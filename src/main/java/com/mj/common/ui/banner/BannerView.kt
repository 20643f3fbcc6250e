/*
 * A banner pager typed to Any, whose constructors chain to the three-argument one so it can be
 * built from code or from XML.
 */
package com.mj.common.ui.banner

import android.content.Context
import android.util.AttributeSet
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter

class BannerView : BannerViewPager<Any> {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Accepts an adapter of any item type by casting it to the Any-typed base.
     */
    fun setAdapter(adapter: BaseBannerAdapter<*>) {
        super.setAdapter(adapter as BaseBannerAdapter<Any>?)
    }
}
