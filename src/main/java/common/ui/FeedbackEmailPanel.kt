/*
 * A page fragment of the feedback dialog. create hands it the FeedbackActions, popup config and
 * address. onViewCreated binds these to the layout and ties the send button's enabled state to the
 * address field. Sending hides the keyboard, then passes the typed address to the presenter's
 * setNote before calling submit.
 */
package common.ui

import android.os.Bundle
import android.util.Patterns
import android.view.View
import androidx.fragment.app.Fragment
import app.databinding.FeedbackPanelEmailBinding
import app.util3.hideKeyboard
import cyrevel.com.cyrevel.R
import common.ui.FeedbackDialog.FeedbackActions
import features.rotas.rotaplus.shareable.viewBindings

/**
 * Last feedback page: the address to contact the user at, filled in with their own; sending stores
 * it with the feedback and submits.
 */
class FeedbackEmailPanel : Fragment(R.layout.feedback_panel_email), PanelInjector {

    /**
     * Both are set by locallyInject before the view exists; reading either earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: FeedbackActions
    lateinit var config: FeedbackPopupConfig
    var emailAddress: String = ""

    val binding by viewBindings(FeedbackPanelEmailBinding::bind)

    override fun locallyInject(feedbackActions: FeedbackActions, config: FeedbackPopupConfig, beaconName: String?) {
        this.presenter = feedbackActions
        this.config = config
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(config)
        // Prefills the field with the address passed to create; it stays empty when the panel was
        // built without it.
        binding.setEmailAddress(emailAddress)

        binding.emailInput.addTextChangedListener(TextChangedWatcher { editable ->
            // Only a well-formed address can be sent.
            binding.sendButton.isEnabled = Patterns.EMAIL_ADDRESS.matcher(editable).matches()
        })
        binding.sendButton.setOnClickListener {
            requireActivity().hideKeyboard(view)
            presenter.setNote(binding.emailInput.text.toString())
            presenter.submit()
        }
    }

    companion object {
        fun create(presenter: FeedbackActions, config: FeedbackPopupConfig, emailAddress: String): FeedbackEmailPanel =
            FeedbackEmailPanel().apply {
                locallyInject(presenter, config)
                this.emailAddress = emailAddress
            }
    }
}
