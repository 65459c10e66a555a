/*
 * Tells Dagger which concrete class to build whenever an interface is injected. Each @Binds method
 * takes the implementation type as its parameter and returns the interface. Dagger builds the
 * parameter through that class's @Inject constructor and hands it out wherever the interface is
 * requested, so no factory code is written. AppComponent lists this module, so every binding is
 * visible throughout the singleton graph. Some classes back several interfaces, and several
 * interfaces share simple names across packages, which the fully qualified types keep apart.
 */
package app.di2

import dagger.Binds
import dagger.Module

/** Interface-to-implementation bindings for classes that have an `@Inject` constructor. */
@Module
internal abstract class ImplementationBindings {

    /**
     * Every binding follows this pattern. The parameter type must be a subtype of the return type
     * and must be constructible by Dagger, or compilation fails. An interface may be bound only
     * once in the graph, because a second binding for the same type is a duplicate-binding error.
     */
    @Binds
    abstract fun bindAbsenceActions(impl: absence.notification.AbsenceActionsImpl): absence.notification.AbsenceActions

    @Binds
    abstract fun bindAbsenceResultProvider(impl: absence.notification.AbsenceResultProviderImpl): absence.notification.AbsenceResultProvider

    /**
     * The AbsenceTypeRepository in absence.repository is a different interface from the one in
     * features.absence.common.data. The latter is bound by
     * bindAbsenceTypeRepositoryFeaturesAbsenceCommonData, and the long method names keep the two
     * distinct.
     */
    @Binds
    abstract fun bindAbsenceTypeRepositoryAbsenceRepository(impl: absence.repository.AbsenceTypeRepositoryImpl): absence.repository.AbsenceTypeRepository

    @Binds
    abstract fun bindConflictRepository(impl: absence.repository.ConflictRepositoryImpl): absence.repository.ConflictRepository

    @Binds
    abstract fun bindEmployeesOffTodayRepository(impl: absence.repository.EmployeesOffTodayRepositoryImpl): absence.repository.EmployeesOffTodayRepository

    /**
     * The app.absence.AbsenceRepository interface bound here is not the
     * app.absence.data.AbsenceRepository class used by the next binding. Check the package before
     * changing either one.
     */
    @Binds
    abstract fun bindAbsenceRepository(impl: app.absence.AbsenceRepositoryImpl): app.absence.AbsenceRepository

    @Binds
    abstract fun bindToilAbsenceUseCase(impl: app.absence.conflicts.ToilAbsenceUseCaseImpl): app.absence.conflicts.ToilAbsenceUseCase

    /**
     * A class named AbsenceRepository serves as the AbsenceRemoteSource. Dagger matches by type
     * only, so the class name has no effect on what callers receive.
     */
    @Binds
    abstract fun bindAbsenceRemoteSource(impl: app.absence.data.AbsenceRepository): app.absence.data.AbsenceRemoteSource

    @Binds
    abstract fun bindAbsenceCreator(impl: app.absence.lateness.AbsenceCreatorImpl): app.absence.lateness.AbsenceCreator

    @Binds
    abstract fun bindLatenessByDateQuery(impl: app.absence.lateness.LatenessByDateQueryImpl): app.absence.lateness.LatenessByDateQuery

    @Binds
    abstract fun bindLatenessQuery(impl: app.absence.lateness.LatenessQueryImpl): app.absence.lateness.LatenessQuery

    @Binds
    abstract fun bindLatenessRequestFactory(impl: app.absence.lateness.LatenessRequestFactoryImpl): app.absence.lateness.LatenessRequestFactory

    /**
     * The request2 interfaces are backed by Default-prefixed classes. The AbsenceApi in the older
     * request package is a separate binding that does not share an implementation with
     * AbsenceRequestApi.
     */
    @Binds
    abstract fun bindAbsenceConflictChecker(impl: app.absence.request2.DefaultAbsenceConflictChecker): app.absence.request2.AbsenceConflictChecker

    @Binds
    abstract fun bindAbsenceDateRangeProvider(impl: app.absence.request2.DefaultAbsenceDateRangeProvider): app.absence.request2.AbsenceDateRangeProvider

    @Binds
    abstract fun bindAbsenceProvider(impl: app.absence.request2.DefaultAbsenceProvider): app.absence.request2.AbsenceProvider

    @Binds
    abstract fun bindAbsenceApi(impl: app.absence.request.AbsenceApiImpl): app.absence.request.AbsenceApi

    @Binds
    abstract fun bindAbsenceRequestApi(impl: app.absence.request2.AbsenceRequestApiImpl): app.absence.request2.AbsenceRequestApi

    @Binds
    abstract fun bindAbsenceWriteApi(impl: app.absence.request2.AbsenceWriteApiImpl): app.absence.request2.AbsenceWriteApi

    @Binds
    abstract fun bindContractRepository(impl: app.absence.request2.ContractRepositoryImpl): app.absence.request2.ContractRepository

    @Binds
    abstract fun bindPlannedAbsenceFactory(impl: app.absence.request2.DefaultPlannedAbsenceFactory): app.absence.request2.PlannedAbsenceFactory

    /**
     * Code that injects ErrorLogger gets AnalyticsErrorLogger, so error logging goes through the
     * analytics implementation wherever the interface is used.
     */
    @Binds
    abstract fun bindErrorLogger(impl: app.analytics.AnalyticsErrorLogger): app.analytics.ErrorLogger

