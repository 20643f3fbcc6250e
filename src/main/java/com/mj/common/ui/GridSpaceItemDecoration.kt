/*
 * Gives each grid item offsets from its adapter position alone: the column is position %
 * spanCount, so every item is taken to span one column; left and right split columnSpace so each
 * item gives up the same width, and items after the first spanCount get rowSpace on top.
 */
package com.mj.common.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格等间距：列间距平均分到每列两侧，行间距加在第一行之后每一行的顶部
 */
class GridSpaceItemDecoration(
    private val spanCount: Int,
    private val rowSpace: Int,
    private val columnSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        val column = position % spanCount
        // With spanCount 3 and columnSpace 12, columns 0, 1 and 2 get left/right 0/8, 4/4 and 8/0:
        // each item gives up 8px and every gap is 12px.
        outRect.left = column * columnSpace / spanCount
        outRect.right = columnSpace - (column + 1) * columnSpace / spanCount
        if (position >= spanCount) {
            outRect.top = rowSpace
        }
    }
}
