package app.di2;

import dagger.android.AndroidInjector;
import features.absence.common.ui.record.fragments.WhoForFragment;

/**
 * Injector for WhoForFragment; the Builder supplies its factory.
 */
public interface WhoForFragmentSubcomponent2 extends AndroidInjector<WhoForFragment> {

    public interface Builder extends AndroidInjector.Factory<WhoForFragment> {
    }
}
