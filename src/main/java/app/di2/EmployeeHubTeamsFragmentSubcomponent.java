package app.di2;

import dagger.android.AndroidInjector;
import legacy.cyrevel.employeeHub.fragments.ui.EmployeeHubFragmentTeams;

/**
 * Injector for EmployeeHubFragmentTeams; the Builder supplies its factory.
 */
public interface EmployeeHubTeamsFragmentSubcomponent extends AndroidInjector<EmployeeHubFragmentTeams> {

    public interface Builder extends AndroidInjector.Factory<EmployeeHubFragmentTeams> {
    }
}
