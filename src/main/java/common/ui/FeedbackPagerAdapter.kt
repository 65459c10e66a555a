/*
 * Supplies four feedback pages to a ViewPager2 in a fixed order: score, comment, contact question
 * and email. Each page gets the same actions and config, and the email page also gets the address.
 */
package common.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class FeedbackPagerAdapter(manager: FragmentManager, lifecycle: Lifecycle, private val analytics: FeedbackDialog.FeedbackActions, private val config: FeedbackPopupConfig, private val emailAddress: String) : FragmentStateAdapter(manager, lifecycle) {
    /**
     * Must equal the number of branches in createFragment. A larger count would reach the
     * exception.
     */
    override fun getItemCount(): Int
            = 4

    override fun createFragment(position: Int): Fragment
            = when (position) {
        // The score panel uses newInstance, while the other panels use create.
        0 -> FeedbackScorePanel.newInstance(analytics, config)
        1 -> FeedbackCommentPanel.create(analytics, config)
        2 -> FeedbackContactQuestionPanel.create(analytics, config)
        3 -> FeedbackEmailPanel.create(analytics, config, emailAddress)
        else -> throw IllegalStateException("There is no fifth panel!")
    }
}
