/*
 * Decides whether to show the Play in-app review and then runs it. Invoking the injected Sampler
 * gives a Single of Boolean, which is subscribed on the activity's subscriptions. A true result
 * logs PROMPT_APP_REVIEW, then requests a ReviewInfo and launches the flow. A false result, an
 * error, a failed request and a completed flow each end by calling onFinish.
 */
package common.analytics

import common.rx.SubscriptionHelper

import common.ui.BaseScreenActivity

import javax.inject.Inject

import logging.Logger

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

import com.google.android.gms.tasks.Task

class PromptAppReviewUseCaseImpl @Inject constructor(
    private val lifecycleEventsProvider: Sampler,
    val analyticsTracker: AnalyticsTracker
) : PromptAppReviewUseCase {

    override fun invoke(
        activity: BaseScreenActivity,
        reviewSource: String,
        onFinish: () -> Unit
    ) {
        // The first callback receives the Boolean decision, and the second receives the Throwable,
        // which is logged before finishing.
        activity.subscriptions.subscribeSingle(
            lifecycleEventsProvider(),
            { init ->
                if (init) {
                    // The event is logged before the review is requested, so it is recorded even
                    // if the request later fails.
                    analyticsTracker.logEvent(
                        AnalyticsEvent.PROMPT_APP_REVIEW,
                        AnalyticsParameter.FROM to "planned_absence_journey"
                    )
                    launchReviewFlow(this@PromptAppReviewUseCaseImpl, activity, onFinish)
                } else {
                    onFinish.invoke()
                }
            },
            { t ->
                Logger.logError(t)
                onFinish.invoke()
            })
    }

    /**
     * Creates a ReviewManager for the activity and asks for a ReviewInfo, whose result arrives
     * asynchronously in the completion listener.
     */
    private fun requestReview(activity: BaseScreenActivity, onFinish: () -> Unit) {

        val manager: ReviewManager = ReviewManagerFactory.create(activity)

        val requestTask = manager.requestReviewFlow()

        requestTask.addOnCompleteListener { task ->
            onReviewInfoReady(requestTask, manager, activity, onFinish, task)
        }
    }

    companion object {
        /**
         * This forwards to impl.requestReview, so calling it directly skips both the Sampler check
         * and the event log.
         */
        fun launchReviewFlow(
            impl: PromptAppReviewUseCaseImpl,
            activity: BaseScreenActivity,
            onFinish: () -> Unit
        ) {
            impl.requestReview(activity, onFinish)
        }

        private fun onReviewInfoReady(
            requestTask: Task<ReviewInfo>,
            manager: ReviewManager,
            activity: BaseScreenActivity,
            onFinish: () -> Unit,
            task: Task<ReviewInfo>
        ) {
            // On success the ReviewInfo is handed to launchReviewFlow, and onFinish runs when that
            // flow task completes.
            if (requestTask.isSuccessful()) {
                val reviewInfo = task.getResult()
                val flowTask = manager.launchReviewFlow(activity, reviewInfo)
                flowTask.addOnCompleteListener { reviewTask ->
                    onReviewFlowComplete(onFinish, reviewTask)
                }
            } else {
                // A failed request skips the flow and finishes immediately.
                onFinish()
            }
        }

        private fun onReviewFlowComplete(
            onFinish: () -> Unit,
            reviewTask: Task<*>
        ) {
            // onFinish runs here without checking the flow task's outcome.
            onFinish()
        }
    }

}
