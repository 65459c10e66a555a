package app.di2;

import dagger.android.AndroidInjector;
import features.rotas.rotaplus.TabbedShiftSlotDetailFragment;

/*
 * Injection binding for: {@link TabbedShiftSlotDetailFragment}
 */
public interface TabbedShiftSlotDetailFragmentSubcomponent extends AndroidInjector<TabbedShiftSlotDetailFragment> {
    /**
     * Factory that Dagger uses to build the injector for TabbedShiftSlotDetailFragment instances.
     */
    interface TabbedShiftSlotDetailFragmentSubcomponentFactory extends AndroidInjector.Factory<TabbedShiftSlotDetailFragment> {}
}
