/*
 * Shows a non-cancelable success dialog with a Lottie animation and a message on a transparent
 * window. configure stores the animation, message and two callbacks in plain fields, and
 * onViewCreated applies them, so configure must be called before the view is created. OK dismisses
 * the dialog, and every dismissal then runs onDismissed, while the feedback button only runs its
 * callback.
 */
package features.absence.journey.form.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import cyrevel.com.cyrevel.R
import app.databinding.DialogSuccessFragmentBinding

/**
 * Shows a success animation and message on a transparent background.
 */
class SuccessDialogFragment : DialogFragment() {

    private var _binding: DialogSuccessFragmentBinding? = null

    private val binding: DialogSuccessFragmentBinding
        get() = _binding!!

    /**
     * These defaults apply when configure is never called.
     */
    @RawRes private var _animationRes = R.raw.lottie_success_2
    @StringRes private var _messageRes = R.string.successfully_added
    private var onFeedbackClicked: () -> Unit = {}
    private var onDismissed: () -> Unit = {}

    /**
     * Returns this, so it can be chained onto newInstance().
     */
    fun configure(
        @RawRes animationRes: Int,
        @StringRes messageRes: Int,
        onFeedbackClicked: () -> Unit,
        onDismissed: () -> Unit
    ): SuccessDialogFragment {
        _animationRes = animationRes
        _messageRes = messageRes
        this.onFeedbackClicked = onFeedbackClicked
        this.onDismissed = onDismissed
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE,
            android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogSuccessFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)

        // Runs after the dialog is dismissed.
        onDismissed.invoke()
    }

    override fun onStart() {
        super.onStart()

        // Runs in onStart because the dialog's window exists by then, and the transparency lets
        // the layout's own background show.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            okButton.setOnClickListener { dismiss() }
            // The dialog stays open after the feedback callback runs.
            feedbackButton.setOnClickListener { onFeedbackClicked.invoke() }
            mboundView5.setText(_messageRes)
            lottieAnimationView.setAnimation(_animationRes)
        }
    }

    companion object {
        fun newInstance(): SuccessDialogFragment = SuccessDialogFragment()
    }
}
