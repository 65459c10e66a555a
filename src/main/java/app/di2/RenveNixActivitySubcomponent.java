package app.di2;

import dagger.android.AndroidInjector;
import features.renvenix.ui.RenveNixActivity;

/**
 * Injector for RenveNixActivity; the Builder supplies its factory.
 */
public interface RenveNixActivitySubcomponent extends AndroidInjector<RenveNixActivity> {

    public interface Builder extends AndroidInjector.Factory<RenveNixActivity> {
    }
}