    @Binds
    abstract fun bindEventTracker(impl: app.analytics.EventTrackerImpl): app.analytics.EventTracker

    @Binds
    abstract fun bindAuthConfigSource(impl: app.auth.AuthConfigSourceImpl): app.auth.AuthConfigSource

    /**
     * In auth2 the implementations carry names unlike their interfaces, such as AccountLoader for
     * AccountProvider. Search by interface type when tracing where one is used.
     */
    @Binds
    abstract fun bindAccountProvider(impl: app.auth2.AccountLoader): app.auth2.AccountProvider

    @Binds
    abstract fun bindAuthIntentProvider(impl: app.auth2.AuthIntentProviderImpl): app.auth2.AuthIntentProvider

    @Binds
    abstract fun bindAuthResponseHandler(impl: app.auth2.AuthResponseHandlerImpl): app.auth2.AuthResponseHandler

    @Binds
    abstract fun bindOpenIdConfigSync(impl: app.auth2.OpenIdConfigUpdater): app.auth2.OpenIdConfigSync

    @Binds
    abstract fun bindServerConfigInitializer(impl: app.auth2.OAuthServerConfigInitializer): app.auth2.ServerConfigInitializer

    @Binds
    abstract fun bindSessionLoginHandler(impl: app.auth2.SessionLoginHandlerImpl): app.auth2.SessionLoginHandler

    @Binds
    abstract fun bindSessionProvider(impl: app.auth2.AnalyticsSessionProvider): app.auth2.SessionProvider

    /**
     * app.auth2.AccessTokenRefresher backs SessionValidator here, while the unrelated class with
     * the same simple name in app.auth3 backs AccessTokenProvider in the next binding. Qualified
     * names let both sit in one file without import aliases.
     */
    @Binds
    abstract fun bindSessionValidator(impl: app.auth2.AccessTokenRefresher): app.auth2.SessionValidator

    @Binds
    abstract fun bindAccessTokenProvider(impl: app.auth3.AccessTokenRefresher): app.auth3.AccessTokenProvider

    @Binds
    abstract fun bindAuthConfigProvider(impl: app.auth3.AuthConfigProviderImpl): app.auth3.AuthConfigProvider

    @Binds
    abstract fun bindAuthIntentHandler(impl: app.auth3.TokenFromIntentHandler): app.auth3.AuthIntentHandler

    @Binds
    abstract fun bindAuthResponseParser(impl: app.auth3.AuthResponseParserImpl): app.auth3.AuthResponseParser

    @Binds
    abstract fun bindAuthServiceConfigProvider(impl: app.auth3.CachedAuthServiceConfigProvider): app.auth3.AuthServiceConfigProvider

    @Binds
    abstract fun bindConfigChangeChecker(impl: app.auth3.ConfigChangeCheckerImpl): app.auth3.ConfigChangeChecker

    @Binds
    abstract fun bindServiceConfigFetcher(impl: app.auth3.ServiceConfigFetcherImpl): app.auth3.ServiceConfigFetcher

    @Binds
    abstract fun bindTokenExchanger(impl: app.auth3.TokenExchangerImpl): app.auth3.TokenExchanger

    /**
     * Two separate auth3 classes are involved: TokenExchangeRequester supplies
     * TokenRequestProvider, and TokenExchangerImpl supplies TokenExchanger.
     */
    @Binds
    abstract fun bindTokenRequestProvider(impl: app.auth3.TokenExchangeRequester): app.auth3.TokenRequestProvider

    @Binds
    abstract fun bindConfigSource(impl: app.config.ConfigSourceImpl): app.config.ConfigSource

    @Binds
    abstract fun bindVersionChecker(impl: app.config.VersionCheckerImpl): app.config.VersionChecker

    /**
     * The implementation is a class nested inside this package's FeatureFlags interface. The
     * AppDi2 suffix separates this method from the binding for app.featureflags2.FeatureFlags.
     */
    @Binds
    abstract fun bindFeatureFlagsAppDi2(impl: app.di2.FeatureFlags.DefaultFeatureFlags): app.di2.FeatureFlags

    @Binds
    abstract fun bindAnalyticsClient(impl: app.errorreporting.ErrorEventSenderImpl): app.errorreporting.AnalyticsClient

    @Binds
    abstract fun bindFeatureFlagStore(impl: app.featureflags.FeatureFlagRepository): app.featureflags.FeatureFlagStore

    /**
     * Requests for app.featureflags2.FeatureFlags and app.di2.FeatureFlags resolve to different
     * classes. Which one a consumer gets depends only on the type it imports.
     */
    @Binds
    abstract fun bindFeatureFlagsAppFeatureflags2(impl: app.featureflags2.FeatureFlagsImpl): app.featureflags2.FeatureFlags

    /**
     * Any class that injects EndSessionUrlSource receives LogoutUseCase.
     */
    @Binds
    abstract fun bindEndSessionUrlSource(impl: app.logout.LogoutUseCase): app.logout.EndSessionUrlSource

    @Binds
    abstract fun bindOvertimeProvider(impl: app.overtime.OvertimeProviderImpl): app.overtime.OvertimeProvider

    @Binds
    abstract fun bindPermissionChecks(impl: app.overtime.OvertimeFlagsImpl): app.overtime.PermissionChecks

    @Binds
    abstract fun bindPageProvider(impl: app.page.DataCache): app.page.PageProvider

