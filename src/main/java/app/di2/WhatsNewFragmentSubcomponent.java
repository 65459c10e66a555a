/*
 * Declares the Dagger subcomponent that injects a WhatsNewFragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.whatsnew.ui.WhatsNewFragment;

/*
 * Injection binding for: {@link WhatsNewFragment}
 */
@dagger.Subcomponent
public interface WhatsNewFragmentSubcomponent extends AndroidInjector<WhatsNewFragment> {
    /**
     * Dagger calls create with the fragment to obtain its injector.
     */
    @dagger.Subcomponent.Factory
    interface WhatsNewFragmentSubcomponentFactory extends AndroidInjector.Factory<WhatsNewFragment> {}
}
