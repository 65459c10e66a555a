/*
 * Passes eight collaborators to a PersonalDetailsFragment in one injectDependencies call, in the
 * same order as the static inject method's parameters.
 */
package features.profile.ui.details;

import common.analytics.AnalyticsTracker;

import features.profile.ui.ProfileInteractor;

import app.profile.VaccinationApi;

import profile.EmployeeFieldUpdater;
import profile.LocalizedValueProvider;
import profile.PersonalDataSaver;
import profile.ProfileRepository;

public final class PersonalDetailsFragmentInjector {
    /**
     * Arguments go through unchanged and in order, so a change to the fragment's
     * injectDependencies signature must be made here too; VaccInfoFactory has no import because it
     * is resolved from this package.
     */
    public static void inject(PersonalDetailsFragment instance, ProfileRepository profileRepository, PersonalDataSaver personalDataSaver, ProfileInteractor profileInteractor, AnalyticsTracker analyticsTracker, VaccInfoFactory vaccInfoFactory, VaccinationApi vaccinationApi, LocalizedValueProvider localizedValueProvider, EmployeeFieldUpdater employeeFieldUpdater) {
        instance.injectDependencies(profileRepository, personalDataSaver, profileInteractor, analyticsTracker, vaccInfoFactory, vaccinationApi, localizedValueProvider, employeeFieldUpdater);
    }
}
