/*
 * Declares a subcomponent whose Builder takes a PrototypePlannerFragment and returns an
 * AndroidInjector that fills its injected members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.calendar.prototype.PrototypePlannerFragment;

@dagger.Subcomponent
public interface PrototypePlannerFragmentSubcomponent extends AndroidInjector<PrototypePlannerFragment> {

    @dagger.Subcomponent.Factory

    public interface Builder extends AndroidInjector.Factory<PrototypePlannerFragment> {
    }
}
