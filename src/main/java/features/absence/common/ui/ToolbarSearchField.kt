/*
 * A search field for toolbars that inflates its layout into itself. Its clear button empties the
 * input, the card lifts while the input has focus, and callers can add their own text watchers.
 */
package features.absence.common.ui

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.SearchFieldToolbarBinding

@StabilityInferred(parameters = 0)
class ToolbarSearchField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this layout.
     */
    private val binding =
        SearchFieldToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.run {
            clearText.setOnClickListener { clearSearchText() }
            searchInput.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
                updateCardElevation(hasFocus)
            }
            // This watcher stays attached, so any watchers added later run alongside it.
            searchInput.addTextChangedListener(TextChangeVisibilityWatcher(binding))
        }
    }

    private fun clearSearchText() {
        // Skips setText on empty input, so watchers get no empty change event.
        if (binding.searchInput.text.length > 0) {
            binding.searchInput.setText("")
        }
    }

    private fun updateCardElevation(hasFocus: Boolean) {
        val density = resources.displayMetrics.density
        // 6 dp converted to pixels, so at density 2.0 the card rises 12 px. Losing focus drops it
        // to 0.
        binding.cardStubs.cardElevation = if (hasFocus) 6 * density else 0f
    }

    fun addSearchTextWatcher(watcher: TextWatcher) {
        binding.searchInput.addTextChangedListener(watcher)
    }

}
