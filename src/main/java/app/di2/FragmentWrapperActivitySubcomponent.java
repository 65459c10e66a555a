package app.di2;

import dagger.android.AndroidInjector;
import features.rotas.rotaplus.FragmentWrapperActivity;

/**
 * Injector for FragmentWrapperActivity; the Builder supplies its factory.
 */
public interface FragmentWrapperActivitySubcomponent extends AndroidInjector<FragmentWrapperActivity> {

    public interface Builder extends AndroidInjector.Factory<FragmentWrapperActivity> {
    }
}
