/*
 * Shows a title-less dialog built from the overtime info layout, whose action button closes it.
 * The binding exists only from onCreateView to onDestroyView, and _binding throws outside that
 * window. create gives callers a single entry point.
 */
package features.absence.journey.toil.ui.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.OvertimeInfoDialogBinding

class OvertimeInfoDialogFragment : DialogFragment() {
    private var binding: OvertimeInfoDialogBinding? = null;
    private val _binding get() = binding!!


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style has to be set in onCreate, before the dialog is built, for it to take effect.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OvertimeInfoDialogBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, which does not live as long as the fragment instance.
        binding = null;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding.actionButton.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        fun create(): OvertimeInfoDialogFragment{
            return OvertimeInfoDialogFragment()
        }
    }
}
