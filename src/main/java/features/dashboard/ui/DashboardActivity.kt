/*
 * Runs the main dashboard screen. onCreate inflates the binding, wires listeners, shows the
 * loading view and starts two independent loads: a welcome message chosen by the current hour, and
 * the dashboard view model from the presenter. When the dashboard arrives, setViewModel fills the
 * header, summary cards and notification badge, and showContent swaps the loading view for the
 * content. Failures go through errorHandler, which shows an error panel and logs the user out on
 * 401 or 403. Taps on cards, menus and nav items log an analytics event and start another screen.
 * Feature flags from the presenter's stateStream pick legacy or newer rota and planner screens,
 * and onResume can redirect to the newer dashboard.
 */
package features.dashboard.ui

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import cyrevel.com.cyrevel.R
import common.analytics.AnalyticsEvent
import common.analytics.AnalyticsParameter
import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import common.analytics.PerformanceTracer
import common.rx.fireAndForget
import common.settings.AppPreferences
import common.settings.ProfileStore
import common.ui.AppNavigator
import common.ui.BaseScreenActivity
import common.ui.BottomSheetDialog
import common.ui.BottomSheetDialog.BottomSheetItem
import common.ui.FeedbackPopupConfig
import common.ui.FeedbackPopupController
import common.ui.SnackbarFactory
import common.ui.fadeOut
import common.ui.fadeTo
import common.ui.widgets.AlertDialogFactory
import app.databinding.DashV2Binding
import features.absence.common.domain.models.AbsenceType
import features.absence.journey.form.RequestFormActivity
import features.absence.journey.toil.ui.summary.OvertimeSummaryShellActivity
import features.absence.journey.toil.ui.summary.pages.Tab
import features.absence.planned.domain.models.PlannedAbsence
import features.absence.planned.ui.ListHolidayActivity
import features.absence.requests.ui.PendingRequestsActivity
import features.calendar.prototype.PrototypePlannerActivity
import features.calendar.ui.PlannerActivity
import features.dashboard2.Dashboard2021Activity
import features.renvenix.ui.RenveNixActivity
import features.eap.ui.EapInfoActivity
import features.employeeHub.ui.EmployeeHubActivity
import features.notifications.ui.NotificationShellActivity
import features.oauth2.ui.OAuth2LoginActivity
import features.preferences.PreferencesActivity
import features.profile.domain.models.Profile
import features.profile.ui.EmployeeStatusVmo
import features.profile.ui.ProfileActivity
import features.profile.ui.createStatusSwitcher
import features.profile.ui.describeStatus
import features.pushmessages.ui.NotificationHelper
import features.rotas.legacy.LegacyShiftsWrapperActivity
import features.rotas.rotaplus.FragmentWrapperActivity
import features.rotas.rotaplus.ViewingMode
import features.rotas.rotaplus.shareable.applyConfig
import features.shifts.domain.Shift
import features.summarycards.ui.SummaryCardAction
import features.summarycards.ui.SummaryCardAction.*
import features.summarycards.ui.SummaryCardActionListener
import features.whatsnew.ui.WhatsNewFragment
import javax.inject.Inject
import java.time.LocalTime
import java.time.ZoneId
import app.locale.LocaleManager
import logging.Logger
import app.logout.EndSessionLauncher
import features.profile.utils.ProfileHelper.isAdmin
import features.profile.utils.ProfileHelper.isUsLocale
import features.profile.utils.ProfileHelper.isGermanLocale
import features.profile.utils.ProfileHelper.isCanadianLocale
import features.profile.utils.ProfileHelper.isPortugueseLocale
import features.profile.utils.ProfileHelper.isFrenchLocale
import retrofit2.HttpException
import app.supplier.Supplier
import survey.SurveyLauncher
import app.util3.announceResource
import app.util3.contentView

/**
 * Besides its own screen logic, it receives summary card callbacks (onAction, onNavigate,
 * onShiftClicked and the absence callbacks) and the What's New fragment's dismissal through
 * onDismissed.
 */
class DashboardActivity : BaseScreenActivity(), SummaryCardActionListener, WhatsNewFragment.Host {

    /**
     * Assigned in onCreate before any other method reads it, so view code must not run before
     * onCreate.
     */
    private lateinit var binding: DashV2Binding

    /**
     * Supplies the dashboard, status, feature-flag and message streams, and builds summary cards.
     * It is set in inject, which must run before onCreate.
     */
    private lateinit var presenter: DashboardView

    private lateinit var welcomeMessageProvider: DashboardVmoFactory

    /**
     * Only used by errorHandler to end the session when a request fails with 401 or 403.
     */
    private lateinit var exceptionMapper: EndSessionLauncher

