/*
 * RecyclerView adapter that renders emergency contacts and reports taps. setContacts swaps in a
 * whole new list and redraws every row. Each view holder binds a contact's name, relationship and
 * primary-contact flag, and forwards clicks to the onItemClick callback given to the adapter.
 */
package features.profile.ui.details

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewEmergencyContactBinding
import features.profile.domain.models.EmergencyContact
import features.rotas.rotaplus.shareable.inflateViewBinding

class EmergencyContactsAdapter(
    private val onItemClick: (EmergencyContact) -> Unit
) : RecyclerView.Adapter<EmergencyContactsAdapter.EmergencyContactViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until setContacts is called.
     */
    private var contacts: List<EmergencyContact> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmergencyContactViewHolder {
        val binding = parent.inflateViewBinding(ViewEmergencyContactBinding::inflate)

        return EmergencyContactViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: EmergencyContactViewHolder, position: Int) {
        holder.bind(contacts[position])
    }

    override fun getItemCount(): Int {
        return contacts.size
    }

    fun setContacts(contacts: List<EmergencyContact>) {
        this.contacts = contacts

        // No diffing is done; every visible row is rebound after each replacement.
        notifyDataSetChanged()
    }

    class EmergencyContactViewHolder(
        private val binding: ViewEmergencyContactBinding,
        val onClick: (EmergencyContact) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(contact: EmergencyContact) {
            binding.nameView.text = contact.name.fullName
            binding.relationshipView.text = contact.relationship
            // The relationship row is hidden when the text is empty, so no blank line takes up
            // space.
            binding.relationshipView.isVisible = contact.relationship.isNotEmpty()
            binding.primaryContactView.isVisible = contact.primaryContact

            // The listener is set again on each bind, so a recycled row reports the contact it
            // currently shows.
            binding.root.setOnClickListener { onClick(contact) }
        }
    }
}
