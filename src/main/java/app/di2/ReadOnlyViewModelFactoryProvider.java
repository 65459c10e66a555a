/*
 * Supplies a ViewModelProvider.Factory to the Dagger graph by passing a
 * ReadOnlyViewModelImpl.ViewModelFactory, resolved from its provider, to
 * ViewModelFactoryModule.readOnlyFactory.
 */
package app.di2;

import androidx.lifecycle.ViewModelProvider;

import features.absence.journey.form.viewModels.ReadOnlyViewModelImpl;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReadOnlyViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
  private final ViewModelFactoryModule module;

  private final Provider<ReadOnlyViewModelImpl.ViewModelFactory> factory;

  public ReadOnlyViewModelFactoryProvider(ViewModelFactoryModule module,
      Provider<ReadOnlyViewModelImpl.ViewModelFactory> factory) {
    this.module = module;
    this.factory = factory;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The inner factory is resolved from its provider on every call, and readOnlyFactory runs
    // again each time.
    return provideReadOnlyViewModelFactory(module, factory.get());
  }

  public static ViewModelProvider.Factory provideReadOnlyViewModelFactory(
      ViewModelFactoryModule instance, ReadOnlyViewModelImpl.ViewModelFactory factory) {
    // Throws a NullPointerException when readOnlyFactory returns null.
    return Preconditions.checkNotNullFromProvides(instance.readOnlyFactory(factory));
  }
}
