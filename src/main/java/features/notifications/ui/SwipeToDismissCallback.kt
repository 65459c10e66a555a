/*
 * Lets RecyclerView rows be swiped to the right only, with dragging disabled, and reports the
 * swiped row's adapter position to onSwipeAction. During a swipe it draws a pre-inflated
 * background view under the row before the default drawing moves the row by dX.
 */
package features.notifications.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import cyrevel.com.cyrevel.R

class SwipeToDismissCallback(
    context: Context,
    private val onSwipeAction: (Int) -> Unit
) : ItemTouchHelper.SimpleCallback(
    // no support for direction up and down, only right
    0,
    ItemTouchHelper.RIGHT
) {
    /**
     * Inflated once without a parent, which the lint suppression covers, and reused for every
     * frame; having no parent, it is never laid out by the system.
     */
    @SuppressLint("InflateParams")
    private val swipeBackground =
        LayoutInflater.from(context).inflate(R.layout.notification_list_item_swipe_background_right, null, false)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // bindingAdapterPosition can be RecyclerView.NO_POSITION (-1), which is passed on
        // unchanged.
        onSwipeAction(viewHolder.bindingAdapterPosition)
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
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            viewHolder.itemView.let { itemView ->
                swipeBackground.run {
                    // The background is measured and laid out to the row's exact bounds on each
                    // frame; draw works in local coordinates, so the canvas is shifted down by the
                    // row's top to place it.
                    measure(
                        View.MeasureSpec.makeMeasureSpec(itemView.width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(itemView.height, View.MeasureSpec.EXACTLY)
                    )
                    layout(itemView.left, itemView.top, itemView.right, itemView.bottom)
                    canvas.translate(0f, itemView.top.toFloat())
                    draw(canvas)
                }
            }
        }

        // Called after the background so the translated row is drawn over it.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
