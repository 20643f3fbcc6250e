/*
 * Supplies default child layout params: a RecyclerView asks its layout manager and falls back to
 * full width and wrapped height, while other groups use their own defaults.
 */
package android.view

import androidx.recyclerview.widget.RecyclerView

val ViewGroup.defLayoutParams: ViewGroup.LayoutParams
    get() {
        return if (this is RecyclerView) {
            this.layoutManager?.generateDefaultLayoutParams() ?: RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else {
            generateDefaultLayoutParams()
        }
    }
