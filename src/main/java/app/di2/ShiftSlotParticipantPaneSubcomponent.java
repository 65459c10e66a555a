package app.di2;

import dagger.android.AndroidInjector;
import features.rotas.rotaplus.ShiftSlotParticipantPane;

/**
 * Injector for ShiftSlotParticipantPane, created through its Builder for each pane.
 */
public interface ShiftSlotParticipantPaneSubcomponent
  extends AndroidInjector<ShiftSlotParticipantPane> {
  interface Builder extends AndroidInjector.Factory<ShiftSlotParticipantPane> {
  }
}
