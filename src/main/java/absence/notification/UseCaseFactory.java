/*
 * Builds AbsenceActionsImpl objects for Dagger from five injected providers: a planned-absence
 * repository, a profile repository, a conflict repository, an analytics tracker and a scheduler
 * provider. The providers are stored at construction. Each get() call asks every provider for a
 * value and passes the five results, in that fixed order, to newInstance, which calls the
 * constructor.
 */
package absence.notification;

import absence.repository.ConflictRepository;

import common.analytics.AnalyticsTracker;

import common.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import features.absence.planned.data.PlannedAbsenceRepository;

import profile.ProfileRepository;

public final class UseCaseFactory implements Factory<AbsenceActionsImpl> {

    private final Provider<PlannedAbsenceRepository> repositoryProvider;

    private final Provider<ProfileRepository> sessionProvider;

    private final Provider<ConflictRepository> preferencesProvider;

    private final Provider<AnalyticsTracker> analyticsProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    /**
     * Only stores the providers; no value is requested from them until get() runs.
     */
    public UseCaseFactory(Provider<PlannedAbsenceRepository> repositoryProvider,
                          Provider<ProfileRepository> sessionProvider,
                          Provider<ConflictRepository> preferencesProvider,
                          Provider<AnalyticsTracker> analyticsProvider,
                          Provider<SchedulerProvider> schedulerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticsProvider = analyticsProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static UseCaseFactory create(Provider<PlannedAbsenceRepository> repositoryProvider,
                                        Provider<ProfileRepository> sessionProvider,
                                        Provider<ConflictRepository> preferencesProvider,
                                        Provider<AnalyticsTracker> analyticsProvider,
                                        Provider<SchedulerProvider> schedulerProvider) {
        return new UseCaseFactory(repositoryProvider, sessionProvider, preferencesProvider, analyticsProvider, schedulerProvider);
    }

    /**
     * Lets code that already has the five dependencies build the object without providers; the
     * arguments go to the AbsenceActionsImpl constructor unchanged and in the same order.
     */
    public static AbsenceActionsImpl newInstance(PlannedAbsenceRepository repository, ProfileRepository repository2, ConflictRepository repository3, AnalyticsTracker analyticsTracker, SchedulerProvider schedulerProvider) {
        return new AbsenceActionsImpl(repository, repository2, repository3, analyticsTracker, schedulerProvider);
    }

    @Override
    public AbsenceActionsImpl get() {
        // Calls get() on each provider anew for every request, so whether the dependencies are
        // shared or fresh depends on those providers, while each call always returns a new
        // AbsenceActionsImpl.
        return newInstance(repositoryProvider.get(), sessionProvider.get(), preferencesProvider.get(), analyticsProvider.get(), schedulerProvider.get());
    }
}
