package app.di2;

import dagger.android.AndroidInjector;

import features.absence.sickness.ui.ListSicknessActivity;

/**
 * Injector for ListSicknessActivity; its Builder is the factory that creates it.
 */
public interface ListSicknessActivitySubcomponent extends AndroidInjector<ListSicknessActivity> {

  interface Builder extends AndroidInjector.Factory<ListSicknessActivity> {

  }
}
