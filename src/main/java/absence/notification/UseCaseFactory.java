package absence.notification;

import absence.repository.ConflictRepository;

import common.analytics.AnalyticsTracker;

import common.rx.SchedulerProvider;

import d5.e_2;

import d9.a_2;

import features.absence.planned.data.PlannedAbsenceRepository;

import profile.ProfileRepository;

public final class UseCaseFactory implements e_2<AbsenceActionsImpl> {

    private final a_2<PlannedAbsenceRepository> repositoryProvider;

    /**
     * Supplies the ProfileRepository, passed as the second constructor argument.
     */
    private final a_2<ProfileRepository> sessionProvider;

    /**
     * Supplies the ConflictRepository, passed as the third constructor argument.
     */
    private final a_2<ConflictRepository> preferencesProvider;

    private final a_2<AnalyticsTracker> analyticsProvider;

    private final a_2<SchedulerProvider> schedulerProvider;

    public UseCaseFactory(a_2<PlannedAbsenceRepository> repositoryProvider,
                          a_2<ProfileRepository> sessionProvider,
                          a_2<ConflictRepository> preferencesProvider,
                          a_2<AnalyticsTracker> analyticsProvider,
                          a_2<SchedulerProvider> schedulerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticsProvider = analyticsProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static UseCaseFactory create(a_2<PlannedAbsenceRepository> repositoryProvider,
                                        a_2<ProfileRepository> sessionProvider,
                                        a_2<ConflictRepository> preferencesProvider,
                                        a_2<AnalyticsTracker> analyticsProvider,
                                        a_2<SchedulerProvider> schedulerProvider) {
        return new UseCaseFactory(repositoryProvider, sessionProvider, preferencesProvider, analyticsProvider, schedulerProvider);
    }

    /**
     * Argument order follows the AbsenceActionsImpl constructor: planned absences, profile,
     * conflicts, analytics, schedulers. The three repositories have distinct types, so a swap
     * fails to compile.
     */
    public static AbsenceActionsImpl newInstance(PlannedAbsenceRepository repository, ProfileRepository repository2, ConflictRepository repository3, AnalyticsTracker analyticsTracker, SchedulerProvider schedulerProvider) {
        return new AbsenceActionsImpl(repository, repository2, repository3, analyticsTracker, schedulerProvider);
    }

    @Override
    public AbsenceActionsImpl get() {
        // All five providers are read in constructor order on every call; nothing is cached, so
        // each call yields a new AbsenceActionsImpl.
        return newInstance(repositoryProvider.get(), sessionProvider.get(), preferencesProvider.get(), analyticsProvider.get(), schedulerProvider.get());
    }
}
