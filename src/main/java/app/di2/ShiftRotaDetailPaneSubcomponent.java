package app.di2;

import dagger.android.AndroidInjector;
import features.rotas.rotaplus.ShiftRotaDetailPane;

/**
 * Injector for ShiftRotaDetailPane, created through its Builder for each pane.
 */
public interface ShiftRotaDetailPaneSubcomponent extends AndroidInjector<ShiftRotaDetailPane> {
  interface Builder extends AndroidInjector.Factory<ShiftRotaDetailPane> {
  }
}
