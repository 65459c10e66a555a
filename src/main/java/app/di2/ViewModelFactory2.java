/*
 * Supplies a ViewModel to the Dagger graph by handing a NotificationRepository and an
 * EmployeeRepository, each taken from its own provider, to
 * ViewModelCreators.createNotificationViewModel.
 */
package app.di2;

import androidx.lifecycle.ViewModel;
import app.staff.EmployeeRepository;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import notifications.NotificationRepository;
import javax.inject.Provider;

public final class ViewModelFactory2 implements Factory<ViewModel> {
  private final ViewModelCreators module;

  private final Provider<NotificationRepository> repository;

  private final Provider<EmployeeRepository> dependency;

  public ViewModelFactory2(ViewModelCreators module,
      Provider<NotificationRepository> repository, Provider<EmployeeRepository> dependency) {
    this.module = module;
    this.repository = repository;
    this.dependency = dependency;
  }

  @Override
  public ViewModel get() {
    // Both repositories are resolved on every call, the notification repository first, and the
    // creator method runs again, so this factory keeps no ViewModel between calls.
    return provideViewModel(module, repository.get(), dependency.get());
  }

  public static ViewModelFactory2 create(ViewModelCreators module,
      Provider<NotificationRepository> repository, Provider<EmployeeRepository> dependency) {
    return new ViewModelFactory2(module, repository, dependency);
  }

  public static ViewModel provideViewModel(ViewModelCreators instance,
      NotificationRepository repository, EmployeeRepository dependency) {
    // Throws a NullPointerException if createNotificationViewModel returns null.
    return Preconditions.checkNotNullFromProvides(instance.createNotificationViewModel(repository, dependency));
  }
}
