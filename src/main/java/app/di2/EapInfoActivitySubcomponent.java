package app.di2;

import dagger.android.AndroidInjector;
import features.eap.ui.EapInfoActivity;

/**
 * Injector for EapInfoActivity; the Builder supplies its factory.
 */
public interface EapInfoActivitySubcomponent extends AndroidInjector<EapInfoActivity> {

    public interface Builder extends AndroidInjector.Factory<EapInfoActivity> {
    }
}
