package app.di2;

import androidx.lifecycle.ViewModel;

import d5.e_2;
import d5.i_2;
import d9.a_2;
import rota.timeline.TimelineSource;

/**
 * Produces the pending-requests ViewModel, typed only as ViewModel. Callers cast it, and a fresh
 * TimelineSource is pulled on each get().
 */
public final class ViewModelFactory3 implements e_2<ViewModel> {

  private final ViewModelModule module;

  private final a_2<TimelineSource> provider;

  public ViewModelFactory3(ViewModelModule module, a_2<TimelineSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ViewModelFactory3 create(ViewModelModule module,
      a_2<TimelineSource> provider) {
    return new ViewModelFactory3(module, provider);
  }

  public static ViewModel provideViewModel(ViewModelModule instance, TimelineSource source) {
    // The module's result is passed through i_2.e before being returned.
    return i_2.e(instance.createPendingRequestsViewModel(source));
  }

  @Override
  public ViewModel get() {
    return provideViewModel(module, provider.get());
  }
}
