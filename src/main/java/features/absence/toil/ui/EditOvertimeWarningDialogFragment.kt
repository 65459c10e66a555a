/*
 * Shows a warning dialog in which ticking a check box enables the confirm view. subtitleText acts
 * as confirm and titleText as cancel. Callers take an instance from create() and chain
 * setOnConfirm and setOnCancel. Each click runs the matching action and then dismisses the dialog.
 * The binding lives only between onCreateView and onDestroyView.
 */
package features.absence.toil.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.DialogOvertimeWarningBinding

class EditOvertimeWarningDialogFragment : DialogFragment() {

    private var binding: DialogOvertimeWarningBinding? = null
    /**
     * Both actions default to no-ops, so a click with no handler set just closes the dialog.
     */
    private var onConfirm: () -> Unit = {}
    private var onCancel: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth)    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = DialogOvertimeWarningBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireNotNull throws if binding is null. Here it was set by onCreateView just before.
        with(requireNotNull(binding)) {
            titleText.setOnClickListener(this@EditOvertimeWarningDialogFragment::onCancelClicked)
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                onWarningToggled(this, isChecked)
            }

            subtitleText.setOnClickListener(this@EditOvertimeWarningDialogFragment::onConfirmClicked)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The confirm view's enabled state follows the check box: ticking enables it and unticking
     * disables it.
     */
    private fun onWarningToggled(binding: DialogOvertimeWarningBinding, isChecked: Boolean) {
        binding.subtitleText.isEnabled = isChecked
    }

    private fun onCancelClicked(view: View) {
        onCancel()
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        onConfirm()
        dismiss()
    }

    /**
     * Returns this so setOnCancel can be chained on the same instance.
     */
    fun setOnConfirm(onConfirm: () -> Unit): EditOvertimeWarningDialogFragment {
        this.onConfirm = onConfirm
        return this
    }

    fun setOnCancel(onCancel: () -> Unit): EditOvertimeWarningDialogFragment {
        this.onCancel = onCancel
        return this
    }

    companion object {

        fun create() = EditOvertimeWarningDialogFragment()
    }

}
