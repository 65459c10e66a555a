package app.di2;

import dagger.android.AndroidInjector;
import features.renvenix.ui.RenveNixActivity;

/**
 * Injector for RenveNixActivity; the Builder supplies its factory.
 */
@dagger.Subcomponent
public interface RenveNixActivitySubcomponent extends AndroidInjector<RenveNixActivity> {

    @dagger.Subcomponent.Factory

    public interface Builder extends AndroidInjector.Factory<RenveNixActivity> {
    }
}
