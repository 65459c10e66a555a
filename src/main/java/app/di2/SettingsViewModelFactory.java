/*
 * Supplies a ViewModel by resolving an EmployeeRepository, ToilRepository, PermissionChecks and
 * ProfileStore from four providers and passing them to
 * ViewModelCreators.createOvertimeSummaryViewModel through the static provideViewModel.
 */
package app.di2;

import androidx.lifecycle.ViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import common.settings.ProfileStore;
import app.toil.repository.ToilRepository;
import features.employees.data2.EmployeeRepository;
import app.overtime.PermissionChecks;
import javax.inject.Provider;

public final class SettingsViewModelFactory implements Factory<ViewModel> {
    private final ViewModelCreators module;

    private final Provider<EmployeeRepository> firstProvider;

    private final Provider<ToilRepository> secondProvider;

    private final Provider<PermissionChecks> thirdProvider;

    private final Provider<ProfileStore> fourthProvider;

    public SettingsViewModelFactory(ViewModelCreators module,
            Provider<EmployeeRepository> firstProvider, Provider<ToilRepository> secondProvider,
            Provider<PermissionChecks> thirdProvider, Provider<ProfileStore> fourthProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public ViewModel get() {
        // Java evaluates the arguments left to right, so the four providers are queried in field
        // order, once each per call, and each get asks the module for another ViewModel.
        return provideViewModel(module, firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
    }

    /**
     * Static shorthand for the constructor; the four providers must be given in the same order,
     * since each position has its own type.
     */
    public static SettingsViewModelFactory create(ViewModelCreators module,
            Provider<EmployeeRepository> firstProvider, Provider<ToilRepository> secondProvider,
            Provider<PermissionChecks> thirdProvider, Provider<ProfileStore> fourthProvider) {
        return new SettingsViewModelFactory(module, firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    public static ViewModel provideViewModel(ViewModelCreators module,
            EmployeeRepository firstProvider, ToilRepository durationProvider, PermissionChecks permissionChecks, ProfileStore profileStore) {
        // checkNotNull turns a null ViewModel from createOvertimeSummaryViewModel into a
        // NullPointerException.
        return Preconditions.checkNotNull(module.createOvertimeSummaryViewModel(
            firstProvider, durationProvider, permissionChecks, profileStore));
    }
}
