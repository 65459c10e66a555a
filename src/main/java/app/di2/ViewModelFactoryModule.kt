/*
 * Registers view model factories in two ways. Each @Named provider hands out one nested factory as
 * a plain ViewModelProvider.Factory, for code that injects that factory by its qualifier. Each
 * @IntoMap provider calls a factory's create with the key class and stores the result in the
 * shared class-to-provider map read by MapViewModelFactory, so screens can also go through the
 * single map factory. The same factory type therefore often appears twice, once per route.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import features.absence.journey.form.viewModels.EditRequestViewModelImpl
import features.absence.journey.form.viewModels.OvertimeRequestViewModelImpl
import features.absence.journey.form.viewModels.ReadOnlyViewModelImpl
import features.absence.journey.form.viewModels.RequestViewModelImpl
import features.brightlabs.BrightLabsViewModel
import features.dashboard2.DashboardViewModel
import features.rotas.rotaplus.EmployeeShiftsViewModel
import features.rotas.rotaplus.RotaDetailViewModel
import features.rotas.rotaplus.RotaListViewModel
import features.rotas.rotaplus.SelectedShiftViewModel
import features.rotas.rotaplus.ShiftListViewModel
import features.rotas.rotaplus.ShiftParticipantViewModel
import javax.inject.Named
import androidx.lifecycle.ViewModel
import dagger.multibindings.IntoMap
import absence.form.AbsenceFormFlow
import absence.form.HolidayPeriodFormMapper
import absence.form.PlannedAbsenceSubmitter
import absence.form.RewardAbsenceSubmitter
import absence.form.SicknessFormMapper
import absence.form.SicknessSubmitter
import absence.submit.AbsenceSubmitFlow
import absence.submit.AbsenceSubmitter
import absence.submit.AbsenceSubmitterImpl
import app.absence.request2.AbsenceDateRangeProvider
import app.toil.repository.ToilRepository
import features.absence.journey.form.viewModels.AbsenceRequestViewModel
import features.absence.journey.form.viewModels.ChangeRequestViewModel
import features.absence.journey.form.viewModels.ExtendedRequestViewModel
import features.absence.journey.form.viewModels.RequestViewModel
import features.absence.planned.domain.usecases.WorkingTimePatternUseCase
import requestform.usecase.ConfigureRequestFormUseCase
import submissions.AbsenceSubmissionPipeline
import submissions.DayOffAbsenceSubmissionPipeline
import submissions.DetailedAbsenceSubmissionPipeline
import submissions.SimpleAbsenceSubmissionPipeline

/**
 * The two submitter providers at the end both bind AbsenceSubmitter, so callers must name
 * leaveRequestFlow or defaultRequestFlow. Each passes its steps positionally, so argument order
 * must match the AbsenceSubmitterImpl and AbsenceSubmitFlow constructors; Dagger resolves
 * parameters by type only. ConfigureRequestFormUseCase, ToilRepository, AbsenceDateRangeProvider
 * and WorkingTimePatternUseCase come last in both. Neither provider is scoped, so each injection
 * builds a new submitter.
 */
@Module
internal class ViewModelFactoryModule {
    /**
     * All providers share the same return type, so each binding is keyed by a Named qualifier that
     * matches its method name.
     */
    @Provides
    @Named("brightLabsFactory")
    fun brightLabsFactory(factory: BrightLabsViewModel.BrightLabsViewModelFactory): ViewModelProvider.Factory {
        // Returned as the ViewModelProvider.Factory supertype so consumers ask by qualifier rather
        // than by concrete class. The same factory type is injected into brightLabsViewModel
        // below, and each gets its own instance unless that class is scoped.
        return factory
    }

    // BrightLabsFragment asks the shared map factory for its view model.
    @Provides
    @IntoMap
    @ViewModelKey(BrightLabsViewModel::class)
    fun brightLabsViewModel(factory: BrightLabsViewModel.BrightLabsViewModelFactory): ViewModel =
        factory.create(BrightLabsViewModel::class.java)

