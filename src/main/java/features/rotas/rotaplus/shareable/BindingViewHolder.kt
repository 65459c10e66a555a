/*
 * Holds a data binding as a RecyclerView row, using the binding's root as the item view.
 */
package features.rotas.rotaplus.shareable

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder<T: ViewDataBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root)
