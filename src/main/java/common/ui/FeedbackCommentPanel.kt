/*
 * Fragment panel where the user types a feedback comment and moves on through FeedbackActions. The
 * submit button is enabled only while the input has text. The typed text is saved as a draft
 * whenever the input loses focus or submit is tapped. Focus changes also show or hide the keyboard
 * adjuster.
 */
package common.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import cyrevel.com.cyrevel.R
import common.ui.FeedbackDialog.FeedbackActions
import app.databinding.FeedbackCommentPanelBinding
import features.rotas.rotaplus.shareable.viewBindings
import app.util3.hideKeyboard

class FeedbackCommentPanel : Fragment(R.layout.feedback_panel_comment) {

    /**
     * presenter and args are lateinit and must be set before onViewCreated runs; create sets both.
     */
    lateinit var presenter: FeedbackActions
    lateinit var args: FeedbackPopupConfig

    val binding by viewBindings(FeedbackCommentPanelBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(args)

        // An empty input, for example after every character is deleted, disables submit again.
        binding.commentInput.addTextChangedListener(TextChangedWatcher { editable ->
            binding.submitButton.isEnabled = !editable.isNullOrEmpty()
        })
        // Returns true only for Enter or IME done, so only those actions are consumed. Clearing
        // focus here also fires the focus listener below, which saves the draft.
        binding.commentInput.setOnEditorActionListener { _, actionId, keyEvent ->
            val isEvent = keyEvent?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE
            if (isEvent) {
                binding.commentInput.clearFocus()
                requireActivity().hideKeyboard(view)
                presenter.setKeyboardAdjusterVisible(false)
            }
            isEvent
        }
        binding.commentInput.setOnFocusChangeListener { _, hasFocus ->

            // Focus set while the input is being laid out does not toggle the keyboard adjuster
            if (!binding.commentInput.isInLayout) {
                presenter.setKeyboardAdjusterVisible(hasFocus)
            }

            // Keep the typed text as a draft once the input loses focus
            if (!hasFocus) {
                presenter.setDraft(binding.commentInput.text.toString())
            }
        }
        binding.submitButton.setOnClickListener {
            requireActivity().hideKeyboard(view)
            // Stores the typed text as a draft before moving on, since the input may still hold focus.
            presenter.setDraft(binding.commentInput.text.toString())
            presenter.nextPage()
        }
    }

    companion object {
        fun create(presenter: FeedbackActions, args: FeedbackPopupConfig): FeedbackCommentPanel =
            FeedbackCommentPanel().apply {
                this.presenter = presenter
                this.args = args
            }
    }
}
