/*
 * Declares a subcomponent whose Builder takes a RequestFormActivity and returns an injector for
 * its members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.absence.journey.form.RequestFormActivity;

@dagger.Subcomponent
public interface RequestFormActivitySubcomponent extends AndroidInjector<RequestFormActivity> {

    @dagger.Subcomponent.Factory

    public interface Builder extends AndroidInjector.Factory<RequestFormActivity> {
    }
}
