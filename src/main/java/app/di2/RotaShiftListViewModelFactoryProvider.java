/*
 * Supplies a ViewModelProvider.Factory to the Dagger graph by passing a
 * RotaListViewModel.ViewModelFactory, resolved from its provider, to
 * ViewModelFactoryModule.rotaListFactory.
 */
package app.di2;

import androidx.lifecycle.ViewModelProvider;

import features.rotas.rotaplus.RotaListViewModel;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RotaShiftListViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
  private final ViewModelFactoryModule module;

  private final Provider<RotaListViewModel.ViewModelFactory> factory;

  public RotaShiftListViewModelFactoryProvider(ViewModelFactoryModule module,
      Provider<RotaListViewModel.ViewModelFactory> factory) {
    this.module = module;
    this.factory = factory;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Each call resolves the inner factory again and reruns rotaListFactory; nothing is kept
    // between calls.
    return provideRotaListViewModelFactory(module, factory.get());
  }

  public static ViewModelProvider.Factory provideRotaListViewModelFactory(
      ViewModelFactoryModule instance, RotaListViewModel.ViewModelFactory factory) {
    // A null from rotaListFactory becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.rotaListFactory(factory));
  }
}
