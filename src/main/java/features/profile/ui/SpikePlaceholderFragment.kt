/*
 * Shows a placeholder text taken from the TEXT argument, with a fixed fallback message when the
 * argument bundle or the key is missing.
 */
package features.profile.ui

import android.os.Bundle
import android.view.View
import cyrevel.com.cyrevel.R
import cyrevel.com.cyrevel.databinding.FragmentSpikePlaceholderBinding
import common.ui.BaseFragment
import features.rotas.rotaplus.shareable.viewBindings

class SpikePlaceholderFragment : BaseFragment(R.layout.fragment_spike_placeholder) {

    val binding by viewBindings(FragmentSpikePlaceholderBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.placeholderText.text = arguments?.getString("TEXT") ?: "Didn't get text"
    }

    companion object {
    }
}
