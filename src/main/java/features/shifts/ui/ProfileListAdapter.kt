/*
 * Shows a fixed list of profiles, given once to the constructor; no method here replaces it. Each
 * row shows the profile image and name, a conflict marker, a status label with a coloured badge
 * and a break description. Tapping a row calls onProfileClick only when the profile's canClick is
 * true.
 */
package features.shifts.ui

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ExpandableProfileItemBinding
import app.util3.ImageLoader
import cyrevel.com.cyrevel.R
import common.formatExtensions.formatBreak
import features.rotas.rotaplus.shareable.inflateViewBinding
import features.shifts.domain.ShiftStatus

class ProfileListAdapter(
    private val profiles: List<ShiftExpandableListItem.Profile>,
    private val onProfileClick: (ShiftExpandableListItem.Profile) -> Unit,
) : RecyclerView.Adapter<ProfileListAdapter.ProfileViewHolder>() {

    class ProfileViewHolder(val binding: ExpandableProfileItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        holder.binding.apply {
            val profile = profiles[position]
            ImageLoader.loadImage(profileImage, profile.imageUrl)
            employeeName.text = profile.name
            conflict.isVisible = profile.hasConflict
            // The label text is set for every status, ASSIGNED included.
            shiftStatus.text = root.resources.getString(profile.shiftStatus.localName)
            // Badge colour applies only to statuses other than ASSIGNED: ACCEPTED is green,
            // DECLINED is red, and any other status is grey.
            if (profile.shiftStatus != ShiftStatus.ASSIGNED) {
                shiftStatus.isVisible = profile.shiftStatus != ShiftStatus.ASSIGNED
                val shiftStatusId = when (profile.shiftStatus) {
                    ShiftStatus.ACCEPTED -> R.drawable.circle_green
                    ShiftStatus.DECLINED -> R.drawable.circle_red
                    else -> R.drawable.circle_grey
                }
                shiftStatus.setBackgroundResource(shiftStatusId)
            }
            // The listener is attached on every row, and canClick is checked at tap time, so rows
            // that cannot be clicked just ignore taps.
            root.setOnClickListener {
                if(profile.canClick) {
                    onProfileClick(profile)
                }
            }

            // formatBreak turns the profile's break duration into text using the row's context.
            breakDescription.text =
                profile.meta.breakDuration.formatBreak(root.context)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
        return ProfileViewHolder(parent.inflateViewBinding(ExpandableProfileItemBinding::inflate))
    }

    /**
     * The count comes from the constructor's list.
     */
    override fun getItemCount() = profiles.size
}
