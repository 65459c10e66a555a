package app.di2;

import androidx.lifecycle.ViewModelProvider;

import features.absence.journey.form.viewModels.ReadOnlyViewModelImpl;
import injection.Checks;
import injection.Supplier;
import providers.Provider;

/**
 * Supplies the ViewModelProvider.Factory that the module builds around the read-only view model
 * factory.
 */
public final class ReadOnlyViewModelFactoryProvider implements Supplier<ViewModelProvider.Factory> {
  private final ViewModelFactoryModule module;

  private final Provider<ReadOnlyViewModelImpl.ViewModelFactory> factory;

  public ReadOnlyViewModelFactoryProvider(ViewModelFactoryModule module,
      Provider<ReadOnlyViewModelImpl.ViewModelFactory> factory) {
    this.module = module;
    this.factory = factory;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideReadOnlyViewModelFactory(module, factory.get());
  }

  /**
   * A null return from readOnlyFactory fails the provides null check and never reaches the caller.
   */
  public static ViewModelProvider.Factory provideReadOnlyViewModelFactory(
      ViewModelFactoryModule instance, ReadOnlyViewModelImpl.ViewModelFactory factory) {
    return Checks.checkNotNullFromProvides(instance.readOnlyFactory(factory));
  }
}