    /**
     * app.profile and profile each declare a ProfileRepository interface with their own
     * ProfileRepositoryImpl. This method and bindProfileRepositoryProfile carry package suffixes
     * to stay distinct.
     */
    @Binds
    abstract fun bindProfileRepositoryAppProfile(impl: app.profile.ProfileRepositoryImpl): app.profile.ProfileRepository

    @Binds
    abstract fun bindAttachmentUploader(impl: app.remote.AttachmentUploaderImpl): app.remote.AttachmentUploader

    @Binds
    abstract fun bindItemDeleter(impl: app.remote.ItemDeleterImpl): app.remote.ItemDeleter

    @Binds
    abstract fun bindItemRemover(impl: app.remote.ItemRemoverImpl): app.remote.ItemRemover

    /**
     * The rota.shifts interfaces each map to their own class. ShiftsSource is the exception,
     * backed by ConflictAwareShiftsSource rather than an Impl-named class.
     */
    @Binds
    abstract fun bindAbsenceSource(impl: app.rota.shifts.AbsenceSourceImpl): app.rota.shifts.AbsenceSource

    @Binds
    abstract fun bindEnabledSource(impl: app.rota.shifts.EnabledSourceImpl): app.rota.shifts.EnabledSource

    @Binds
    abstract fun bindRotaContentSource(impl: app.rota.shifts.RotaContentSourceImpl): app.rota.shifts.RotaContentSource

    @Binds
    abstract fun bindRotaLookup(impl: app.rota.shifts.RotaLookupImpl): app.rota.shifts.RotaLookup

    @Binds
    abstract fun bindShiftsSource(impl: app.rota.shifts.ConflictAwareShiftsSource): app.rota.shifts.ShiftsSource

    @Binds
    abstract fun bindServerSelectionSource(impl: app.serverselection.sources.ServerSelectionSourceImpl): app.serverselection.sources.ServerSelectionSource

    /**
     * The EmployeeRepository in app.staff is separate from the one in features.employees.data2,
     * which is bound by bindEmployeeRepositoryFeaturesEmployeesData2.
     */
    @Binds
    abstract fun bindEmployeeRepositoryAppStaff(impl: app.staff.EmployeeRepositoryImpl): app.staff.EmployeeRepository

    @Binds
    abstract fun bindStatusRepository(impl: app.staff.StatusRepositoryImpl): app.staff.StatusRepository

    @Binds
    abstract fun bindSupplier(impl: app.supplier.ConfigSupplier): app.supplier.Supplier

    @Binds
    abstract fun bindPageSource(impl: app.toil.PageSourceImpl): app.toil.PageSource

    @Binds
    abstract fun bindToilSource(impl: app.toil.ToilSourceImpl): app.toil.ToilSource

    @Binds
    abstract fun bindToilRepository(impl: app.toil.repository.ToilRepositoryImpl): app.toil.repository.ToilRepository

    @Binds
    abstract fun bindVersionStore(impl: app.version.VersionStoreImpl): app.version.VersionStore

    @Binds
    abstract fun bindWhatsNewApi(impl: app.whatsnew.WhatsNewSourceImpl): app.whatsnew.WhatsNewApi

    @Binds
    abstract fun bindWhatsNewCheck(impl: app.whatsnew.HasUnseenWhatsNew): app.whatsnew.WhatsNewCheck

    @Binds
    abstract fun bindWhatsNewStore(impl: app.whatsnew.WhatsNewItemsRepository): app.whatsnew.WhatsNewStore

    /**
     * The b6 package is bound like any other. Its interface and implementation are referenced only
     * by these qualified names here.
     */
    @Binds
    abstract fun bindLatenessRepository(impl: b6.LatenessRepositoryImpl): b6.LatenessRepository

    /**
     * AnalyticsTracker, PerformanceTracer and RemoteConfigWrapper resolve to Firebase-backed
     * classes, so consumers depend only on the interfaces.
     */
    @Binds
    abstract fun bindAnalyticsTracker(impl: common.analytics.FirebaseAnalyticsTracker): common.analytics.AnalyticsTracker

    @Binds
    abstract fun bindPerformanceTracer(impl: common.analytics.PerformanceTracer.FirebasePerformanceTracer): common.analytics.PerformanceTracer

    @Binds
    abstract fun bindPromptAppReviewUseCase(impl: common.analytics.PromptAppReviewUseCaseImpl): common.analytics.PromptAppReviewUseCase

    @Binds
    abstract fun bindRemoteConfigWrapper(impl: common.analytics.FirebaseRemoteConfigWrapperImpl): common.analytics.RemoteConfigWrapper

    @Binds
    abstract fun bindSampler(impl: common.analytics.CountingSampler): common.analytics.Sampler

    @Binds
    abstract fun bindSchedulerProvider(impl: common.rx.DefaultSchedulerProvider): common.rx.SchedulerProvider

    /**
     * UserSettings also backs ServerEnvironmentStore, SessionStore, ProfileStore, AppPreferences
     * and PushRegistrationStore in the bindings near the end. Whether those six interfaces share
     * one object depends on UserSettings' own scope. If it is unscoped, every injection creates a
     * fresh instance.
     */
    @Binds
    abstract fun bindReviewPromptStore(impl: common.settings.UserSettings): common.settings.ReviewPromptStore

    /**
     * TokenStore is backed by AccessTokenStore, not by UserSettings like the other common.settings
     * stores.
     */
    @Binds
    abstract fun bindTokenStore(impl: common.settings.AccessTokenStore): common.settings.TokenStore

    @Binds
    abstract fun bindStringProvider(impl: core.resources.ResourceStringProvider): core.resources.StringProvider

