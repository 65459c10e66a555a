package features.profile.domain.models

import common.data.HalLinksForCollection
import java.io.Serializable

data class EmergencyContacts(val items: List<EmergencyContact> = emptyList(), val halLinks: HalLinksForCollection = HalLinksForCollection()) : Serializable {
    val isEmpty = items.isEmpty()

    // Equal when both hold the same contacts, in any order; links are ignored
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmergencyContacts) return false
        // Equal sizes plus containsAll means order is ignored when comparing the two lists.
        return other.items.size == items.size && other.items.containsAll(items)
    }
}
