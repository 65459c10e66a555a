/*
 * Hosts the planned-absence recording journey. The activity is the host for every step fragment
 * and keeps a single PlannedAbsence that those fragments read and fill in through host callbacks.
 * onCreate builds a new absence for the signed-in employee, starts background loads of that
 * employee's summary and holiday entitlements, and hands the fragment manager to
 * RecordPlannedAbsenceScreens, which decides which screen comes next. The action button moves
 * forwards and back moves to the previous screen and re-syncs the current one. A duration from the
 * date screens is spread over the loaded holiday periods, and the summary saves through the
 * contract use case. Every Rx subscription goes into one CompositeDisposable that is disposed in
 * onDestroy.
 */
package features.absence.planned.ui.record;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import absence.planned.util.PlannedAbsenceKtKt;
import absence.repository.ConflictRepository;
import app.profile.ProfileApi2;
import common.analytics.AnalyticsTracker;
import common.settings.AppPreferences;
import common.settings.ProfileStore;
import common.ui.BaseScreenActivity;
import cyrevel.com.cyrevel.R;
import features.absence.common.domain.models.AbsencePoint;
import features.absence.common.domain.models.AbsenceRequestType;
import features.absence.common.domain.models.AbsenceType;
import features.absence.common.domain.models.DayOption;
import features.absence.common.domain.models.Duration;
import features.absence.common.domain.models.LocalDateRange;
import features.absence.common.ui.record.RecordAbsenceFragmentHelper;
import features.absence.common.ui.record.RecordAbsenceScreen;
import features.absence.common.ui.record.fragments.StartAndEndDayOptionPickerFragment;
import features.absence.common.ui.record.fragments.WhoForFragment;
import features.absence.journey.common.ui.AbsenceConflictActivity;
import features.absence.planned.domain.models.HolidayEntitlement;
import features.absence.planned.domain.models.HolidayEntitlementDeductionCollection;
import features.absence.planned.domain.models.HolidayPeriod;
import features.absence.planned.domain.models.PlannedAbsence;
import features.absence.planned.domain.usecases.AbsenceContractUseCase;
import features.absence.planned.domain.usecases.AbsencePeriodDetailsUseCase;
import features.absence.planned.domain.usecases.HolidayEntitlementUseCase;
import features.absence.planned.domain.usecases.PlannedAbsenceSaver;
import features.absence.planned.ui.record.fragments.AbsenceTypePickerFragment;
import features.absence.planned.ui.record.fragments.DurationDaysFragment;
import features.absence.planned.ui.record.fragments.DurationHoursMinutesFragment;
import features.absence.planned.ui.record.fragments.HolidayEntitlementDaysDeductionFragment;
import features.absence.planned.ui.record.fragments.HolidayEntitlementHoursMinutesDeductionFragment;
import features.absence.planned.ui.record.fragments.PlannedAbsenceDatePickerFragment;
import features.absence.planned.ui.record.fragments.PlannedAbsenceSummaryFragment;
import features.employees.data2.EmployeeRepository;
import features.employees.domain.models.EmployeeSummary;
import features.profile.domain.models.Profile;
import features.profile.domain.models.WorkingTimePattern;
import features.profile.utils.ProfileHelper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import legacy.cyrevel.common.AbsenceUnion;
import features.absence.sickness.domain.Sickness;
import profile.ProfileRepository;
import profile.metrics.ProfileValueProvider;

/**
 * Records a planned absence, one screen at a time; the screens that are shown follow the absence
 * type and the employee's contract (see RecordPlannedAbsenceScreens). The activity is the host of
 * every screen's fragment, and holds the absence they fill in. It is written in Java because the
 * screens' host interfaces declare the same getters, some as properties and some as functions,
 * which one Kotlin class cannot implement together.
 */
