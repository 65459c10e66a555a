package app.di2;

import dagger.android.AndroidInjector;
import features.shifts.ui.RotaDayFragment;

/**
 * Injector for RotaDayFragment; the Builder supplies its factory.
 */
public interface RotaDayFragmentSubcomponent extends AndroidInjector<RotaDayFragment> {

    public interface Builder extends AndroidInjector.Factory<RotaDayFragment> {
    }
}
