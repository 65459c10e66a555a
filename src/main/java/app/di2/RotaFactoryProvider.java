/*
 * Supplies a ViewModelProvider.Factory to the Dagger graph by wrapping a
 * ShiftParticipantViewModel.ShiftParticipantViewModelFactory, taken from its provider, through
 * ViewModelFactoryModule.rotaPlusEditorFactory.
 */
package app.di2;

import androidx.lifecycle.ViewModelProvider;

import features.rotas.rotaplus.ShiftParticipantViewModel;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RotaFactoryProvider implements Factory<ViewModelProvider.Factory> {
  private final ViewModelFactoryModule module;

  private final Provider<ShiftParticipantViewModel.ShiftParticipantViewModelFactory> factory;

  public RotaFactoryProvider(ViewModelFactoryModule module,
      Provider<ShiftParticipantViewModel.ShiftParticipantViewModelFactory> factory) {
    this.module = module;
    this.factory = factory;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The inner factory is resolved on every call and rotaPlusEditorFactory runs again each time;
    // nothing is cached.
    return provideRotaFactory(module, factory.get());
  }

  public static ViewModelProvider.Factory provideRotaFactory(ViewModelFactoryModule instance,
      ShiftParticipantViewModel.ShiftParticipantViewModelFactory factory) {
    // A null from rotaPlusEditorFactory becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.rotaPlusEditorFactory(factory));
  }
}