    @Binds
    abstract fun bindCountSummarySource(impl: dashboard.CountSummarySourceImpl): dashboard.CountSummarySource

    @Binds
    abstract fun bindDashboardProvider(impl: dashboard.DashboardProviderImpl): dashboard.DashboardProvider

    @Binds
    abstract fun bindEntitlementSource(impl: dashboard.EntitlementSourceImpl): dashboard.EntitlementSource

    /**
     * dashboard.PlannedAbsenceSource and eap.presentation.PlannedAbsenceSource are separate
     * interfaces with separate implementations. The Dashboard suffix pairs with
     * bindPlannedAbsenceSourceEapPresentation.
     */
    @Binds
    abstract fun bindPlannedAbsenceSourceDashboard(impl: dashboard.PlannedAbsenceSourceImpl): dashboard.PlannedAbsenceSource

    @Binds
    abstract fun bindShiftOverviewSource(impl: dashboard.ShiftOverviewRepository): dashboard.ShiftOverviewSource

    @Binds
    abstract fun bindSummaryCountSource(impl: dashboard.CountSourceImpl): dashboard.SummaryCountSource

    @Binds
    abstract fun bindSummarySource(impl: dashboard.SummarySourceImpl): dashboard.SummarySource

    /**
     * data.ShiftsRepository is served by data.RotaRepositoryImpl, which is unrelated to
     * features.rotas.rotaplus.RotaRepository and its nested implementation.
     */
    @Binds
    abstract fun bindShiftsRepository(impl: data.RotaRepositoryImpl): data.ShiftsRepository

    @Binds
    abstract fun bindEapBannerSource(impl: eap.presentation.DefaultEapBannerSource): eap.presentation.EapBannerSource

    @Binds
    abstract fun bindEapFlagSource(impl: eap.presentation.DefaultEapFlagSource): eap.presentation.EapFlagSource

    @Binds
    abstract fun bindEapSectionUseCase(impl: eap.presentation.DefaultEapSectionUseCase): eap.presentation.EapSectionUseCase

    @Binds
    abstract fun bindEapSectionsUseCase(impl: eap.presentation.DefaultEapSectionsUseCase): eap.presentation.EapSectionsUseCase

    @Binds
    abstract fun bindPlannedAbsenceSourceEapPresentation(impl: eap.presentation.DefaultPlannedAbsenceSource): eap.presentation.PlannedAbsenceSource

    @Binds
    abstract fun bindSettingsSource(impl: eap.presentation.DefaultSettingsSource): eap.presentation.SettingsSource

    @Binds
    abstract fun bindEapRepository(impl: eap.repository.EapRepositoryImpl): eap.repository.EapRepository

    @Binds
    abstract fun bindAbsenceTypeRepositoryFeaturesAbsenceCommonData(impl: features.absence.common.data.AbsenceTypeRepositoryImpl): features.absence.common.data.AbsenceTypeRepository

    @Binds
    abstract fun bindFurloughRepository(impl: features.absence.planned.data.FurloughRepositoryImpl): features.absence.planned.data.FurloughRepository

    @Binds
    abstract fun bindOtherAbsenceRepository(impl: features.absence.planned.data.OtherAbsenceRepositoryImpl): features.absence.planned.data.OtherAbsenceRepository

    /**
     * PlannedAbsenceRepository requests resolve to HolidayRepositoryImpl.
     */
    @Binds
    abstract fun bindPlannedAbsenceRepository(impl: features.absence.planned.data.HolidayRepositoryImpl): features.absence.planned.data.PlannedAbsenceRepository

    /**
     * PlannedAbsenceDataSourceImpl also backs ConflictDataSource in
     * bindFeaturesAbsencePlannedDataConflictDataSource. As with UserSettings, its scope decides
     * whether the two interfaces share one object.
     */
    @Binds
    abstract fun bindPlannedAbsenceRequestFactory(impl: features.absence.planned.data.PlannedAbsenceDataSourceImpl): features.absence.planned.data.PlannedAbsenceRequestFactory

    /**
     * AbsenceContractUseCase is backed by PlannedAbsenceCreator.
     */
    @Binds
    abstract fun bindAbsenceContractUseCase(impl: features.absence.planned.domain.usecases.PlannedAbsenceCreator): features.absence.planned.domain.usecases.AbsenceContractUseCase

    @Binds
    abstract fun bindAbsenceDeleteUseCase(impl: features.absence.planned.domain.usecases.AbsenceDeleteUseCaseImpl): features.absence.planned.domain.usecases.AbsenceDeleteUseCase

    /**
     * AbsenceFactory requests resolve to UpdateVariableEmployeeDeductionsUseCaseImpl, because
     * binding is by type.
     */
    @Binds
    abstract fun bindAbsenceFactory(impl: features.absence.planned.domain.usecases.UpdateVariableEmployeeDeductionsUseCaseImpl): features.absence.planned.domain.usecases.AbsenceFactory

    @Binds
    abstract fun bindAbsencePeriodDetailsUseCase(impl: features.absence.planned.domain.usecases.AbsencePeriodDetailsUseCaseImpl): features.absence.planned.domain.usecases.AbsencePeriodDetailsUseCase

    @Binds
    abstract fun bindAbsenceTypesUseCase(impl: features.absence.planned.domain.usecases.AbsenceTypesUseCaseImpl): features.absence.planned.domain.usecases.AbsenceTypesUseCase

