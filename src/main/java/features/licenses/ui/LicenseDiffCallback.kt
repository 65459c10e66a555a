package features.licenses.ui

import androidx.recyclerview.widget.DiffUtil

import names.summary.NameSummary

// Never reports a match, so every submitted list replaces all rows.
class LicenseDiffCallback : DiffUtil.ItemCallback<NameSummary>() {

    override fun areItemsTheSame(oldItem: NameSummary, newItem: NameSummary): Boolean = false

    /**
     * DiffUtil consults this only after areItemsTheSame returns true, so it is never reached.
     */
    override fun areContentsTheSame(oldItem: NameSummary, newItem: NameSummary): Boolean = false
}
