/*
 * Shows a list of shift issues: once the view exists it binds the layout, attaches a
 * ShiftIssueAdapter whose item clicks are only logged, and fills it with sampleShifts.
 */
package features.rotas.rotaplus

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import cyrevel.com.cyrevel.R
import app.databinding.IssueFilterBindingBase
import features.rotas.rotaplus.shareable.viewBindings
import logging.Logger

class ShiftIssuesPane : Fragment(R.layout.fragment_shift_issues_pane) {

    private val bindingDelegate = viewBindings { IssueFilterBindingBase.bind(it) }

    var binding by bindingDelegate

    companion object {}

    lateinit var adapter: ShiftIssueAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is created here rather than at construction, so reading adapter before
        // onViewCreated runs throws.
        adapter = ShiftIssueAdapter(
            onIssueClick = { Logger.log(it) },
        )
        binding.recyclerView.adapter = adapter

        adapter.submitList(sampleShifts)
    }
}
