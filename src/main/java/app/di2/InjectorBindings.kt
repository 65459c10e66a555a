/*
 * Registers, for each activity, fragment and service that takes member injection, the factory that
 * builds its own injector, so one dispatching injector can serve all of them. The module names
 * every subcomponent in its subcomponents list. That lets Dagger generate them as children of
 * whichever component installs this module, and it makes their nested Factory or Builder types
 * injectable. Each abstract method then widens one of those factories to
 * AndroidInjector.Factory<*> and files it in a multibound map, keyed by the concrete class it
 * serves. At runtime an instance asks the dispatcher for injection; the dispatcher looks up the
 * instance's class, has the factory build a fresh injector from the instance, and injects it.
 */
package app.di2

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/** Binds each screen's injector factory (the `*Subcomponent` interfaces beside this file) into dagger-android's map. */
@Module(
    subcomponents = [
        AboutUsActivitySubcomponent::class,
        AbsenceConflictActivitySubcomponent::class,
        AbsenceTypePickerFragmentSubcomponent::class,
        AddNotesActivitySubcomponent::class,
        AnnouncementActivitySubcomponent::class,
        AnnouncementFragmentSubcomponent::class,
        BaseRotaDetailFragmentSubcomponent::class,
        BrightLabsFragmentSubcomponent::class,
        CalendarDatePickerActivitySubcomponent::class,
        CommonDurationDaysFragmentSubcomponent::class,
        CommonDurationHoursMinutesFragmentSubcomponent::class,
        CountrySelectionActivitySubcomponent::class,
        CountySelectionActivitySubcomponent::class,
        Dashboard2021ActivitySubcomponent::class,
        DashboardActivitySubcomponent::class,
        DatePickerFragmentSubcomponent::class,
        DocumentDetailsActivitySubcomponent::class,
        DoorSlamActivitySubcomponent::class,
        DurationDaysFragment2Subcomponent::class,
        DurationHoursMinutesFragmentSubcomponent::class,
        EapInfoActivitySubcomponent::class,
        EditEmergencyContactActivitySubcomponent::class,
        EditablePlannedAbsenceDetailsFragmentSubcomponent::class,
        EditablePlannedAbsenceJourneyActivitySubcomponent::class,
        EmployeeHubActivitySubcomponent::class,
        EmployeeHubInsideTeamActivitySubcomponent::class,
        EmployeeHubPeopleFragmentSubcomponent::class,
        EmployeeHubTeamsFragmentSubcomponent::class,
        EmployeeShiftsFragmentSubcomponent::class,
        EmploymentDetailsFragmentSubcomponent::class,
        FitNoteViewerActivitySubcomponent::class,
        FragmentWrapperActivitySubcomponent::class,
        FurloughDetailsActivitySubcomponent::class,
        HolidayEntitlementDaysDeductionFragmentSubcomponent::class,
        HolidayEntitlementHoursMinutesDeductionFragmentSubcomponent::class,
        HoursMinutesDurationPickerFragmentSubcomponent::class,
        LegacyEmployeeShiftsFragmentSubcomponent::class,
        LegacyEmploymentDetailsFragmentSubcomponent::class,
        LegacyPendingShiftsFragmentSubcomponent::class,
        LegacyRotasFragmentSubcomponent::class,
        LegacyShiftDetailFragmentSubcomponent::class,
        LegacyShiftsWrapperActivitySubcomponent::class,
        LicensesActivitySubcomponent::class,
        ListFurloughActivitySubcomponent::class,
        ListFurloughFragmentSubcomponent::class,
        ListHolidayActivitySubcomponent::class,
        ListLatenessActivitySubcomponent::class,
        ListOtherAbsencesActivitySubcomponent::class,
        ListSicknessActivitySubcomponent::class,
        MandatoryLeaveSummaryActivitySubcomponent::class,
        NotificationFragmentSubcomponent::class,
        NotificationPreferenceFragmentSubcomponent::class,
        NotificationShellActivitySubcomponent::class,
        OAuth2LoginActivitySubcomponent::class,
        OvertimeSummaryFragmentSubcomponent::class,
        OvertimeSummaryShellActivitySubcomponent::class,
        PaidPageFragmentSubcomponent::class,
        PendingRequestsActivitySubcomponent::class,
        PendingRequestsFragmentSubcomponent::class,
        PendingShiftListFragmentSubcomponent::class,
        PersonalDetailsFragmentSubcomponent::class,
        PlannedAbsenceDatePickerFragmentSubcomponent::class,
        PlannedAbsenceSummaryFragmentSubcomponent::class,
        PlannedDurationDaysFragmentSubcomponent::class,
        PlannedDurationHoursMinutesFragmentSubcomponent::class,
        PlannerActivitySubcomponent::class,
        PreferencesActivitySubcomponent::class,
        PreviewPictureFragmentSubcomponent::class,
        ProfileAbsenceFragmentSubcomponent::class,
        ProfileActivitySubcomponent::class,
        ProfileContainerFragmentSubcomponent::class,
        ProfileRootFragmentSubcomponent::class,
        PrototypePlannerActivitySubcomponent::class,
        PrototypePlannerFragmentSubcomponent::class,
        PushMessagingFirebaseServiceSubcomponent::class,
        ReassignShiftParticipantFragmentSubcomponent::class,
        RecordPlannedAbsenceActivitySubcomponent::class,
        RenveNixActivitySubcomponent::class,
        RequestFormActivitySubcomponent::class,
        RequestFormFragmentSubcomponent::class,
        RequestsPageFragmentSubcomponent::class,
        ResolveShiftIssueFragmentSubcomponent::class,
        RootPreferenceFragmentSubcomponent::class,
        RotaDayFragmentSubcomponent::class,
        RotaDetailFragmentSubcomponent::class,
        RotaListPaneSubcomponent::class,
        RotaShiftSlotDetailFragmentSubcomponent::class,
        RotasListFragmentSubcomponent::class,
        ShiftExpandedFragmentSubcomponent::class,
        ShiftListFragmentSubcomponent::class,
        ShiftListPaneSubcomponent::class,
        ShiftParticipantDetailFragmentSubcomponent::class,
        ShiftRotaDetailPaneSubcomponent::class,
        ShiftSlotParticipantPaneSubcomponent::class,
        SpikePlaceholderFragmentSubcomponent::class,
        StartAndEndDayOptionPickerFragmentSubcomponent::class,
        StartAndEndTimePickerFragmentSubcomponent::class,
        StartEndDayOptionFragmentSubcomponent::class,
        StartEndTimePickerFragmentSubcomponent::class,
        TabbedShiftSlotDetailFragmentSubcomponent::class,
        ToilPageFragmentSubcomponent::class,
        WhatsNewFragmentSubcomponent::class,
        WhoForFragmentSubcomponent::class,
        WhoForFragmentSubcomponent2::class,
    ]
)
abstract class InjectorBindings {

