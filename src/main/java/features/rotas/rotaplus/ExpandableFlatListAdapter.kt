/*
 * Shows a flat RecyclerView list that mixes three kinds of rota rows (group headers, date headers
 * and shift slots), each with its own view type and binding. The differ identifies rows by group,
 * date or slot key, so a row keeps its identity across list submissions. Expansion of slot rows is
 * kept in a map keyed by slot key on the adapter rather than on a holder, so it survives rebinding
 * and recycling. Header expansion, by contrast, comes from the item itself. Each slot row hosts a
 * nested participant list drawn from one shared view pool, and clicks are reported through the
 * three constructor callbacks.
 */
package features.rotas.rotaplus

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cyrevel.com.cyrevel.R
import common.ui.setContentDescriptionRes
import common.ui.setSpanFontRes
import app.databinding.DateHeaderBinding
import app.databinding.ExpandableGroupBinding
import app.databinding.ShiftSlotItemBinding
import features.rotas.rotaplus.shareable.LambdaDiffer
import app.util3.LocalDateFormats.formatDateTitle

class ExpandableFlatListAdapter(
        val onItemClick: (RangeGroup) -> Unit,
        val onSlotClick: (ShiftSlot) -> Unit,
        val onParticipantClick: (ParticipantVmo) -> Unit,
        val showResponseState: Boolean = false,
        val includeMe: Boolean
) : ListAdapter<RotaTabBase, ExpandableFlatListAdapter.BaseViewHolder>(
        LambdaDiffer(
                itemKeySelector = {
                    when (it) {
                        is GroupAdapterItem -> it.group
                        is DateHeaderItem -> it.date
                        is ShiftSlotItem -> it.slot.key
                    }
                }
        )
) {

    // Shared by every nested participant recycler, so participant item views can be reused across
    // different slot rows.
    private val recycledViewPool = RecyclerView.RecycledViewPool()
    // Maps a slot key to its expanded flag. A missing key reads as collapsed, and entries are only
    // ever set, never removed.
    private val expandedState = mutableMapOf<String, Boolean>()

    // These numbers must match the cases in onCreateViewHolder: 0 is a group header, 1 a date
    // header and 2 a shift slot.
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is GroupAdapterItem -> 0
            is DateHeaderItem -> 1
            is ShiftSlotItem -> 2
            else -> error("getItemViewType doesn't support more than 3 view types")
        }
    }

    fun isExpanded(slot: ShiftSlot): Boolean {
        return expandedState[slot.key] ?: false
    }

    override fun onBindViewHolder(holder: ExpandableFlatListAdapter.BaseViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            0 -> HeaderViewHolder(ExpandableGroupBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false))

            1 -> TextViewHolder(DateHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false))

            2 -> ShiftSlotViewHolder(ShiftSlotItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false))
            else -> error("onCreateViewHolder doesn't support more than 3 view types")
        }
    }

    inner class HeaderViewHolder(val binding: ExpandableGroupBinding) : BaseViewHolder(binding.root) {
        /**
         * Items of another kind are ignored without error. Only the title view reacts to clicks,
         * and it passes the group to onItemClick.
         */
        override fun bind(item: RotaTabBase) {
            if (item is GroupAdapterItem) {
                binding.setExpanded(item.expanded)
                binding.subtitle.text = item.count.toString()
                binding.actionText.text = binding.actionText.context.getString(item.group.type.getTitleRes())
                binding.title.setOnClickListener { onHeaderClicked(item, it) }
            }
        }

        private fun onHeaderClicked(item: GroupAdapterItem, it: View) {
            onItemClick.invoke(item.group)
        }

    }

    inner class TextViewHolder(val binding: DateHeaderBinding) : BaseViewHolder(binding.root) {
        override fun bind(item: RotaTabBase) {
            if (item is DateHeaderItem) {
                binding.title.text = item.date.formatDateTitle()
            }
        }
    }

    inner class ShiftSlotViewHolder(val binding: ShiftSlotItemBinding) : BaseViewHolder(binding.root) {
        override fun bind(item: RotaTabBase) {
            if (item is ShiftSlotItem) {
                binding.bindSlot(item.slot)
            }
        }
    }

    // Sealed, so the only holders are the three inner classes above, each binding one row kind.
    sealed class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: RotaTabBase)
    }

    fun setExpanded(slot: ShiftSlot, expanded: Boolean) {
        expandedState[slot.key] = expanded
    }

    // Every bind creates a new participant adapter backed by the shared pool. The duration text
    // shows either the count of participants who have not responded or the summary, depending on
    // showResponseState.
    private fun ShiftSlotItemBinding.bindSlot(slot: ShiftSlot) {
        setShiftSlot(slot)
        setOnAction { onSlotClick.invoke(slot) }
        setSelected(isExpanded(slot))

        if (showResponseState) {
            durationText.text = durationText.resources.getQuantityString(R.plurals.x_people_havent_responded, slot.participants.size, slot.participants.size)
        } else {
            bindSummaryText(durationText, slot)
        }

        val shiftAdapter = ShiftParticipantAdapter(true, false, onParticipantClick, true, includeMe)
        shiftRecycler.setRecycledViewPool(recycledViewPool)
        shiftRecycler.adapter = shiftAdapter
        shiftAdapter.submitList(slot.participants)

        // Toggling writes to the adapter's map and updates this binding directly, without
        // notifying the adapter, so the row is not rebound.
        itemRoot.setOnClickListener {
            this@ExpandableFlatListAdapter.setExpanded(slot, !this@ExpandableFlatListAdapter.isExpanded(slot))
            this@bindSlot.setSelected(this@ExpandableFlatListAdapter.isExpanded(slot))
            this@ExpandableFlatListAdapter.setExpandIcon(this@bindSlot.itemRoot, this@ExpandableFlatListAdapter.isExpanded(slot))
        }
        setExpandIcon(itemRoot, isExpanded(slot))
    }

    // Changes only the accessibility description, naming the action a click would perform:
    // Collapse when the row is expanded, Expand otherwise.
    private fun setExpandIcon(View: View, expanded: Boolean) =
            View.setContentDescriptionRes(if (expanded) R.string.Collapse_list else R.string.Expand_list)

    // A flagged slot with one participant gets the just-me wording, and with three participants
    // the including-me wording filled with 3, with the phrase passed in set in the bold font.
    // Unflagged slots use the plural form with the participant count.
    private fun bindSummaryText(textView: TextView, slot: ShiftSlot) {
        val perCount = slot.participants.size
        if (slot.hasAnyShiftFlagged()) {
            if (perCount == 1) {
                textView.setSpanFontRes(
                        textView.context.getString(R.string.Just_me_working_this_shift),
                        "Just me",
                        R.font.galano_grotesque_bold
                )
            } else {
                textView.setSpanFontRes(
                        textView.context.getString(R.string.x_people_including_me_on_this_shift, perCount),
                        "including me",
                        R.font.galano_grotesque_bold
                )
            }
        } else {
            textView.text = textView.context.resources.getQuantityString(R.plurals.x_people_on_this_shift, perCount, perCount)
        }
    }

}
