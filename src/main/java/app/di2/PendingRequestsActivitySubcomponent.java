/*
 * Declares the Dagger subcomponent that injects a PendingRequestsActivity.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.absence.requests.ui.PendingRequestsActivity;

/*
 * Injection binding for: {@link PendingRequestsActivity}
 */
@dagger.Subcomponent
public interface PendingRequestsActivitySubcomponent extends AndroidInjector<PendingRequestsActivity> {
    /**
     * Dagger calls create with the activity instance to obtain its injector.
     */
    @dagger.Subcomponent.Factory
    interface PendingRequestsActivitySubcomponentFactory extends AndroidInjector.Factory<PendingRequestsActivity> {}
}
