package app.di2;

import dagger.android.AndroidInjector;
import features.absence.journey.form.RequestFormFragment;

/**
 * Injector for RequestFormFragment; the Builder supplies its factory.
 */
public interface RequestFormFragmentSubcomponent extends AndroidInjector<RequestFormFragment> {

    public interface Builder extends AndroidInjector.Factory<RequestFormFragment> {
    }
}
