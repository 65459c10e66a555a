package app.di2;

import dagger.android.AndroidInjector;
import features.absence.journey.form.RequestFormActivity;

/**
 * Injector for RequestFormActivity; the Builder supplies its factory.
 */
public interface RequestFormActivitySubcomponent extends AndroidInjector<RequestFormActivity> {

    public interface Builder extends AndroidInjector.Factory<RequestFormActivity> {
    }
}
