/*
 * Contract for a pluggable strategy that starts a selection from options.
 */
package com.jalnedor.widget.basepictureselect

interface ISelectStrategy {
    fun loadSelect(options: SelectOptions)
}
