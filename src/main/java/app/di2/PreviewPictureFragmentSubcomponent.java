/*
 * Declares the Dagger subcomponent that injects a PreviewPictureFragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.renvenix.ui.PreviewPictureFragment;

/*
 * Injection binding for: {@link PreviewPictureFragment}
 */
@dagger.Subcomponent
public interface PreviewPictureFragmentSubcomponent extends AndroidInjector<PreviewPictureFragment> {
    /**
     * Dagger calls create with the fragment instance to obtain its injector.
     */
    @dagger.Subcomponent.Factory
    interface PreviewPictureFragmentSubcomponentFactory extends AndroidInjector.Factory<PreviewPictureFragment> {}
}
