/*
 * Implements Dagger's Factory for the nested
 * ApproveAbsence.ApproveAbsenceWorker.ApproveAbsenceWorkerFactory, holding a Provider of
 * AbsenceActions that is resolved only when get is called. create only wraps the provider.
 * newInstance builds the worker factory from an AbsenceActions that is already resolved. get joins
 * the two, so each get call returns a new worker factory.
 */
package features.pushmessages.ui;

import dagger.internal.Factory;
import javax.inject.Provider;

import absence.notification.AbsenceActions;

public final class ApproveAbsenceWorkerFactory
        implements Factory<
                ApproveAbsence.ApproveAbsenceWorker.ApproveAbsenceWorkerFactory> {
    private final Provider<AbsenceActions> repositoryProvider;

    public ApproveAbsenceWorkerFactory(
            Provider<AbsenceActions> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ApproveAbsenceWorkerFactory create(
            Provider<AbsenceActions> repositoryProvider
    ) {
        return new ApproveAbsenceWorkerFactory(repositoryProvider);
    }

    public static ApproveAbsence.ApproveAbsenceWorker.ApproveAbsenceWorkerFactory newInstance(
            AbsenceActions repository
    ) {
        return new ApproveAbsence.ApproveAbsenceWorker.ApproveAbsenceWorkerFactory(repository);
    }

    @Override
    public ApproveAbsence.ApproveAbsenceWorker.ApproveAbsenceWorkerFactory get() {
        // The provider is queried on every call, not once at construction.
        return newInstance(repositoryProvider.get());
    }
}
