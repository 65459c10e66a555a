/*
 * Adapts a list of EmptyStateMessage items for a RecyclerView, inflating one EmptyListMessage
 * layout per row and giving it the message text.
 */
package common.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EmptyListMessageBinding
import features.rotas.rotaplus.shareable.LambdaDiffer

class EmptyListMessageAdapter : ListAdapter<EmptyStateMessage, EmptyListMessageAdapter.EmptyListViewHolder>(LambdaDiffer(
    { 0 }
)) {
    override fun onBindViewHolder(holder: EmptyListViewHolder, position: Int) {
        val emptyStateMessage = getItem(position)
        val resources = holder.binding.root.resources
        // The message is a string resource id, resolved through the row view's own resources
        // before it is handed to the binding.
        holder.binding.setMessage(resources.getString(emptyStateMessage.messageResId))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmptyListViewHolder {
        val binding = EmptyListMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EmptyListViewHolder(binding)
    }

    class EmptyListViewHolder(val binding: EmptyListMessageBinding) : RecyclerView.ViewHolder(binding.getRoot())
}
