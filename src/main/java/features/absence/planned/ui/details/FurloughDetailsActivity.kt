/*
 * Shows one furlough's details. It sets up the header, passes the Intent extras to the controller,
 * starts loading, and renders each state the controller publishes. Loading shows an opaque
 * overlay. Content fades the overlay out and fills the profile banner, dates, duration, notes and
 * furloughed days. Error opens a general error dialog. createIntent writes the extras under the
 * keys that setFilters reads, and onDestroy clears the controller's subscriptions.
 */
package features.absence.planned.ui.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.databinding.FurloughDetailsBinding
import cyrevel.com.cyrevel.R
import common.analytics.AnalyticsTracker
import common.formatExtensions.formatDuration
import common.formatExtensions.displayName
import common.ui.BaseScreenActivity
import common.ui.GeneralErrorDialogFactory
import common.ui.fadeOut
import common.ui.fadeInTo
import common.ui.hide
import common.ui.show
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.models.fromV2
import javax.inject.Inject
import app.util3.ImageLoader.loadImage
import app.util3.toStringMap

class FurloughDetailsActivity : BaseScreenActivity() {
    /**
     * Method injection must set interactor before onCreate uses it; otherwise the lateinit access
     * throws.
     */
    @Inject
    fun injectDependencies(analytics: AnalyticsTracker, interactor: PlannedAbsenceDetailsController) {
        this.analyticsTracker = analytics
        this.interactor = interactor
    }
    private lateinit var interactor: PlannedAbsenceDetailsController

    private lateinit var binding: FurloughDetailsBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FurloughDetailsBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        binding.header.headerImage.setImageResource(R.drawable.furlough_banner)
        binding.header.absenceTypeLabel.text = displayName(AbsenceType.Furlough(), this)
        // Hides the kebab menu icon, since no menu is wired up here.
        binding.header.kebabMenuIcon.visibility = View.GONE
        binding.header.closeIcon.setOnClickListener { finish() }
        binding.header.closeIcon.setText(R.string.fonticon_down_chevron_circle)

        // setFilters runs before load because load reads the ids it sets.
        interactor.setFilters(intent.extras?.toStringMap())
        interactor.load()

        // Observing after load is still correct: LiveData delivers its latest value to a new
        // active observer, so a state posted earlier is not missed.
        interactor.state.observe(this) { state ->
            handleState(state)
        }
    }

    private fun handleState(state: PlannedAbsenceDetailsState?) {
        when (state) {
            // A null state is treated the same as loading.
            null, PlannedAbsenceDetailsState.Loading -> showLoading()
            is PlannedAbsenceDetailsState.Content -> {
                renderFurlough(state)
            }
            is PlannedAbsenceDetailsState.Error -> {
                // Only shows the dialog; the loading overlay is left as it is.
                GeneralErrorDialogFactory.showDialog(this, state.error)
            }
        }

    }

    private fun renderFurlough(content: PlannedAbsenceDetailsState.Content) {
        // Fades out over 400 ms. showLoading restores the overlay for a later Loading state.
        binding.loadingOverlay.fadeOut(400L)
        binding.profileBanner.employeeName.text = content.name
        binding.profileBanner.employeeRole.text = content.roleTitle
        loadImage(binding.profileBanner.employeeImage, content.avatarUrl)

        binding.startAndEndTile.setHeader(
            singleLine = content.startDate,
            multiLine = if (content.hideEndDate) getString(R.string.Ongoing) else content.endDate
        )
        // estimatedSuffix is either the Estimated string or the empty string resource, so the
        // second line is blank except in the admin ongoing case.
        binding.startAndEndTile.setContent("", getString(content.estimatedSuffix))

        // Duration is null for ongoing furloughs, so both the label and the value are hidden.
        if (content.duration == null) {
            hide(binding.durationLabel, binding.durationValue)
        } else {
            // The duration is converted with fromV2 before formatting.
            binding.durationValue.text = content.duration.fromV2().formatDuration(this)
            show(binding.durationLabel, binding.durationValue)
        }

        // Empty notes hide both the label and the text. Non-empty notes fade in.
        if (content.notes.isNotEmpty()) {
            binding.notes.text = content.notes
            binding.notesLabel.fadeInTo()
            binding.notes.fadeInTo()
        } else {
            hide(binding.notesLabel, binding.notes)
        }

        // Null for furloughs that are not part-time, which hides the whole section.
        if (content.daysFurloughed != null) {
            // Each day becomes one line: the day name, a comma with two spaces, then the resolved
            // option string.
            binding.furloughedDaysValueView.text = content.daysFurloughed.joinToString("\n") { "${it.first},  ${getString(it.second)}" }
            show(binding.furloughedDaysLabel, binding.furloughedDaysValueView)
        } else {
            hide(binding.furloughedDaysLabel, binding.furloughedDaysValueView)
        }
    }

    private fun showLoading() {
        // Sets both visibility and alpha so the overlay is fully opaque again after an earlier
        // fade.
        binding.loadingOverlay.apply {
            visibility = View.VISIBLE
            alpha = 1f
        }
    }

    override fun onDestroy() {
        // Cancels any load still in flight before the activity is torn down.
        interactor.clear()
        super.onDestroy()
    }

    companion object Launcher {
        /**
         * The keys must match the ones setFilters reads: furlough_id and employee_id.
         */
        fun createIntent(context: Context, employeeId: Int, furloughId: String): Intent {
            return Intent(context, FurloughDetailsActivity::class.java)
                .apply {
                    putExtra("furlough_id", furloughId)
                    putExtra("employee_id", employeeId)
                }
        }
    }
}
