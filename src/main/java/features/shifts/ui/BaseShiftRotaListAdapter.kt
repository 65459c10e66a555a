/*
 * RecyclerView adapter base for a mixed list of title rows, shift cards and rota cards built from
 * RotaListItem values. ListAdapter diffs each submitted list with ShiftDiffCallback.
 * getItemViewType maps every item to a type constant, and onCreateViewHolder inflates the matching
 * binding into a holder. Subclasses bind data to each BaseViewHolder subtype.
 */
package features.shifts.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RotaCardBinding
import app.databinding.ItemShiftCardBinding
import app.databinding.ShiftRotaTitleBinding
import features.rotas.rotaplus.shareable.BindingUtils

abstract class BaseShiftRotaListAdapter :
    ListAdapter<RotaListItem, BaseShiftRotaListAdapter.BaseViewHolder>(
        ShiftDiffCallback()
    ) {
    /**
     * Being sealed, it lets subclasses match holder types exhaustively when binding.
     */
    sealed class BaseViewHolder(
        view: View,
    ) : RecyclerView.ViewHolder(view)
    class TitleViewHolder(
        val binding: ShiftRotaTitleBinding,
    ) : BaseViewHolder(binding.root)

    class ShiftCardViewHolder(
        val binding: ItemShiftCardBinding,
    ) : BaseViewHolder(binding.root)

    class RotaCardViewHolder(
        val binding: RotaCardBinding,
    ) : BaseViewHolder(binding.root)

    /**
     * View type ids shared by getItemViewType and onCreateViewHolder; they must stay distinct.
     */
    companion object {
        const val TYPE_TITLE = 1
        const val TYPE_SHIFT = 2
        const val TYPE_ROTA = 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Any type other than TYPE_TITLE or TYPE_SHIFT gets a rota card, which mirrors the
        // fallback in getItemViewType.
        return when (viewType) {
            TYPE_TITLE -> {
                TitleViewHolder(BindingUtils.inflateViewBinding(parent, ShiftRotaTitleBinding::inflate))
            }
            TYPE_SHIFT -> {
                ShiftCardViewHolder(BindingUtils.inflateViewBinding(parent, ItemShiftCardBinding::inflate))
            }
            else -> {
                RotaCardViewHolder(BindingUtils.inflateViewBinding(parent, RotaCardBinding::inflate))
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ShiftTitleViewModel -> TYPE_TITLE
            is ShiftItemViewModel -> TYPE_SHIFT
            else -> TYPE_ROTA
        }
    }

    private class ShiftDiffCallback : DiffUtil.ItemCallback<RotaListItem>() {
        /**
         * Identity uses a key per type: dateTime for titles, detailsHalLink for shifts and
         * selfLink for rotas. When newItem is of another type, the key is compared with false,
         * which yields false. The when has no else branch, so each new RotaListItem subtype needs
         * a case here.
         */
        override fun areItemsTheSame(oldItem: RotaListItem, newItem: RotaListItem): Boolean {
            return when(oldItem) {
                is ShiftTitleViewModel -> oldItem.dateTime == ((newItem as? ShiftTitleViewModel)?.dateTime ?: false)
                is ShiftItemViewModel -> oldItem.detailsHalLink == ((newItem as? ShiftItemViewModel)?.detailsHalLink ?: false)
                is RotaItemViewModel -> oldItem.selfLink == ((newItem as? RotaItemViewModel)?.selfLink ?: false)
            }
        }

        /**
         * Relies on the item classes' equals to decide whether a row must be rebound.
         */
        override fun areContentsTheSame(oldItem: RotaListItem, newItem: RotaListItem): Boolean {
            return oldItem == newItem
        }
    }
}
