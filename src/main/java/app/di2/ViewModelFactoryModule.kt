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

/**
 * Each provider only exposes a concrete factory as the generic ViewModelProvider.Factory type.
 */
@Module
internal class ViewModelFactoryModule {
    /**
     * All providers share the same bare Named qualifier and the same return type, so the key for
     * each binding comes from that qualifier, not the method name.
     */
    @Provides
    @Named
    fun brightLabsFactory(factory: BrightLabsViewModel.BrightLabsViewModelFactory): ViewModelProvider.Factory {
        return factory
    }

    @Provides
    @Named
    fun dashboardFactory(factory: DashboardViewModel.Factory): ViewModelProvider.Factory {
        return factory
    }

    // Dashboard2021Activity asks the shared map factory for its view model.
    @Provides
    @IntoMap
    @ViewModelKey(DashboardViewModel::class)
    fun dashboardViewModel(factory: DashboardViewModel.Factory): ViewModel =
        factory.create(DashboardViewModel::class.java)

    @Provides
    @Named
    fun employeeShiftsFactory(factory: EmployeeShiftsViewModel.ViewModelFactory): ViewModelProvider.Factory {
        return factory
    }

    @Provides
    @Named
    fun requestFactory(factory: RequestViewModelImpl.Factory): ViewModelProvider.Factory {
        return factory
    }

    @Provides
    @Named
    fun editRequestFactory(factory: EditRequestViewModelImpl.ViewModelFactory): ViewModelProvider.Factory {
        return factory
    }

    @Provides
    @Named
    fun overtimeRequestFactory(factory: OvertimeRequestViewModelImpl.ViewModelFactory): ViewModelProvider.Factory {
        return factory
    }

    @Provides
    @Named
    fun readOnlyFactory(factory: ReadOnlyViewModelImpl.ViewModelFactory): ViewModelProvider.Factory {
        return factory
    }

    @Provides
    @Named
    fun rotaPlusFormFactory(factory: RotaDetailViewModel.RotaDetailViewModelFactory): ViewModelProvider.Factory {
        return factory
    }


    @Provides
    @Named
    fun rotaListFactory(factory: RotaListViewModel.ViewModelFactory): ViewModelProvider.Factory {
        return factory
    }

    @Provides
    @Named
    fun selectedShiftFactory(factory: SelectedShiftViewModel.SelectedShiftViewModelFactory): ViewModelProvider.Factory {
        return factory
    }

    @Provides
    @Named
    fun shiftListFactory(factory: ShiftListViewModel.ShiftListViewModelFactory): ViewModelProvider.Factory {
        return factory
    }

    @Provides
    @Named
    fun rotaPlusEditorFactory(factory: ShiftParticipantViewModel.ShiftParticipantViewModelFactory): ViewModelProvider.Factory {
        return factory
    }


}
