/*
 * Supplies a ViewModelProvider.Factory to the Dagger graph by passing a
 * ShiftListViewModel.ShiftListViewModelFactory, resolved from its provider, to
 * ViewModelFactoryModule.shiftListFactory.
 */
package app.di2;

import androidx.lifecycle.ViewModelProvider;

import features.rotas.rotaplus.ShiftListViewModel;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ShiftListViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
  private final ViewModelFactoryModule module;

  private final Provider<ShiftListViewModel.ShiftListViewModelFactory> factory;

  public ShiftListViewModelFactoryProvider(ViewModelFactoryModule module,
      Provider<ShiftListViewModel.ShiftListViewModelFactory> factory) {
    this.module = module;
    this.factory = factory;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The inner factory is resolved on every call and shiftListFactory runs again each time;
    // nothing is cached here.
    return provideShiftListViewModelFactory(module, factory.get());
  }

  public static ViewModelProvider.Factory provideShiftListViewModelFactory(
      ViewModelFactoryModule instance, ShiftListViewModel.ShiftListViewModelFactory factory) {
    // Throws a NullPointerException when shiftListFactory returns null.
    return Preconditions.checkNotNullFromProvides(instance.shiftListFactory(factory));
  }
}
