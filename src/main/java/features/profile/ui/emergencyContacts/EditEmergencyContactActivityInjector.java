/*
 * Gives an EditEmergencyContactActivity an emergency contact updater, remover and saver, plus an
 * analytics tracker, in one injectDependencies call.
 */
package features.profile.ui.emergencyContacts;

import common.analytics.AnalyticsTracker;

import profile.EmergencyContactRemover;
import profile.EmergencyContactSaver;
import profile.EmergencyContactUpdater;

public final class EditEmergencyContactActivityInjector {
    /**
     * Argument order must match the activity's injectDependencies parameters: updater, remover,
     * saver, then tracker.
     */
    public static void inject(EditEmergencyContactActivity instance, EmergencyContactUpdater contactUpdater, EmergencyContactRemover contactRemover, EmergencyContactSaver contactSaver, AnalyticsTracker analyticsTracker) {
        instance.injectDependencies(contactUpdater, contactRemover, contactSaver, analyticsTracker);
    }
}