    // Worked trace: when an AboutUsActivity instance asks for injection, the dispatcher takes its
    // runtime class, finds this entry and gets a provider that yields the subcomponent's factory.
    // It calls create with the instance, which builds a new subcomponent, and then calls inject on
    // that subcomponent. A new subcomponent is built for each injection, so anything scoped to it
    // lives only as long as that one instance holds it.
    @Binds
    @IntoMap
    @ClassKey(features.aboutus.ui.AboutUsActivity::class)
    abstract fun bindAboutUsActivitySubcomponent(factory: AboutUsActivitySubcomponent.AboutUsActivitySubcomponentFactory): AndroidInjector.Factory<*>

    // The key is a whole Class object, so the fully qualified name in @ClassKey decides which
    // instances this entry serves. Short class names repeat across packages further down, and that
    // is allowed because the packages make the keys distinct.
    @Binds
    @IntoMap
    @ClassKey(features.absence.journey.common.ui.AbsenceConflictActivity::class)
    abstract fun bindAbsenceConflictActivitySubcomponent(factory: AbsenceConflictActivitySubcomponent.AbsenceConflictActivitySubcomponentFactory): AndroidInjector.Factory<*>

    // The bound type here is a nested Builder instead of a nested ...SubcomponentFactory. Both
    // shapes are accepted because both must be AndroidInjector.Factory subtypes. A Builder's
    // create seeds the instance and then builds, so the map sees an equivalent factory either way.
    @Binds
    @IntoMap
    @ClassKey(features.absence.planned.ui.record.fragments.AbsenceTypePickerFragment::class)
    abstract fun bindAbsenceTypePickerFragmentSubcomponent(factory: AbsenceTypePickerFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // The key class lives under the legacy package while its neighbours live under features. The
    // map ignores packages and modules beyond the class identity, so both families are found in
    // the same way.
    @Binds
    @IntoMap
    @ClassKey(legacy.cyrevel.common.AddNotesActivity::class)
    abstract fun bindAddNotesActivitySubcomponent(factory: AddNotesActivitySubcomponent.AddNotesActivitySubcomponentFactory): AndroidInjector.Factory<*>

    // An activity and a fragment from the same feature each need their own entry. The dispatcher
    // matches only the exact class being injected, so injecting this activity does nothing for
    // AnnouncementFragment; that fragment is handled by the next entry when it asks on its own.
    @Binds
    @IntoMap
    @ClassKey(features.dashboard.ui.AnnouncementActivity::class)
    abstract fun bindAnnouncementActivitySubcomponent(factory: AnnouncementActivitySubcomponent.AnnouncementActivitySubcomponentFactory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.dashboard.ui.AnnouncementFragment::class)
    abstract fun bindAnnouncementFragmentSubcomponent(factory: AnnouncementFragmentSubcomponent.AnnouncementFragmentSubcomponentFactory): AndroidInjector.Factory<*>

    // Lookup uses the instance's exact runtime class and does not walk superclasses. This entry
    // therefore serves only instances whose class is BaseRotaDetailFragment itself. Any subclass
    // is found only through an entry keyed on that subclass.
    @Binds
    @IntoMap
    @ClassKey(features.rotas.rotaplus.BaseRotaDetailFragment::class)
    abstract fun bindBaseRotaDetailFragmentSubcomponent(factory: BaseRotaDetailFragmentSubcomponent.BaseRotaDetailFragmentSubcomponentFactory): AndroidInjector.Factory<*>

    // Entries are independent of each other. Adding or removing one, together with its
    // subcomponent in the list above, changes nothing for the other keys.
    @Binds
    @IntoMap
    @ClassKey(features.brightlabs.BrightLabsFragment::class)
    abstract fun bindBrightLabsFragmentSubcomponent(factory: BrightLabsFragmentSubcomponent.BrightLabsFragmentSubcomponentFactory): AndroidInjector.Factory<*>

    // Keyed on the calendar date picker activity. The date picker fragment entry further down keys
    // a different class, so each is injected through its own subcomponent.
    @Binds
    @IntoMap
    @ClassKey(features.calendar.ui.CalendarDatePickerActivity::class)
    abstract fun bindCalendarDatePickerActivitySubcomponent(factory: CalendarDatePickerActivitySubcomponent.CalendarDatePickerActivitySubcomponentFactory): AndroidInjector.Factory<*>

    // This keys the DurationDaysFragment in the journey.common.ui package. A class with the same
    // short name in the planned record package gets its own entry further down. If two methods
    // ever named the same class, Dagger would reject the map at compile time for a duplicate key.
    @Binds
    @IntoMap
    @ClassKey(features.absence.journey.common.ui.DurationDaysFragment::class)
    abstract fun bindCommonDurationDaysFragmentSubcomponent(factory: CommonDurationDaysFragmentSubcomponent.CommonDurationDaysFragmentSubcomponentFactory): AndroidInjector.Factory<*>

    // This pairs with the previous entry. Its subcomponent carries a Common prefix so that its
    // type name differs from the planned-record counterpart, since both subcomponents sit in this
    // one package.
    @Binds
    @IntoMap
    @ClassKey(features.absence.journey.common.ui.DurationHoursMinutesFragment::class)
    abstract fun bindCommonDurationHoursMinutesFragmentSubcomponent(factory: CommonDurationHoursMinutesFragmentSubcomponent.CommonDurationHoursMinutesFragmentSubcomponentFactory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.profile.ui.details.CountrySelectionActivity::class)
    abstract fun bindCountrySelectionActivitySubcomponent(factory: CountrySelectionActivitySubcomponent.CountrySelectionActivitySubcomponentFactory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.profile.ui.details.CountySelectionActivity::class)
    abstract fun bindCountySelectionActivitySubcomponent(factory: CountySelectionActivitySubcomponent.CountySelectionActivitySubcomponentFactory): AndroidInjector.Factory<*>

    // Two dashboard activities each get a key. They are separate classes, so both entries coexist,
    // and which one is used depends only on which activity is started.
    @Binds
    @IntoMap
    @ClassKey(features.dashboard2.Dashboard2021Activity::class)
    abstract fun bindDashboard2021ActivitySubcomponent(factory: Dashboard2021ActivitySubcomponent.Dashboard2021ActivitySubcomponentFactory): AndroidInjector.Factory<*>

    // A Builder again. Mixing Builder and Factory shapes in one map needs no extra code, because
    // the map's value type is the common supertype.
    @Binds
    @IntoMap
    @ClassKey(features.dashboard.ui.DashboardActivity::class)
    abstract fun bindDashboardActivitySubcomponent(factory: DashboardActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.absence.journey.common.ui.DatePickerFragment::class)
    abstract fun bindDatePickerFragmentSubcomponent(factory: DatePickerFragmentSubcomponent.DatePickerFragmentSubcomponentFactory): AndroidInjector.Factory<*>

    // Keyed under the renvenix package, alongside the RenveNixActivity and PreviewPictureFragment
    // entries further down. Each of these three is injected through its own factory.
    @Binds
    @IntoMap
    @ClassKey(features.renvenix.ui.DocumentDetailsActivity::class)
    abstract fun bindDocumentDetailsActivitySubcomponent(factory: DocumentDetailsActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.doorslam.ui.DoorSlamActivity::class)
    abstract fun bindDoorSlamActivitySubcomponent(factory: DoorSlamActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    // This binds the subcomponent named with a 2 to DurationDaysFragment2, so the names line up
    // here. The next entry shows that the names need not line up.
    @Binds
    @IntoMap
    @ClassKey(features.absence.journey.common.ui.DurationDaysFragment2::class)
    abstract fun bindDurationDaysFragment2Subcomponent(factory: DurationDaysFragment2Subcomponent.DurationDaysFragment2SubcomponentFactory): AndroidInjector.Factory<*>

    // The key is DurationHoursMinutesFragment2, even though this subcomponent's name has no 2.
    // Only the @ClassKey decides which instances are served, so when a class is renamed the key
    // must follow the class, not the subcomponent name.
    @Binds
    @IntoMap
    @ClassKey(features.absence.journey.common.ui.DurationHoursMinutesFragment2::class)
    abstract fun bindDurationHoursMinutesFragmentSubcomponent(factory: DurationHoursMinutesFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.eap.ui.EapInfoActivity::class)
    abstract fun bindEapInfoActivitySubcomponent(factory: EapInfoActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.profile.ui.emergencyContacts.EditEmergencyContactActivity::class)
    abstract fun bindEditEmergencyContactActivitySubcomponent(factory: EditEmergencyContactActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    // The editable details fragment and its journey activity below each have their own entry. The
    // fragment's subcomponent is built separately from the activity's, so the fragment does not
    // inherit objects scoped to the activity's subcomponent.
    @Binds
    @IntoMap
    @ClassKey(features.absence.planned.ui.details.EditablePlannedAbsenceDetailsFragment::class)
    abstract fun bindEditablePlannedAbsenceDetailsFragmentSubcomponent(factory: EditablePlannedAbsenceDetailsFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.absence.planned.ui.details.EditablePlannedAbsenceJourneyActivity::class)
    abstract fun bindEditablePlannedAbsenceJourneyActivitySubcomponent(factory: EditablePlannedAbsenceJourneyActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.employeeHub.ui.EmployeeHubActivity::class)
    abstract fun bindEmployeeHubActivitySubcomponent(factory: EmployeeHubActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    // The key is written with its package exactly as it stands. A typo in any segment would fail
    // compilation, since @ClassKey takes a class literal, not a string.
    @Binds
    @IntoMap
    @ClassKey(legacy.cyrevel.employeeHub.EmployeeHubInsideTeamActivity::class)
    abstract fun bindEmployeeHubInsideTeamActivitySubcomponent(factory: EmployeeHubInsideTeamActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    // The people and teams fragments keyed here and in the next entry have class names that end in
    // People and Teams, while their subcomponents are named PeopleFragment and TeamsFragment. The
    // word order differs, but only the key matters.
    @Binds
    @IntoMap
    @ClassKey(legacy.cyrevel.employeeHub.fragments.ui.EmployeeHubFragmentPeople::class)
    abstract fun bindEmployeeHubPeopleFragmentSubcomponent(factory: EmployeeHubPeopleFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(legacy.cyrevel.employeeHub.fragments.ui.EmployeeHubFragmentTeams::class)
    abstract fun bindEmployeeHubTeamsFragmentSubcomponent(factory: EmployeeHubTeamsFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // EmployeeShiftsFragment in rotaplus and LegacyEmployeeShiftsFragment in rotas.legacy are
    // different classes, so each has its own entry and neither shadows the other.
    @Binds
    @IntoMap
    @ClassKey(features.rotas.rotaplus.EmployeeShiftsFragment::class)
    abstract fun bindEmployeeShiftsFragmentSubcomponent(factory: EmployeeShiftsFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.profile.ui.terms.EmploymentDetailsFragment::class)
    abstract fun bindEmploymentDetailsFragmentSubcomponent(factory: EmploymentDetailsFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.absence.sickness.ui.FitNoteViewerActivity::class)
    abstract fun bindFitNoteViewerActivitySubcomponent(factory: FitNoteViewerActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    // A wrapper activity gets its own entry, apart from any fragment it hosts. Fragments shown
    // inside it are matched by their own keys when they are injected.
    @Binds
    @IntoMap
    @ClassKey(features.rotas.rotaplus.FragmentWrapperActivity::class)
    abstract fun bindFragmentWrapperActivitySubcomponent(factory: FragmentWrapperActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.absence.planned.ui.details.FurloughDetailsActivity::class)
    abstract fun bindFurloughDetailsActivitySubcomponent(factory: FurloughDetailsActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    // The days and hours-minutes deduction fragments are separate keys. Whichever is injected,
    // only its own factory is used.
    @Binds
    @IntoMap
    @ClassKey(features.absence.planned.ui.record.fragments.HolidayEntitlementDaysDeductionFragment::class)
    abstract fun bindHolidayEntitlementDaysDeductionFragmentSubcomponent(factory: HolidayEntitlementDaysDeductionFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.absence.planned.ui.record.fragments.HolidayEntitlementHoursMinutesDeductionFragment::class)
    abstract fun bindHolidayEntitlementHoursMinutesDeductionFragmentSubcomponent(factory: HolidayEntitlementHoursMinutesDeductionFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.absence.journey.common.ui.HoursMinutesDurationPickerFragment::class)
    abstract fun bindHoursMinutesDurationPickerFragmentSubcomponent(factory: HoursMinutesDurationPickerFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // The legacy rota entries from here on sit in the map alongside the rotaplus ones. Both
    // families can be injected in the same run, and nothing here chooses between them.
    @Binds
    @IntoMap
    @ClassKey(features.rotas.legacy.LegacyEmployeeShiftsFragment::class)
    abstract fun bindLegacyEmployeeShiftsFragmentSubcomponent(factory: LegacyEmployeeShiftsFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.profile.ui.terms.LegacyEmploymentDetailsFragment::class)
    abstract fun bindLegacyEmploymentDetailsFragmentSubcomponent(factory: LegacyEmploymentDetailsFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.rotas.legacy.LegacyPendingShiftsFragment::class)
    abstract fun bindLegacyPendingShiftsFragmentSubcomponent(factory: LegacyPendingShiftsFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.rotas.legacy.LegacyRotasFragment::class)
    abstract fun bindLegacyRotasFragmentSubcomponent(factory: LegacyRotasFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.rotas.legacy.LegacyShiftDetailFragment::class)
    abstract fun bindLegacyShiftDetailFragmentSubcomponent(factory: LegacyShiftDetailFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // This legacy wrapper activity is keyed separately from the rotaplus FragmentWrapperActivity
    // above, even though both act as wrappers.
    @Binds
    @IntoMap
    @ClassKey(features.rotas.legacy.LegacyShiftsWrapperActivity::class)
    abstract fun bindLegacyShiftsWrapperActivitySubcomponent(factory: LegacyShiftsWrapperActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.licenses.ui.LicensesActivity::class)
    abstract fun bindLicensesActivitySubcomponent(factory: LicensesActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.absence.planned.ui.ListFurloughActivity::class)
    abstract fun bindListFurloughActivitySubcomponent(factory: ListFurloughActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    // The furlough list activity and list fragment are separate keys, so the fragment's factory is
    // used only when the fragment itself is injected.
    @Binds
    @IntoMap
    @ClassKey(features.absence.planned.ui.ListFurloughFragment::class)
    abstract fun bindListFurloughFragmentSubcomponent(factory: ListFurloughFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.absence.planned.ui.ListHolidayActivity::class)
    abstract fun bindListHolidayActivitySubcomponent(factory: ListHolidayActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.absence.lateness.ui.ListLatenessActivity::class)
    abstract fun bindListLatenessActivitySubcomponent(factory: ListLatenessActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.absence.planned.ui.ListOtherAbsencesActivity::class)
    abstract fun bindListOtherAbsencesActivitySubcomponent(factory: ListOtherAbsencesActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.absence.sickness.ui.ListSicknessActivity::class)
    abstract fun bindListSicknessActivitySubcomponent(factory: ListSicknessActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    // From here the bound types switch back to nested ...SubcomponentFactory interfaces. The map
    // accepts either shape, so the choice only changes how the subcomponent interface is declared.
    @Binds
    @IntoMap
    @ClassKey(features.absence.planned.ui.details.mandatory.MandatoryLeaveSummaryActivity::class)
    abstract fun bindMandatoryLeaveSummaryActivitySubcomponent(factory: MandatoryLeaveSummaryActivitySubcomponent.MandatoryLeaveSummaryActivitySubcomponentFactory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.notifications.ui.NotificationFragment::class)
    abstract fun bindNotificationFragmentSubcomponent(factory: NotificationFragmentSubcomponent.NotificationFragmentSubcomponentFactory): AndroidInjector.Factory<*>

    // A preference fragment is matched by class like any other fragment. The
    // RootPreferenceFragment entry further down is a different key, served by its own factory.
    @Binds
    @IntoMap
    @ClassKey(features.preferences.NotificationPreferenceFragment::class)
    abstract fun bindNotificationPreferenceFragmentSubcomponent(factory: NotificationPreferenceFragmentSubcomponent.NotificationPreferenceFragmentSubcomponentFactory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.notifications.ui.NotificationShellActivity::class)
    abstract fun bindNotificationShellActivitySubcomponent(factory: NotificationShellActivitySubcomponent.NotificationShellActivitySubcomponentFactory): AndroidInjector.Factory<*>

    // Like every other entry, this builds a new subcomponent each time the login activity is
    // injected. Nothing from an earlier injection is carried into the new one through this map.
    @Binds
    @IntoMap
    @ClassKey(features.oauth2.ui.OAuth2LoginActivity::class)
    abstract fun bindOAuth2LoginActivitySubcomponent(factory: OAuth2LoginActivitySubcomponent.OAuth2LoginActivitySubcomponentFactory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.absence.journey.toil.ui.summary.OvertimeSummaryFragment::class)
    abstract fun bindOvertimeSummaryFragmentSubcomponent(factory: OvertimeSummaryFragmentSubcomponent.OvertimeSummaryFragmentSubcomponentFactory): AndroidInjector.Factory<*>

    // The overtime summary shell activity and its three page fragments, Paid, Requests and Toil,
    // each have their own key. A dependency a page needs must be reachable from that page's own
    // subcomponent or its parents.
    @Binds
    @IntoMap
    @ClassKey(features.absence.journey.toil.ui.summary.OvertimeSummaryShellActivity::class)
    abstract fun bindOvertimeSummaryShellActivitySubcomponent(factory: OvertimeSummaryShellActivitySubcomponent.OvertimeSummaryShellActivitySubcomponentFactory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.absence.journey.toil.ui.summary.pages.PaidPageFragment::class)
    abstract fun bindPaidPageFragmentSubcomponent(factory: PaidPageFragmentSubcomponent.PaidPageFragmentSubcomponentFactory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.absence.requests.ui.PendingRequestsActivity::class)
    abstract fun bindPendingRequestsActivitySubcomponent(factory: PendingRequestsActivitySubcomponent.PendingRequestsActivitySubcomponentFactory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.absence.requests.ui.PendingRequestsFragment::class)
    abstract fun bindPendingRequestsFragmentSubcomponent(factory: PendingRequestsFragmentSubcomponent.PendingRequestsFragmentSubcomponentFactory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.rotas.rotaplus.PendingShiftListFragment::class)
    abstract fun bindPendingShiftListFragmentSubcomponent(factory: PendingShiftListFragmentSubcomponent.PendingShiftListFragmentSubcomponentFactory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.profile.ui.details.PersonalDetailsFragment::class)
    abstract fun bindPersonalDetailsFragmentSubcomponent(factory: PersonalDetailsFragmentSubcomponent.PersonalDetailsFragmentSubcomponentFactory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.absence.planned.ui.record.fragments.PlannedAbsenceDatePickerFragment::class)
    abstract fun bindPlannedAbsenceDatePickerFragmentSubcomponent(factory: PlannedAbsenceDatePickerFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.absence.planned.ui.record.fragments.PlannedAbsenceSummaryFragment::class)
    abstract fun bindPlannedAbsenceSummaryFragmentSubcomponent(factory: PlannedAbsenceSummaryFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // This keys the DurationDaysFragment in the planned record package. It is distinct from the
    // journey.common.ui class of the same short name bound through
    // CommonDurationDaysFragmentSubcomponent, so both entries stand side by side.
    @Binds
    @IntoMap
    @ClassKey(features.absence.planned.ui.record.fragments.DurationDaysFragment::class)
    abstract fun bindPlannedDurationDaysFragmentSubcomponent(factory: PlannedDurationDaysFragmentSubcomponent.PlannedDurationDaysFragmentSubcomponentFactory): AndroidInjector.Factory<*>

    // This is the hours-minutes counterpart of the previous entry, and it is distinct from both
    // the common and the ...Fragment2 hours-minutes keys above.
    @Binds
    @IntoMap
    @ClassKey(features.absence.planned.ui.record.fragments.DurationHoursMinutesFragment::class)
    abstract fun bindPlannedDurationHoursMinutesFragmentSubcomponent(factory: PlannedDurationHoursMinutesFragmentSubcomponent.PlannedDurationHoursMinutesFragmentSubcomponentFactory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.calendar.ui.PlannerActivity::class)
    abstract fun bindPlannerActivitySubcomponent(factory: PlannerActivitySubcomponent.PlannerActivitySubcomponentFactory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.preferences.PreferencesActivity::class)
    abstract fun bindPreferencesActivitySubcomponent(factory: PreferencesActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.renvenix.ui.PreviewPictureFragment::class)
    abstract fun bindPreviewPictureFragmentSubcomponent(factory: PreviewPictureFragmentSubcomponent.PreviewPictureFragmentSubcomponentFactory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.profile.ui.absence.ProfileAbsenceFragment::class)
    abstract fun bindProfileAbsenceFragmentSubcomponent(factory: ProfileAbsenceFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.profile.ui.ProfileActivity::class)
    abstract fun bindProfileActivitySubcomponent(factory: ProfileActivitySubcomponent.ProfileActivitySubcomponentFactory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.profile.ui.ProfileContainerFragment::class)
    abstract fun bindProfileContainerFragmentSubcomponent(factory: ProfileContainerFragmentSubcomponent.ProfileContainerFragmentSubcomponentFactory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.profile.ui.ProfileRootFragment::class)
    abstract fun bindProfileRootFragmentSubcomponent(factory: ProfileRootFragmentSubcomponent.ProfileRootFragmentSubcomponentFactory): AndroidInjector.Factory<*>

    // The prototype planner activity and fragment are keyed apart from PlannerActivity. Each class
    // is injected only through its own entry.
    @Binds
    @IntoMap
    @ClassKey(features.calendar.prototype.PrototypePlannerActivity::class)
    abstract fun bindPrototypePlannerActivitySubcomponent(factory: PrototypePlannerActivitySubcomponent.PrototypePlannerActivitySubcomponentFactory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.calendar.prototype.PrototypePlannerFragment::class)
    abstract fun bindPrototypePlannerFragmentSubcomponent(factory: PrototypePlannerFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // A service, not a screen, shares this map. @ClassKey takes any Class and the dispatcher
    // matches on class alone, so services, activities and fragments are all routed through the
    // same entries.
    @Binds
    @IntoMap
    @ClassKey(features.pushmessages.ui.PushMessagingFirebaseService::class)
    abstract fun bindPushMessagingFirebaseServiceSubcomponent(factory: PushMessagingFirebaseServiceSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.rotas.rotaplus.ReassignShiftParticipantFragment::class)
    abstract fun bindReassignShiftParticipantFragmentSubcomponent(factory: ReassignShiftParticipantFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.absence.planned.ui.record.RecordPlannedAbsenceActivity::class)
    abstract fun bindRecordPlannedAbsenceActivitySubcomponent(factory: RecordPlannedAbsenceActivitySubcomponent.RecordPlannedAbsenceActivitySubcomponentFactory): AndroidInjector.Factory<*>

    // RenveNixActivity is keyed exactly as written; its subcomponent uses the same spelling.
    @Binds
    @IntoMap
    @ClassKey(features.renvenix.ui.RenveNixActivity::class)
    abstract fun bindRenveNixActivitySubcomponent(factory: RenveNixActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.absence.journey.form.RequestFormActivity::class)
    abstract fun bindRequestFormActivitySubcomponent(factory: RequestFormActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.absence.journey.form.RequestFormFragment::class)
    abstract fun bindRequestFormFragmentSubcomponent(factory: RequestFormFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.absence.journey.toil.ui.summary.pages.RequestsPageFragment::class)
    abstract fun bindRequestsPageFragmentSubcomponent(factory: RequestsPageFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.rotas.rotaplus.ResolveShiftIssueFragment::class)
    abstract fun bindResolveShiftIssueFragmentSubcomponent(factory: ResolveShiftIssueFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.preferences.RootPreferenceFragment::class)
    abstract fun bindRootPreferenceFragmentSubcomponent(factory: RootPreferenceFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.shifts.ui.RotaDayFragment::class)
    abstract fun bindRotaDayFragmentSubcomponent(factory: RotaDayFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // RotaDetailFragment has its own key, separate from BaseRotaDetailFragment above. Each serves
    // only instances of exactly its own class.
    @Binds
    @IntoMap
    @ClassKey(features.rotas.rotaplus.RotaDetailFragment::class)
    abstract fun bindRotaDetailFragmentSubcomponent(factory: RotaDetailFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // The panes keyed here and further down are matched by class in the same way as fragments.
    // Each pane class is injected only when its own entry is found.
    @Binds
    @IntoMap
    @ClassKey(features.rotas.rotaplus.RotaListPane::class)
    abstract fun bindRotaListPaneSubcomponent(factory: RotaListPaneSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.rotas.rotaplus.RotaShiftSlotDetailFragment::class)
    abstract fun bindRotaShiftSlotDetailFragmentSubcomponent(factory: RotaShiftSlotDetailFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.rotas.rotaplus.RotasListFragment::class)
    abstract fun bindRotasListFragmentSubcomponent(factory: RotasListFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.shifts.ui.ShiftExpandedFragment::class)
    abstract fun bindShiftExpandedFragmentSubcomponent(factory: ShiftExpandedFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.rotas.rotaplus.ShiftListFragment::class)
    abstract fun bindShiftListFragmentSubcomponent(factory: ShiftListFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.rotas.rotaplus.ShiftListPane::class)
    abstract fun bindShiftListPaneSubcomponent(factory: ShiftListPaneSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.rotas.rotaplus.ShiftParticipantDetailFragment::class)
    abstract fun bindShiftParticipantDetailFragmentSubcomponent(factory: ShiftParticipantDetailFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.rotas.rotaplus.ShiftRotaDetailPane::class)
    abstract fun bindShiftRotaDetailPaneSubcomponent(factory: ShiftRotaDetailPaneSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.rotas.rotaplus.ShiftSlotParticipantPane::class)
    abstract fun bindShiftSlotParticipantPaneSubcomponent(factory: ShiftSlotParticipantPaneSubcomponent.Builder): AndroidInjector.Factory<*>

    // This is an ordinary entry. It is injected through its own subcomponent like the profile
    // fragments around it.
    @Binds
    @IntoMap
    @ClassKey(features.profile.ui.SpikePlaceholderFragment::class)
    abstract fun bindSpikePlaceholderFragmentSubcomponent(factory: SpikePlaceholderFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // The StartAndEnd pickers in absence.common.ui.record.fragments are different classes from the
    // StartEnd pickers in journey.common.ui further down. That gives four distinct keys.
    @Binds
    @IntoMap
    @ClassKey(features.absence.common.ui.record.fragments.StartAndEndDayOptionPickerFragment::class)
    abstract fun bindStartAndEndDayOptionPickerFragmentSubcomponent(factory: StartAndEndDayOptionPickerFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.absence.common.ui.record.fragments.StartAndEndTimePickerFragment::class)
    abstract fun bindStartAndEndTimePickerFragmentSubcomponent(factory: StartAndEndTimePickerFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.absence.journey.common.ui.StartEndDayOptionFragment::class)
    abstract fun bindStartEndDayOptionFragmentSubcomponent(factory: StartEndDayOptionFragmentSubcomponent.StartEndDayOptionFragmentSubcomponentFactory): AndroidInjector.Factory<*>

    // This is bound through a nested ...SubcomponentFactory, while its StartAndEnd counterpart
    // above uses a Builder. The map treats them alike.
    @Binds
    @IntoMap
    @ClassKey(features.absence.journey.common.ui.StartEndTimePickerFragment::class)
    abstract fun bindStartEndTimePickerFragmentSubcomponent(factory: StartEndTimePickerFragmentSubcomponent.StartEndTimePickerFragmentSubcomponentFactory): AndroidInjector.Factory<*>

    // The tabbed slot detail fragment is keyed apart from RotaShiftSlotDetailFragment. Each class
    // receives only its own subcomponent's bindings.
    @Binds
    @IntoMap
    @ClassKey(features.rotas.rotaplus.TabbedShiftSlotDetailFragment::class)
    abstract fun bindTabbedShiftSlotDetailFragmentSubcomponent(factory: TabbedShiftSlotDetailFragmentSubcomponent.TabbedShiftSlotDetailFragmentSubcomponentFactory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.absence.journey.toil.ui.summary.pages.ToilPageFragment::class)
    abstract fun bindToilPageFragmentSubcomponent(factory: ToilPageFragmentSubcomponent.ToilPageFragmentSubcomponentFactory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(features.whatsnew.ui.WhatsNewFragment::class)
    abstract fun bindWhatsNewFragmentSubcomponent(factory: WhatsNewFragmentSubcomponent.WhatsNewFragmentSubcomponentFactory): AndroidInjector.Factory<*>

    // Two classes named WhoForFragment get separate entries: this one in journey.common.ui, and
    // the next in absence.common.ui.record.fragments. Their packages make the keys distinct. The
    // subcomponent types need different names because both are declared in this one package.
    @Binds
    @IntoMap
    @ClassKey(features.absence.journey.common.ui.WhoForFragment::class)
    abstract fun bindWhoForFragmentSubcomponent(factory: WhoForFragmentSubcomponent.WhoForFragmentSubcomponentFactory): AndroidInjector.Factory<*>

    // This is the last entry and uses a Builder. With it, every subcomponent in the list above is
    // matched by exactly one method, so each listed subcomponent has one key in the map.
    @Binds
    @IntoMap
    @ClassKey(features.absence.common.ui.record.fragments.WhoForFragment::class)
    abstract fun bindWhoForFragmentSubcomponent2(factory: WhoForFragmentSubcomponent2.Builder): AndroidInjector.Factory<*>
}
