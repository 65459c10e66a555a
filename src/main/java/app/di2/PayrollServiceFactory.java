/*
 * Supplies a ServerSelectionProvider to the Dagger graph by calling
 * ServiceModule.provideShiftCache, which takes no arguments, so this factory needs only the
 * module.
 */
package app.di2;

import app.serverselection.sources.ServerSelectionProvider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class PayrollServiceFactory implements Factory<ServerSelectionProvider> {
  private final ServiceModule module;

  public PayrollServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public ServerSelectionProvider get() {
    return providePayrollService(module);
  }

  public static PayrollServiceFactory create(ServiceModule module) {
    return new PayrollServiceFactory(module);
  }

  public static ServerSelectionProvider providePayrollService(ServiceModule instance) {
    // Throws a NullPointerException if provideShiftCache returns null; the module is called again
    // on each get().
    return Preconditions.checkNotNullFromProvides(instance.provideShiftCache());
  }
}