    @Provides
    @Named("dashboardFactory")
    fun dashboardFactory(factory: DashboardViewModel.Factory): ViewModelProvider.Factory {
        // DashboardViewModel.Factory is reachable either through this qualifier or indirectly
        // through the map entry below, which calls its create with DashboardViewModel's class.
        return factory
    }

    // Dashboard2021Activity asks the shared map factory for its view model.
    @Provides
    @IntoMap
    @ViewModelKey(DashboardViewModel::class)
    fun dashboardViewModel(factory: DashboardViewModel.Factory): ViewModel =
        factory.create(DashboardViewModel::class.java)

    @Provides
    @Named("employeeShiftsFactory")
    fun employeeShiftsFactory(factory: EmployeeShiftsViewModel.ViewModelFactory): ViewModelProvider.Factory {
        return factory
    }

    @Provides
    @Named("requestFactory")
    fun requestFactory(factory: RequestViewModelImpl.Factory): ViewModelProvider.Factory {
        // RequestViewModelImpl.Factory is used twice: here as is under requestFactory, and in the
        // map entry keyed RequestViewModel, where create receives the interface class
        // RequestViewModel rather than the implementation class.
        return factory
    }

    @Provides
    @Named("editRequestFactory")
    fun editRequestFactory(factory: EditRequestViewModelImpl.ViewModelFactory): ViewModelProvider.Factory {
        return factory
    }

    @Provides
    @Named("overtimeRequestFactory")
    fun overtimeRequestFactory(factory: OvertimeRequestViewModelImpl.ViewModelFactory): ViewModelProvider.Factory {
        return factory
    }

    @Provides
    @Named("readOnlyFactory")
    fun readOnlyFactory(factory: ReadOnlyViewModelImpl.ViewModelFactory): ViewModelProvider.Factory {
        return factory
    }

    @Provides
    @Named("rotaPlusFormFactory")
    fun rotaPlusFormFactory(factory: RotaDetailViewModel.RotaDetailViewModelFactory): ViewModelProvider.Factory {
        // The qualifier name is independent of the type: rotaPlusFormFactory serves
        // RotaDetailViewModel's factory, and rotaPlusEditorFactory below serves
        // ShiftParticipantViewModel's.
        return factory
    }


    @Provides
    @Named("rotaListFactory")
    fun rotaListFactory(factory: RotaListViewModel.ViewModelFactory): ViewModelProvider.Factory {
        return factory
    }

    @Provides
    @Named("selectedShiftFactory")
    fun selectedShiftFactory(factory: SelectedShiftViewModel.SelectedShiftViewModelFactory): ViewModelProvider.Factory {
        return factory
    }

    @Provides
    @Named("shiftListFactory")
    fun shiftListFactory(factory: ShiftListViewModel.ShiftListViewModelFactory): ViewModelProvider.Factory {
        return factory
    }

    @Provides
    @Named("rotaPlusEditorFactory")
    fun rotaPlusEditorFactory(factory: ShiftParticipantViewModel.ShiftParticipantViewModelFactory): ViewModelProvider.Factory {
        return factory
    }

    // RequestFormFragment asks the shared map factory for each of its four view models.
    @Provides
    @IntoMap
    @ViewModelKey(RequestViewModel::class)
    fun requestViewModel(factory: RequestViewModelImpl.Factory): ViewModel =
        factory.create(RequestViewModel::class.java)

    /**
     * Keyed by the interface ExtendedRequestViewModel while built by EditRequestViewModelImpl's
     * factory, matching the pair in ViewModelBindings. A screen asking the map factory for
     * ExtendedRequestViewModel gets this entry by exact key.
     */
    @Provides
    @IntoMap
    @ViewModelKey(ExtendedRequestViewModel::class)
    fun editRequestViewModel(factory: EditRequestViewModelImpl.ViewModelFactory): ViewModel =
        factory.create(ExtendedRequestViewModel::class.java)

