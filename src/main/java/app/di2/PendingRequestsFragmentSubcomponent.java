/*
 * Declares the Dagger subcomponent that injects a PendingRequestsFragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.absence.requests.ui.PendingRequestsFragment;

/*
 * Injection binding for: {@link PendingRequestsFragment}
 */
@dagger.Subcomponent
public interface PendingRequestsFragmentSubcomponent extends AndroidInjector<PendingRequestsFragment> {
    /**
     * Dagger calls create with the fragment instance to obtain its injector.
     */
    @dagger.Subcomponent.Factory
    interface PendingRequestsFragmentSubcomponentFactory extends AndroidInjector.Factory<PendingRequestsFragment> {}
}
