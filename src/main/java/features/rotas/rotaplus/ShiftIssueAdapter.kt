/*
 * Lists shift issues, diffed by shift id, and hands each item to the layout binding along with one
 * shared click listener. That listener reads the clicked view's tag and passes it to the
 * constructor callback.
 */
package features.rotas.rotaplus

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.databinding.ItemShiftIssueBinding
import features.rotas.rotaplus.shareable.BindingViewHolder
import features.rotas.rotaplus.shareable.LambdaDiffer
import features.rotas.rotaplus.shareable.inflateBinding

class ShiftIssueAdapter(val onIssueClick: (String) -> Unit) :
    ListAdapter<ShiftIssueVmo, BindingViewHolder<ItemShiftIssueBinding>>(LambdaDiffer({ it.shiftId })) {

    // One listener instance serves every row; a tag that is not a String reaches the callback as
    // an empty string.
    val clickListener = View.OnClickListener { v ->
        onIssueClick(v.tag as? String ?: "")
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemShiftIssueBinding>, position: Int) {
        val item = getItem(position)

        holder.binding.apply {
            shiftItem = item
            clickHandler = clickListener
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemShiftIssueBinding> {
        return parent.inflateBinding(ItemShiftIssueBinding::inflate)
    }
}
