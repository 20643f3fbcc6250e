/*
 * Holds one global selection strategy, creates option builders, and hands finished options to that
 * strategy.
 */
package com.jalnedor.widget.basepictureselect

import androidx.fragment.app.FragmentActivity

object ImageSelect {
    private var sLoader: ISelectStrategy? = null
    fun setImageSelect(loader: ISelectStrategy) {
        sLoader = loader
    }

    fun create(activity: FragmentActivity): SelectOptions {
        return SelectOptions(activity)
    }

    fun loadOptions(options: SelectOptions) {
        // Without a registered strategy, the options are dropped and no callback fires.
        if (sLoader != null) {
            sLoader!!.loadSelect(options)
        }
    }
}
