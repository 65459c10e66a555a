package features.absence.planned.ui.record

import android.content.DialogInterface
import android.os.Bundle
import absence.planned.util.dateRange
import absence.planned.util.secondHolidayPeriod
import absence.repository.ConflictRepository
import app.profile.ProfileApi2
import common.analytics.AnalyticsTracker
import common.settings.AppPreferences
import common.settings.ProfileStore
import common.ui.BaseScreenActivity
import cyrevel.com.cyrevel.R
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.models.LocalDateRange
import features.absence.common.ui.record.RecordAbsenceFragmentHelper
import features.absence.planned.domain.models.HolidayPeriod
import features.absence.planned.domain.models.PlannedAbsence
import features.absence.planned.domain.usecases.AbsenceContractUseCase
import features.absence.planned.domain.usecases.AbsencePeriodDetailsUseCase
import features.absence.planned.domain.usecases.HolidayEntitlementUseCase
import features.absence.planned.domain.usecases.PlannedAbsenceSaver
import features.employees.data2.EmployeeRepository
import features.profile.domain.models.Profile
import features.profile.utils.ProfileHelper
import javax.inject.Inject
import profile.ProfileRepository
import profile.metrics.ProfileValueProvider

/**
 * Records a planned absence for the signed-in employee, one screen at a time; the screens that
 * are shown follow the absence type and the employee's contract (see RecordPlannedAbsenceScreens).
 */
class RecordPlannedAbsenceActivity : BaseScreenActivity() {

    private lateinit var detailsUseCase: AbsencePeriodDetailsUseCase
    private lateinit var conflictRepository: ConflictRepository
    private lateinit var absenceSaver: PlannedAbsenceSaver
    private lateinit var contractUseCase: AbsenceContractUseCase
    private lateinit var employeeRepository: EmployeeRepository
    private lateinit var profileRepository: ProfileRepository
    private lateinit var holidayEntitlementUseCase: HolidayEntitlementUseCase
    private lateinit var profileValueProvider: ProfileValueProvider
    private lateinit var profileApi: ProfileApi2
    private lateinit var profileStore: ProfileStore
    private lateinit var appPreferences: AppPreferences

    private lateinit var plannedAbsence: PlannedAbsence
    private var absenceTypePreselected = false
    /** Null until the employee turns the entitlement deduction on or off. */
    private var deductionToggled: Boolean? = null
    private var recordScreens: RecordPlannedAbsenceScreens? = null

    private val profile: Profile?
        get() = profileStore.employeeProfile

    @Inject
    fun injectDependencies(
        detailsUseCase: AbsencePeriodDetailsUseCase,
        conflictRepository: ConflictRepository,
        absenceSaver: PlannedAbsenceSaver,
        contractUseCase: AbsenceContractUseCase,
        employeeRepository: EmployeeRepository,
        profileRepository: ProfileRepository,
        holidayEntitlementUseCase: HolidayEntitlementUseCase,
        profileValueProvider: ProfileValueProvider,
        profileApi: ProfileApi2,
        profileStore: ProfileStore,
        appPreferences: AppPreferences,
        analyticsTracker: AnalyticsTracker
    ) {
        this.detailsUseCase = detailsUseCase
        this.conflictRepository = conflictRepository
        this.absenceSaver = absenceSaver
        this.contractUseCase = contractUseCase
        this.employeeRepository = employeeRepository
        this.profileRepository = profileRepository
        this.holidayEntitlementUseCase = holidayEntitlementUseCase
        this.profileValueProvider = profileValueProvider
        this.profileApi = profileApi
        this.profileStore = profileStore
        this.appPreferences = appPreferences
        this.analyticsTracker = analyticsTracker
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shell)
        // An absence handed over by the caller keeps its type, so the type screen is skipped.
        plannedAbsence = intent.getSerializableExtra(KEY_PLANNED_ABSENCE) as? PlannedAbsence
            ?: PlannedAbsence(userId = profile?.employeeId ?: -1)
        absenceTypePreselected = plannedAbsence.absenceType != AbsenceType.Unrecognized
        recordScreens = RecordPlannedAbsenceScreens(this, RecordAbsenceFragmentHelper(supportFragmentManager))
    }

    fun firstHolidayPeriod(): HolidayPeriod? = plannedAbsence.deductions.sortedPeriods.firstOrNull()

    fun secondHolidayPeriod(): HolidayPeriod? = plannedAbsence.secondHolidayPeriod

    fun absenceType(): AbsenceType = plannedAbsence.absenceType

    fun isDeductionToggled(): Boolean? = deductionToggled

    /** Holidays come off the entitlement unless the employee turns the deduction off. */
    fun absenceSettings(): AbsenceSettings = AbsenceSettings(plannedAbsence.absenceType is AbsenceType.Holiday)

    fun dateRange(): LocalDateRange = plannedAbsence.dateRange

    /** Fixed contracts with an entitlement in hours take parts of days. */
    fun usesPartialDays(): Boolean = profile?.let(ProfileHelper::isPeriodHours) == true

    /** Variable contracts with an entitlement in days take whole days. */
    fun usesFullDays(): Boolean = profile?.let(ProfileHelper::isVariableDays) == true

    /** Variable contracts with an entitlement in hours enter hours and minutes. */
    fun usesHours(): Boolean = profile?.let(ProfileHelper::isVariableHours) == true

    /** An absence whose start is a time rather than a day option is edited with start and end times. */
    fun usesStartAndEndTimes(): Boolean = plannedAbsence.start.isInHours()

    fun isAbsenceTypePreselected(): Boolean = absenceTypePreselected

    /** Anyone who is not a plain employee may record absences for others. */
    fun canRecordForOthers(): Boolean = profile?.userRoles?.isEmployee == false

    /**
     * Whether an absence type deducts from the holiday entitlement when the employee leaves the
     * deduction toggle alone.
     */
    class AbsenceSettings(private val deductedByDefault: Boolean) {
        fun isDeductedByDefault(): Boolean = deductedByDefault
    }

    companion object {
        const val KEY_PLANNED_ABSENCE = "planned_absence"

        /**
         * The positive button of the activity's confirmation dialog leaves the journey; any other
         * button only closes the dialog.
         */
        @JvmStatic
        fun onDialogClick(activity: RecordPlannedAbsenceActivity, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            if (which == DialogInterface.BUTTON_POSITIVE) {
                activity.finish()
            }
        }
    }
}
