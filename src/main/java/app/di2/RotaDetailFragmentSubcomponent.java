package app.di2;

import dagger.android.AndroidInjector;
import features.rotas.rotaplus.RotaDetailFragment;

/**
 * Injector for RotaDetailFragment; the Builder supplies its factory.
 */
public interface RotaDetailFragmentSubcomponent extends AndroidInjector<RotaDetailFragment> {

    public interface Builder extends AndroidInjector.Factory<RotaDetailFragment> {
    }
}
