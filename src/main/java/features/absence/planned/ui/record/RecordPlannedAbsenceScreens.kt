/*
 * Builds the ordered list of planned-absence recording screens from the activity's current state
 * and gives it to the base class. The screens getter rebuilds the list on every read. It starts
 * with who-for and type when the type is not preselected, then dates, then the duration or
 * deduction screens chosen by how the type is measured, and it always ends with the summary.
 */
package features.absence.planned.ui.record

import features.absence.common.domain.models.AbsenceType
import features.absence.common.ui.record.RecordAbsenceFragmentHelper
import features.absence.common.ui.record.RecordAbsenceScreen
import navigation.RecordAbsenceScreensBase
import javax.inject.Inject

internal class RecordPlannedAbsenceScreens @Inject constructor(
    private val activity: RecordPlannedAbsenceActivity,
    helper: RecordAbsenceFragmentHelper,
): RecordAbsenceScreensBase(helper) {

    init {
        // Starts on the first screen of the list as computed at construction time.
        selectScreen(screens[0])
    }

    private fun isSamePeriod() = activity.firstHolidayPeriod()?.equals(activity.secondHolidayPeriod()) == true

    private fun isHolidayType() = activity.absenceType() is AbsenceType.Holiday
    /**
     * True when the user's deduction toggle differs from the setting's default. A null toggle
     * matches neither comparison, so it gives false.
     */
    private fun isDeductionSplit() = (activity.isDeductionToggled() == true && !activity.absenceSettings().isDeductedByDefault() || activity.isDeductionToggled() == false && activity.absenceSettings().isDeductedByDefault())
    private fun isHourlyType() = activity.absenceType().supportsRequests()
    private fun isSingleDay() = activity.dateRange().endDate.isEqual(activity.dateRange().startDate)
    private fun isPartialDayType() = activity.usesPartialDays()
    private fun isFullDayType() = activity.usesFullDays()
    private fun isHoursBased() = activity.usesHours()
    private fun isTimeBased() = isHoursBased() || isFullDayType() || isPartialDayType()

    override val screens: List<RecordAbsenceScreen>
        get() = buildList {
            if (!activity.isAbsenceTypePreselected()) {
                if (activity.canRecordForOthers()) { add(RecordAbsenceScreen.WHO_FOR) }
                add(RecordAbsenceScreen.PLANNED_ABSENCE_TYPE)
            }
            add(RecordAbsenceScreen.PLANNED_ABSENCE_DATES)

            // Hours-based types that support requests ask for an hours-and-minutes duration only
            // for a single day or when deduction is split.
            if (isHoursBased() && isHourlyType() && (isSingleDay() || isDeductionSplit())) {
                add(RecordAbsenceScreen.ABSENCE_DURATION_HOURS_MINUTES_SELECTOR)
            }

            if (isHoursBased() && isHolidayType() && isDeductionSplit()) {
                add(RecordAbsenceScreen.HOLIDAY_ENTITLEMENT_HOURS_MINUTES_DEDUCTION_PERIOD_1)
                // A second deduction screen is added only when the two holiday periods are not
                // equal.
                if (!isSamePeriod()) {
                    add(RecordAbsenceScreen.HOLIDAY_ENTITLEMENT_HOURS_MINUTES_DEDUCTION_PERIOD_2)
                }
            }

            if (isFullDayType()) {
                add(RecordAbsenceScreen.START_AND_END_DAY_PARTS)
                if (!isSingleDay() && isDeductionSplit()) {
                    add(RecordAbsenceScreen.HOLIDAY_ENTITLEMENT_DAYS_DEDUCTION_PERIOD_1)
                    if (!isSamePeriod()) {
                        add(RecordAbsenceScreen.HOLIDAY_ENTITLEMENT_DAYS_DEDUCTION_PERIOD_2)
                    }
                }
            }

            if (isPartialDayType() && (isSingleDay() || isDeductionSplit())) {
                add(RecordAbsenceScreen.HOLIDAY_ENTITLEMENT_HOURS_MINUTES_DEDUCTION_PERIOD_1)
            }

            // Types that use none of hours, full days or partial days fall back to start and end
            // times or to day parts.
            if (!isTimeBased()) {
                if (activity.usesStartAndEndTimes()) {
                    add(RecordAbsenceScreen.START_AND_END_TIMES)
                } else {
                    add(RecordAbsenceScreen.START_AND_END_DAY_PARTS)
                }
            }

            add(RecordAbsenceScreen.PLANNED_ABSENCE_SUMMARY)
        }
}
