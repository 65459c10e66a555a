package app.di2;

import dagger.android.AndroidInjector;
import features.renvenix.ui.PreviewPictureFragment;

/*
 * Injection binding for: {@link PreviewPictureFragment}
 */
public interface PreviewPictureFragmentSubcomponent extends AndroidInjector<PreviewPictureFragment> {
    /**
     * Factory that Dagger uses to build the injector for PreviewPictureFragment instances.
     */
    interface PreviewPictureFragmentSubcomponentFactory extends AndroidInjector.Factory<PreviewPictureFragment> {}
}
