/*
 * Shows the rating page of the feedback dialog, with a rating bar and a submit button. The
 * presenter and config must be set through locallyInject before the view is created, or the
 * lateinit fields throw. Submit stays disabled until the user moves the rating bar, and pressing
 * it only advances the presenter to its next page.
 */
package common.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import cyrevel.com.cyrevel.R
import app.databinding.FeedbackPanelScoreBinding
import common.ui.FeedbackDialog.FeedbackActions
import features.rotas.rotaplus.shareable.viewBindings

class FeedbackScorePanel : Fragment(R.layout.feedback_panel_score), PanelInjector {
    companion object {
        /**
         * The presenter and config are set straight on the instance fields rather than passed
         * through a Bundle.
         */
        fun newInstance(
            presenter: FeedbackActions,
            state: FeedbackPopupConfig,
        ) = FeedbackScorePanel().apply {
            locallyInject(presenter, state)
        }
    }

    val binding by viewBindings(FeedbackPanelScoreBinding::bind)
    lateinit var presenter: FeedbackActions
    lateinit var state: FeedbackPopupConfig

    /**
     * This panel ignores the string argument.
     */
    override fun locallyInject(
        presenter: FeedbackActions,
        state: FeedbackPopupConfig,
        string: String?,
    ) {
        this.presenter = presenter
        this.state = state
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setFeedbackScore(state)

        binding.submitButton.isEnabled = false
        // Only rating changes made by the user record a rating and enable submit. Ratings are
        // truncated by toInt(), so 3.5 is recorded as 3.
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) {
                presenter.setRating(rating.toInt())
                binding.submitButton.isEnabled = true
            }
        }

        // Submit sends nothing here, because the rating has already been passed to the presenter.
        binding.submitButton.setOnClickListener {
            presenter.nextPage()
        }
    }
}
