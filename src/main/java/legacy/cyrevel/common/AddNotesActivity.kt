/*
 * Shows a notes editor prefilled from the "NOTES" extra and hands the edited text back to the
 * caller under the same key. onCreate inflates the binding before setupViews, which wires the
 * toolbar, fills the field and schedules the soft keyboard. The close button goes through
 * onBackPressed. The right button returns the text with RESULT_OK and finishes.
 */
package legacy.cyrevel.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.databinding.NotesBinding
import app.util3.hideKeyboard
import common.analytics.AnalyticsTracker
import common.ui.BaseScreenActivity
import common.ui.StringExtraDelegate2
import javax.inject.Inject

/**
 * An activity that allows users to edit notes.
 */
class AddNotesActivity : BaseScreenActivity() {
    private lateinit var binding: NotesBinding

    // region Delegates
    private val notesDelegate = StringExtraDelegate2("NOTES")
    // endregion

    // region Properties
    /** Optional notes. */
    private val notesString: String? by notesDelegate
    private lateinit var inputMethodManager: InputMethodManager
    // endregion

    // region Methods configuration
    private fun configureToolbar() {
        val toolbar = binding.toolbar
        toolbar.setOnCloseClicked { view: View? -> onBackPressed() }
        toolbar.setRightButtonOnClickListener { view: View? -> returnNotes() }

    }
    // endregion

    // region Methods navigation
    private fun returnNotes() {
        // The launching intent is reused, so any other extras it carried go back with the result,
        // and NOTES is overwritten.
        val intent = intent
        intent.putExtra("NOTES", binding.notes.text.toString())
        setResult(RESULT_OK, getIntent())
        finish()
    }
    // endregion

    // region Methods Java base class
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NotesBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setupViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        hideKeyboard()
    }
    // endregion

    // region Methods
    private fun setupViews() {
        configureToolbar()
        focusAndShowKeyboard()
    }

    private fun populateNotes() {
        val notes = binding.notes
        // A missing extra shows an empty field.
        notes.setText(if (notesString != null) notesString else "")
        // Places the caret after the existing text, or at 0 if the text is null.
        notes.setSelection(
            if (notes.text != null)
                notes.text!!.length
            else
                0
        )
    }

    @Inject
    fun injectAnalytics(analytics: AnalyticsTracker) {
        // Method injection stores the tracker in analyticsTracker, a field this class does not
        // declare.
        this.analyticsTracker = analytics
    }

    private fun focusAndShowKeyboard() {
        populateNotes()
        // Must be assigned before the delayed showKeyboard runs, because that call reads this
        // lateinit field.
        inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val activity = this
        // showKeyboard runs 100 ms later on the view's message queue, not immediately.
        binding.notes.postDelayed(
            { showKeyboard(activity) },
            100
        )
    }

    companion object {
        /**
         * Takes the activity as a parameter because the companion has no instance of its own.
         */
        private fun showKeyboard(activity: AddNotesActivity) {
            val notes = activity.binding.notes
            notes.requestFocus()
            activity.inputMethodManager.showSoftInput(notes, 0)
        }
    }
    // endregion
}
