/*
 * Declares the Dagger subcomponent that injects a TabbedShiftSlotDetailFragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.rotas.rotaplus.TabbedShiftSlotDetailFragment;

/*
 * Injection binding for: {@link TabbedShiftSlotDetailFragment}
 */
@dagger.Subcomponent
public interface TabbedShiftSlotDetailFragmentSubcomponent extends AndroidInjector<TabbedShiftSlotDetailFragment> {
    /**
     * Dagger calls create with the fragment instance to obtain its injector.
     */
    @dagger.Subcomponent.Factory
    interface TabbedShiftSlotDetailFragmentSubcomponentFactory extends AndroidInjector.Factory<TabbedShiftSlotDetailFragment> {}
}
