/*
 * Lists NameSummary entries through ListAdapter, which uses LicenseDiffCallback to compare
 * submitted lists. Each row binds its item to the layout's license variable. Tapping a row starts
 * the activity that AppNavigator builds from item.getLeadSecond().
 */
package features.licenses.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.databinding.LibraryLicenseItemBinding

import common.ui.AppNavigator

import names.summary.NameSummary

class LicenseAdapter : ListAdapter<NameSummary, LicenseAdapter.LicenseViewHolder>(LicenseDiffCallback()) {

    class LicenseViewHolder(val binding: LibraryLicenseItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): LicenseViewHolder {
        return LicenseViewHolder(LibraryLicenseItemBinding.inflate(LayoutInflater.from(group.context)))
    }

    override fun onBindViewHolder(holder: LicenseViewHolder, position: Int) = with(holder) {
        val item = getItem(position)
        binding.setLicense(item)
        // The listener captures the item bound at this position, so it is replaced on every bind.
        binding.root.setOnClickListener {
            it.context.startActivity(AppNavigator.buildIntent(item.getLeadSecond()))
        }
    }
}
