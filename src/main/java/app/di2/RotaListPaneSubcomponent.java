/*
 * Declares the Dagger subcomponent whose factory builds an injector for RotaListPane.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.rotas.rotaplus.RotaListPane;

@dagger.Subcomponent
public interface RotaListPaneSubcomponent extends AndroidInjector<RotaListPane> {
  @dagger.Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<RotaListPane> {
  }
}
