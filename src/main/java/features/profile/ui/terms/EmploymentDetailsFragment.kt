/*
 * Shows employment details held by a ProfileViewModel. When the view is created it passes the
 * employee id argument to the model, wires three collapsible cards and animates size changes of
 * the container. On each start it re-attaches observers for contract, place of work and role data,
 * then asks the model to load a sample profile. The injection method must assign the model before
 * any lifecycle callback uses it, and the model is disposed on destroy.
 */
package features.profile.ui.terms

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import cyrevel.com.cyrevel.R
import common.ui.BaseFragment
import app.databinding.EmploymentDetailsBinding
import features.profile.ui.CollapsibleCardItem
import features.profile.ui.ProfileViewModel
import features.rotas.rotaplus.shareable.viewBindings
import javax.inject.Inject

class EmploymentDetailsFragment : BaseFragment(R.layout.spike_fragment_employment_details) {
    /**
     * Lazy because requireContext() throws before the fragment is attached; first read happens in
     * onViewCreated.
     */
    private val cardCollapseAnimationDuration by lazy {
        requireContext().resources.getInteger(R.integer.card_collapse_animation_duration).toLong()
    }

    private val binding by viewBindings(EmploymentDetailsBinding::bind)

    private lateinit var viewModel: ProfileViewModel

    override fun onDestroy() {
        viewModel.dispose()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        viewModel.run {
            // Clearing first stops repeated onStart calls from stacking duplicate observers on
            // this owner.
            contractLiveData.removeObservers(this@EmploymentDetailsFragment)
            contractLiveData.observe(this@EmploymentDetailsFragment) { profile ->
                binding.profile = profile?.let { CollapsibleCardItem(it.startDate, it.workerType, it.workingWeek) }

                // Keeps the header loading until a non-null contract arrives.
                binding.employerNameField.cardHeader.isLoading = profile == null
            }

            placeOfWorkLiveData.removeObservers(this@EmploymentDetailsFragment)
            placeOfWorkLiveData.observe(this@EmploymentDetailsFragment) { details ->
                binding.employmentDetails = details
            }

            roleLiveData.removeObservers(this@EmploymentDetailsFragment)
            roleLiveData.observe(this@EmploymentDetailsFragment) { employmentOptions ->
                binding.setEmploymentOptions(employmentOptions)
            }

            loadSampleProfile()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passes null when there are no arguments or the key is absent.
        viewModel.onNameChanged(arguments?.getString(EXTRA_EMPLOYEE_ID))

        with(binding) {
            employerNameField.run {
                cardHeader.bindCollapsibleContent(contentContainer) {}
            }

            run {
                startDateField.run {
                    header.bindCollapsibleContent(content) {}
                }

                endDateField.run {
                    collapsibleHeader.bindCollapsibleContent(detailsContainer) {}
                }
            }

            container.run {
                val transition = layoutTransition
                // CHANGING transitions are off by default, so without this the collapse resizing
                // would not animate.
                transition.enableTransitionType(LayoutTransition.CHANGING)
                transition.setDuration(cardCollapseAnimationDuration)
            }
        }
    }

    @Inject
    fun injectViewModel(@Suppress("UNUSED_PARAMETER") loader: EmploymentDetailsLoader) {
        viewModel = ProfileViewModel()
    }

    companion object {
        const val EXTRA_EMPLOYEE_ID = "EXTRA_EMPLOYEE_ID"
    }
}
