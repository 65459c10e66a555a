/*
 * Hosts the planner screen: a tabbed ViewPager with today, seven-day and optional custom-date
 * pages, pull-to-refresh, a pending-requests icon with a count badge, and a button that opens the
 * request form. Each onResume calls fetchAll, which refreshes the badge and zips several
 * repository Singles into one PlannerPages that replaces the adapter's pages. A range returned by
 * the date picker is stored in selectedRange and adds a third page on the next fetch. Tapping an
 * item routes on its absence type to a detail screen, a request form or a holiday dialog.
 */
package features.calendar.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.ViewPager
import app.databinding.CalendarBinding
import app.databinding.DialogPublicHolidayBinding
import app.profile.repository.ProfileCompletionSource
import app.util3.LocalDateFormats.formatDateTitle
import cyrevel.com.cyrevel.R
import com.google.android.material.tabs.TabLayout
import common.analytics.AnalyticsEvent
import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import common.settings.ProfileStore
import common.ui.BaseScreenActivity
import common.ui.PageChangeListener
import common.ui.widgets.AlertDialogFactory
import common.ui.widgets.TabSelectionListener
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.models.LocalDateRange
import features.absence.journey.form.RequestFormActivity
import features.absence.planned.domain.usecases.PlannedAbsenceListProvider
import features.absence.planned.ui.details.FurloughDetailsActivity
import features.absence.planned.ui.details.mandatory.MandatoryLeaveSummaryActivity
import features.absence.requests.ui.PendingRequestsActivity
import features.calendar.domain.CalendarEvent
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single
import features.calendar.ui.PlannerViewModel as PlannerPages

class PlannerActivity : BaseScreenActivity(), TabSelectionListener {

    /**
     * Assigned only in injectDependencies; reading this or the other lateinit fields before that
     * call throws UninitializedPropertyAccessException.
     */
    private lateinit var repository: PlannerRepository

    private lateinit var loadingSource: ProfileCompletionSource

    private lateinit var pendingRequestsUseCase: PlannedAbsenceListProvider

    private lateinit var settings: ProfileStore

    private lateinit var binding: CalendarBinding

    /**
     * Only assigned from the date picker result and never put into the saved state, so it is lost
     * when the activity is recreated.
     */
    private var selectedRange: LocalDateRange? = null

    /**
     * The three callbacks handle an item selection, a refresh request and a date-picker request,
     * and each logs its analytics event before acting.
     */
    private val pagerAdapter = CalendarPagerAdapter(this, { selection ->
        analyticsTracker?.logEvent(AnalyticsEvent.TODAY_TAB)
        onEmployeeSelected(selection)
    }, {
        analyticsTracker?.logEvent(AnalyticsEvent.SEVEN_DAYS_TAB)
        fetchAll()
    }, {
        analyticsTracker?.logEvent(AnalyticsEvent.CALENDAR_ICON)
        openDatePicker()
    })

    override val screen get() = AnalyticsScreen.PLANNER

