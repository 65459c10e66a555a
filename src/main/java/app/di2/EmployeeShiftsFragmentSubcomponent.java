package app.di2;

import dagger.android.AndroidInjector;
import features.rotas.rotaplus.EmployeeShiftsFragment;

/**
 * Injector for EmployeeShiftsFragment; the Builder supplies its factory.
 */
public interface EmployeeShiftsFragmentSubcomponent extends AndroidInjector<EmployeeShiftsFragment> {

    public interface Builder extends AndroidInjector.Factory<EmployeeShiftsFragment> {
    }
}