    @Binds
    abstract fun bindCreatePlannedAbsenceUseCase(impl: features.absence.planned.domain.usecases.CreatePlannedAbsenceUseCaseImpl): features.absence.planned.domain.usecases.CreatePlannedAbsenceUseCase

    @Binds
    abstract fun bindDailyAbsenceProvider(impl: features.absence.planned.domain.usecases.DailyAbsenceProviderImpl): features.absence.planned.domain.usecases.DailyAbsenceProvider

    @Binds
    abstract fun bindHolidayEntitlementUseCase(impl: features.absence.planned.domain.usecases.HolidayEntitlementUseCaseImpl): features.absence.planned.domain.usecases.HolidayEntitlementUseCase

    @Binds
    abstract fun bindMandatoryAbsenceProvider(impl: features.absence.planned.domain.usecases.MandatoryAbsenceProviderImpl): features.absence.planned.domain.usecases.MandatoryAbsenceProvider

    @Binds
    abstract fun bindOtherPlannedProvider(impl: features.absence.planned.domain.usecases.OtherPlannedProviderImpl): features.absence.planned.domain.usecases.OtherPlannedProvider

    @Binds
    abstract fun bindPlannedAbsenceByIdUseCase(impl: features.absence.planned.domain.usecases.PlannedAbsenceByIdUseCaseImpl): features.absence.planned.domain.usecases.PlannedAbsenceByIdUseCase

    @Binds
    abstract fun bindPlannedAbsenceListProvider(impl: features.absence.planned.domain.usecases.PlannedAbsenceListProviderImpl): features.absence.planned.domain.usecases.PlannedAbsenceListProvider

    @Binds
    abstract fun bindPlannedAbsenceLookup(impl: features.absence.planned.domain.usecases.PlannedAbsenceLookupImpl): features.absence.planned.domain.usecases.PlannedAbsenceLookup

    @Binds
    abstract fun bindPlannedAbsenceSaver(impl: features.absence.planned.domain.usecases.PlannedAbsenceSaverImpl): features.absence.planned.domain.usecases.PlannedAbsenceSaver

    @Binds
    abstract fun bindPlannedAbsenceUseCase(impl: features.absence.planned.domain.usecases.PlannedAbsenceUseCaseImpl): features.absence.planned.domain.usecases.PlannedAbsenceUseCase

    @Binds
    abstract fun bindPlannedAbsencesByDateUseCase(impl: features.absence.planned.domain.usecases.PlannedAbsencesByDateUseCaseImpl): features.absence.planned.domain.usecases.PlannedAbsencesByDateUseCase

    @Binds
    abstract fun bindPlannedBaseAbsenceUseCase(impl: features.absence.planned.domain.usecases.PlannedBaseAbsenceUseCaseImpl): features.absence.planned.domain.usecases.PlannedBaseAbsenceUseCase

    @Binds
    abstract fun bindUpdatePlannedAbsenceUseCase(impl: features.absence.planned.domain.usecases.UpdatePlannedAbsenceUseCaseImpl): features.absence.planned.domain.usecases.UpdatePlannedAbsenceUseCase

    @Binds
    abstract fun bindWorkingTimePatternUseCase(impl: features.absence.planned.domain.usecases.WorkingTimePatternUseCaseImpl): features.absence.planned.domain.usecases.WorkingTimePatternUseCase

    /**
     * This OtherAbsenceRepositoryImpl lives in features.absence.planned.ui and backs
     * PlannedAbsenceAccess. It is a different class from the data package's
     * OtherAbsenceRepositoryImpl bound to OtherAbsenceRepository.
     */
    @Binds
    abstract fun bindPlannedAbsenceAccess(impl: features.absence.planned.ui.OtherAbsenceRepositoryImpl): features.absence.planned.ui.PlannedAbsenceAccess

    @Binds
    abstract fun bindPlannedAbsenceViewModel(impl: features.absence.planned.ui.PlannedAbsenceViewModelImpl): features.absence.planned.ui.PlannedAbsenceViewModel

    @Binds
    abstract fun bindPlannedHeaderInteractor(impl: features.absence.planned.ui.PlannedHeaderInteractorImpl): features.absence.planned.ui.PlannedHeaderInteractor

    @Binds
    abstract fun bindFurloughDetailsProvider(impl: features.absence.planned.ui.details.FurloughDetailsProviderImpl): features.absence.planned.ui.details.FurloughDetailsProvider

    /**
     * PlannedAbsenceDetailsController is backed by FurloughDetailInteractorImpl, while the next
     * binding gives PlannedAbsenceInteractor its own class.
     */
    @Binds
    abstract fun bindPlannedAbsenceDetailsController(impl: features.absence.planned.ui.details.FurloughDetailInteractorImpl): features.absence.planned.ui.details.PlannedAbsenceDetailsController

    @Binds
    abstract fun bindPlannedAbsenceInteractor(impl: features.absence.planned.ui.details.PlannedAbsenceInteractorImpl): features.absence.planned.ui.details.PlannedAbsenceInteractor

    @Binds
    abstract fun bindMandatoryLeaveSummaryMapper(impl: features.absence.planned.ui.details.mandatory.MandatoryLeaveSummaryMapperImpl): features.absence.planned.ui.details.mandatory.MandatoryLeaveSummaryMapper

    @Binds
    abstract fun bindSicknessDocumentCreator(impl: features.absence.sickness.domain.SicknessDocumentCreatorImpl): features.absence.sickness.domain.SicknessDocumentCreator

