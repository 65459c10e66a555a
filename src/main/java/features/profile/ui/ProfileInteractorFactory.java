/*
 * Dagger factory that builds a ProfileInteractorImpl from nine providers. The providers are stored
 * at construction, then resolved together on each get and passed to newInstance, which calls the
 * implementation's constructor. create and the constructor are equivalent entry points. No
 * interactor is kept between calls, so every get produces a new instance.
 */
package features.profile.ui;

import javax.inject.Provider;
import dagger.internal.Factory;

import app.staff.StatusRepository;

import common.rx.SchedulerProvider;
import common.settings.AppPreferences;

import features.employees.data2.EmployeeStatusRepositoryImpl;
import features.employees.data2.EmployeeStatusWriter;

import notifications.repository.NotificationDismissal;

import profile.CompanyLocationSource;
import profile.FileUploader;
import profile.ProfileRepository;

public final class ProfileInteractorFactory implements Factory<ProfileInteractorImpl> {
    /**
     * The provider field names do not follow the types they hold. The constructor pairs them by
     * position: repositoryProvider holds FileUploader, sessionProvider ProfileRepository,
     * clientProvider CompanyLocationSource, settingsProvider AppPreferences, tokenProvider
     * NotificationDismissal, avatarProvider StatusRepository, preferenceProvider
     * EmployeeStatusWriter and analyticsProvider EmployeeStatusRepositoryImpl.
     */
    private final Provider<FileUploader> repositoryProvider;
    private final Provider<ProfileRepository> sessionProvider;
    private final Provider<CompanyLocationSource> clientProvider;
    private final Provider<AppPreferences> settingsProvider;
    private final Provider<NotificationDismissal> tokenProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<StatusRepository> avatarProvider;
    private final Provider<EmployeeStatusWriter> preferenceProvider;
    private final Provider<EmployeeStatusRepositoryImpl> analyticsProvider;

    public ProfileInteractorFactory(Provider<FileUploader> repositoryProvider, Provider<ProfileRepository> sessionProvider, Provider<CompanyLocationSource> clientProvider,
                                    Provider<AppPreferences> settingsProvider, Provider<NotificationDismissal> tokenProvider, Provider<SchedulerProvider> schedulerProvider,
                                    Provider<StatusRepository> avatarProvider, Provider<EmployeeStatusWriter> preferenceProvider,
                                    Provider<EmployeeStatusRepositoryImpl> analyticsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
        this.clientProvider = clientProvider;
        this.settingsProvider = settingsProvider;
        this.tokenProvider = tokenProvider;
        this.schedulerProvider = schedulerProvider;
        this.avatarProvider = avatarProvider;
        this.preferenceProvider = preferenceProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Static entry point that only forwards to the constructor, keeping the same nine-provider
     * order.
     */
    public static ProfileInteractorFactory create(Provider<FileUploader> repositoryProvider, Provider<ProfileRepository> sessionProvider, Provider<CompanyLocationSource> clientProvider,
                                             Provider<AppPreferences> settingsProvider, Provider<NotificationDismissal> tokenProvider, Provider<SchedulerProvider> schedulerProvider,
                                             Provider<StatusRepository> avatarProvider, Provider<EmployeeStatusWriter> preferenceProvider,
                                             Provider<EmployeeStatusRepositoryImpl> analyticsProvider) {
        return new ProfileInteractorFactory(repositoryProvider, sessionProvider, clientProvider, settingsProvider, tokenProvider, schedulerProvider, avatarProvider, preferenceProvider,
                analyticsProvider);
    }

    /**
     * Builds the interactor directly from already-resolved dependencies. get relies on it, so any
     * change to ProfileInteractorImpl's constructor has to be reflected here.
     */
    public static ProfileInteractorImpl newInstance(FileUploader fileUploader, ProfileRepository profileRepository, CompanyLocationSource companyLocationSource, AppPreferences appPreferences,
                                          NotificationDismissal notificationDismissal, SchedulerProvider schedulerProvider, StatusRepository statusRepository,
                                          EmployeeStatusWriter statusWriter, EmployeeStatusRepositoryImpl analyticsWriter) {
        // Arguments are forwarded positionally. The last two are an EmployeeStatusWriter and an
        // EmployeeStatusRepositoryImpl, which get sources from preferenceProvider and
        // analyticsProvider.
        return new ProfileInteractorImpl(fileUploader, profileRepository, companyLocationSource, appPreferences, notificationDismissal,
                schedulerProvider, statusRepository, statusWriter, analyticsWriter);
    }

    @Override
    public ProfileInteractorImpl get() {
        // Each provider's get is called once per invocation, left to right. The values go to
        // newInstance in the same order as the fields, which matches the constructor parameter
        // order.
        return newInstance(this.repositoryProvider.get(), this.sessionProvider.get(), this.clientProvider.get(), this.settingsProvider.get(), this.tokenProvider.get(), this.schedulerProvider.get(), this.avatarProvider.get(),
                this.preferenceProvider.get(), this.analyticsProvider.get());
    }
}
