/*
 * Declares the Dagger subcomponent whose factory creates an injector that fills the injected
 * members of an EmployeeHubInsideTeamActivity.
 */
package app.di2;

import dagger.android.AndroidInjector;
import legacy.cyrevel.employeeHub.EmployeeHubInsideTeamActivity;

@dagger.Subcomponent
public interface EmployeeHubInsideTeamActivitySubcomponent
  extends AndroidInjector<EmployeeHubInsideTeamActivity> {
  @dagger.Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<EmployeeHubInsideTeamActivity> {
  }
}
