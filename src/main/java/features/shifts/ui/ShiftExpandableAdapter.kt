/*
 * Shows a list of shift summary rows, each of which can be tapped to show or hide a nested list of
 * the people on that shift. Each bind fills the summary from a Header, resets the row to
 * collapsed, and attaches a new ProfileListAdapter on a layout manager that cannot scroll
 * vertically. All nested lists draw profile row views from one shared pool. A tap on a summary row
 * reports the new state through onExpandToggled, and profile taps go to onProfileClick through the
 * nested adapter.
 */
package features.shifts.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util3.OffsetDateTimeFormats.formatOffsetDateTimeDefault
import cyrevel.com.cyrevel.R
import app.databinding.ShiftExpandableBinding
import features.rotas.rotaplus.shareable.inflateViewBinding

class ShiftExpandableAdapter(
    private val items: List<ShiftExpandableListItem.Header>,
    private val onExpandToggled: (expanded: Boolean) -> Unit,
    private val onProfileClick: (profileClicked: ShiftExpandableListItem.Profile) -> Unit
) : RecyclerView.Adapter<ShiftExpandableAdapter.ExpandableViewHolder>() {

    /**
     * One pool per adapter, given to every nested RecyclerView in onBindViewHolder so profile row
     * views can be reused across different shifts.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    inner class ExpandableViewHolder(
        val binding: ShiftExpandableBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        // Expansion state lives in the holder, not the item, and each bind shows the row
        // collapsed; Header.isExpanded is never read here.
        private var expanded = false

        init {
            binding.shiftSummary.apply {
                chevron.visibility = View.VISIBLE
                // The listener is set once at creation and reads the holder's own list, so it
                // flips only the row that was tapped.
                rotaView.setOnClickListener {
                    // The new state comes from the list's current visibility, not from the field,
                    // so it stays right after a rebind: a visible list gives false (collapse),
                    // GONE or INVISIBLE gives true (expand).
                    expanded = binding.profilesList.visibility != View.VISIBLE
                    onExpandToggled.invoke(expanded)
                    // Expanding plays chevron_rotate_180 and collapsing plays
                    // chevron_rotate_180_back, chosen from the state just computed.
                    chevron.startAnimation(
                        AnimationUtils.loadAnimation(
                            chevron.context,
                            if (expanded) R.anim.chevron_rotate_180 else R.anim.chevron_rotate_180_back
                        )
                    )
                    binding.profilesList.visibility = if (expanded) View.VISIBLE else View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpandableViewHolder {
        return ExpandableViewHolder(
            parent.inflateViewBinding(ShiftExpandableBinding::inflate)
        )
    }

    override fun onBindViewHolder(holder: ExpandableViewHolder, position: Int) {
        // Items are fixed at construction and never change, so position always indexes the list
        // given to the constructor.
        val item = items[position]

        holder.binding.shiftSummary.apply {
            startTime.text = item.startTime.formatOffsetDateTimeDefault()
            endTime.text = item.endTime.formatOffsetDateTimeDefault()
            shiftDuration.text = item.duration
            // The count is passed twice: once to pick the plural form and once as the format
            // argument, e.g. 3 selects the form for 3 and fills in "3".
            rotaNameLabel.text = root.resources.getQuantityString(
                R.plurals.number_of_employees,
                item.employeeCount,
                item.employeeCount
            )
            divider.visibility = View.GONE

            leftHyphen.visibility = View.VISIBLE
            rightHyphen.visibility = View.VISIBLE

            // The icon depends only on the profiles' flags, not on conflictCount; a shift with no
            // profiles never shows it.
            conflictShiftIcon.visibility = if (item.profiles.any { it.hasConflict }) View.VISIBLE else View.GONE
        }
        // Clearing the animation removes any chevron rotation left by the previous item before the
        // row is shown collapsed again.
        holder.binding.shiftSummary.chevron.clearAnimation()
        holder.binding.profilesList.visibility = View.GONE
        holder.binding.profileRecyclerView.apply {
            // A new layout manager and adapter are created on every bind, so a reused row never
            // shows the previous shift's profiles.
            layoutManager = NonScrollingLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = ProfileListAdapter(
                item.profiles,
                onProfileClick
            )
            setRecycledViewPool(recycledViewPool)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Only vertical scrolling is turned off; every other behaviour comes from LinearLayoutManager.
     */
    class NonScrollingLinearLayoutManager(context: Context, orientaion: Int, reverseLayout: Boolean) : LinearLayoutManager(context, orientaion, reverseLayout) {
        override fun canScrollVertically(): Boolean {
            return false
        }
    }
}
