/*
 * Shows record-absence screens one at a time in a single container, mapping each screen to its
 * fragment and tagging that fragment with the screen's enum name. The tag lets later calls find a
 * fragment the manager already holds, and lets the screen be read back from a fragment. addScreen
 * inserts a screen with no animation or back stack entry, while replaceScreen swaps screens with
 * slide animations and pushes a back stack entry. Both do nothing when the fragment is already
 * added.
 */
package features.absence.common.ui.record

import androidx.annotation.AnimRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import cyrevel.com.cyrevel.R

import common.ui.BaseFragment

import features.absence.common.ui.record.fragments.StartAndEndDayOptionPickerFragment
import features.absence.common.ui.record.fragments.StartAndEndTimePickerFragment
import features.absence.common.ui.record.fragments.WhoForFragment
import features.absence.planned.ui.record.fragments.AbsenceTypePickerFragment
import features.absence.planned.ui.record.fragments.DurationDaysFragment
import features.absence.planned.ui.record.fragments.DurationHoursMinutesFragment
import features.absence.planned.ui.record.fragments.HolidayEntitlementDaysDeductionFragment
import features.absence.planned.ui.record.fragments.HolidayEntitlementHoursMinutesDeductionFragment
import features.absence.planned.ui.record.fragments.PlannedAbsenceDatePickerFragment
import features.absence.planned.ui.record.fragments.PlannedAbsenceSummaryFragment

import javax.inject.Inject

import logging.Logger

internal class RecordAbsenceFragmentHelper @Inject constructor(private val fragmentManager: FragmentManager) {
  /**
   * Any enum value not listed here, such as NONE, throws IllegalArgumentException, so only the
   * mapped screens can be shown.
   */
  private fun createFragment(screen: RecordAbsenceScreen): BaseFragment {
    return when (screen) {
      RecordAbsenceScreen.WHO_FOR -> WhoForFragment.create()
      RecordAbsenceScreen.PLANNED_ABSENCE_TYPE -> AbsenceTypePickerFragment.newInstance()
      RecordAbsenceScreen.PLANNED_ABSENCE_DATES -> PlannedAbsenceDatePickerFragment.create()
      RecordAbsenceScreen.START_AND_END_DAY_PARTS -> StartAndEndDayOptionPickerFragment.newInstance()
      RecordAbsenceScreen.START_AND_END_TIMES -> StartAndEndTimePickerFragment.newInstance()
      // Period 1 and period 2 share one fragment class and differ only in the TargetDate passed,
      // START for period 1 and END for period 2.
      RecordAbsenceScreen.HOLIDAY_ENTITLEMENT_HOURS_MINUTES_DEDUCTION_PERIOD_1 ->
        HolidayEntitlementHoursMinutesDeductionFragment.newInstance(
            HolidayEntitlementHoursMinutesDeductionFragment.TargetDate.START
        )

      RecordAbsenceScreen.HOLIDAY_ENTITLEMENT_HOURS_MINUTES_DEDUCTION_PERIOD_2 ->
        HolidayEntitlementHoursMinutesDeductionFragment.newInstance(
            HolidayEntitlementHoursMinutesDeductionFragment.TargetDate.END
        )

      RecordAbsenceScreen.HOLIDAY_ENTITLEMENT_DAYS_DEDUCTION_PERIOD_1 ->
        HolidayEntitlementDaysDeductionFragment.newInstance(
            HolidayEntitlementDaysDeductionFragment.TargetDate.START
        )

      RecordAbsenceScreen.HOLIDAY_ENTITLEMENT_DAYS_DEDUCTION_PERIOD_2 ->
        HolidayEntitlementDaysDeductionFragment.newInstance(
            HolidayEntitlementDaysDeductionFragment.TargetDate.END
        )

      RecordAbsenceScreen.PLANNED_ABSENCE_SUMMARY -> PlannedAbsenceSummaryFragment.newInstance()
      RecordAbsenceScreen.ABSENCE_DURATION_HOURS_MINUTES_SELECTOR ->
        DurationHoursMinutesFragment.newInstance()

      RecordAbsenceScreen.ABSENCE_DURATION_DAYS_SELECTOR -> DurationDaysFragment.newInstance()
      else -> throw IllegalArgumentException("Unsupported screen: $screen")
    }
  }

  /**
   * With no back stack entry, pressing back does not undo this add. commitAllowingStateLoss
   * commits even after the host has saved its state, so the change may be missing after a restore.
   */
  fun addScreen(screen: RecordAbsenceScreen) {
    val fragment = findOrCreateFragment(screen)
    if (!fragment.isAdded) {
      fragmentManager
          .beginTransaction()
          .add(R.id.fragmentContainer, fragment, screen.name)
          .commitAllowingStateLoss()
    }
  }

  /**
   * The back stack entry lets a pop return to the previous screen. FORWARDS slides the new screen
   * in from the right, and BACKWARDS slides it in from the left.
   */
  fun replaceScreen(screen: RecordAbsenceScreen, direction: AnimationDirection) {
    val fragment = findOrCreateFragment(screen)
    if (!fragment.isAdded) {
      fragmentManager
          .beginTransaction()
          .setCustomAnimations(direction.enterAnim, direction.exitAnim)
          .replace(R.id.fragmentContainer, fragment, screen.name)
          .addToBackStack(null)
          .commitAllowingStateLoss()
    }
  }

  /**
   * Looking up by tag reuses a fragment the manager restored after recreation instead of building
   * a duplicate. Otherwise it returns a new fragment that is not yet added.
   */
  fun findOrCreateFragment(screen: RecordAbsenceScreen): Fragment {
    val fragment = fragmentManager.findFragmentByTag(screen.name) ?: createFragment(screen)
    return fragment
  }

  /**
   * This reverses the tag set on add: a tag of "WHO_FOR" gives WHO_FOR. A null tag becomes an
   * empty string, which valueOf rejects just like an unknown tag, so both are logged and return
   * NONE.
   */
  fun getScreenFromFragment(fragment: Fragment): RecordAbsenceScreen {
    val screenTag = fragment.tag

    return try {
      RecordAbsenceScreen.valueOf(screenTag ?: "")
    } catch (exception: IllegalArgumentException) {
      Logger.e(exception, "Couldn't parse screen from tag: %s", screenTag)
      RecordAbsenceScreen.NONE
    }
  }

  /**
   * enterAnim plays on the incoming fragment and exitAnim on the outgoing one.
   */
  enum class AnimationDirection(@AnimRes val enterAnim: Int, @AnimRes val exitAnim: Int) {
    FORWARDS(R.anim.slide_in_from_right, R.anim.slide_out_to_left),
    BACKWARDS(R.anim.slide_in_from_left, R.anim.slide_out_to_right),
  }
}
