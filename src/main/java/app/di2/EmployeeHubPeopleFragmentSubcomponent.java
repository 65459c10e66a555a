package app.di2;

import dagger.android.AndroidInjector;
import legacy.cyrevel.employeeHub.fragments.ui.EmployeeHubFragmentPeople;

/**
 * Injector for EmployeeHubFragmentPeople; the Builder supplies its factory.
 */
public interface EmployeeHubPeopleFragmentSubcomponent extends AndroidInjector<EmployeeHubFragmentPeople> {

    public interface Builder extends AndroidInjector.Factory<EmployeeHubFragmentPeople> {
    }
}
