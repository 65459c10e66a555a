/*
 * Collapsible card with a counted header and a RecyclerView of rota list items, toggled by tapping
 * the view. The first bind wires adapter, shared view pool and header. Later binds only submit a
 * list and refresh the count, so the title and click handler stay from the first call. The
 * expanded and empty flags together choose between showing the list, the placeholder or neither.
 */
package features.shifts.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import cyrevel.com.cyrevel.R
import app.databinding.ShiftsRotaViewBinding

class ShiftsRotaView constructor(
  context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

  private val binding = ShiftsRotaViewBinding.inflate(LayoutInflater.from(context), this, true)

  private var adapter: BaseShiftRotaListAdapter? = null

  private var expanded = false
  private var empty = false

  private var position = 0
  private var bound = false

  val isEmpty: Boolean
    get() = empty

  companion object {
    class HeaderState(
      val currentPosition: Int,
      val totalCount: Int,
      val title: String,
      val expanded: Boolean = false,
      val showTotal: Boolean = false,
    )
  }

  private fun setupHeader(state: HeaderState) {
    with(binding.header) {
      headerTitle.text = state.title
      // Uses the position field, which bind sets just before this call; with showTotal it formats
      // x_of_x with position and total, e.g. 3 and 10, otherwise shows only 3.
      shiftsTotal.text = if (state.showTotal) resources.getString(
        R.string.x_of_x, position.toString(), state.totalCount.toString()
      ) else position.toString()
      // Each click flips the expanded state and plays the matching chevron animation.
      this@ShiftsRotaView.setOnClickListener {
        if (expanded) {
          chevron.startAnimation(
            AnimationUtils.loadAnimation(
              chevron.context, R.anim.chevron_rotate_180_back
            )
          )
          binding.nothingToSeeHereParent.visibility = GONE
          binding.listItems.visibility = GONE
          expanded = false
        } else {
          chevron.startAnimation(
            AnimationUtils.loadAnimation(
              chevron.context, R.anim.chevron_rotate_180
            )
          )
          binding.nothingToSeeHereParent.visibility = if (isEmpty) VISIBLE else GONE
          binding.listItems.visibility = if (isEmpty) GONE else VISIBLE
          expanded = true
        }
      }
      // An initially expanded state shows the expanded layout without a click; otherwise
      // visibility is left untouched.
      if (state.expanded) {
        chevron.startAnimation(
          AnimationUtils.loadAnimation(
            chevron.context, R.anim.chevron_rotate_180
          )
        )
        binding.nothingToSeeHereParent.visibility = if (isEmpty) VISIBLE else GONE
        binding.listItems.visibility = if (isEmpty) GONE else VISIBLE
        expanded = true
      }
    }
  }

  fun bind(
    state: HeaderState,
    adapter: BaseShiftRotaListAdapter,
    value: List<RotaListItem>,
    pool: RecyclerView.RecycledViewPool
  ) {
    if (bound) {
      submitItems(value, state.currentPosition, state.totalCount)
    } else {
      // On the first bind, emptiness comes from currentPosition being 0 rather than from the list,
      // and the list itself is not submitted.
      empty = state.currentPosition == 0
      position = state.currentPosition
      this.adapter = adapter
      binding.listItems.apply {
        this.adapter = adapter
        setRecycledViewPool(pool)
      }
      setupHeader(state)
      bound = true
    }
  }

  private fun submitItems(list: List<RotaListItem>, currentPosition: Int, totalCount: Int) {
    // Needs a prior first bind, since adapter is assigned only there; the count always uses x_of_x
    // here, whatever showTotal says.
    adapter!!.submitList(list)
    binding.header.shiftsTotal.text =
      resources.getString(R.string.x_of_x, currentPosition.toString(), totalCount.toString())
    empty = list.isEmpty()
    if (expanded) {
      binding.nothingToSeeHereParent.visibility = if (isEmpty) VISIBLE else GONE
      binding.listItems.visibility = if (isEmpty) GONE else VISIBLE
    } else {
      binding.nothingToSeeHereParent.visibility = GONE
      binding.listItems.visibility = GONE
    }
  }

  /**
   * Only stores the flag; it takes effect on the next click, and submitItems overwrites it from
   * the list size.
   */
  fun setEmpty(empty: Boolean) {
    this.empty = empty
  }
}