    @Binds
    abstract fun bindSicknessListSource(impl: features.absence.sickness.domain.SicknessListRepository): features.absence.sickness.domain.SicknessListSource

    @Binds
    abstract fun bindSicknessPeriodDetailsSource(impl: features.absence.sickness.domain.SicknessPeriodDetailsRepository): features.absence.sickness.domain.SicknessPeriodDetailsSource

    @Binds
    abstract fun bindSicknessSource(impl: features.absence.sickness.domain.SicknessRemoteSource): features.absence.sickness.domain.SicknessSource

    @Binds
    abstract fun bindLabsVmoFactory(impl: features.brightlabs.LabsVmoFactory.LabsVmoFactoryImpl): features.brightlabs.LabsVmoFactory

    @Binds
    abstract fun bindCalendarRepository(impl: features.calendar.data.CalendarRepositoryImpl): features.calendar.data.CalendarRepository

    /**
     * DashboardView is implemented by DashboardInteractorImpl, so injecting the view interface
     * yields the interactor.
     */
    @Binds
    abstract fun bindDashboardView(impl: features.dashboard.ui.DashboardInteractorImpl): features.dashboard.ui.DashboardView

    @Binds
    abstract fun bindDashboardVmoFactory(impl: features.dashboard.ui.DashboardVmoFactoryImpl): features.dashboard.ui.DashboardVmoFactory

    @Binds
    abstract fun bindDashboardVmoSource(impl: features.dashboard2.DashboardVmoLoader): features.dashboard2.DashboardVmoSource

    @Binds
    abstract fun bindEmployeeHubDataSource(impl: features.employeeHub.ui.EmployeeHubRepository): features.employeeHub.ui.EmployeeHubDataSource

    @Binds
    abstract fun bindAbsenceEmployeesRepository(impl: features.employees.data2.AbsenceEmployeesRepositoryImpl): features.employees.data2.AbsenceEmployeesRepository

    @Binds
    abstract fun bindEmployeeListRepository(impl: features.employees.data2.EmployeeListRepositoryImpl): features.employees.data2.EmployeeListRepository

    @Binds
    abstract fun bindEmployeeRepositoryFeaturesEmployeesData2(impl: features.employees.data2.EmployeeRepositoryImpl): features.employees.data2.EmployeeRepository

    @Binds
    abstract fun bindEmployeeStatusRepository(impl: features.employees.data2.EmployeeStatusRepositoryImpl): features.employees.data2.EmployeeStatusRepository

    @Binds
    abstract fun bindEmployeeStatusWriter(impl: features.employees.data2.EmployeeStatusWriterImpl): features.employees.data2.EmployeeStatusWriter

    @Binds
    abstract fun bindDeepLinkResolver(impl: features.oauth2.ui.DeepLinkIntentFactory): features.oauth2.ui.DeepLinkResolver

    @Binds
    abstract fun bindInitDataSource(impl: features.oauth2.ui.InitDataSourceImpl): features.oauth2.ui.InitDataSource

    @Binds
    abstract fun bindProfileInteractor(impl: features.profile.ui.ProfileInteractorImpl): features.profile.ui.ProfileInteractor

    /**
     * ProfileAbsenceView requests resolve to ProfileAbsencePresenter.
     */
    @Binds
    abstract fun bindProfileAbsenceView(impl: features.profile.ui.absence.ProfileAbsencePresenter): features.profile.ui.absence.ProfileAbsenceView

    @Binds
    abstract fun bindVaccInfoFactory(impl: features.profile.ui.details.VaccInfoFactory.VaccInfoFactoryImpl): features.profile.ui.details.VaccInfoFactory

    @Binds
    abstract fun bindEmploymentDetailsLoader(impl: features.profile.ui.terms.DefaultEmploymentDetailsLoader): features.profile.ui.terms.EmploymentDetailsLoader

    @Binds
    abstract fun bindLocalIdProvider(impl: features.pushmessages.ui.SettingsLocalIdProvider): features.pushmessages.ui.LocalIdProvider

    @Binds
    abstract fun bindDocumentRepository(impl: features.renvenix.data.DocumentRepositoryImpl): features.renvenix.data.DocumentRepository

    @Binds
    abstract fun bindRenveNixRepository(impl: features.renvenix.ui.RenveNixRepositoryImpl): features.renvenix.ui.RenveNixRepository

    @Binds
    abstract fun bindShiftSource(impl: features.rotas.legacy.RotaShiftSectionsProvider): features.rotas.legacy.ShiftSource

    /**
     * The rotaplus implementations are classes nested inside their interfaces, with names such as
     * DeclineShiftImpl or Imp, so each path repeats the interface name.
     */
    @Binds
    abstract fun bindDeclineShiftUseCase(impl: features.rotas.rotaplus.DeclineShiftUseCase.DeclineShiftImpl): features.rotas.rotaplus.DeclineShiftUseCase

    @Binds
    abstract fun bindGetRotaConflictsUseCase(impl: features.rotas.rotaplus.GetRotaConflictsUseCase.Imp): features.rotas.rotaplus.GetRotaConflictsUseCase

    @Binds
    abstract fun bindParticipantShiftLoader(impl: features.rotas.rotaplus.ParticipantShiftLoader.ParticipantShiftLoaderImpl): features.rotas.rotaplus.ParticipantShiftLoader

    @Binds
    abstract fun bindParticipantShiftsSource(impl: features.rotas.rotaplus.ParticipantShiftsSource.ParticipantShiftsSourceImpl): features.rotas.rotaplus.ParticipantShiftsSource

