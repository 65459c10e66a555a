/*
 * Declares the Dagger subcomponent that injects ListSicknessActivity. The parent graph creates it
 * through the nested factory.
 */
package app.di2;

import dagger.android.AndroidInjector;

import features.absence.sickness.ui.ListSicknessActivity;

@dagger.Subcomponent
public interface ListSicknessActivitySubcomponent extends AndroidInjector<ListSicknessActivity> {

  @dagger.Subcomponent.Factory

  interface Builder extends AndroidInjector.Factory<ListSicknessActivity> {

  }
}
