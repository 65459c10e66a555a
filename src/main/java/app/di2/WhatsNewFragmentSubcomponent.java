package app.di2;

import dagger.android.AndroidInjector;
import features.whatsnew.ui.WhatsNewFragment;

/*
 * Injection binding for: {@link WhatsNewFragment}
 */
public interface WhatsNewFragmentSubcomponent extends AndroidInjector<WhatsNewFragment> {
    /**
     * Factory that Dagger uses to build the injector for WhatsNewFragment.
     */
    interface WhatsNewFragmentSubcomponentFactory extends AndroidInjector.Factory<WhatsNewFragment> {}
}
