/*
 * Supplies a ViewModel built by ViewModelCreators.createPendingRequestsViewModel from a
 * TimelineSource. get() asks the provider for the source on each call and delegates to the static
 * method.
 */
package app.di2;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import rota.timeline.TimelineSource;

public final class ViewModelFactory3 implements Factory<ViewModel> {

  private final ViewModelCreators module;

  private final Provider<TimelineSource> provider;

  public ViewModelFactory3(ViewModelCreators module, Provider<TimelineSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ViewModelFactory3 create(ViewModelCreators module,
      Provider<TimelineSource> provider) {
    return new ViewModelFactory3(module, provider);
  }

  /**
   * The result is bound only as the base ViewModel type, so callers must cast it to reach anything
   * specific. A null result throws a NullPointerException.
   */
  public static ViewModel provideViewModel(ViewModelCreators instance, TimelineSource source) {
    // The module's result is passed through Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(instance.createPendingRequestsViewModel(source));
  }

  @Override
  public ViewModel get() {
    // Each call builds a new ViewModel, because nothing is cached here.
    return provideViewModel(module, provider.get());
  }
}
