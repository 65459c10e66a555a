/*
 * Declares the Dagger subcomponent whose factory builds an injector for ShiftListPane.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.rotas.rotaplus.ShiftListPane;

@dagger.Subcomponent
public interface ShiftListPaneSubcomponent extends AndroidInjector<ShiftListPane> {
  @dagger.Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<ShiftListPane> {
  }
}
