/*
 * Declares a subcomponent whose Builder takes an EapInfoActivity and returns an injector for its
 * members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.eap.ui.EapInfoActivity;

@dagger.Subcomponent
public interface EapInfoActivitySubcomponent extends AndroidInjector<EapInfoActivity> {

    @dagger.Subcomponent.Factory

    public interface Builder extends AndroidInjector.Factory<EapInfoActivity> {
    }
}
