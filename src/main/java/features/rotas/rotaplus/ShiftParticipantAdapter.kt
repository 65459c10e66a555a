/*
 * Binds participants into shift participant rows and passes row taps to the onItemClick lambda.
 * The differ is built with userId as its key lambda. Constructor flags are fixed for the adapter's
 * lifetime, and they decide how every row looks. They set whether the conflicts count shows,
 * whether shift status is kept, which links count as visible, and whether the card is drawn flat
 * or given a minimum height.
 */
package features.rotas.rotaplus

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.ListAdapter
import cyrevel.com.cyrevel.R
import app.databinding.ShiftParticipantBinding
import features.rotas.rotaplus.shareable.BindingViewHolder
import features.rotas.rotaplus.shareable.LambdaDiffer
import features.rotas.rotaplus.shareable.BindingUtils

class ShiftParticipantAdapter(
    private val showCheckbox: Boolean,
    private val isEditable: Boolean,
    private val onItemClick: (ParticipantVmo) -> Unit,
    private val showFullDetails: Boolean,
    private val includeRole: Boolean
) : ListAdapter<ParticipantVmo, BindingViewHolder<ShiftParticipantBinding>>(
    LambdaDiffer<ParticipantVmo>({ it.userId })
) {

    private fun onItemClicked(vmo: ParticipantVmo, view: View) {
        onItemClick(vmo)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ShiftParticipantBinding>, position: Int) {
        val item = getItem(position)
        holder.binding.run {
            conflictsCount.visibility = if (showCheckbox) View.VISIBLE else View.GONE
            hasConflicts = showCheckbox
            participant = if (showFullDetails) {
                item
            } else {
                // In compact mode a copy with shiftStatus cleared is bound, so the list item
                // itself keeps its status.
                item.copy(shiftStatus = null)
            }
            isLoading = item.hasScheduleConflict
            clickListener = View.OnClickListener { onItemClicked(item, it) }
            isSelected = item.hasVisibleLinks(includeRole)

            // isEditable is fixed per adapter, so every recycled row takes the same branch and
            // nothing set here needs resetting in the other branch.
            if (!isEditable) {
                val backgroundColor = ContextCompat.getColor(holder.binding.card.context, R.color.neutral_2)

                card.setBackgroundResource(R.drawable.solid_transparent)
                rootLayout.setBackgroundColor(backgroundColor)
                card.cardElevation = 0f

                contentFrame.updatePadding(left = 0, right = 0)
            } else {
                // 80 dp is converted with the system display metrics, so a density of 2.0 gives
                // 160 px after toInt truncation.
                rootLayout.minimumHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    80f, Resources.getSystem().displayMetrics
                )
                    .toInt()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ShiftParticipantBinding> {
        return BindingUtils.inflateBinding(parent, ShiftParticipantBinding::inflate)
    }
}
