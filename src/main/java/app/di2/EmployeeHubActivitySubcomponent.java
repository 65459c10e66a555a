package app.di2;

import dagger.android.AndroidInjector;
import features.employeeHub.ui.EmployeeHubActivity;

/**
 * Injector for EmployeeHubActivity; the Builder supplies its factory.
 */
public interface EmployeeHubActivitySubcomponent extends AndroidInjector<EmployeeHubActivity> {

    public interface Builder extends AndroidInjector.Factory<EmployeeHubActivity> {
    }
}
