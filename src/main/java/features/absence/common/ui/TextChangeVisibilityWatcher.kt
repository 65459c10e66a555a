package features.absence.common.ui

import android.view.View
import common.ui.TextChangedWatcher
import app.databinding.SearchFieldToolbarBinding

/**
 * Shows the search toolbar's clear button while the input holds any text, and hides it once the
 * input is empty.
 */
class TextChangeVisibilityWatcher(private val binding: SearchFieldToolbarBinding) :
    TextChangedWatcher() {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        binding.clearText.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
