package app.di2;

import dagger.android.AndroidInjector;
import features.dashboard.ui.DashboardActivity;

/**
 * Injector for DashboardActivity; the Builder supplies its factory.
 */
public interface DashboardActivitySubcomponent extends AndroidInjector<DashboardActivity> {

    public interface Builder extends AndroidInjector.Factory<DashboardActivity> {
    }
}
