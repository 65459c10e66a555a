/*
 * Declares a subcomponent whose Builder takes an EmployeeHubActivity and returns an injector for
 * its members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.employeeHub.ui.EmployeeHubActivity;

@dagger.Subcomponent
public interface EmployeeHubActivitySubcomponent extends AndroidInjector<EmployeeHubActivity> {

    @dagger.Subcomponent.Factory

    public interface Builder extends AndroidInjector.Factory<EmployeeHubActivity> {
    }
}
