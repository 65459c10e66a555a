/*
 * Supplies a ViewModelProvider.Factory to the Dagger graph by passing a
 * SelectedShiftViewModel.SelectedShiftViewModelFactory, taken from its provider, to
 * ViewModelFactoryModule.selectedShiftFactory.
 */
package app.di2;

import androidx.lifecycle.ViewModelProvider;

import features.rotas.rotaplus.SelectedShiftViewModel;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SelectedShiftViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
  private final ViewModelFactoryModule module;

  private final Provider<SelectedShiftViewModel.SelectedShiftViewModelFactory> factory;

  public SelectedShiftViewModelFactoryProvider(ViewModelFactoryModule module,
      Provider<SelectedShiftViewModel.SelectedShiftViewModelFactory> factory) {
    this.module = module;
    this.factory = factory;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The inner factory is resolved on every call and selectedShiftFactory runs again, so this
    // class holds no factory between calls.
    return provideSelectedShiftViewModelFactory(module, factory.get());
  }

  public static ViewModelProvider.Factory provideSelectedShiftViewModelFactory(
      ViewModelFactoryModule instance,
      SelectedShiftViewModel.SelectedShiftViewModelFactory factory) {
    // Throws a NullPointerException when selectedShiftFactory returns null.
    return Preconditions.checkNotNullFromProvides(instance.selectedShiftFactory(factory));
  }
}
