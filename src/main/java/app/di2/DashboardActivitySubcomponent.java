/*
 * Declares a subcomponent whose Builder takes a DashboardActivity and returns an injector for its
 * members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.dashboard.ui.DashboardActivity;

@dagger.Subcomponent
public interface DashboardActivitySubcomponent extends AndroidInjector<DashboardActivity> {

    @dagger.Subcomponent.Factory

    public interface Builder extends AndroidInjector.Factory<DashboardActivity> {
    }
}
