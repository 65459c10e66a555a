/*
 * Lists rota items in a RecyclerView, binding each item to its data-binding row. A tap on a row
 * reports that item's url to onItemClick.
 */
package features.rotas.rotaplus

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.databinding.RotaItemBinding
import features.rotas.rotaplus.shareable.BindingViewHolder
import features.rotas.rotaplus.shareable.LambdaDiffer
import features.rotas.rotaplus.shareable.inflateBinding

class RotaAdapter(val onItemClick: (String) -> Unit) : ListAdapter<RotaItemVmo, BindingViewHolder<RotaItemBinding>>(
    LambdaDiffer({ item: RotaItemVmo -> item.url }),
) {

    override fun onBindViewHolder(holder: BindingViewHolder<RotaItemBinding>, position: Int) {
        with(holder.binding) {
            // The click listener is rebuilt on every bind, so a recycled row always reports the
            // url of the item it currently shows.
            getItem(position).also { conflict ->
                setRotaViewModel(conflict)
                setClickListener(View.OnClickListener { onItemClick(conflict.url) })
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<RotaItemBinding> = parent.inflateBinding(RotaItemBinding::inflate)
}