public class RecordPlannedAbsenceActivity extends BaseScreenActivity implements
        WhoForFragment.Host,
        AbsenceTypePickerFragment.Host,
        PlannedAbsenceDatePickerFragment.Host,
        StartAndEndDayOptionPickerFragment.Host,
        DurationDaysFragment.Host,
        DurationHoursMinutesFragment.Host,
        HolidayEntitlementDaysDeductionFragment.Host,
        HolidayEntitlementHoursMinutesDeductionFragment.HolidayEntitlementHost,
        PlannedAbsenceSummaryFragment.Host {

    private AbsencePeriodDetailsUseCase detailsUseCase;
    private ConflictRepository conflictRepository;
    private PlannedAbsenceSaver absenceSaver;
    private AbsenceContractUseCase contractUseCase;
    private EmployeeRepository employeeRepository;
    private ProfileRepository profileRepository;
    private HolidayEntitlementUseCase holidayEntitlementUseCase;
    private ProfileValueProvider profileValueProvider;
    private ProfileApi2 profileApi;
    private ProfileStore profileStore;
    private AppPreferences appPreferences;

    /**
     * Holds every subscription the activity starts: the employee and entitlement loads, the
     * conflict lookup and the save. onDestroy cancels them all at once, and RxJava disposes
     * anything added to the collection after that straight away.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The one absence every screen edits. selectEmployee replaces it with a data-class copy, so
     * callbacks read it through this field at call time rather than keeping an earlier instance.
     */
    private PlannedAbsence plannedAbsence;
    /** Null until the employee turns the entitlement deduction on or off. */
    private Boolean deductionToggled;
    /**
     * Created in onCreate and shared with recordScreens, so both map fragments to
     * RecordAbsenceScreen values the same way.
     */
    private RecordAbsenceFragmentHelper fragmentHelper;
    private RecordPlannedAbsenceScreens recordScreens;
    /**
     * Starts as an empty summary, so the summary screen has a value before fetchEmployee's result
     * is stored.
     */
    private EmployeeSummary employeeSummary = new EmployeeSummary();
    /**
     * Set by the date picker and cleared by reset. getStartTime and getEndTime fall back to it
     * when an absence point carries no time.
     */
    private WorkingTimePattern workingTimePattern;
    /**
     * Empty until loadEntitlements delivers. While it is empty, fillDeductionPeriods finds no
     * holiday periods and leaves the deductions empty.
     */
    private List<HolidayEntitlement> entitlements = Collections.emptyList();
    /**
     * Becomes true on the first setDateRange and is never set back to false. onScreenShown and
     * isRangeValid use it to tell whether any dates were picked.
     */
    private boolean hasDates;
    /**
     * Set by setHalfDay and cleared by resetState. While it is true, isSelectionPartial is true
     * whatever the day options are.
     */
    private boolean halfDay;
    private boolean searchVisible;
    /**
     * Starts true, so setSubmitEnabled follows the summary's own flag until
     * SetSummaryEditable(false) is called.
     */
    private boolean summaryEditable = true;

    /**
     * Member injection. It has to have run by the time onCreate calls getProfile, which reads
     * profileStore.
     */
    @Inject
    public void injectDependencies(
            AbsencePeriodDetailsUseCase detailsUseCase,
            ConflictRepository conflictRepository,
            PlannedAbsenceSaver absenceSaver,
            AbsenceContractUseCase contractUseCase,
            EmployeeRepository employeeRepository,
            ProfileRepository profileRepository,
            HolidayEntitlementUseCase holidayEntitlementUseCase,
            ProfileValueProvider profileValueProvider,
            ProfileApi2 profileApi,
            ProfileStore profileStore,
            AppPreferences appPreferences,
            AnalyticsTracker analyticsTracker) {
        this.detailsUseCase = detailsUseCase;
        this.conflictRepository = conflictRepository;
        this.absenceSaver = absenceSaver;
        this.contractUseCase = contractUseCase;
        this.employeeRepository = employeeRepository;
        this.profileRepository = profileRepository;
        this.holidayEntitlementUseCase = holidayEntitlementUseCase;
        this.profileValueProvider = profileValueProvider;
        this.profileApi = profileApi;
        this.profileStore = profileStore;
        this.appPreferences = appPreferences;
        // The tracker is handed to the base screen activity instead of being kept in a field here.
        setAnalyticsTracker(analyticsTracker);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_planned_absence);
        // A fresh absence owned by the signed-in employee. The who-for screen may later swap in
        // another employee through selectEmployee.
        plannedAbsence = RecordedAbsencesKt.newPlannedAbsence(getProfile().getEmployeeId());
        // The two loads run at once and can finish in either order. Until they do, employeeSummary
        // is the empty default and entitlements is an empty list.
        loadEmployee(plannedAbsence.getUserId());
        loadEntitlements(plannedAbsence.getUserId());
        fragmentHelper = new RecordAbsenceFragmentHelper(getSupportFragmentManager());
        recordScreens = new RecordPlannedAbsenceScreens(this, fragmentHelper);
    }

    @Override
    protected void onDestroy() {
        // Disposed before the base teardown, so no pending load, conflict lookup or save calls
        // back into views once the activity is gone.
        disposables.dispose();
        super.onDestroy();
    }

    private void loadEmployee(int employeeId) {
        // Only fetchEmployee's side effect of storing the summary matters here. The completion
        // handler is empty, and errors go to the base error consumer.
        disposables.add(fetchEmployee(employeeId).subscribe(() -> { }, getErrorConsumer()::accept));
    }

    /** The employee's holiday years, which the picked days are deducted from. */
    private void loadEntitlements(int employeeId) {
        // Loaded on the io scheduler and assigned on the main thread, replacing the whole list.
        // fillDeductionPeriods reads it later, when a duration arrives.
        disposables.add(holidayEntitlementUseCase.getHolidayEntitlements(employeeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loaded -> entitlements = loaded, getErrorConsumer()::accept));
    }

    private Completable fetchEmployee(int employeeId) {
        // Stores the loaded employee on the main thread as a side effect, then drops the value, so
        // callers only see completion or an error.
        return employeeRepository.getEmployee(employeeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(employee -> employeeSummary = employee)
                .ignoreElement();
    }

    // What RecordPlannedAbsenceScreens asks of the journey.

    public HolidayPeriod firstHolidayPeriod() {
        // Returns the first of the sorted deduction periods, or null when none are filled yet,
        // that is before a duration arrives or after reset clears them.
        return plannedAbsence.getDeductions().getSortedPeriods().isEmpty()
                ? null : plannedAbsence.getDeductions().getSortedPeriods().get(0);
    }

    public HolidayPeriod secondHolidayPeriod() {
        return PlannedAbsenceKtKt.getSecondHolidayPeriod(plannedAbsence);
    }

    public AbsenceType absenceType() {
        return plannedAbsence.getAbsenceType();
    }

    public Boolean isDeductionToggled() {
        return deductionToggled;
    }

    /** Holidays come off the entitlement unless the employee turns the deduction off. */
    public AbsenceSettings absenceSettings() {
        // A new instance on each call, built from the current type. With no type chosen yet, the
        // instanceof test is false, so nothing is deducted by default.
        return new AbsenceSettings(plannedAbsence.getAbsenceType() instanceof AbsenceType.Holiday);
    }

    public LocalDateRange dateRange() {
        return PlannedAbsenceKtKt.getDateRange(plannedAbsence);
    }

    /** Fixed contracts with an entitlement in hours take parts of days. */
    public boolean usesPartialDays() {
        // Reads the profile from profileStore on every call, so the three contract checks always
        // follow the current profile.
        return ProfileHelper.INSTANCE.isPeriodHours(getProfile());
    }

    /** Variable contracts with an entitlement in days take whole days. */
    public boolean usesFullDays() {
        return ProfileHelper.INSTANCE.isVariableDays(getProfile());
    }

    /** Variable contracts with an entitlement in hours enter hours and minutes. */
    public boolean usesHours() {
        return ProfileHelper.INSTANCE.isVariableHours(getProfile());
    }

    /** An absence whose start is a time rather than a day option is edited with start and end times. */
    public boolean usesStartAndEndTimes() {
        // Decided by the start point alone; the end point is not consulted.
        return plannedAbsence.getStart().isInHours();
    }

    /** Every journey starts without a type: nothing hands it an absence. */
    public boolean isAbsenceTypePreselected() {
        return false;
    }

    /** Anyone who is not a plain employee may record absences for others. */
    public boolean canRecordForOthers() {
        return !getProfile().getUserRoles().isEmployee();
    }

    /**
     * Whether an absence type deducts from the holiday entitlement when the employee leaves the
     * deduction toggle alone.
     */
    public static final class AbsenceSettings {
        private final boolean deductedByDefault;

        AbsenceSettings(boolean deductedByDefault) {
            this.deductedByDefault = deductedByDefault;
        }

        public boolean isDeductedByDefault() {
            return deductedByDefault;
        }
    }

    // Every screen: the action button moves on, back returns a screen.

    @Override
    public void onPrimaryAction() {
        // Only leaving the dates screen starts the conflict lookup. The lookup runs in the
        // background while the journey already moves forward, so any conflict screen opens over
        // the next screen.
        if (recordScreens.getCurrentScreen() == RecordAbsenceScreen.PLANNED_ABSENCE_DATES) showConflicts();
        recordScreens.moveForwards();
        // Must follow moveForwards, so the button state matches the screen just shown rather than
        // the one left.
        onScreenShown();
    }

    /** Team-mates off in the picked days are listed over the journey, which goes on below them. */
    private void showConflicts() {
        // Captured now, so the conflict screen gets the points as they were when the lookup
        // started. Later day-option changes set new point objects rather than changing these.
        AbsencePoint start = plannedAbsence.getStart();
        AbsencePoint end = plannedAbsence.getEnd();
        // The absence's own id is excluded so it never conflicts with itself. Start and end dates
        // are read when the lookup starts.
        disposables.add(conflictRepository.fetchConflictsExcluding(plannedAbsence.getId(), plannedAbsence.getUserId(), getStartDate(), getEndDate())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(conflicts -> {
                    // An empty result opens nothing and the journey simply carries on.
                    if (!conflicts.isEmpty()) {
                        startActivity(AbsenceConflictActivity.IntentFactory.createIntent(this, start, end, conflicts));
                    }
                }, getErrorConsumer()::accept));
    }

    /** The action button shows on every screen but the type list, and waits for dates on theirs. */
    private void onScreenShown() {
        getActionButton().show();
        // Disabled only on the dates screen before any dates were set. For example, on that screen
        // with hasDates false the button shows but cannot be pressed; on any other screen it is
        // enabled.
        getActionButton().setEnabled(recordScreens.getCurrentScreen() != RecordAbsenceScreen.PLANNED_ABSENCE_DATES || hasDates);
    }

    @Override
    public boolean isRootScreen(Fragment fragment) {
        // A fragment counts as root when it maps to the first screen in the list recordScreens
        // built for this journey.
        return fragmentHelper.getScreenFromFragment(fragment) == recordScreens.getScreens().get(0);
    }

    @Override
    public boolean isShowingCross() {
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back from the root screen finishes the activity, so there is no screen left to sync.
        if (isFinishing()) return;
        // Runs the pop now, so findFragmentById returns the fragment back went to and not the one
        // being removed.
        getSupportFragmentManager().executePendingTransactions();
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // Null when the container is left empty; the current screen is then left unchanged.
        if (shown != null) {
            recordScreens.setCurrentScreen(fragmentHelper.getScreenFromFragment(shown));
            onScreenShown();
        }
    }

    @Override
    public FloatingActionButton getActionButton() {
        // Looked up on every call rather than cached, so it always finds the button in the current
        // layout.
        return findViewById(R.id.next);
    }

    @Override
    public void navigateTo(RecordAbsenceScreen screen) {
        recordScreens.navigateTo(screen);
        // Keeps the button state in step with the screen just navigated to, as forward and back
        // do.
        onScreenShown();
    }

    // Who for

    @Override
    public boolean isSearchVisible() {
        return searchVisible;
    }

    @Override
    public AbsenceRequestType getRequestType() {
        return AbsenceRequestType.PLANNED_ABSENCE;
    }

    @Override
    public void showSearch() {
        searchVisible = true;
    }

    /** The list is done with once an employee is picked, or when it could not load. */
    @Override
    public void onDismiss() {
        searchVisible = false;
    }

    /** Until another employee is picked, the absence is the signed-in employee's own. */
    @Override
    public void resetSelection() {
        // Restores the signed-in employee as owner, keeping everything else already entered
        // through forEmployee's copy.
        selectEmployee(getProfile().getEmployeeId());
    }

    @Override
    public Completable fetchEmployeeDetails(int position) {
        // The value passed as position is used as the employee id. doOnComplete runs only after
        // the employee loads, so on an error the absence keeps its previous owner and entitlements
        // are not reloaded.
        return fetchEmployee(position).doOnComplete(() -> {
            selectEmployee(position);
            loadEntitlements(position);
        });
    }

    private void selectEmployee(int employeeId) {
        // forEmployee returns a copy, so plannedAbsence is replaced. The type, dates and notes
        // picked before carry over into the copy.
        plannedAbsence = RecordedAbsencesKt.forEmployee(plannedAbsence, employeeId);
    }

    // Absence type

    @Override
    public void onAbsenceTypeSelected(AbsenceType type) {
        // Changes the current absence in place; no screen refresh follows here.
        plannedAbsence.setAbsenceType(type);
    }

    /** The list moves on by itself when a type is tapped. */
    @Override
    public void onViewReady() {
        getActionButton().hide();
    }

    @Override
    public void onClose() {
        finish();
    }

    /** The type list fetches its types again when its view is rebuilt; other screens reload by resuming. */
    @Override
    public void reload() {
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (shown instanceof AbsenceTypePickerFragment) {
            // Detaching and re-attaching rebuilds the fragment's view without creating a new
            // instance. Allowing state loss lets a reload that comes after the state is saved go
            // through instead of throwing.
            getSupportFragmentManager().beginTransaction().detach(shown).attach(shown).commitAllowingStateLoss();
        }
    }

    @Override
    public int getRequestId() {
        // Returns the id of the employee the absence is currently for.
        return plannedAbsence.getUserId();
    }

    // Dates

    @Override
    public void setSubmittable(boolean submittable) {
        getActionButton().setEnabled(submittable);
    }

    @Override
    public void setDateRange(LocalDate startDate, LocalDate endDate) {
        // Both ends are reset to full days, dropping earlier day options; the start and end option
        // screens then narrow them.
        plannedAbsence.setStart(AbsencePoint.Companion.forDate(startDate, DayOption.FULL_DAY));
        plannedAbsence.setEnd(AbsencePoint.Companion.forDate(endDate, DayOption.FULL_DAY));
        hasDates = true;
    }

    /** The picked dates stay on the absence; the picker's own views show the pick. */
    @Override
    public void clearDates() {
    }

    /** A new pick drops what was worked out for the last one. */
    @Override
    public void reset() {
        workingTimePattern = null;
        // Clears the collection in place, so every holder of getDeductions sees it empty, and
        // firstHolidayPeriod returns null until the next duration.
        plannedAbsence.getDeductions().clear();
    }

    @Override
    public LocalDate getStartDate() {
        return plannedAbsence.getStart().getLocalDate();
    }

    @Override
    public LocalDate getEndDate() {
        return plannedAbsence.getEnd().getLocalDate();
    }

    @Override
    public boolean isSelectionPartial() {
        // For example, a FULL_DAY start with any other end option makes the selection partial even
        // while halfDay is false.
        return halfDay || getStartDayOption() != DayOption.FULL_DAY || getEndDayOption() != DayOption.FULL_DAY;
    }

    @Override
    public boolean getHasDates() {
        return hasDates;
    }

    @Override
    public void setStartOption(DayOption dayOption) {
        setStartDayOption(dayOption);
    }

    @Override
    public void setEndOption(DayOption dayOption) {
        setEndDayOption(dayOption);
    }

    @Override
    public void setHalfDay(boolean isHalfDay) {
        halfDay = isHalfDay;
    }

    @Override
    public void setRangeSelected(boolean selected) {
    }

    /** A worked-out duration makes the range submittable, unless the picker then finds it invalid. */
    @Override
    public void setDuration(Duration duration) {
        // Null means the picker could not work out a duration. The previous duration and
        // deductions then stay as they were, and the button is disabled.
        if (duration != null) {
            plannedAbsence.setDuration(duration);
            fillDeductionPeriods(duration);
        }
        getActionButton().setEnabled(duration != null);
    }

    /** The holiday years the days fall in; the first takes their length until a deduction screen sets it. */
    private void fillDeductionPeriods(Duration duration) {
        HolidayEntitlementDeductionCollection deductions = plannedAbsence.getDeductions();
        // Cleared first, so a new range keeps no holiday periods from the previous one.
        deductions.clear();
        for (HolidayEntitlement entitlement : entitlements) {
            HolidayPeriod period = entitlement.getHolidayPeriod();
            // Skips periods with a missing start or end and periods lying wholly outside the
            // range. The bounds are inclusive, so a period that ends on the absence's start day is
            // kept, and a range crossing from one holiday year into the next keeps both periods.
            if (period.getStartDate() == null || period.getEndDate() == null
                    || period.getEndDate().isBefore(getStartDate()) || period.getStartDate().isAfter(getEndDate())) continue;
            // The first kept period, in entitlement list order, takes the whole duration and later
            // ones take zero days. For example, with two periods the second stays at zero until a
            // deduction screen splits the duration.
            deductions.put(period, deductions.isEmpty() ? duration : Duration.Companion.zeroDays());
        }
    }

    @Override
    public void setWorkingTimePattern(WorkingTimePattern workingTimePattern) {
        this.workingTimePattern = workingTimePattern;
    }

    @Override
    public void resetState() {
        halfDay = false;
    }

    @Override
    public void setValid(boolean isValid) {
        getActionButton().setEnabled(isValid);
    }

    @Override
    public boolean isDayBased() {
        return usesFullDays();
    }

    @Override
    public boolean isRangeValid() {
        // Valid once dates are set and the end is not before the start; a range that starts and
        // ends on the same day is valid.
        return hasDates && !getEndDate().isBefore(getStartDate());
    }

    @Override
    public PlannedAbsence getAbsence() {
        return plannedAbsence;
    }

    @Override
    public Profile getProfile() {
        // Read from profileStore on every call; the first read happens in onCreate, for the
        // absence's owner.
        return profileStore.getEmployeeProfile();
    }

    // Start and end day options

    @Override
    public void setStartDayOption(DayOption startDayOption) {
        // Keeps the current start date and swaps only the option, setting a new point instead of
        // changing the old one.
        plannedAbsence.setStart(AbsencePoint.Companion.forDate(getStartDate(), startDayOption));
    }

    @Override
    public void setEndDayOption(DayOption endDayOption) {
        // Same as setStartDayOption, for the end point and its current date.
        plannedAbsence.setEnd(AbsencePoint.Companion.forDate(getEndDate(), endDayOption));
    }

    @Override
    public DayOption getStartDayOption() {
        return plannedAbsence.getStart().getDayOption();
    }

    @Override
    public DayOption getEndDayOption() {
        return plannedAbsence.getEnd().getDayOption();
    }

    /** A planned absence is never a sickness. */
    @Override
    public Sickness getSickness() {
        return null;
    }

    @Override
    public void refreshSickness() {
    }

    @Override
    public void onFragmentReady() {
    }

    @Override
    public PlannedAbsence getPlannedAbsence() {
        return plannedAbsence;
    }

    @Override
    public boolean isSingleDay() {
        return PlannedAbsenceKtKt.isSingleDay(plannedAbsence);
    }

    @Override
    public void showCalculating() {
        // Paired with hideCalculating: the button cannot be pressed while a duration is being
        // worked out.
        getActionButton().setEnabled(false);
    }

    @Override
    public boolean isDurationVisible() {
        return true;
    }

    @Override
    public WorkingTimePattern getWorkingTimePattern() {
        return workingTimePattern;
    }

    @Override
    public void hideCalculating() {
        // Enables the button whatever the dates are; setDuration or setValid decide its final
        // state afterwards.
        getActionButton().setEnabled(true);
    }

    @Override
    public boolean isDisabled() {
        return false;
    }

    @Override
    public AbsenceUnion getAbsences() {
        // A new wrapper around the current absence on every call, so it reflects a replacement
        // done by selectEmployee.
        return new AbsenceUnion(plannedAbsence);
    }

    // Durations and entitlement deductions

    @Override
    public Float getContractedDaysPerWeek() {
        // Null when the profile has no contract.
        return getProfile().getContract() != null ? getProfile().getContract().getMinimumDaysPerWeek() : null;
    }

    /** Types other than holidays take an absence duration rather than an entitlement deduction. */
    @Override
    public boolean isAbsenceDuration() {
        // Also true while no type is chosen, because instanceof is false for null.
        return !(plannedAbsence.getAbsenceType() instanceof AbsenceType.Holiday);
    }

    @Override
    public LocalDate getPeriodStart() {
        return getStartDate();
    }

    @Override
    public LocalDate getPeriodEnd() {
        return getEndDate();
    }

    @Override
    public Duration getCurrentDuration() {
        return plannedAbsence.getDuration();
    }

    @Override
    public HolidayPeriod getStartPeriod() {
        return firstHolidayPeriod();
    }

    @Override
    public HolidayPeriod getEndPeriod() {
        HolidayPeriod second = secondHolidayPeriod();
        // With only one holiday period, the start and end period are the same period.
        return second != null ? second : firstHolidayPeriod();
    }

    @Override
    public HolidayEntitlementDeductionCollection getDeductions() {
        return plannedAbsence.getDeductions();
    }

    @Override
    public boolean isHoursOnly() {
        return usesHours();
    }

    @Override
    public HolidayEntitlementDeductionCollection getDeductionCollection() {
        return plannedAbsence.getDeductions();
    }

    @Override
    public Duration getSelectedDuration() {
        return plannedAbsence.getDuration();
    }

    // Summary

    @Override
    public void refreshState() {
        onScreenShown();
    }

    /** The absence is created by the rules of the contract. */
    @Override
    public void saveAbsence() {
        // The third argument is true whenever notes are non-null. The contract passed in is read
        // from the current profile at save time.
        Completable save = contractUseCase.execute(plannedAbsence, getProfile().getContract(), plannedAbsence.getNotes() != null);
        // Disabled before subscribing, so a second tap cannot start a second save. It is
        // re-enabled only when the save fails.
        getActionButton().setEnabled(false);
        disposables.add(save.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
            // The result is set before finish, so the caller receives RESULT_OK.
            setResult(Activity.RESULT_OK);
            finish();
        }, error -> {
            // On failure the button is enabled again so the save can be retried, and the error
            // goes to the base consumer.
            getActionButton().setEnabled(true);
            getErrorConsumer().accept(error);
        }));
    }

    @Override
    public void SetSummaryEditable(boolean editable) {
        summaryEditable = editable;
    }

    @Override
    public AbsenceType getAbsenceType() {
        return plannedAbsence.getAbsenceType();
    }

    /** The employee the absence is for, which the summary compares with the signed-in user. */
    @Override
    public int getStatus() {
        return plannedAbsence.getUserId();
    }

    @Override
    public boolean getIsDaysBased() {
        return usesFullDays();
    }

    @Override
    public boolean getIsFullDay() {
        return isSingleDay();
    }

    @Override
    public boolean getIsHolidayRequest() {
        return plannedAbsence.getAbsenceType() instanceof AbsenceType.Holiday;
    }

    @Override
    public boolean getIsPastAbsence() {
        // Compared with today's date in the device's default time zone, so an absence starting
        // today is not a past absence.
        return getStartDate().isBefore(LocalDate.now());
    }

    @Override
    public EmployeeSummary getEmployeeSummary() {
        return employeeSummary;
    }

    @Override
    public boolean getIsHoursBased() {
        return usesHours();
    }

    @Override
    public DayOption getDayOption() {
        // Only the start option is reported, even when the end option differs.
        return getStartDayOption();
    }

    /** An employee's own absence waits for their manager; a manager's record stands. */
    @Override
    public boolean getIsManagerConfirmationRequired() {
        return getProfile().getUserRoles().isEmployee();
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        // Both have to be true: once SetSummaryEditable(false) has been called, the button stays
        // disabled whatever the summary asks.
        getActionButton().setEnabled(enabled && summaryEditable);
    }

    @Override
    public String getNotes() {
        return plannedAbsence.getNotes();
    }

    @Override
    public boolean getIsReadOnly() {
        return false;
    }

    /** An absence picked in days covers the working hours of its first and last days. */
    @Override
    public LocalTime getStartTime() {
        OffsetDateTime time = plannedAbsence.getStart().getOffsetDateTime();
        if (time != null) return time.toLocalTime();
        // Prefers the time on the start point itself; otherwise the working pattern's start time;
        // null when neither is known.
        return workingTimePattern != null && workingTimePattern.getStart() != null ? workingTimePattern.getStart().getStart() : null;
    }

    @Override
    public LocalTime getEndTime() {
        OffsetDateTime time = plannedAbsence.getEnd().getOffsetDateTime();
        if (time != null) return time.toLocalTime();
        // Mirrors getStartTime for the end point and the working pattern's end time.
        return workingTimePattern != null && workingTimePattern.getEnd() != null ? workingTimePattern.getEnd().getEnd() : null;
    }

    @Override
    public void setNotes(String notes) {
        plannedAbsence.setNotes(notes);
    }

    @Override
    public boolean isPendingApproval() {
        return PlannedAbsenceKtKt.isPending(plannedAbsence);
    }

    @Override
    public void submitAbsence() {
        saveAbsence();
    }

    /**
     * The positive button of the activity's confirmation dialog leaves the journey; any other
     * button only closes the dialog.
     */
    public static void onDialogClick(RecordPlannedAbsenceActivity activity, DialogInterface dialog, int which) {
        // The dialog is dismissed on every button, before the positive one finishes the activity.
        dialog.dismiss();
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.finish();
        }
    }
}
