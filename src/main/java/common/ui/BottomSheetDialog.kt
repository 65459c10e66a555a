/*
 * Shows a full-width dialog pinned to the bottom of the screen that lists the given items as
 * tappable rows, with a cancel button below them. A row tap is sent to the RecyclerView adapter's
 * callback, which reports the item through onItemSelected and then dismisses the dialog. The
 * cancel button runs onCancel and then dismisses. onShow runs before the dialog appears. Closing
 * the dialog with the back key, which setCancelable allows, calls neither onItemSelected nor
 * onCancel.
 */
package common.ui

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import cyrevel.com.cyrevel.R

class BottomSheetDialog(
        context: Context,
        private val items: List<BottomSheetItem>,
        private val onItemSelected: ((BottomSheetItem) -> Unit),
        private val onCancel: Function0<Unit> = {},
        private val onShow: Function0<Unit> = {}) :
        Dialog(context, R.style.MaterialDialogSheet) {

    init {

        setContentView(R.layout.dashboard_bottom_sheet)

        setCancelable(true)
        // Width fills the screen and height wraps the rows, so with bottom gravity the dialog sits
        // as a strip along the bottom edge.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)

        findViewById<RecyclerView>(R.id.bottom_sheet).run {

            val adapter = BottomSheetAdapter(
                    items,
                    {
                        // The selection is reported before dismiss, so the callback runs while the
                        // dialog is still showing.
                        onItemSelected(it)
                        dismiss()
                    })

            setAdapter(adapter)
            setHasFixedSize(true)
            // A click handled by the list view itself, rather than by a row, only dismisses; it
            // reports no selection and does not call onCancel.
            setOnClickListener(this@BottomSheetDialog::dismissOnClick)
        }
        findViewById<Button>(R.id.cancel_button).setOnClickListener(this::onCancelClicked)
    }

    // onShow fires on every call, before the window is shown.
    override fun show() {
        onShow()
        super.show()
    }

    private fun onCancelClicked(v: View) {
        onCancel()
        dismiss()
    }

    private fun dismissOnClick(v: View) {
        dismiss()
    }

    private class BottomSheetAdapter(
            private val items: List<BottomSheetItem>,
            private val onItemClick: ((BottomSheetItem) -> Unit)) :
            RecyclerView.Adapter<BottomSheetAdapter.BottomSheetViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomSheetViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.bottom_sheet_item, parent, false)
            return BottomSheetViewHolder(view)
        }

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: BottomSheetViewHolder, position: Int) {
            val item = items[position]
            holder.bind(item)
            // The listener keeps the position from bind time, and onRowClicked reads the item at
            // that index again when the row is tapped.
            holder.itemView.setOnClickListener { onRowClicked(position, it) }
        }

        private fun onRowClicked(position: Int, v: View) {
            val item = items[position]
            onItemClick(item)
        }

        inner class BottomSheetViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {
            private val titleView = view.findViewById<TextView>(R.id.textView)
            private val iconView = view.findViewById<TextView>(R.id.iconFont)

            private var item: BottomSheetItem? = null

            fun bind(item: BottomSheetItem?) {

                this.item = item

                // A null item is stored, but the row's views keep whatever an earlier bind set.
                item ?: return

                // Without an icon, the icon view is removed from layout and the title centres.
                // With an icon, the title aligns left beside it.
                if (item.iconResId == null) {
                    iconView.visibility = View.GONE
                    titleView.gravity = Gravity.CENTER_HORIZONTAL
                } else {
                    titleView.gravity = Gravity.LEFT
                    iconView.visibility = View.VISIBLE
                    iconView.setText(item.iconResId)
                }

                titleView.setTextColorRes(item.colorRes)
                titleView.setText(item.textResId)
                itemView.contentDescription = item.contentDescription
            }
        }
    }

    // iconResId is a string resource that is set as text on the icon TextView. colorRes sets the
    // title colour and defaults to the dark grey branding colour.
    class BottomSheetItem(
            @StringRes val iconResId: Int? = null,
            @StringRes val textResId: Int,
            val title: String,
            val contentDescription: String = "",
            @ColorRes val colorRes: Int = R.color.Dark_grey_new_branding)
}