    /**
     * Times two traces: "dashboard_load", from onCreate until the first dashboard is shown, and
     * "dashboard_refresh", across each refreshDashboardData call. It is lateinit and read in
     * onCreate, so inject must have run first.
     */
    private lateinit var performanceTracer: PerformanceTracer

    /**
     * Reads the base class's analyticsTracker, which inject fills from its analytics parameter.
     * Every use is null-safe except statusSwitcher, which throws if it is null.
     */
    private val appAnalytics: AnalyticsTracker? get() = analyticsTracker

    private lateinit var authTokenProvider: Supplier

    private lateinit var userPreferences: AppPreferences

    private lateinit var settingsRepository: ProfileStore

    /**
     * Set only by the first successful fetchDashboardData, not by refreshes. handleMenuItem's
     * appointment branch dereferences it with !!.
     */
    private var profile: Profile? = null

    /**
     * Holds the overlay added by showWhatsNewFragment so onPause can mark its items dismissed and
     * remove it.
     */
    private var whatsNewFragment: WhatsNewFragment? = null

    /**
     * Built in inject from feedbackConfig and cleared in onDestroy. The GIVE_FEEDBACK_ON_DASH
     * action calls it null-safely, so it does nothing after destroy.
     */
    private var feedbackPopup: FeedbackPopupController? = null

    /**
     * Built on first access, which is the first tap on the header status control after showContent
     * has run. That first access throws IllegalStateException if no analytics tracker was
     * injected.
     */
    private val statusSwitcher: BottomSheetDialog by lazy {
        createStatusSwitcher(
            appAnalytics ?: throw IllegalStateException("No appAnalytics in ${this.javaClass}"),
            presenter
        )
    }

    /**
     * Starts with EnabledFeatures defaults and is replaced on each onResume once stateStream
     * emits. Until then, the rota, planner and dashboard choices use those defaults.
     */
    private var featureFlags = EnabledFeatures()

    companion object {
        // Builds a plain explicit intent with no extras, so no PENDING_INTENT is forwarded.
        fun createIntent(context: Context): Intent {
            return Intent(context, DashboardActivity::class.java)
        }
    }

    /**
     * The parameter named analyticsTracker is the PerformanceTracer and goes to performanceTracer,
     * while analytics goes to the base analyticsTracker. The popup is created first and reads
     * feedbackConfig, a property initialised during construction, so it is ready by the time
     * inject runs.
     */
    @Inject
    fun inject(
        presenter: DashboardView,
        welcomeMessageProvider: DashboardVmoFactory,
        exceptionMapper: EndSessionLauncher,
        analytics: AnalyticsTracker,
        userPreferences: AppPreferences,
        settingsRepository: ProfileStore,
        authTokenProvider: Supplier,
        feedbackPopupFactory: FeedbackPopupController.ActivityPopupFactory,
        analyticsTracker: PerformanceTracer
    ) {
        feedbackPopup = feedbackPopupFactory.createForActivity(this, feedbackConfig, subscriptions)
        this.presenter = presenter
        this.welcomeMessageProvider = welcomeMessageProvider
        this.exceptionMapper = exceptionMapper
        this.analyticsTracker = analytics
        this.userPreferences = userPreferences
        this.settingsRepository = settingsRepository
        this.authTokenProvider = authTokenProvider
        this.performanceTracer = analyticsTracker
    }

    /**
     * Fills the welcome panel from the message, then fades the loading indicator. The cake shows
     * for birthdays, the crown for anniversaries, and confetti for either one; a message that is
     * both shows all three.
     */
    private fun updateWelcomeMessage(message: WelcomeMessageViewModel) {
        val dashWelcome = binding.dashWelcome

        dashWelcome.welcomeMessage.setText(message.title)
        dashWelcome.textQuote.setText(message.body)
        dashWelcome.quoteAuthor.setText(message.footer)

        dashWelcome.loadingContainer.fadeTo()

        dashWelcome.birthdayCake.isVisible = message.isBirthday
        dashWelcome.crown.isVisible = message.isAnniversary
        dashWelcome.confetti.isVisible = message.isBirthday || message.isAnniversary
    }

    override val screen: AnalyticsScreen get() {
        return AnalyticsScreen.DASHBOARD
    }

