package com.valnobex.dashboard.fragment.bills.old

import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swiping a bill to the left reveals the background with the delete icon and, once the swipe
 * completes, hands the adapter position to onSwiped.
 */
class BillSwipeToDeleteCallback(
    private val deleteIcon: Drawable,
    private val background: ColorDrawable,
    private val onSwiped: (Int) -> Unit
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * No drag directions are set, so moves are never accepted.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The position may be RecyclerView.NO_POSITION (-1) if the row has left the adapter.
        // ItemTouchHelper leaves the swiped row off screen until the adapter changes.
        onSwiped(viewHolder.adapterPosition)
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView
        if (dX < 0) {
            // The background covers the uncovered part on the right; the icon sits vertically
            // centred with the same margin from the right edge as from the top.
            background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
            background.draw(canvas)
            // Example: a 72 px row and a 24 px icon give a 24 px margin on the top and on the
            // right.
            val iconMargin = (itemView.height - deleteIcon.intrinsicHeight) / 2
            val iconTop = itemView.top + iconMargin
            deleteIcon.setBounds(
                itemView.right - iconMargin - deleteIcon.intrinsicWidth,
                iconTop,
                itemView.right - iconMargin,
                iconTop + deleteIcon.intrinsicHeight
            )
            canvas.save()
            // Clipped to the uncovered strip, so the icon is revealed gradually as the row slides.
            canvas.clipRect(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
            deleteIcon.draw(canvas)
            canvas.restore()
        }
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
