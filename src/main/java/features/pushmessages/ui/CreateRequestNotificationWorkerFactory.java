/*
 * Implements Dagger's Factory for
 * ApproveAbsence.CreateRequestNotificationWorker.CreateRequestNotificationWorkerFactory, holding
 * one provider for AbsenceActions and one for FeatureFlags. Nothing is resolved when the factory
 * is built. get pulls one value from each provider and hands both to newInstance, which constructs
 * a new worker factory on every call.
 */
package features.pushmessages.ui;

import dagger.internal.Factory;
import javax.inject.Provider;

import absence.notification.AbsenceActions;

import app.featureflags2.FeatureFlags;

public final class CreateRequestNotificationWorkerFactory
        implements Factory<
                ApproveAbsence.CreateRequestNotificationWorker.CreateRequestNotificationWorkerFactory> {
    private final Provider<AbsenceActions> repositoryProvider;
    /**
     * Supplies FeatureFlags, which become the second constructor argument of the worker factory.
     */
    private final Provider<FeatureFlags> notificationProvider;

    public CreateRequestNotificationWorkerFactory(
            Provider<AbsenceActions> repositoryProvider,
            Provider<FeatureFlags> notificationProvider) {
        this.repositoryProvider = repositoryProvider;
        this.notificationProvider = notificationProvider;
    }

    /**
     * Static entry point that only wraps the two providers; neither is queried until get.
     */
    public static CreateRequestNotificationWorkerFactory create(
            Provider<AbsenceActions> repositoryProvider,
            Provider<FeatureFlags> notificationProvider
    ) {
        return new CreateRequestNotificationWorkerFactory(repositoryProvider, notificationProvider);
    }

    public static ApproveAbsence.CreateRequestNotificationWorker.CreateRequestNotificationWorkerFactory newInstance(
            AbsenceActions repository,
            FeatureFlags notification
    ) {
        return new ApproveAbsence.CreateRequestNotificationWorker.CreateRequestNotificationWorkerFactory(repository, notification);
    }

    @Override
    public ApproveAbsence.CreateRequestNotificationWorker.CreateRequestNotificationWorkerFactory get() {
        // AbsenceActions goes first and FeatureFlags second, matching the nested factory's
        // constructor; both providers are queried on each call.
        return newInstance(repositoryProvider.get(), notificationProvider.get());
    }
}