    /**
     * For request code 1234 the result code and data are ignored. Any return with that code sends
     * the user to the OAuth2 login screen and closes the dashboard.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1234) {
            startActivity(OAuth2LoginActivity.createIntent(this))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The trace is started before any loading begins, so its time includes layout inflation as
        // well as both network calls.
        performanceTracer.startTrace("dashboard_load")

        binding = DashV2Binding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        initViews()

        // The loading view must be visible before loadData, because showContent and showError only
        // switch away from it once a result arrives.
        showLoading()

        loadData()

        // Each emission on the notification relay starts a refresh with the spinner and
        // announcement. It is tied to subscriptions, so it stops when the base class clears them.
        subscriptions.subscribeObservable(NotificationHelper.relay, {
            showRefreshing()
        })

        // A wrapped intent in the PENDING_INTENT extra is started at once with a slide-up
        // animation, on top of the dashboard that is still loading.
        if (intent.hasExtra("PENDING_INTENT")) {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Intent>("PENDING_INTENT")?.let {
                startWithTransition(it)
            }
        }

        // The observer is tied to this activity's lifecycle, so updateStatusIcon only runs while
        // the activity is started.
        presenter.status.observe(this) {
            updateStatusIcon(it)
        }
    }

    /**
     * Items are matched by the tag string passed as the third BottomSheetItem argument in
     * buildSheetOptions. A new item needs the same string in both places, and a tag with no branch
     * here does nothing.
     */
    private fun showBottomSheet(dashboard: LegacyDashboardVmo) {
        val bottomSheetItems = buildSheetOptions(dashboard)
        val bottomSheet = BottomSheetDialog(
            this,
            bottomSheetItems,
            { item -> when (item.title) {
            "bottom_give_us_feedback" -> SurveyLauncher.launchSurvey(this)
            "bottom_sheet_contact" -> startActivity(AppNavigator.createEmailIntent(
                getString(R.string.contact_email_subject, "4.47.0"),
                getString(R.string.contact_email_app_chooser_title),
                "mobilesupport@company.example"
            ))
            "bottom_sheet_whats_new" -> showWhatsNewFragment(false)
            "bottom_sheet_settings" -> {
                // The settings screen slides up while the dashboard holds in place, rather than
                // using the default transition.
                val options = ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_up, R.anim.hold)
                startActivity(PreferencesActivity.createIntent(this), options.toBundle())
            }
            "bottom_sheet_call_advice" -> presentCallAdviceDialog(CallAdviceLocations.DASHBOARD_MORE_MENU)
            "bottom_sheet_eap" -> {
                appAnalytics?.logEvent(AnalyticsEvent.EAP_INFORMATION, Pair(AnalyticsParameter.SCREEN_NAME, screen.screenName))
                startActivity(EapInfoActivity.createIntent(this, true))
            }
        } })
        bottomSheet.show()
    }

    /**
     * Called after the first load and after every refresh. It sets the status listener and the
     * presenter's error handler again each time, replacing the earlier ones. The welcome panel
     * fades out instead of hiding at once.
     */
    private fun showContent() {
        val dashContent = binding.dashContent
        dashContent.root.visibility = View.VISIBLE
        binding.dashWelcome.root.fadeOut()
        dashContent.root.isRefreshing = false
        dashContent.header.setStatusListener {
            statusSwitcher.show()
        }
        presenter.setErrorHandler {
            SnackbarFactory.createOrangeSnackbar(this.contentView, getString(R.string.sorry_something_has_gone_wrong))
        }
    }

    /**
     * The four flags passed in decide the overlay's options. Its selection returns a menu id that
     * goes to handleMenuItem.
     */
    private fun showFabMenu(dashboard: LegacyDashboardVmo) {
        appAnalytics?.logEvent(AnalyticsEvent.ADD_CTA, Pair(AnalyticsParameter.SCREEN_NAME, screen.screenName))
        DashboardOverlayFragment
            .newInstance(dashboard.hasSubordinates,
               dashboard.isOvertimeEnabled,
               dashboard.isToilEnabled,
               isAdmin(dashboard.profile)
            )
            .apply {
                onItemSelected = { handleMenuItem(it) }
            }
            .show(supportFragmentManager, "dashboard_dialog_tag")
    }

    /**
     * Hides both the welcome and content views and stops any refresh spinner, so only the error
     * panel and its retry button are left.
     */
    private fun showError() {
        binding.run {
            dashWelcome.root.visibility = View.GONE
            dashContent.root.isRefreshing = false
            dashContent.root.visibility = View.GONE
            dashError.root.visibility = View.VISIBLE
        }
    }

    /**
     * Resets to the initial state: welcome panel visible, error and content hidden, and no
     * spinner. The retry button runs this before loadData.
     */
    private fun showLoading() {
        binding.dashWelcome.root.visibility = View.VISIBLE
        binding.dashError.root.visibility = View.GONE
        binding.dashContent.root.isRefreshing = false
        binding.dashContent.root.visibility = View.GONE
    }

    /**
     * Used for programmatic refreshes (relay events, card refresh, onResume, View all, feedback
     * dismissal). It announces the refresh for accessibility and shows the spinner itself. The
     * pull gesture calls refreshDashboardData directly instead.
     */
    private fun showRefreshing() {
        announceResource(R.string.Refreshing)
        binding.dashContent.root.isRefreshing = true
        refreshDashboardData()
    }

    /**
     * listOfNotNull drops the null entries. Call advice appears only for users with subordinates
     * and EAP only when available, so a user with neither sees four items in this order.
     */
    private fun buildSheetOptions(dashboard: LegacyDashboardVmo): List<BottomSheetItem> = dashboard.run {
        listOfNotNull(
            if (hasSubordinates) BottomSheetItem(R.string.fonticon_phone, R.string.Call_for_expert_HR_advice, "bottom_sheet_call_advice", colorRes = R.color.Pink1) else null,

            BottomSheetItem(R.string.fonticon_bullhorn, R.string.whats_new_button, "bottom_sheet_whats_new"),

            if (isEapAvailable) BottomSheetItem(R.string.fonticon_help, R.string.Employee_assistance, "bottom_sheet_eap") else null,

            BottomSheetItem(R.string.fonticon_feedback, R.string.Give_us_feedback, "bottom_give_us_feedback"),

            BottomSheetItem(R.string.fonticon_message, R.string.contact_us_button, "bottom_sheet_contact"),

            BottomSheetItem(R.string.fonticon_settings_cog, R.string.Settings, "bottom_sheet_settings")
        )
    }

    /**
     * Every failure is logged and shows the error panel. A retrofit HttpException with code 401 or
     * 403 also starts a logout, whose completion is ignored; other codes and non-HTTP errors leave
     * the user on the error panel.
     */
    private fun errorHandler(error: Throwable) {
        Logger.tag("Dashboard").log(error)
        showError()
        if (error is HttpException) {
            val code = error.code()
            val isUnauthorized = code == 401
            val isForbidden = code == 403
            if (isUnauthorized || isForbidden) {
                subscriptions.subscribeCompletable(
                    exceptionMapper.logoutFromActivity(this),
                    ::fireAndForget
                )
            }
        }
    }

    /**
     * The two loads run independently, so the welcome message may arrive before or after the
     * dashboard, and its failure does not block the dashboard.
     */
    private fun loadData() {
        fetchWelcomeMessageData()
        fetchDashboardData()
    }

    /**
     * Unlike refreshDashboardData, this path sets items without animation, records the profile,
     * ends the load trace and may open the What's New overlay. Errors go to errorHandler.
     */
    private fun fetchDashboardData() {
        subscriptions.subscribeSingle(presenter.eventStream, { dashboard ->
            setViewModel(dashboard, animate = false)
            profile = dashboard.profile
            showContent()
            performanceTracer.stopTrace("dashboard_load")
            if (dashboard.shouldShowWhatsNew) showWhatsNewFragment(true)
        }, ::errorHandler)
    }

    /**
     * The hour comes from the current time in the user's stored time zone, not the device's. For
     * example, 14:30 in that zone passes 14 to the factory. No error callback is given, so a
     * failure leaves the loading indicator showing.
     */
    private fun fetchWelcomeMessageData() {
        val timeZone = userPreferences.currentTimeZone
        subscriptions.subscribeSingle(
            welcomeMessageProvider
                .create(LocalTime.now(
                    ZoneId.of(timeZone)
                ).hour), {
                    updateWelcomeMessage(it)
        })
    }

    /**
     * The checks run in order and the first matching locale helper decides the code. A profile
     * matching none gets the same code as the last branch.
     */
    private fun getCountryCode(profile: Profile) =  when {
                                                        isUsLocale(profile) -> "AU"
                                                        isCanadianLocale(profile) -> "CA"
                                                        isPortugueseLocale(profile) -> "IE"
                                                        isFrenchLocale(profile) -> "NZ"
                                                        isGermanLocale(profile) -> "UK"
                                                        else -> "UK"
                                                    }

    private fun initViews() {
        binding.run {
            // Retry goes back to the loading state and repeats both loads, so a successful retry
            // follows the first-load path, including the load trace stop.
            dashError.tryAgainButton.setOnClickListener {
                showLoading()
                loadData()
            }

            dashContent.apply {
                header.openProfileListener = { openProfile() }

                // A pull gesture calls refreshDashboardData directly, skipping the announcement
                // and spinner setup in showRefreshing.
                root.setOnRefreshListener { refreshDashboardData() }
                root.setColorSchemeResources(R.color.Pink1)

                summaryCards.apply {
                    // Card taps come back to this activity through the SummaryCardActionListener
                    // overrides below.
                    actionListener = this@DashboardActivity
                    refreshListener = { showRefreshing() }
                }

                navEmployees.setOnClickListener {
                    appAnalytics?.logEvent(AnalyticsEvent.EMPLOYEES_NAV)
                    startActivity(EmployeeHubActivity.createIntent(this@DashboardActivity))
                }

                navCalendar.setOnClickListener {
                    appAnalytics?.logEvent(AnalyticsEvent.PLANNER_NAV)
                    openPlannerCalendar()
                }

                navNotifications.setOnClickListener {
                    appAnalytics?.logEvent(AnalyticsEvent.NOTIFICATIONS_NAV)
                    startActivity(NotificationShellActivity.createIntent(this@DashboardActivity))
                }

                navDocuments.setOnClickListener {
                    appAnalytics?.logEvent(AnalyticsEvent.DOCUMENTS_NAV)
                    startActivity(RenveNixActivity.createRootIntent(this@DashboardActivity))
                }

            }
        }
    }

    /**
     * onResume uses this to refresh only when content is already shown, so a resume during loading
     * or on the error panel does not start a second request.
     */
    private fun isContentVisible() = binding.dashContent.root.visibility == View.VISIBLE

    /**
     * Receives ids chosen in DashboardOverlayFragment. The five request ids each open the request
     * form fixed to one absence type, all logged under the same REQUEST_ABSENCE event. An id with
     * no branch does nothing.
     */
    private fun handleMenuItem(@IdRes menuItemId: Int) {
        when (menuItemId) {
            R.id.give_feedback -> {
                appAnalytics?.logEvent(AnalyticsEvent.GIVE_FEEDBACK)
                SurveyLauncher.launchSurvey(this)
            }

            R.id.request_sickness -> {
                appAnalytics?.logEvent(AnalyticsEvent.REQUEST_ABSENCE)
                startActivity(
                    RequestFormActivity.createFixedIntent(
                        this,
                        absenceType = AbsenceType.Sickness()
                    )
                )
            }

            R.id.request_lateness -> {
                appAnalytics?.logEvent(AnalyticsEvent.REQUEST_ABSENCE)
                startActivity(
                    RequestFormActivity.createFixedIntent(
                        this,
                        absenceType = AbsenceType.Lateness()
                    )
                )
            }

            R.id.request_absence -> {
                appAnalytics?.logEvent(AnalyticsEvent.REQUEST_ABSENCE)
                startActivity(
                    RequestFormActivity.createFixedIntent(
                        this,
                        absenceType = AbsenceType.Holiday()
                    )
                )
            }

            R.id.request_overtime -> {
                appAnalytics?.logEvent(AnalyticsEvent.REQUEST_ABSENCE)
                startActivity(
                    RequestFormActivity.createFixedIntent(
                        this,
                        absenceType = AbsenceType.Overtime()
                    )
                )
            }

            R.id.request_toil_absence -> {
                appAnalytics?.logEvent(AnalyticsEvent.REQUEST_ABSENCE)
                startActivity(
                    RequestFormActivity.createFixedIntent(
                        this,
                        absenceType = AbsenceType.Toil()
                    )
                )
            }

            R.id.request_appointment -> {
                // This relies on profile having been set by fetchDashboardData. The overlay can
                // only be opened from a button that setViewModel wires in that same callback.
                val countryCode = getCountryCode(profile!!)
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://www.company.example/request-appointment/?p=HR&t=$countryCode")))
            }

            R.id.call_advice -> presentCallAdviceDialog(CallAdviceLocations.ABSENCE_REQUEST_MENU)
        }
    }

    private fun openPlayStore() {
        startActivity(AppNavigator.createPlayStoreIntent(this))
    }

    /**
     * A stored employee profile opens the employee-specific profile with id, full name and locale.
     * Without one, the generic profile intent is used.
     */
    private fun openProfile() {
        appAnalytics?.logEvent(AnalyticsEvent.PROFILE_TAB)
        settingsRepository.employeeProfile?.let {
            startActivity(ProfileActivity.createEmployeeIntent(
                this,
                it.employeeId,
                it.personalDetails.personalInfo.name.fullName,
                LocaleManager.localeForTag(it.locale)
            ))
        } ?: startActivity(ProfileActivity.createIntent(this))
    }

    /**
     * Only the entering activity is animated. The zero exit animation leaves the dashboard still
     * underneath it.
     */
    private fun startWithTransition(intent: Intent) {
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_up, 0)
    }

    /**
     * Dashboard content is hidden from accessibility services while the overlay covers it;
     * onDismissed restores it. The transaction is added to the back stack so Back pops it, and it
     * is committed allowing state loss so it does not throw after state has been saved.
     */
    private fun showWhatsNewFragment(fromNotification: Boolean) {
        whatsNewFragment = WhatsNewFragment.newInstance(fromNotification)

        binding.dashContent.root.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS

        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_up, 0)
            .addToBackStack(null)
            .replace(R.id.containerDashboard, whatsNewFragment!!)
            .commitAllowingStateLoss()
    }

    /**
     * Uses whichever flags were last read in onResume, or the defaults before the first read.
     */
    private fun openPlannerCalendar() {
        startActivity(
            if (featureFlags.newPlanner) PrototypePlannerActivity.createIntent(this)
            else PlannerActivity.createIntent(this)
        )
    }

    /**
     * The popup reference is cleared before the base teardown, so later callbacks that reach
     * feedbackPopup do nothing.
     */
    override fun onDestroy() {
        feedbackPopup = null
        super.onDestroy()
    }

    override fun onPause() {
        // The overlay is removed whenever the activity pauses, and its items are marked dismissed
        // first, so it does not come back on resume. The removal animates with a slide down.
        whatsNewFragment?.takeIf { it.isAdded }?.let {
            it.markWhatsNewItemsDismissed()
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(0, R.anim.slide_out_down)
                .remove(it)
                .commit()
        }
        super.onPause()
    }

    /**
     * Flags are read again on every resume. With newDashboard on, the newer dashboard starts with
     * CLEAR_TASK and NEW_TASK, which clears the current task including this activity. Otherwise,
     * visible content is refreshed.
     */
    override fun onResume() {
        super.onResume()
        appAnalytics?.setCurrentScreen(this, screen)

        subscriptions.subscribeSingle(presenter.stateStream, { features ->
            featureFlags = features
            if(features.newDashboard)
            {
                with(Dashboard2021Activity.createIntent(this))
                {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(this)
                }
            }
            else if(isContentVisible())
            {
                showRefreshing()
            }
        })
    }

    /**
     * The dialog can be cancelled. On "Call now" it fires the token supplier and, separately,
     * waits for messageStream to emit. When it does, it logs CALL_ADVICE with the same via value
     * and dials the emitted number.
     */
    private fun presentCallAdviceDialog(from: CallAdviceLocations) {
        appAnalytics?.logEvent(AnalyticsEvent.CALL_ADVICE_OPEN_MODAL, AnalyticsParameter.VIA to from.getString())
        AlertDialogFactory.createAlertDialogBuilder(this)
            .setCancelable(true)
            .setMessage(R.string.Tap_the_call_now_button)
            .setPositiveButton(R.string.Call_now) { _, _ ->
                subscriptions.fireAndForget(authTokenProvider.invoke())
                subscriptions.subscribeSingle(presenter.messageStream,
                    { msg -> appAnalytics?.logEvent(AnalyticsEvent.CALL_ADVICE, AnalyticsParameter.VIA to from.getString())
                                                                startActivity(AppNavigator.createPhoneCallIntent(msg)) })
            }
            .setNegativeButton(R.string.cancel,
                { dialog, _ -> dialog.dismiss() })
            .create()
            .show()
    }

    /**
     * Runs the same dashboard request as the first load but animates the card change and times it
     * as "dashboard_refresh". It does not update profile or trigger What's New.
     */
    private fun refreshDashboardData() {
        performanceTracer.startTrace("dashboard_refresh")
        subscriptions.subscribeSingle(presenter.eventStream, { dashboard ->
            setViewModel(dashboard, animate = true)
            showContent()
            performanceTracer.stopTrace("dashboard_refresh")
        }, ::errorHandler)
    }

    /**
     * The view is looked up by id each time and may be missing, so every access is null-safe. A
     * null status hides the icon. Otherwise it takes the status colour, the icon glyph, and a
     * spoken description of the label plus the status text.
     */
    private fun updateStatusIcon(status: EmployeeStatusVmo?) {
        val text = findViewById<TextView>(R.id.status_icon)

        if (status == null) {
            text?.visibility = View.GONE
        } else {
            text?.setTextColor(ResourcesCompat.getColor(resources, status.colour, null))
            text?.text = getString(status.icon)
            text?.contentDescription = getString(R.string.Your_status_button) + ", " + describeStatus(status, this)
            text?.visibility = View.VISIBLE
        }
    }

    /**
     * Every call replaces the header's selection and menu listeners, so they always capture the
     * latest view model. Switching between Me and Team rebuilds the cards from that model and logs
     * the matching tab event.
     */
    private fun setViewModel(viewModel: LegacyDashboardVmo, animate: Boolean) {
        val dashContent = binding.dashContent

        dashContent.header.apply {
            setViewMode(viewModel.viewMode)
            setProfileImageUrl(viewModel.profileImageUrl.orEmpty())
            selectionListener = { selection ->
                binding.dashContent.summaryCards.setItems(presenter.buildCards(viewModel, selection))
                appAnalytics?.logEvent(if (selection == DashboardHeaderView.Selection.ME) AnalyticsEvent.ME_TAB else AnalyticsEvent.TEAMS_TAB)
            }
            openMenuListener = Runnable { appAnalytics?.logEvent(AnalyticsEvent.KEBAB_MENU)
                                                    showBottomSheet(viewModel)
            }
        }

        // Cards are built for whatever tab the header currently shows. Refreshes animate the
        // change, while the first load sets the items directly.
        val summaryCardItems = presenter.buildCards(viewModel, dashContent.header.selection)
        if (animate) {
            dashContent.summaryCards.replaceItems(summaryCardItems)
        } else {
            dashContent.summaryCards.setItems(summaryCardItems)
        }

        dashContent.run {
            fabMenuButton.setOnClickListener { showFabMenu(viewModel) }
            notificationsIcon.setCount(viewModel.notificationsCount)
            // This is copied after setCount, so the nav item reads whatever description the icon
            // holds for the new count.
            navNotifications.contentDescription = notificationsIcon.contentDescription
        }
    }

    /**
     * The label is ignored. The url goes to the legacy or newer shift list depending on the
     * oldRota flag.
     */
    override fun onNavigate(url: String, label: String) {
        appAnalytics?.logEvent(AnalyticsEvent.ALL_SHIFTS_CARD)
        if (featureFlags.oldRota) {
            startActivity(LegacyShiftsWrapperActivity.createShiftListIntent(this, true, url))
        } else {
            startActivity(FragmentWrapperActivity.createShiftListIntent(this, ViewingMode.PERSONAL, url))
        }
    }

    /**
     * Branches that set analyticsEvent have it logged once after the switch, with the screen name
     * only when parameter is set. For example, OPEN_EAP logs EAP_INFORMATION with SCREEN_NAME set
     * to the dashboard's screen name. Branches that set nothing log DEFAULT, and an action with no
     * branch throws UnsupportedOperationException.
     */
    override fun onAction(action: SummaryCardAction) {
        var analyticsEvent = AnalyticsEvent.DEFAULT
        var parameter: AnalyticsParameter? = null
        when (action) {
            OPEN_PLANNER_CALENDAR               -> {
                analyticsEvent = AnalyticsEvent.TODAY_CARD
                openPlannerCalendar()
            }
            OPEN_EAP -> {
                analyticsEvent = AnalyticsEvent.EAP_INFORMATION
                parameter = AnalyticsParameter.SCREEN_NAME
                startActivity(EapInfoActivity.createIntent(this, true))
            }
            OPEN_BRIGHT_EXCHANGE                -> {
                // This branch logs its own web-link event here, and the shared log after the
                // switch also records DEFAULT for it.
                appAnalytics?.logEvent(AnalyticsEvent.OPEN_WEB_LINK, AnalyticsParameter.URL to "https://market.company.example/marketplace")
                startActivity(AppNavigator.createMarketplaceIntent())
            }
            OPEN_ABSENCE_REQUESTS               -> {
                analyticsEvent = AnalyticsEvent.REQUESTS_CARD
                startActivity(PendingRequestsActivity.createIntent(this))
            }
            OPEN_NOTIFICATIONS                  -> {
                analyticsEvent = AnalyticsEvent.NOTIFICATIONS_CARD
                startActivity(NotificationShellActivity.createIntent(this))
            }
            OPEN_HOLIDAYS                       -> startActivity(ListHolidayActivity.createIntent(this, true))
            OPEN_TOIL                           -> {
                analyticsEvent = AnalyticsEvent.TOIL_CARD
                startActivity(OvertimeSummaryShellActivity.createIntent(this, startTab = Tab.Toil))
            }
            // Pending payment and pending overtime share the TOIL_CARD event and differ only in
            // the tab the summary opens on.
            OPEN_PENDING_PAYMENT                -> {
                analyticsEvent = AnalyticsEvent.TOIL_CARD
                startActivity(OvertimeSummaryShellActivity.createIntent(this, startTab = Tab.Paid))
            }
            OPEN_PENDING_OVERTIME               -> {
                analyticsEvent = AnalyticsEvent.TOIL_CARD
                startActivity(OvertimeSummaryShellActivity.createIntent(this, startTab = Tab.Requests))
            }
            OPEN_PENDING_SHIFTS                 -> {
                if (featureFlags.oldRota) {
                    startActivity(LegacyShiftsWrapperActivity.createPendingShiftsIntent(this))
                } else {
                    startActivity(FragmentWrapperActivity.createPendingShiftsIntent(this))
                }
            }
            OPEN_TEAM_SHIFTS -> {
                // With oldRota on, this opens nothing and the shared log records DEFAULT.
                if (!featureFlags.oldRota) {
                    analyticsEvent = AnalyticsEvent.VIEW_TEAM_SHIFTS
                    startActivity(FragmentWrapperActivity.createShiftListIntent(this, ViewingMode.SUBORDINATES, ""))
                }
            }
            // The header tab decides the viewing mode and event. In the legacy path both tabs open
            // the same rota intent.
            OPEN_ROTAS -> if (binding.dashContent.header.selection == DashboardHeaderView.Selection.ME) {
                if (featureFlags.oldRota) {
                    startActivity(LegacyShiftsWrapperActivity.createRotaIntent(this, true))
                } else {
                    startActivity(FragmentWrapperActivity.createRotaIntent(this, ViewingMode.PERSONAL))
                }
                analyticsEvent = AnalyticsEvent.MY_ROTAS_CARD
            } else {
                if (featureFlags.oldRota) {
                    startActivity(LegacyShiftsWrapperActivity.createRotaIntent(this, true))
                } else {
                    startActivity(FragmentWrapperActivity.createRotaIntent(this, ViewingMode.SUBORDINATES))
                }
                analyticsEvent = AnalyticsEvent.ROTAS_CARD
            }

            GIVE_FEEDBACK_ON_DASH               -> feedbackPopup?.showPopup()
            DISMISS_FEEDBACK_CARD               -> {
                // The presenter refreshes first, then the dashboard reloads so the dismissed card
                // drops out of the rebuilt list.
                presenter.refresh()
                showRefreshing()
            }
            OPEN_PLAY_STORE                     -> openPlayStore()
            else                                -> throw UnsupportedOperationException("Unsupported action: $action")
        }

        parameter?.let {
            appAnalytics?.logEvent(analyticsEvent, Pair(it, screen.screenName))
        } ?: appAnalytics?.logEvent(analyticsEvent)
    }

    /**
     * A shift without a self link is ignored, and nothing is logged.
     */
    override fun onShiftClicked(shift: Shift) {
            val selfLink = shift?.links?.self

            if (selfLink != null) {
                    appAnalytics?.logEvent(AnalyticsEvent.NEXT_SHIFT_CARD)

                    if (featureFlags.oldRota) {
                        startActivity(LegacyShiftsWrapperActivity.createShiftIntent(this, selfLink))
                    } else {
                        startActivity(FragmentWrapperActivity.personalShiftIntent(this, selfLink))
                    }
            }
    }

    /**
     * The first matching branch wins. Toil, request-capable types, other absences and holidays
     * open an editable form by link. Mandatory leave opens read-only, notable dates open the
     * profile, and anything else opens the holiday list.
     */
    override fun onAbsenceClicked(absence: PlannedAbsence) {
        val absenceType = absence.absenceType
        appAnalytics?.logEvent(AnalyticsEvent.NEXT_ABSENCE_CARD)
        when {
            absenceType is AbsenceType.Toil || absenceType.supportsRequests() || absenceType is AbsenceType.OtherAbsence || absenceType is AbsenceType.Holiday ->
                startActivity(RequestFormActivity.createUrlIntent(this, absence.selfLink, absence.absenceType))
            absenceType is AbsenceType.MandatoryLeave ->
                startActivity(RequestFormActivity.createReadOnlyUrlIntent(this, absence.selfLink to AbsenceType.MandatoryLeave()))
            absenceType.isNotableDate() -> {
                startActivity(ProfileActivity.createIntent(this))
            }
            else -> startActivity(ListHolidayActivity.createIntent(this, true))
        }
    }

    /**
     * The absence type is ignored; every type opens the same generic profile screen.
     */
    override fun onAbsenceTypeClicked(absenceType: AbsenceType) {
            startActivity(ProfileActivity.createIntent(this))
    }

    /**
     * View all only reloads the dashboard through showRefreshing; it does not navigate anywhere.
     */
    override fun onViewAllClicked() {
        showRefreshing()
    }

    /**
     * Called when the What's New overlay closes, undoing the accessibility hiding set in
     * showWhatsNewFragment.
     */
    override fun onDismissed() {
        binding.dashContent.root.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    /**
     * The beacon name identifies this popup's feedback, including when the user last interacted
     * with it. Changing it resets that history.
     */
    private val feedbackConfig = FeedbackPopupConfig(
            scoreQuestion = R.string.How_useful_do_you_find_the_dashboard.applyConfig(),
            lowScoreLabel = R.string.Not_useful.applyConfig(),
            highScoreLabel = R.string.Very_useful.applyConfig(),
            commentQuestion = R.string.What_would_improve_the_dashboard_for_you.applyConfig(),
            beaconName = "dashboardFeedback")

}
