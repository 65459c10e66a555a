/*
 * Provides a fixed three-page pager of profile fragments for one employee and passes work on to
 * its children. Each call reads the host's child fragment manager at that moment, so only attached
 * fragments get results, release or reset calls, or add events.
 */
package features.profile.ui

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import features.profile.ui.absence.ProfileAbsenceFragment
import features.profile.ui.details.PersonalDetailsFragment
import features.profile.ui.terms.LegacyEmploymentDetailsFragment
import io.reactivex.rxjava3.core.Observable

class ProfilePagerAdapter(
    private val employeeId: Int,
    fragment: Fragment
) : FragmentStateAdapter(fragment), ProfileEventSource {

    private val fragmentManager = fragment.childFragmentManager

    override fun getItemCount() = 3
    /**
     * Pages 0 to 2 are absence, personal details and legacy employment; any other position throws.
     */
    override fun createFragment(position: Int) = when (position) {
        0 -> ProfileAbsenceFragment.newInstance(employeeId)
        1 -> PersonalDetailsFragment.newInstance(employeeId)
        2 -> LegacyEmploymentDetailsFragment.newInstance(employeeId)
        else -> error("No fragment for position $position")
    }

    /**
     * A new merged stream is built on each read, so it misses fragments attached later, and
     * children that are not ProfileEventChannel are skipped.
     */
    override val events: Observable<ProfileEvent> get() = Observable.merge(
        fragmentManager.fragments.mapNotNull { (it as? ProfileEventChannel)?.events }
    )

    fun forwardActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every child gets the result here, not only ProfileEventChannel ones.
        fragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun saveChildren() {
        fragmentManager.fragments.forEach { (it as? ProfileEventChannel)?.release() }
    }

    fun refreshChildren() {
        fragmentManager.fragments.forEach { (it as? ProfileEventChannel)?.reset() }
    }
}
