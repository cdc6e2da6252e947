/*
 * Sets each grid cell's offsets from its adapter position. The column, position % spanCount,
 * decides the left and right shares, and the first row decides the top. Every cell gets the same
 * total side inset, so the columns stay equal in width.
 */
package com.elvatix.eggluckybag.main.fragment.egg

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the cells of a grid: horizontalSpacing between columns, spacing between rows; with
 * includeEdge the outer edges get the same space.
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val horizontalSpacing: Int,
    private val spacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        if (includeEdge) {
            // Example with spanCount 3 and horizontalSpacing 30: columns 0, 1 and 2 get left/right
            // 30/10, 20/20 and 10/30, so the inner gaps and the edges all measure 30.
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount
            outRect.right = (column + 1) * horizontalSpacing / spanCount
            if (position < spanCount) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            // The same example without edges gives 0/20, 10/10 and 20/0, so the outer edges are
            // flush and the inner gaps stay 30.
            outRect.left = column * horizontalSpacing / spanCount
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount
            if (position >= spanCount) outRect.top = spacing
        }
    }
}
