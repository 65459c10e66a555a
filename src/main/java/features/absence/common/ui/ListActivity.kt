/*
 * An abstract activity that lists absences, with an optional EAP banner, in a swipe-to-refresh
 * recycler view. onCreate inflates the binding, sets up the toolbar and the add button, and then
 * handles any request result passed in the launching intent. When data is ready, subclasses call
 * showAbsences or showAbsencesWithRefresh. These set the toolbar text, install a new
 * AbsenceListAdapter and stop the refresh spinner. Tapping an absence opens its details screen for
 * a result, and a message returned from that screen shows as a snackbar.
 */
package features.absence.common.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cyrevel.com.cyrevel.R
import common.analytics.AnalyticsEvent
import common.analytics.AnalyticsParameter
import common.ui.BaseScreenActivity
import common.ui.GeneralErrorDialogFactory
import common.ui.SnackbarFactory
import app.databinding.ActivityListBinding
import eap.repository.EapRepository
import features.absence.journey.form.RequestFormActivity
import features.eap.data.EapStructure
import features.eap.ui.EapInfoActivity
import java.time.LocalDate
import javax.inject.Inject
import legacy.cyrevel.common.AbsenceUnion
import legacy.cyrevel.common.Mode
import app.overtime.PermissionChecks
import com.github.florent37.viewanimator.ViewAnimator
import app.util3.contentView

@StabilityInferred(parameters = 0)
abstract class ListActivity : BaseScreenActivity() {

    /**
     * Set only by injectDependencies. callEapIfNeeded uses it, and it throws if read before
     * injection.
     */
    private lateinit var viewModel: EapRepository

    private lateinit var eapRepository: PermissionChecks

    protected lateinit var binding: ActivityListBinding
    protected abstract val isReadOnlyMode: Boolean
    protected abstract val isManagerMode: Boolean

    companion object {
        /**
         * Read both from the result of the details screen and from the launching intent.
         */
        const val KEY_MANAGE_ABSENCE_SUCCESS_MSG = "snackbarText"
    }

    @Inject
    fun injectDependencies(viewModel: EapRepository, eapRepository: PermissionChecks) {
        this.viewModel = viewModel
        this.eapRepository = eapRepository
    }

    fun setRefreshing(refreshing: Boolean) {
        binding.swipeContainer.isRefreshing = refreshing
    }

    fun setOnRefreshListener(listener: SwipeRefreshLayout.OnRefreshListener) {
        binding.swipeContainer.setOnRefreshListener(listener)
    }

    /**
     * Each call builds a new adapter. The isReadOnlyMode parameter shadows the abstract property,
     * and only the parameter reaches setAdapter.
     */
    fun wireUpControls(
        toolbar: String,
        subtitle: String,
        unions: List<AbsenceUnion>,
        eapBanner: EapStructure.Banner?,
        isReadOnlyMode: Boolean = false
    ) {
        val toolbarView = binding.toolbar

        toolbarView.setTitle(toolbar)
        toolbarView.setSubtitle(subtitle)

        setAdapter(unions, eapBanner, isReadOnlyMode)
        setBackButton()
    }

    /**
     * onResult gets the choice on success. It gets null when the lookup completes empty or no
     * union is given. The error handler shows a dialog instead of calling onResult.
     */
    fun callEapIfNeeded(absenceUnion: AbsenceUnion?, onResult: (EapStructure.Choice?) -> Unit) {
        if (absenceUnion != null) {
            subscriptions.subscribeMaybe(
                o = viewModel.getChoice(absenceUnion),
                onSuccess = onResult,
                onError = { GeneralErrorDialogFactory.showDialog(this, it) },
                onComplete = {
                    onResult(null)
                },
            )
        } else {
            onResult(null)
        }
    }

    private fun isFromDashboard(): Boolean {
        // A missing extra counts as not coming from the dashboard.
        return intent.getBooleanExtra("COMING_FROM_DASHBOARD", false)
    }

    private fun setRefreshColor() {
        binding.swipeContainer.setColorSchemeResources(R.color.Pink1)
    }

    /**
     * The title says "loading" until wireUpControls replaces it. The close icon is a cross when
     * coming from the dashboard and a down chevron otherwise.
     */
    private fun setupToolbar() {
        setRefreshColor()

        binding.toolbar.run {
            setTitle(getString(R.string.loading))
            setCloseButtonFontRes(
                if (isFromDashboard()) {
                    R.string.fonticon_cross_circle
                } else {
                    R.string.fonticon_down_chevron_circle
                }
            )
            setTitleContentDescription(getString(R.string.absence_list_title))
            setSubTitleContentDescription(getString(R.string.absence_list_subtitle))
        }

        binding.fabButton.setOnClickListener {
            startRequestForm(it)
        }
    }

