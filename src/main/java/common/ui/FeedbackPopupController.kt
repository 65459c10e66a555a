/*
 * Shows a feedback dialog on top of either a fragment or an activity, sends what the user submits,
 * logs analytics events and thanks the user with a snackbar. The two injected factories build the
 * controller and wrap the caller's host in an Either: a fragment goes on the left and an activity
 * on the right. Every later step folds over that Either to get the right context, view, lifecycle
 * and fragment manager for the host. showPopup passes submitFeedback to the dialog as a callback.
 * Sending runs through the SubscriptionHelper the caller supplies, so the caller's helper owns
 * that subscription.
 */
package common.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.beacon.FeedbackSender
import cyrevel.com.cyrevel.R
import common.analytics.AnalyticsEvent
import common.analytics.AnalyticsTracker
import common.analytics.beacons.data.UserFeedbackDto
import common.rx.Either
import common.rx.SubscriptionHelper
import common.rx.fireAndForget
import common.rx.fireAndIgnore
import common.settings.AppPreferences
import javax.inject.Inject
import logging.Logger
import app.util3.contentView

class FeedbackPopupController private constructor(
    private val host: Either<Fragment, FragmentActivity>,
    private val state: FeedbackPopupConfig,
    private val settings: AppPreferences,
    private val subscriptions: SubscriptionHelper,
    private val repository: FeedbackSender,
    private val analytics: AnalyticsTracker,
) {
    /**
     * Builds a controller for a fragment host, wrapping the fragment on the left side of the
     * Either.
     */
    class FragmentPopupFactory @Inject constructor(
        private val settings: AppPreferences,
        private val repository: FeedbackSender,
        private val analytics: AnalyticsTracker,
    ) {
        fun createForFragment(
            fragment: Fragment,
            config: FeedbackPopupConfig,
            subscriptionHelper: SubscriptionHelper,
        ): FeedbackPopupController = FeedbackPopupController(
            Either.left(fragment),
            config,
            settings,
            subscriptionHelper,
            repository,
            analytics,
        )
    }

    /**
     * Builds a controller for an activity host, wrapping the activity on the right side of the
     * Either.
     */
    class ActivityPopupFactory @Inject constructor(
        private val settings: AppPreferences,
        private val repository: FeedbackSender,
        private val analytics: AnalyticsTracker,
    ) {
        fun createForActivity(
            activity: FragmentActivity,
            config: FeedbackPopupConfig,
            subscriptionHelper: SubscriptionHelper,
        ): FeedbackPopupController = FeedbackPopupController(
            Either.right(activity),
            config,
            settings,
            subscriptionHelper,
            repository,
            analytics,
        )
    }

    /**
     * The analytics event and the snackbar follow straight after the send starts, without waiting
     * for its result, so the thank-you message appears even when the send fails.
     */
    private fun submitFeedback(dto: UserFeedbackDto) {
        Logger.log(dto.toString())
        // The send result and any error are ignored
        subscriptions.subscribeSingle(
            repository.sendFeedback(state.beaconName, dto),
            onSuccess = ::fireAndIgnore,
            onError = ::fireAndIgnore,
        )

        analytics.logEvent(AnalyticsEvent.COMPLETE_FEATURE_FEEDBACK)
        // A fragment host anchors the snackbar on requireView(), which throws if the fragment has
        // no view at that moment; an activity host uses its content view.
        SnackbarFactory.showSnackbar(
            host.fold({ it.requireView() }, { it.contentView }),
            host.fold({ it.requireContext() }, { it }).getString(R.string.Thank_you_for_your_feedback)
        )
    }

    /**
     * A fragment host gets its child fragment manager and an activity host gets its support
     * fragment manager. The username is read from settings each time this is called, and
     * onDismissed defaults to a no-op.
     */
    fun showPopup(onDismissed: () -> Unit = {}) {
        host.fold({
            FeedbackDialog(
                it.requireContext(),
                it.lifecycle,
                it.childFragmentManager,
                state,
                settings.username,
                ::submitFeedback,
                onDismissed,
            )
        }, {
            FeedbackDialog(
                it,
                it.lifecycle,
                it.supportFragmentManager,
                state,
                settings.username,
                ::submitFeedback,
                onDismissed,
            )
        }).show()

        // The open event is logged after show() returns.
        analytics.logEvent(AnalyticsEvent.OPEN_FEATURE_FEEDBACK)
    }
}
