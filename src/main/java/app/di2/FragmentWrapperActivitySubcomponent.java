/*
 * Declares a subcomponent whose Builder takes a FragmentWrapperActivity and returns an
 * AndroidInjector that fills its injected members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.rotas.rotaplus.FragmentWrapperActivity;

@dagger.Subcomponent
public interface FragmentWrapperActivitySubcomponent extends AndroidInjector<FragmentWrapperActivity> {

    @dagger.Subcomponent.Factory

    public interface Builder extends AndroidInjector.Factory<FragmentWrapperActivity> {
    }
}
