package app.di2;

import dagger.android.AndroidInjector;
import features.rotas.rotaplus.ShiftListPane;

/**
 * Injector for ShiftListPane, created through its Builder for each pane.
 */
public interface ShiftListPaneSubcomponent extends AndroidInjector<ShiftListPane> {
  interface Builder extends AndroidInjector.Factory<ShiftListPane> {
  }
}
