package app.di2;

import dagger.android.AndroidInjector;
import features.calendar.prototype.PrototypePlannerFragment;

/**
 * Injector for PrototypePlannerFragment; the Builder supplies its factory.
 */
public interface PrototypePlannerFragmentSubcomponent extends AndroidInjector<PrototypePlannerFragment> {

    public interface Builder extends AndroidInjector.Factory<PrototypePlannerFragment> {
    }
}
