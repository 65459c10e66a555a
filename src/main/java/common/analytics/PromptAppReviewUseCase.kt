/*
 * Contract for asking the user for a store review from an activity, where onFinish defaults to
 * doing nothing.
 */
package common.analytics

import common.ui.BaseScreenActivity

interface PromptAppReviewUseCase {
    operator fun invoke(
        activity: BaseScreenActivity,
        reviewSource: String,
        onFinish: () -> Unit = {}
    )
}
