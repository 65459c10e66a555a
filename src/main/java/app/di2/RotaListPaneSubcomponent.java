package app.di2;

import dagger.android.AndroidInjector;
import features.rotas.rotaplus.RotaListPane;

/**
 * Injector for RotaListPane, created through its Builder for each pane.
 */
public interface RotaListPaneSubcomponent extends AndroidInjector<RotaListPane> {
  interface Builder extends AndroidInjector.Factory<RotaListPane> {
  }
}
