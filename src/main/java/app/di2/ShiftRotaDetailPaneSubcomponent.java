/*
 * Declares the Dagger subcomponent whose factory builds an injector for ShiftRotaDetailPane.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.rotas.rotaplus.ShiftRotaDetailPane;

@dagger.Subcomponent
public interface ShiftRotaDetailPaneSubcomponent extends AndroidInjector<ShiftRotaDetailPane> {
  @dagger.Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<ShiftRotaDetailPane> {
  }
}