    @Inject
    fun injectDependencies(repository: PlannerRepository, loadingSource: ProfileCompletionSource,
        pendingRequestsUseCase: PlannedAbsenceListProvider, analytics: AnalyticsTracker, settings: ProfileStore) {
        this.repository = repository
        this.loadingSource = loadingSource
        this.pendingRequestsUseCase = pendingRequestsUseCase
        analyticsTracker = analytics
        this.settings = settings
        // Runs after every field is assigned, so the repository receives a fully injected
        // activity.
        repository.setup(this)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            // Position 2 is the choose-dates tab, matching AnalyticsTabListener. Removing this
            // listener stops later selections from reopening the picker until onCreate adds it
            // again.
            if (it.position == 2) {
                binding.tabs.removeOnTabSelectedListener(this)
                openDatePicker()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // The request code matches the one used in openDatePicker, and the "start_date" extra
            // is expected to hold a LocalDateRange. Android delivers this result before onResume,
            // so the fetchAll there already sees the new range.
            resultCode == Activity.RESULT_OK && requestCode == 7521 && data != null -> {
                val start = data.getSerializableExtra("start_date") as LocalDateRange
                selectedRange = start
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CalendarBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        binding.viewPager.adapter = pagerAdapter
        // The tabs are built from the adapter's pages and stay in sync with paging.
        binding.tabs.setupWithViewPager(binding.viewPager)

        binding.closeIcon.setOnClickListener {
            finish()
        }

        binding.viewPager.addOnPageChangeListener(object : PageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                // Refresh is disabled while the pager is dragging or settling, so a horizontal
                // swipe cannot start a pull-to-refresh.
                binding.swipeContainer.isEnabled = state == ViewPager.SCROLL_STATE_IDLE
            }
        })

        binding.swipeContainer.setColorSchemeResources(R.color.Pink1)
        binding.swipeContainer.setOnRefreshListener { fetchAll() }

        binding.tabs.addOnTabSelectedListener(this)
        // Two listeners are attached: this activity opens the date picker, and
        // AnalyticsTabListener only logs which tab was chosen.
        binding.tabs.addOnTabSelectedListener(AnalyticsTabListener(analyticsTracker))

        binding.hourglassIcon.setOnClickListener {
            analyticsTracker?.logEvent(AnalyticsEvent.PENDING_TAB)
            startActivity(PendingRequestsActivity.createIntent(this))
        }

        binding.fabButton.setOnClickListener {
            startActivity(RequestFormActivity.createFixedIntent(this))
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the screen returns, such as after the date picker, the request form
        // or the pending list.
        fetchAll()
        // Both this call and fetchBadgeCount set the hourglass icon's visibility, and whichever
        // Single finishes last decides it. This call can hide the icon, while fetchBadgeCount only
        // ever shows it.
        observeLoading()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing after super discards the view and fragment state that super just wrote, so a
        // recreated screen starts fresh and reloads in onResume.
        outState.clear()
    }


    private fun fetchAll() {
        fetchBadgeCount()
        val dataStream = createDataStream()

        // doFinally stops the spinner after either success or error. runOnUiThread keeps the view
        // change on the main thread whichever thread the stream ends on. Errors are ignored, so
        // the pager keeps its previous pages.
        subscriptions.subscribeSingle(dataStream.doFinally {
            runOnUiThread {
                binding.swipeContainer.isRefreshing = false
            }
        }, onSuccess = { pageCollection ->
            pagerAdapter.setPages(pageCollection)
        }, onError = {}, onSubscribeCallback = {
            runOnUiThread {
                binding.swipeContainer.isRefreshing = true
            }
        })
    }

    private fun onEmployeeSelected(selected: PlannerAdapter.PlannerSelection) {
        analyticsTracker?.logEvent(AnalyticsEvent.SELECT_EMPLOYEE)
        var intent: Intent? = null
        val type = selected.type
        when {
            // Lateness and sickness open the form at the href carried by the type itself.
            type is AbsenceType.Lateness -> intent = RequestFormActivity.createUrlIntent(this, type.href, type)
            type is AbsenceType.Sickness -> intent = RequestFormActivity.createUrlIntent(this, type.href, type)
            type is AbsenceType.MandatoryLeave -> {
                // This cast and the ones below assume the event's class matches its type. A
                // mandatory leave whose canViewAbsenceDetails is false opens nothing.
                val event = selected.event as CalendarEvent.MandatoryLeave
                if (event.canViewAbsenceDetails) {
                    intent = MandatoryLeaveSummaryActivity.createIntent(this, event)
                }
            }
            type is AbsenceType.Toil -> {
                val event = selected.event as CalendarEvent.Toil
                intent = RequestFormActivity.createUrlIntent(this, event.selfHref, event.type)
            }
            // Public holidays and religious dates open an in-place dialog, so intent stays null.
            type is AbsenceType.PublicHoliday || type is AbsenceType.ReligiousDate -> {
                val event = (selected.event as CalendarEvent.PublicEvent)
                showPublicHolidayDialog(event)
            }
            type is AbsenceType.Furlough -> intent = FurloughDetailsActivity.createIntent(this, selected.absenceId, selected.itemId)
            // These types are accepted on purpose but lead nowhere.
            type is AbsenceType.Protected || type is AbsenceType.Unrecognized -> {
                // Unsupported
            }
            else -> intent = RequestFormActivity.createUrlIntent(this, selected.label, selected.type)
        }

        // A null intent covers the dialog case, the ignored types and mandatory leave without view
        // rights.
        intent?.let { startActivity(it) }
    }

    /**
     * Each source contributes only its own field: todayPage from getDefaultPages and sevenDaysPage
     * from getCustomPages. With no range, two sources are zipped; with a range, a third adds
     * customDatesPage. If any source fails, the whole zip fails.
     */
    private fun createDataStream(): Single<PlannerPages> {
        val range = selectedRange
        val today = repository.getDefaultPages()

        if (range == null) {
            return Single.zip(today, repository.getCustomPages()) { today, week ->
                PlannerPages(todayPage = today.todayPage, sevenDaysPage = week.sevenDaysPage)
            }
        } else {
            return Single.zip(today, repository.getCustomPages(), repository.loadPages(range.startDate, range.endDate)) { today, week, dates ->
                PlannerPages(todayPage = today.todayPage, sevenDaysPage = week.sevenDaysPage, customDatesPage = dates.customDatesPage)
            }
        }
    }

    /**
     * The defaults mean no subordinates and nothing pending, which hides the badge.
     */
    data class BadgeCountResult(val hasSubordinates: Boolean = false, val pendingAbsenceCount: Int = 0)

    /**
     * The pending list is requested only when isProfileComplete emits true, and the badge count is
     * the size of that list.
     */
    private fun fetchBadgeCount() {
        subscriptions.subscribeSingle(loadingSource.isProfileComplete().flatMap { hasSubordinates ->
            if (hasSubordinates) pendingRequestsUseCase.findAll().map { pendingAbsences ->
                BadgeCountResult(true, pendingAbsences.size)
            } else Single.just(BadgeCountResult())
        }, onSuccess = { badgeCount ->
            if (badgeCount.hasSubordinates) {
                binding.hourglassIcon.visibility = View.VISIBLE
            }

            if (badgeCount.pendingAbsenceCount > 0) {
                binding.badgeCount.root.visibility = View.VISIBLE
                binding.badgeCount.badgeText.text = badgeCount.pendingAbsenceCount.toString()
            } else {
                binding.badgeCount.root.visibility = View.GONE
                binding.badgeCount.badgeText.text = "0"
            }
        })
    }

    private fun openDatePicker() {
        startActivityForResult(Intent(this, CalendarDatePickerActivity::class.java), 7521)
    }

    /**
     * The error handler leaves the icon at whatever visibility it already had.
     */
    private fun observeLoading() {
        subscriptions.subscribeSingle(loadingSource.isProfileComplete(), onSuccess = {
            binding.hourglassIcon.visibility = if (it) View.VISIBLE else View.GONE
        }, onError = {
            // Swallow error
        })
    }

    private fun showPublicHolidayDialog(event: CalendarEvent.PublicEvent) {
        // Countries are split into those that list jurisdictions and those that do not.
        val (having, withoutJurisdiction) = event.countries.partition {
            it.jurisdictions.isNotEmpty()
        }
        // For example, A with jurisdictions X and Y, plus B and C with none, gives "A: X, Y" and
        // "B, C". The filter below drops an empty group, and the groups are joined by a blank
        // line.
        val regions =
            listOf(having.joinToString("\n\n") { "${it.name}: ${it.jurisdictions.joinToString { jurisdiction -> jurisdiction.name }}" },
                withoutJurisdiction.joinToString { it.name })

        val contentText = regions
            .filter { it.isNotEmpty() }
            .joinToString("\n\n")

        // It is inflated with a null parent because the dialog supplies its own container.
        val popupBinding = DialogPublicHolidayBinding.inflate(LayoutInflater.from(this), null, false)
        popupBinding.title.text = event.type
        popupBinding.holidayName.text = event.name
        popupBinding.holidayDate.text = event.date.formatDateTitle()
        popupBinding.holidayRegions.text = contentText

        val alert = AlertDialogFactory
            .createAlertDialogBuilder(this)
            .setView(popupBinding.root)
            .setNegativeButton(R.string.OK, null)
            .create()

        // The rounded background is set on the window after create and before show.
        alert.window?.setBackgroundDrawable(
            ResourcesCompat.getDrawable(resources, R.drawable.rounded_corners_white, null)
        )

        alert.show()
    }

    class AnalyticsTabListener(private val analytics: AnalyticsTracker?) : TabSelectionListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                // Any position beyond 2 throws, so a new tab needs a new case here.
                val event = when (it.position) {
                    0 -> AnalyticsEvent.TODAY_TAB
                    1 -> AnalyticsEvent.SEVEN_DAYS_TAB
                    2 -> AnalyticsEvent.CHOOSE_DATES_TAB
                    else -> throw IllegalStateException("Tab at position ${it.position}")
                }
                analytics?.logEvent(event)
            }
        }
    }

    companion object {
        /**
         * Builds an explicit intent for this screen with no extras.
         */
        fun createIntent(context: Context): Intent = Intent(context, PlannerActivity::class.java)
    }
}
