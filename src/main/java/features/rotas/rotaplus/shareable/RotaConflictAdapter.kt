/*
 * Shows shift conflicts in a RecyclerView. Each holder inflates one row binding, and each conflict
 * is bound to its row's rotaConflict variable.
 */
package features.rotas.rotaplus.shareable

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.databinding.ItemRotaConflictBinding
import features.rotas.rotaplus.ShiftConflictBase

/**
 * The key selector returns the item itself, so item identity also reduces to equals, the same test
 * as the default contents check.
 */
class RotaConflictAdapter() :
    ListAdapter<ShiftConflictBase, BindingViewHolder<ItemRotaConflictBinding>>(LambdaDiffer<ShiftConflictBase>({ it })) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemRotaConflictBinding> {
        return parent.inflateBinding(ItemRotaConflictBinding::inflate)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemRotaConflictBinding>, position: Int) {
        holder.binding.setRotaConflict(getItem(position))
    }
}
