/*
 * Declares the Dagger subcomponent that injects a BaseRotaDetailFragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.rotas.rotaplus.BaseRotaDetailFragment;

/*
 * Injection binding for: {@link BaseRotaDetailFragment}
 */
@dagger.Subcomponent
public interface BaseRotaDetailFragmentSubcomponent extends AndroidInjector<BaseRotaDetailFragment> {
    /**
     * Dagger calls create with the fragment instance to obtain its injector.
     */
    @dagger.Subcomponent.Factory
    interface BaseRotaDetailFragmentSubcomponentFactory extends AndroidInjector.Factory<BaseRotaDetailFragment> {}
}
