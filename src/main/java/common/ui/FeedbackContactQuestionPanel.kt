/*
 * Fragment panel asking whether the user wants to be contacted about their feedback. The no button
 * submits the feedback straight away, and the yes button moves to the next page, both through the
 * injected FeedbackActions.
 */
package common.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import cyrevel.com.cyrevel.R
import com.google.android.material.button.MaterialButton
import common.ui.FeedbackDialog.FeedbackActions

class FeedbackContactQuestionPanel : Fragment(R.layout.feedback_panel_contact_question), PanelInjector {
    lateinit var presenter: FeedbackActions

    /**
     * Only the presenter is kept. args go to bindArgs, which ignores them, and key is not used.
     */
    override fun locallyInject(presenter: FeedbackActions, args: FeedbackPopupConfig, key: String?) {
        this.presenter = presenter
        bindArgs(args)
    }

    fun bindArgs(args: FeedbackPopupConfig) {
        // do nothing
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both buttons are found by id in the inflated layout and wired only here, so presenter
        // must already be set.
        val yesButton = requireView().findViewById<MaterialButton>(R.id.yesButton)
        val noButton = requireView().findViewById<TextView>(R.id.noButton)
        noButton.setOnClickListener {
            presenter.submit()
        }
        yesButton.setOnClickListener {
            presenter.nextPage()
        }
    }

    companion object {
        fun create(presenter: FeedbackActions, args: FeedbackPopupConfig): FeedbackContactQuestionPanel =
            FeedbackContactQuestionPanel().apply {
                locallyInject(presenter, args)
            }
    }
}
