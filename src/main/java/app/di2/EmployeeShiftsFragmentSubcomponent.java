/*
 * Declares a subcomponent whose Builder takes an EmployeeShiftsFragment and returns an
 * AndroidInjector that fills its injected members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.rotas.rotaplus.EmployeeShiftsFragment;

@dagger.Subcomponent
public interface EmployeeShiftsFragmentSubcomponent extends AndroidInjector<EmployeeShiftsFragment> {

    @dagger.Subcomponent.Factory

    public interface Builder extends AndroidInjector.Factory<EmployeeShiftsFragment> {
    }
}
