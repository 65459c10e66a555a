/*
 * Passes a push registration, a LocalIdProvider and feature flags to a
 * PushMessagingFirebaseService through its inject method, in that order.
 */
package features.pushmessages.ui;

import push.registration.PushRegistration;

import app.featureflags2.FeatureFlags;

public final class PushMessagingServiceInjector {
    public static void inject(PushMessagingFirebaseService instance, PushRegistration pushRegistration, LocalIdProvider localIdProvider, FeatureFlags featureFlags) {
        instance.inject(pushRegistration, localIdProvider, featureFlags);
    }
}
