/*
 * Declares a subcomponent whose Builder takes an EmployeeHubFragmentTeams and returns an
 * AndroidInjector that fills its injected members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import legacy.cyrevel.employeeHub.fragments.ui.EmployeeHubFragmentTeams;

@dagger.Subcomponent
public interface EmployeeHubTeamsFragmentSubcomponent extends AndroidInjector<EmployeeHubFragmentTeams> {

    @dagger.Subcomponent.Factory

    public interface Builder extends AndroidInjector.Factory<EmployeeHubFragmentTeams> {
    }
}