    private fun startRequestForm(view: View) {
        startActivity(RequestFormActivity.createFixedIntent(this))
    }

    private fun onAbsenceItemClick(absenceUnion: AbsenceUnion, view: View) {
        delegate.analyticsTracker?.logEvent(AnalyticsEvent.SELECT_ABSENCE)
        // Manager mode and read-only mode are passed to getIntent as one combined flag. Request
        // code 9 is the code that onActivityResult checks.
        val absenceDetailsIntent = absenceUnion.getIntent(this, isManagerMode || isReadOnlyMode)
        if (absenceDetailsIntent != null) {
            startActivityForResult(absenceDetailsIntent, 9)
        } else {
            // Without a details screen the item is animated instead
            ViewAnimator.animate(view)
                .bounce()
                .duration(300L)
                .start()
        }
    }

    /**
     * Logs the screen name, then opens EAP info. A null section name becomes an empty string.
     */
    private fun onEapClick(eapBanner: EapStructure.Banner) {
        delegate.analyticsTracker?.logEvent(
            AnalyticsEvent.EAP_INFORMATION,
            AnalyticsParameter.SCREEN_NAME to screen.screenName
        )

        startActivity(
            EapInfoActivity.createIntent(
                context = this,
                sectionName = eapBanner.sectionName ?: "",
                isSelf = eapBanner.isForSelf,
            )
        )
    }

    private fun setAdapter(
        unions: List<AbsenceUnion>,
        eapBanner: EapStructure.Banner?,
        isReadOnlyMode: Boolean
    ) {
        // The adapter's third argument is the negation of read-only mode. Taps on the banner and
        // on items come back through the two function references.
        val absenceUnionAdapter = AbsenceListAdapter(
            unions,
            eapBanner,
            !isReadOnlyMode,
            ::onEapClick,
            ::onAbsenceItemClick
        )

        binding.recyclerView.adapter = absenceUnionAdapter
    }

    private fun setBackButton() {
        // The toolbar close button acts the same as the system back button.
        binding.toolbar.setOnCloseClicked {
            onBackPressed()
        }
    }

    fun showAbsences(
        title: String,
        occurrences: String,
        absenceUnions: List<AbsenceUnion>,
        banner: EapStructure.Banner?,
    ) {
        // This path always passes false, so the list is never shown read-only.
        wireUpControls(title, occurrences, absenceUnions, banner, false)
        setRefreshing(false)
    }

    fun showAbsencesWithRefresh(
        title: String,
        occurrences: String,
        absenceUnions: List<AbsenceUnion>,
        banner: EapStructure.Banner?,
        canAddAbsence: Boolean
    ) {
        // canAddAbsence = false becomes read-only = true for the adapter.
        wireUpControls(title, occurrences, absenceUnions, banner, !canAddAbsence)
        setRefreshing(false)
    }

    fun getHolidayYear(): LocalDate {
        // Falls back to today if the extra is missing or is not a LocalDate.
        return intent.getSerializableExtra("holidayYear") as? LocalDate
            ?: LocalDate.now()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityListBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // Fails when the view mode extra is missing
        val mode = intent.getSerializableExtra("viewMode_key") as Mode
        // Runs after the binding is set, because setupToolbar and handleAbsenceRequestResult both
        // read it.
        setupToolbar()
        handleAbsenceRequestResult()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 9 is handled. A snackbar appears only for RESULT_OK with data that carries
        // a message.
        when (requestCode) {
            9 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val snackBarMessage = data.getStringExtra(KEY_MANAGE_ABSENCE_SUCCESS_MSG)
                    if (snackBarMessage != null) {
                        SnackbarFactory.showSnackbar(contentView, snackBarMessage)
                    }
                }
            }
        }
    }

    /**
     * If the launching intent reports a successful request, this hides the add button and shows
     * the passed message if there is one. Subclasses may override it.
     */
    protected open fun handleAbsenceRequestResult() {
        val isSuccess = intent.getBooleanExtra("show_absence_request_result", false)

        if (isSuccess) {
            binding.fabButton.visibility = View.GONE

            intent.getStringExtra(KEY_MANAGE_ABSENCE_SUCCESS_MSG)?.let { message ->
                SnackbarFactory.showSnackbar(contentView, message)
            }
        }
    }
}
