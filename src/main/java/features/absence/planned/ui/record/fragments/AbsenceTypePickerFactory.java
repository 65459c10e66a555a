/*
 * Dagger factory that produces an AbsenceTypeProvider wrapped around an AbsenceTypesUseCase. The
 * static newInstance does the construction, so get and any direct caller build the object the same
 * way.
 */
package features.absence.planned.ui.record.fragments;

import javax.inject.Provider;
import dagger.internal.Factory;

import features.absence.planned.domain.usecases.AbsenceTypesUseCase;

public final class AbsenceTypePickerFactory implements Factory<AbsenceTypeProvider> {
    private final Provider<AbsenceTypesUseCase> usecaseProvider;

    public AbsenceTypePickerFactory(Provider<AbsenceTypesUseCase> usecaseProvider) {
        this.usecaseProvider = usecaseProvider;
    }

    public static AbsenceTypePickerFactory create(Provider<AbsenceTypesUseCase> usecaseProvider) {
        return new AbsenceTypePickerFactory(usecaseProvider);
    }

    public static AbsenceTypeProvider newInstance(AbsenceTypesUseCase absenceTypesUseCase) {
        return new AbsenceTypeProvider(absenceTypesUseCase);
    }

    @Override
    public AbsenceTypeProvider get() {
        // Each call asks the stored provider for a use case and builds a new AbsenceTypeProvider,
        // so nothing is cached in this factory.
        return newInstance(this.usecaseProvider.get());
    }
}
