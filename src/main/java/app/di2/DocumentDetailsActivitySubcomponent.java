/*
 * Declares a subcomponent whose Builder takes a DocumentDetailsActivity and returns an
 * AndroidInjector that fills its injected members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.renvenix.ui.DocumentDetailsActivity;

@dagger.Subcomponent
public interface DocumentDetailsActivitySubcomponent extends AndroidInjector<DocumentDetailsActivity> {

    @dagger.Subcomponent.Factory

    public interface Builder extends AndroidInjector.Factory<DocumentDetailsActivity> {
    }
}
