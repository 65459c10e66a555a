/*
 * Supplies a ViewModelProvider.Factory to the Dagger graph by passing a
 * RotaDetailViewModel.RotaDetailViewModelFactory, from its provider, to
 * ViewModelFactoryModule.rotaPlusFormFactory.
 */
package app.di2;

import androidx.lifecycle.ViewModelProvider;

import features.rotas.rotaplus.RotaDetailViewModel;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RotaListViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
  private final ViewModelFactoryModule module;

  private final Provider<RotaDetailViewModel.RotaDetailViewModelFactory> factory;

  public RotaListViewModelFactoryProvider(ViewModelFactoryModule module,
      Provider<RotaDetailViewModel.RotaDetailViewModelFactory> factory) {
    this.module = module;
    this.factory = factory;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The inner factory is fetched on every call and the module method repeated; this class keeps
    // no result.
    return provideRotaViewModelFactory(module, factory.get());
  }

  public static ViewModelProvider.Factory provideRotaViewModelFactory(ViewModelFactoryModule instance,
      RotaDetailViewModel.RotaDetailViewModelFactory factory) {
    // Throws a NullPointerException when rotaPlusFormFactory returns null.
    return Preconditions.checkNotNullFromProvides(instance.rotaPlusFormFactory(factory));
  }
}
