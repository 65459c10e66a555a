/*
 * Declares the Dagger subcomponent whose factory builds an injector for FitNoteViewerActivity's
 * injected members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.absence.sickness.ui.FitNoteViewerActivity;

@dagger.Subcomponent
public interface FitNoteViewerActivitySubcomponent
  extends AndroidInjector<FitNoteViewerActivity> {
  @dagger.Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<FitNoteViewerActivity> {
  }
}
