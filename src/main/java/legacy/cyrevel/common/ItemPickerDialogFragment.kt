/*
 * A single-choice dialog built from its arguments. newInstance packs the title, items and
 * preselected index into a Bundle and keeps the listener in a field. onCreateDialog reads the
 * arguments back into an AlertDialog, and a tap reports the item and closes the dialog. The
 * listener is held in memory alone, so a restored instance dismisses itself instead of showing a
 * choice that nobody would receive.
 */
package legacy.cyrevel.common

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import java.io.Serializable

/**
 * Single-choice list dialog. The chosen item is reported to the listener given to [newInstance],
 * then the dialog closes.
 */
class ItemPickerDialogFragment : DialogFragment() {

    /**
     * Serializable so that a list of items can travel in the arguments Bundle; text mirrors label.
     */
    class Item(val label: String?, val value: Int) : Serializable {
        val text: String? get() = label
    }

    interface OnItemSelectedListener {
        fun onItemSelected(dialog: ItemPickerDialogFragment, item: Item, value: Int)
    }

    /**
     * Adds nothing to OnItemSelectedListener, so either type can be passed to newInstance.
     */
    interface Listener : OnItemSelectedListener

    private var listener: OnItemSelectedListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val items = args.getSerializable(ARG_ITEMS) as ArrayList<Item>
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setNegativeButton(android.R.string.cancel, null)
        // A checked index of -1, the default when none was stored, shows the list with nothing
        // checked; a null label shows as empty text.
        builder.setSingleChoiceItems(
            items.map { it.label.orEmpty() }.toTypedArray(),
            args.getInt(ARG_SELECTED, -1)
        ) { dialog, which ->
            val item = items[which]
            listener?.onItemSelected(this, item, item.value)
            // The dismiss runs even when no listener is set, so a tap always closes the picker.
            dialog.dismiss()
        }
        return builder.create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is not kept across re-creation, so a restored picker closes itself.
        if (savedInstanceState != null && listener == null) dismissAllowingStateLoss()
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_ITEMS = "items"
        private const val ARG_SELECTED = "selected"

        @JvmStatic
        fun newInstance(
            title: String?,
            items: ArrayList<Item>,
            selectedIndex: Int,
            listener: OnItemSelectedListener
        ): ItemPickerDialogFragment = ItemPickerDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putSerializable(ARG_ITEMS, items)
                putInt(ARG_SELECTED, selectedIndex)
            }
            this.listener = listener
        }
    }
}
