/*
 * Fills a caller-supplied container with one inflated notice per review reason and animates a
 * notice away when its dismiss control is tapped. setReasons stores the container and the list
 * that the later steps read, and reset drops both. A dismissal hands the reason's acknowledge link
 * to the callback at once and removes the view after a fade and a delay.
 */
package features.absence.planned.ui.details

import android.animation.Animator
import android.animation.LayoutTransition
import android.content.Context
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.test.espresso.idling.CountingIdlingResource
import cyrevel.com.cyrevel.R
import android.animation.AnimatorListenerAdapter
import common.ui.fadeOut
import features.absence.planned.domain.models.ReviewReason
import features.absence.planned.domain.models.ReviewReasonType
import android.widget.TextView

class ReviewReasonsView constructor(
    private val onReasonDismissed: (link: String?) -> Unit
) {
    /**
     * When present, it is incremented per dismissal and decremented after removal, so tests can
     * wait out the animation.
     */
    var idlingResource: CountingIdlingResource? = null
        private set

    private var reasons: List<ReviewReason>? = null
    private var reasonsContainer: ViewGroup? = null

    fun setReasons(container: ViewGroup?, reasons: List<ReviewReason>?) {
        this.reasonsContainer = container
        this.reasons = reasons

        // A null or empty list only hides the container, and any earlier notices stay inside it.
        if (reasons.isNullOrEmpty()) {
            reasonsContainer?.visibility = GONE
        } else {
            reasonsContainer?.apply {
                removeAllViews()
                visibility = VISIBLE

                reasons?.forEach { reason ->
                    addReasonView(reason, context)
                }
            }
        }
    }

    fun reset() {
        reasonsContainer = null
        reasons = null
    }

    private fun addReasonView(reason: ReviewReason, context: Context) {
        // With attachToRoot false the item gets the container's layout params, and the explicit
        // addView below attaches it.
        val itemView: View = LayoutInflater.from(context).inflate(R.layout.absence_detail_review_reason_notice, reasonsContainer, false)
        // The when is an expression over the enum, so it must cover every reason type to compile.
        itemView.findViewById<TextView>(R.id.iconView).text = context.getString(when (reason.type) {
            ReviewReasonType.WORKING_PATTERN_CHANGE -> R.string.fonticon_flag
            ReviewReasonType.PUBLIC_HOLIDAY_CHANGE -> R.string.fonticon_star
        })
        itemView.findViewById<TextView>(R.id.titleView).text = reason.title
        itemView.findViewById<TextView>(R.id.descriptionView).text = reason.description
        // Only reasons with an acknowledge link get a dismiss control, so only those can reach the
        // callback.
        if (reason.acknowledgeLink != null) {
            itemView.findViewById<View>(R.id.dismissView).visibility = VISIBLE
            itemView.findViewById<View>(R.id.dismissView).setOnClickListener { dismissReason(itemView, reason, it) }
        } else {
            itemView.findViewById<View>(R.id.dismissView).visibility = GONE
        }

        reasonsContainer?.addView(itemView)
    }

    private fun dismissReason(itemView: View, reason: ReviewReason, clicked: View) {
        idlingResource?.increment()

        reasonsContainer?.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)

        itemView.fadeOut(500, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator) {
                super.onAnimationEnd(animator)
                itemView.visibility = GONE
                (reasonsContainer?.parent as ViewGroup?)?.let { TransitionManager.beginDelayedTransition(it) }
                // Removal waits 300 ms after the 500 ms fade ends, about 800 ms in all, before the
                // count drops.
                reasonsContainer?.postDelayed({
                    reasonsContainer?.removeView(itemView)
                    idlingResource?.decrement()
                }, 300)
            }
        })

        // Runs as soon as the fade starts, before the view is removed.
        onReasonDismissed(reason.acknowledgeLink)
    }
}
