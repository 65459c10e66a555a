package app.di2;

import dagger.android.AndroidInjector;
import features.absence.requests.ui.PendingRequestsActivity;

/*
 * Injection binding for: {@link PendingRequestsActivity}
 */
public interface PendingRequestsActivitySubcomponent extends AndroidInjector<PendingRequestsActivity> {
    /**
     * Factory that Dagger uses to build the injector for PendingRequestsActivity instances.
     */
    interface PendingRequestsActivitySubcomponentFactory extends AndroidInjector.Factory<PendingRequestsActivity> {}
}
