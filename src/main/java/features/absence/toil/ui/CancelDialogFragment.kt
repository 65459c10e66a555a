/*
 * Shows a dialog that asks for a free-text reason and hands it to a caller-supplied callback on
 * confirm. Callers get an instance from the companion factory, then chain setLabels and
 * setCallback. onViewCreated applies the stored label ids and wires the clicks. ReasonWatcher
 * turns the confirm view on or off as the input becomes empty or non-empty. Both buttons dismiss
 * the dialog, and cancel never calls the callback.
 */
package features.absence.toil.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import app.databinding.CancelAbsenceDialogBinding
import cyrevel.com.cyrevel.R

class CancelDialogFragment : DialogFragment() {

    /**
     * This is non-null only between onCreateView and onDestroyView, so the fragment does not keep
     * a destroyed view hierarchy.
     */
    private var binding: CancelAbsenceDialogBinding? = null
    /**
     * When non-null, this text replaces the hint taken from labels in onViewCreated.
     */
    private var hint : String? = null
    private var callback: (String) -> Unit = {}
    /**
     * These are string resource ids for the message, the input hint and the confirm view, in that
     * order.
     */
    private var labels: Triple<Int, Int, Int> = Triple(
        R.string.Decline_Absence, R.string.reason_for_being_declined, R.string.Decline
    )
    private fun onCancelClicked(view: View) {
        dismiss()
    }

    /**
     * The reason is read at click time, so the callback gets whatever text is in the input at that
     * moment.
     */
    private fun onConfirmClicked(binding: CancelAbsenceDialogBinding, view: View) {
        callback.invoke(binding.reasonInput.text.toString())
        dismiss()
    }

    /**
     * Returns this for chaining. The callback is read only when confirm is clicked, so it can be
     * set any time before that.
     */
    fun setCallback(callback: (String) -> Unit): CancelDialogFragment {
        this.callback = callback
        return this
    }

    /**
     * Labels are applied only in onViewCreated, so calls made after the view exists do not change
     * what is shown.
     */
    fun setLabels(@StringRes title: Int, @StringRes hint: Int, @StringRes button: Int): CancelDialogFragment {
        this.labels = Triple(title, hint, button)
        return this
    }

    class ReasonWatcher(private val binding: CancelAbsenceDialogBinding) : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        /**
         * Confirm is enabled when the input holds at least one character. Deleting the last
         * character disables it again.
         */
        override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
            binding.hint.isEnabled = text.toString().isNotEmpty()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE,
            android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CancelAbsenceDialogBinding.inflate(inflater, container, false)
        return binding?.root;
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView assigns binding before this method runs.
        val binding = binding!!
        binding.message.setText(labels.first)
        binding.reasonInput.setHint(labels.second)
        binding.hint.setText(labels.third)
        // This runs after labels.second is applied, so a set hint string wins over the resource
        // hint.
        this.hint?.let{
            binding.reasonInput.setHint(it)
        }
        val listener = ReasonWatcher(binding)
        binding.reasonInput.addTextChangedListener(listener)
        // The hint view acts as the confirm button and the title view as the cancel button.
        binding.hint.setOnClickListener { onConfirmClicked(binding, it) }
        binding.title.setOnClickListener { onCancelClicked(it) }

    }

    companion object CancelDialogFragmentFactory{
        fun create() = CancelDialogFragment()
        /**
         * Passes the same ids as the field defaults, so the result matches create().
         */
        fun createDefault() = CancelDialogFragment().setLabels(
            R.string.Decline_Absence, R.string.reason_for_being_declined, R.string.Decline
        )
    }
}
