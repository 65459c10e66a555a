/*
 * Declares a subcomponent whose Builder takes an EmployeeHubFragmentPeople and returns an
 * AndroidInjector that fills its injected members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import legacy.cyrevel.employeeHub.fragments.ui.EmployeeHubFragmentPeople;

@dagger.Subcomponent
public interface EmployeeHubPeopleFragmentSubcomponent extends AndroidInjector<EmployeeHubFragmentPeople> {

    @dagger.Subcomponent.Factory

    public interface Builder extends AndroidInjector.Factory<EmployeeHubFragmentPeople> {
    }
}
