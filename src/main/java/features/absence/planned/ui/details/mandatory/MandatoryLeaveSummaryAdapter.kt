/*
 * Binds one row per employee of a mandatory-leave event. Each row shows a name, a formatted
 * duration or a not-deducted notice, and a profile image, and is enabled or disabled by the item's
 * clickable flag. Taps are forwarded to the onItemClick callback supplied by the caller.
 */
package features.absence.planned.ui.details.mandatory

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util3.ImageLoader.loadImage
import cyrevel.com.cyrevel.R
import app.databinding.MandatoryLeaveSummaryBinding2
import features.absence.common.domain.models.AbsenceType
import features.absence.common.ui.DurationFormatter
import features.rotas.rotaplus.shareable.inflateViewBinding

class MandatoryLeaveSummaryAdapter(
    private val items: List<MandatoryLeaveSummaryItemViewModel>,
    private val onItemClick: (guid: String, type: AbsenceType) -> Unit) : RecyclerView.Adapter<MandatoryLeaveSummaryAdapter.MandatoryLeaveViewHolder>() {

    class MandatoryLeaveViewHolder(private val binding: MandatoryLeaveSummaryBinding2) : RecyclerView.ViewHolder(binding.root) {
        fun bind(viewModel: MandatoryLeaveSummaryItemViewModel) {

            binding.userNameText.text = viewModel.name
            binding.durationText.text = with(DurationFormatter) { viewModel.duration.format(
                DurationFormatter.Format.NORMAL, binding.root.context) }

            // Overwrites the duration text set just above, so a non-deducted row shows only the
            // notice.
            if (!viewModel.isDeducted) {
                binding.durationText.setText(R.string.Not_deducted)
            }

            // A disabled root does not deliver clicks, so the listener set in onBindViewHolder
            // fires only for clickable items.
            binding.root.isEnabled = viewModel.isClickable

            binding.chevronView.visibility =
                if (viewModel.isClickable) {
                    View.VISIBLE
                } else {
                    // INVISIBLE, unlike GONE, keeps the chevron's space, so clickable and
                    // non-clickable rows stay aligned.
                    View.INVISIBLE
                }

            loadImage(binding.mandatoryLeaveIcon, viewModel.profileImageUrl)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MandatoryLeaveViewHolder {
        return MandatoryLeaveViewHolder(
            parent.inflateViewBinding(MandatoryLeaveSummaryBinding2::inflate)
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: MandatoryLeaveViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)

        holder.itemView.setOnClickListener {
            // The item's absenceUrl is passed in the guid parameter, and the type is always
            // mandatory leave.
            onItemClick(item.absenceUrl, AbsenceType.MandatoryLeave())
        }
    }
}