    /**
     * Keyed by AbsenceRequestViewModel but built by OvertimeRequestViewModelImpl's factory; the
     * key, not the implementation, is the class callers pass to the map factory.
     */
    @Provides
    @IntoMap
    @ViewModelKey(AbsenceRequestViewModel::class)
    fun overtimeRequestViewModel(factory: OvertimeRequestViewModelImpl.ViewModelFactory): ViewModel =
        factory.create(AbsenceRequestViewModel::class.java)

    /**
     * Keyed ChangeRequestViewModel, built by ReadOnlyViewModelImpl's factory. Because the entry is
     * unscoped, each map lookup that reaches this provider calls factory.create again.
     */
    @Provides
    @IntoMap
    @ViewModelKey(ChangeRequestViewModel::class)
    fun readOnlyViewModel(factory: ReadOnlyViewModelImpl.ViewModelFactory): ViewModel =
        factory.create(ChangeRequestViewModel::class.java)

    // The rota screens ask the same map factory, each view model built by its own factory.
    @Provides
    @IntoMap
    @ViewModelKey(ShiftListViewModel::class)
    fun shiftListViewModel(factory: ShiftListViewModel.ShiftListViewModelFactory): ViewModel =
        factory.create(ShiftListViewModel::class.java)

    @Provides
    @IntoMap
    @ViewModelKey(RotaListViewModel::class)
    fun rotaListViewModel(factory: RotaListViewModel.ViewModelFactory): ViewModel =
        factory.create(RotaListViewModel::class.java)

    @Provides
    @IntoMap
    @ViewModelKey(RotaDetailViewModel::class)
    fun rotaDetailViewModel(factory: RotaDetailViewModel.RotaDetailViewModelFactory): ViewModel =
        factory.create(RotaDetailViewModel::class.java)

    @Provides
    @IntoMap
    @ViewModelKey(EmployeeShiftsViewModel::class)
    fun employeeShiftsViewModel(factory: EmployeeShiftsViewModel.ViewModelFactory): ViewModel =
        factory.create(EmployeeShiftsViewModel::class.java)

    @Provides
    @IntoMap
    @ViewModelKey(SelectedShiftViewModel::class)
    fun selectedShiftViewModel(factory: SelectedShiftViewModel.SelectedShiftViewModelFactory): ViewModel =
        factory.create(SelectedShiftViewModel::class.java)

    @Provides
    @IntoMap
    @ViewModelKey(ShiftParticipantViewModel::class)
    fun shiftParticipantViewModel(factory: ShiftParticipantViewModel.ShiftParticipantViewModelFactory): ViewModel =
        factory.create(ShiftParticipantViewModel::class.java)

    // Approvers record every absence type, each through its own step.
    @Provides
    @Named("leaveRequestFlow")
    fun leaveRequestFlow(
        holiday: HolidayPeriodFormMapper,
        lateness: PlannedAbsenceSubmitter,
        sickness: SicknessSubmitter,
        other: AbsenceFormFlow,
        toil: SicknessFormMapper,
        overtime: RewardAbsenceSubmitter,
        formConfig: ConfigureRequestFormUseCase,
        toilRepository: ToilRepository,
        dateRanges: AbsenceDateRangeProvider,
        workingPatterns: WorkingTimePatternUseCase,
    ): AbsenceSubmitter = AbsenceSubmitterImpl(
        holiday, lateness, sickness, other, toil, overtime, formConfig, toilRepository, dateRanges, workingPatterns
    )

    // Everyone else requests a holiday, TOIL, overtime or another absence.
    @Provides
    @Named("defaultRequestFlow")
    fun defaultRequestFlow(
        holiday: DetailedAbsenceSubmissionPipeline,
        other: AbsenceSubmissionPipeline,
        toil: DayOffAbsenceSubmissionPipeline,
        overtime: SimpleAbsenceSubmissionPipeline,
        formConfig: ConfigureRequestFormUseCase,
        toilRepository: ToilRepository,
        dateRanges: AbsenceDateRangeProvider,
        workingPatterns: WorkingTimePatternUseCase,
    ): AbsenceSubmitter = AbsenceSubmitFlow(
        holiday, other, toil, overtime, formConfig, toilRepository, dateRanges, workingPatterns
    )
}
