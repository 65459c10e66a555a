/*
 * Declares the Dagger subcomponent that injects a PendingShiftListFragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.rotas.rotaplus.PendingShiftListFragment;

/*
 * Injection binding for: {@link PendingShiftListFragment}
 */
@dagger.Subcomponent
public interface PendingShiftListFragmentSubcomponent extends AndroidInjector<PendingShiftListFragment> {
    /**
     * Dagger calls create with the fragment instance to obtain its injector.
     */
    @dagger.Subcomponent.Factory
    interface PendingShiftListFragmentSubcomponentFactory extends AndroidInjector.Factory<PendingShiftListFragment> {}
}