    @Binds
    abstract fun bindRotaConflictsLoader(impl: features.rotas.rotaplus.RotaConflictsLoader.RotaConflictsLoaderImpl): features.rotas.rotaplus.RotaConflictsLoader

    @Binds
    abstract fun bindRotaRepository(impl: features.rotas.rotaplus.RotaRepository.RotaRepositoryImpl): features.rotas.rotaplus.RotaRepository

    @Binds
    abstract fun bindShiftAcceptor(impl: features.rotas.rotaplus.ShiftAcceptor.ShiftAcceptorImpl): features.rotas.rotaplus.ShiftAcceptor

    @Binds
    abstract fun bindShiftFetcher(impl: features.rotas.rotaplus.ShiftFetcher.ShiftFetcherImpl): features.rotas.rotaplus.ShiftFetcher

    @Binds
    abstract fun bindShiftSlotFilterHelper(impl: features.rotas.rotaplus.ShiftSlotFilterHelper.Imp): features.rotas.rotaplus.ShiftSlotFilterHelper

    @Binds
    abstract fun bindShiftWithConflictsLoader(impl: features.rotas.rotaplus.ShiftWithConflictsLoader.ShiftWithConflictsLoaderImpl): features.rotas.rotaplus.ShiftWithConflictsLoader

    @Binds
    abstract fun bindRotaConflictsRepository(impl: features.rotas.rotaplus.shareable.RotaConflictsRepository.RotaConflictsRepositoryImpl): features.rotas.rotaplus.shareable.RotaConflictsRepository

    @Binds
    abstract fun bindShiftCollectionSource(impl: features.shifts.domain.ShiftCollectionFetcher): features.shifts.domain.ShiftCollectionSource

    @Binds
    abstract fun bindShiftRequestFactory(impl: features.shifts.domain.ShiftRequestFactoryImpl): features.shifts.domain.ShiftRequestFactory

    /**
     * RotaListStore is backed by ShiftRotaPresenter.
     */
    @Binds
    abstract fun bindRotaListStore(impl: features.shifts.ui.ShiftRotaPresenter): features.shifts.ui.RotaListStore

    @Binds
    abstract fun bindRotaViewModelProvider(impl: features.shifts.ui.RotaViewModelProviderImpl): features.shifts.ui.RotaViewModelProvider

    @Binds
    abstract fun bindShiftDataSource(impl: features.shifts.ui.ShiftDataSourceImpl): features.shifts.ui.ShiftDataSource

    @Binds
    abstract fun bindShiftsDataSource(impl: features.shifts.ui.ShiftsDataSourceImpl): features.shifts.ui.ShiftsDataSource

    @Binds
    abstract fun bindWhatsNewRepository(impl: features.whatsnew.ui.WhatsNewRepositoryImpl): features.whatsnew.ui.WhatsNewRepository

    /**
     * A class from the legacy package supplies EmployeeLocationSource, so newer code can depend on
     * the interface alone.
     */
    @Binds
    abstract fun bindEmployeeLocationSource(impl: legacy.cyrevel.employeeHub.fragments.ui.EmployeeLocationRepository): legacy.cyrevel.employeeHub.fragments.ui.EmployeeLocationSource

    /**
     * The interface lives in navigation while the implementation comes from
     * features.absence.planned.ui.record. Code that knows only the navigation type receives
     * RecordPlannedAbsenceScreens.
     */
    @Binds
    abstract fun bindRecordAbsenceScreensBase(impl: features.absence.planned.ui.record.RecordPlannedAbsenceScreens): navigation.RecordAbsenceScreensBase

    @Binds
    abstract fun bindNotificationRepository(impl: notifications.NotificationRepositoryImpl): notifications.NotificationRepository

    @Binds
    abstract fun bindNotificationClearer(impl: notifications.repository.NotificationClearerImpl): notifications.repository.NotificationClearer

    @Binds
    abstract fun bindNotificationCountRepository(impl: notifications.repository.NotificationCountRepositoryImpl): notifications.repository.NotificationCountRepository

    @Binds
    abstract fun bindNotificationDismissal(impl: notifications.repository.NotificationDismissalImpl): notifications.repository.NotificationDismissal

    @Binds
    abstract fun bindNotificationsRepository(impl: notifications.repository.NotificationsRepositoryImpl): notifications.repository.NotificationsRepository

    @Binds
    abstract fun bindOvertimeRepository(impl: overtime.settings.repository.OvertimeRepositoryImpl): overtime.settings.repository.OvertimeRepository

    @Binds
    abstract fun bindCompanyLocationSource(impl: profile.CompanyLocationSourceImpl): profile.CompanyLocationSource

    @Binds
    abstract fun bindCountryRepository(impl: profile.CountryRepositoryImpl): profile.CountryRepository

    /**
     * Removing, saving and updating emergency contacts are three separate interfaces, each with
     * its own implementation class.
     */
    @Binds
    abstract fun bindEmergencyContactRemover(impl: profile.EmergencyContactRemoverImpl): profile.EmergencyContactRemover

    @Binds
    abstract fun bindEmergencyContactSaver(impl: profile.EmergencyContactSaverImpl): profile.EmergencyContactSaver

    @Binds
    abstract fun bindEmergencyContactUpdater(impl: profile.EmergencyContactUpdaterImpl): profile.EmergencyContactUpdater

