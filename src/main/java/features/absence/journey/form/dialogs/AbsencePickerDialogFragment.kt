/*
 * Shows a modal list of absence types, each paired with an optional absence, and reports the row
 * the user taps. A caller creates it with newInstance, chains setItems and setCallback, then shows
 * it. Both values live in fields that onViewCreated hands to the adapter. Tapping a row passes
 * that row's pair to the callback and then dismisses the dialog. Tapping the title dismisses it
 * without calling back. If setCallback was never called, a selection goes to a no-op.
 */
package features.absence.journey.form.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbsencePickerFragmentBinding
import app.util3.orIfEmpty
import cyrevel.com.cyrevel.R
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.modelsV2.BaseAbsence

class AbsencePickerDialogFragment : DialogFragment() {

    private var binding: AbsencePickerFragmentBinding? = null

    /**
     * Read once in onViewCreated when the adapter is built, so items set after the view exists do
     * not change the list shown.
     */
    private var items = listOf<Pair<AbsenceType, BaseAbsence?>>()
    /**
     * Starts as a no-op, so a tap without a callback only dismisses. The adapter's click lambda
     * reads this field at tap time, so a callback set after the view exists is still used.
     */
    private var callback: (Pair<AbsenceType, BaseAbsence?>) -> Unit = ::ignoreSelection

    companion object {

        fun newInstance(): AbsencePickerDialogFragment {
            return AbsencePickerDialogFragment()
        }
    }

    /**
     * Returns this so the call can be chained after newInstance and setItems.
     */
    fun setCallback(
        block: (Pair<AbsenceType, BaseAbsence?>) -> Unit
    ): AbsencePickerDialogFragment {

        this.callback = block

        return this
    }

    fun setItems(items: List<Pair<AbsenceType, BaseAbsence?>>): AbsencePickerDialogFragment {

        this.items = items

        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val style: Int = STYLE_NO_TITLE
        // The MinWidth variant gives the dialog a minimum width instead of letting it shrink to
        // its rows.
        val theme: Int = android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth
        setStyle(style, theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The view is inflated without attaching, because the fragment attaches the root. The
        // binding is kept for onViewCreated.
        return AbsencePickerFragmentBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onDestroy() {

        super.onDestroy()

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // onCreateView assigned the binding just before this call, so it is non-null here.
        val binding = binding!!

        // The callback runs first and dismiss second, so the caller receives the selection before
        // the dialog closes.
        binding.list.adapter = PickerAdapter(items) {

            callback.invoke(it)

            dismiss()
        }

        binding.title.setOnClickListener(::onCancelClicked)
    }

    private fun ignoreSelection(@Suppress("UNUSED_PARAMETER") output: Pair<AbsenceType, BaseAbsence?>) {

        // no opt
    }

    private fun onCancelClicked(@Suppress("UNUSED_PARAMETER") view: View) {

        dismiss()
    }

    private class PickerAdapter(
        private val items: List<Pair<AbsenceType, BaseAbsence?>>,
        private val onItemClick: (Pair<AbsenceType, BaseAbsence?>) -> Unit,
    ) : RecyclerView.Adapter<PickerViewHolder>() {

        override fun onBindViewHolder(holder: PickerViewHolder, position: Int) {

            holder.bind(items[position])

            // The listener captures the position at bind time. Rebinding a recycled holder
            // replaces the listener with one for the new position.
            holder.itemView.setOnClickListener { dispatchItemClick(position) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickerViewHolder {

            val inflater = LayoutInflater.from(parent.context)

            return PickerViewHolder(inflater.inflate(R.layout.item_absence_type_image, parent, false))
        }

        override fun getItemCount(): Int {

            return items.size
        }

        private fun dispatchItemClick(position: Int) {

            onItemClick.invoke(items[position])
        }
    }

    private class PickerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val icon = itemView.findViewById<ImageView>(R.id.absenceType_IV)
        private val label = itemView.findViewById<TextView>(R.id.absenceType_TV)

        private var output = Pair<AbsenceType, BaseAbsence?>(AbsenceType.Unrecognized, null)

        fun bind(output: Pair<AbsenceType, BaseAbsence?>) {

            icon.setImageResource(output.first.imageId)

            // Uses the item's localName, or the type's description string resource when that name
            // is empty.
            label.text = output.first.localName.orIfEmpty(
                itemView.context.getString(output.first.descriptionId)
            )
        }
    }
}
