package app.di2;

import dagger.android.AndroidInjector;
import features.rotas.legacy.LegacyShiftsWrapperActivity;

/**
 * Injector for LegacyShiftsWrapperActivity, created through its Builder for each activity.
 */
public interface LegacyShiftsWrapperActivitySubcomponent
  extends AndroidInjector<LegacyShiftsWrapperActivity> {
  interface Builder extends AndroidInjector.Factory<LegacyShiftsWrapperActivity> {
  }
}