    /**
     * The implementations for EmployeeFieldUpdater and LocalizedValueProvider are nested inside
     * their interfaces.
     */
    @Binds
    abstract fun bindEmployeeFieldUpdater(impl: profile.EmployeeFieldUpdater.EmployeeFieldUpdaterImpl): profile.EmployeeFieldUpdater

    @Binds
    abstract fun bindFileUploader(impl: profile.FileUploaderImpl): profile.FileUploader

    @Binds
    abstract fun bindLocalizedValueProvider(impl: profile.LocalizedValueProvider.LocalizedValueProviderImpl): profile.LocalizedValueProvider

    @Binds
    abstract fun bindPersonalDataSaver(impl: profile.PersonalDataSaverImpl): profile.PersonalDataSaver

    @Binds
    abstract fun bindProfileRepositoryProfile(impl: profile.ProfileRepositoryImpl): profile.ProfileRepository

    @Binds
    abstract fun bindProfileSummarySource(impl: profile.ProfileSummarySourceImpl): profile.ProfileSummarySource

    @Binds
    abstract fun bindProfileUpdater(impl: profile.ProfileUpdaterImpl): profile.ProfileUpdater

    /**
     * ProfileValueProvider requests resolve to ProfileFloatProvider.
     */
    @Binds
    abstract fun bindProfileValueProvider(impl: profile.metrics.ProfileFloatProvider): profile.metrics.ProfileValueProvider

    @Binds
    abstract fun bindPushRegistration(impl: push.registration.PushRegistrationImpl): push.registration.PushRegistration

    @Binds
    abstract fun bindFileRepository(impl: renvenix.FileRepositoryImpl): renvenix.FileRepository

    @Binds
    abstract fun bindFilesByDateSource(impl: renvenix.FilesByDateSourceImpl): renvenix.FilesByDateSource

    @Binds
    abstract fun bindFolderDeleter(impl: renvenix.FolderDeleterImpl): renvenix.FolderDeleter

    @Binds
    abstract fun bindFolderRepository(impl: renvenix.FolderRepositoryImpl): renvenix.FolderRepository

    @Binds
    abstract fun bindFolderRestorer(impl: renvenix.FolderRestorerImpl): renvenix.FolderRestorer

    /**
     * TimelineSource is backed by TimelineItemsSource.
     */
    @Binds
    abstract fun bindTimelineSource(impl: rota.timeline.TimelineItemsSource): rota.timeline.TimelineSource

    @Binds
    abstract fun bindMedicalDocumentRepository(impl: sickness.document.MedicalDocumentRepositoryImpl): sickness.document.MedicalDocumentRepository

    /**
     * This and the next four bindings route more common.settings interfaces to UserSettings.
     * Together with bindReviewPromptStore, six interfaces are backed by this one class.
     */
    @Binds
    abstract fun bindCommonSettingsServerEnvironmentStore(impl: common.settings.UserSettings): common.settings.ServerEnvironmentStore

    @Binds
    abstract fun bindCommonSettingsSessionStore(impl: common.settings.UserSettings): common.settings.SessionStore

    @Binds
    abstract fun bindCommonSettingsProfileStore(impl: common.settings.UserSettings): common.settings.ProfileStore

    @Binds
    abstract fun bindCommonSettingsAppPreferences(impl: common.settings.UserSettings): common.settings.AppPreferences

    @Binds
    abstract fun bindCommonSettingsPushRegistrationStore(impl: common.settings.UserSettings): common.settings.PushRegistrationStore

    /**
     * The implementation is nested two levels deep inside app.cache.Cache, alongside the
     * CacheFactory it implements.
     */
    @Binds
    abstract fun bindAppCacheCacheCacheFactory(impl: app.cache.Cache.CacheFactory.CacheFactoryImpl): app.cache.Cache.CacheFactory

    /**
     * toil.ToilUseCase is backed by its nested Impl class. This interface is separate from the
     * app.toil sources bound earlier.
     */
    @Binds
    abstract fun bindToilToilUseCase(impl: toil.ToilUseCase.Impl): toil.ToilUseCase

    @Binds
    abstract fun bindAppBeaconFeedbackSender(impl: app.beacon.FeedbackSenderImpl): app.beacon.FeedbackSender

    @Binds
    abstract fun bindSummarySummaryRepository(impl: summary.SummaryRepositoryImpl): summary.SummaryRepository

    /**
     * This shares PlannedAbsenceDataSourceImpl with bindPlannedAbsenceRequestFactory.
     */
    @Binds
    abstract fun bindFeaturesAbsencePlannedDataConflictDataSource(impl: features.absence.planned.data.PlannedAbsenceDataSourceImpl): features.absence.planned.data.ConflictDataSource

    /**
     * PlannerRepository requests resolve to PlannerInteractorImpl.
     */
    @Binds
    abstract fun bindFeaturesCalendarUiPlannerRepository(impl: features.calendar.ui.PlannerInteractorImpl): features.calendar.ui.PlannerRepository

    @Binds
    abstract fun bindDashboardSummaryCardsSource(impl: dashboard.SummaryCardsSourceImpl): dashboard.SummaryCardsSource

    /**
     * This is a third type named AbsenceRepository in the graph, besides the app.absence interface
     * and the app.absence.data class, so the qualified name decides which one is meant.
     */
    @Binds
    abstract fun bindFeaturesAbsenceCommonDataAbsenceRepository(impl: features.absence.common.data.AbsenceRepositoryImpl): features.absence.common.data.AbsenceRepository
}
