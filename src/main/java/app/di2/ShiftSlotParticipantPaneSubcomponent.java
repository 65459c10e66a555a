/*
 * Declares the Dagger subcomponent whose factory builds an injector for ShiftSlotParticipantPane's
 * injected members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.rotas.rotaplus.ShiftSlotParticipantPane;

@dagger.Subcomponent
public interface ShiftSlotParticipantPaneSubcomponent
  extends AndroidInjector<ShiftSlotParticipantPane> {
  @dagger.Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<ShiftSlotParticipantPane> {
  }
}
