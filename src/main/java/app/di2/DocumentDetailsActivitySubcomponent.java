package app.di2;

import dagger.android.AndroidInjector;
import features.renvenix.ui.DocumentDetailsActivity;

/**
 * Injector for DocumentDetailsActivity; the Builder supplies its factory.
 */
public interface DocumentDetailsActivitySubcomponent extends AndroidInjector<DocumentDetailsActivity> {

    public interface Builder extends AndroidInjector.Factory<DocumentDetailsActivity> {
    }
}
