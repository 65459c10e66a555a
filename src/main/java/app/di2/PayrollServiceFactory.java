package app.di2;

import app.serverselection.sources.ServerSelectionProvider;
import injection.Checks;
import injection.Supplier;

/**
 * Supplies a ServerSelectionProvider from ServiceModule and needs no other dependency.
 */
public final class PayrollServiceFactory implements Supplier<ServerSelectionProvider> {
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

  /**
   * The value comes from provideShiftCache; a null result fails the provides check.
   */
  public static ServerSelectionProvider providePayrollService(ServiceModule instance) {
    return Checks.checkNotNullFromProvides(instance.provideShiftCache());
  }
}
