package app.di2;

import dagger.android.AndroidInjector;
import features.rotas.rotaplus.ShiftListFragment;

/**
 * Injector for ShiftListFragment; the Builder supplies its factory.
 */
public interface ShiftListFragmentSubcomponent extends AndroidInjector<ShiftListFragment> {

    public interface Builder extends AndroidInjector.Factory<ShiftListFragment> {
    }
}
