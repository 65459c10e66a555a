/*
 * Builds the profile's tab pager from the first profile that loads and keeps ProfileInteractor
 * told of the selected tab. On view creation it passes the container's arguments to the
 * interactor, subscribes for one profile, and only then asks the interactor to load. Page changes
 * are stored in the interactor and logged, and the interactor is cleared when the fragment itself
 * is destroyed.
 */
package features.profile.ui

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.util3.toStringMap
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import common.ui.BaseFragment
import cyrevel.com.cyrevel.R
import javax.inject.Inject

/**
 * The profile's tabs (absence, personal details, employment) below the container's header. The
 * pager is built for the employee whose profile loads, and opens on the tab that the container's
 * arguments ask for (FOCUS_TAB).
 */
class ProfileRootFragment : BaseFragment(R.layout.fragment_profile_root) {

    override val analyticsScreen = AnalyticsScreen.PROFILE

    private lateinit var interactor: ProfileInteractor

    /**
     * Tab titles, in ProfileTab order.
     */
    private val tabTitles = intArrayOf(R.string.absence, R.string.Personal, R.string.Employment)

    @Inject
    fun setDependencies(interactor: ProfileInteractor, analytics: AnalyticsTracker) {
        this.interactor = interactor
        appAnalytics = analytics
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = view.findViewById<ViewPager2>(R.id.pager)
        val tabs = view.findViewById<TabLayout>(R.id.tabs)

        // The notification itself is left to the container, which dismisses it.
        interactor.applyNotification(parentFragment?.arguments?.toStringMap(), null)
        // take(1) builds the pager from the first profile only. Later profiles on the relay
        // neither rebuild the adapter nor re-attach the mediator.
        subscriptionHelper.subscribeObservable(interactor.profileRelay.take(1), onSuccess = { profile ->
            pager.adapter = ProfilePagerAdapter(profile.employeeId, this)
            TabLayoutMediator(tabs, pager) { tab, position -> tab.setText(tabTitles[position]) }.attach()
            pager.setCurrentItem(interactor.tabIndex, false)
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // The position indexes tabTitles and tabEvents alike, so both must follow the
                    // adapter's page order.
                    interactor.selectTab(position)
                    appAnalytics?.logEvent(tabEvents[position])
                }
            })
        })
        // Loading is requested only after the subscription above is in place.
        interactor.loadProfile()
    }

    override fun onDestroy() {
        // Clearing happens when the fragment is destroyed, not when its view is, so whatever the
        // interactor holds survives view recreation.
        interactor.clear()
        super.onDestroy()
    }
}
