/*
 * Lists teams through a ListAdapter. Each row shows the team name, its initials, a pluralised
 * member count and, only when the user identified by userId is a member, that user's photo.
 * Clicking a row passes its Team to onTeamClick. List updates are diffed by TeamDiffCallback.
 */
package legacy.cyrevel.employeeHub.adapters

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cyrevel.com.cyrevel.R
import app.databinding.TeamItemBinding
import features.employees.domain.Team
import features.employees.domain.models.EmployeeSummary
import features.rotas.rotaplus.shareable.inflateViewBinding
import app.util3.ImageLoader.loadImage

@StabilityInferred(parameters = 0)
class TeamsAdapter(
    private val userId: Int,
    private val onTeamClick: (Team) -> Unit,
) : ListAdapter<Team, TeamsAdapter.TeamViewHolder>(TeamDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamViewHolder {
        val binding = parent.inflateViewBinding(TeamItemBinding::inflate)
        return TeamViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TeamViewHolder, position: Int) {
        val team = getItem(position)
        val binding = holder.binding
        val context = binding.root.context
        val members: List<EmployeeSummary> = team.employees
        binding.teamName.text = team.name
        binding.teamAcronym.text = team.initials()
        // The quantity picks the plural form, and the same count is the format argument. For
        // example, 3 members selects the form for 3 and inserts 3.
        binding.subtitle.text = context.resources.getQuantityString(
            R.plurals.member_x, members.size, members.size,
        )
        // Hidden on every bind because view holders are recycled. Without this, a photo left from
        // an earlier team would stay visible on a team that does not include the user.
        binding.avatarPhoto.isGone = true
        // Shows only the first member whose id equals userId.
        members.firstOrNull { it.id == userId }?.let { currentUser ->
            loadImage(binding.avatarPhoto, currentUser.imageUrl)
            binding.avatarPhoto.isVisible = true
        }
        holder.itemView.setOnClickListener { onTeamClick(team) }
    }

    @StabilityInferred(parameters = 0)
    class TeamViewHolder(
        val binding: TeamItemBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Both checks compare only id, so DiffUtil treats two teams with the same id as unchanged and
     * does not rebind that row.
     */
    private class TeamDiffCallback : DiffUtil.ItemCallback<Team>() {
        override fun areItemsTheSame(oldItem: Team, newItem: Team) = (oldItem.id == newItem.id)
        override fun areContentsTheSame(oldItem: Team, newItem: Team) = (oldItem.id == newItem.id)
    }
}
