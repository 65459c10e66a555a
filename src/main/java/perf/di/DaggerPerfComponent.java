/*
 * Wires the performance-monitor graph from a single PerfModule. The Builder takes the module, the
 * private constructor runs initialize, and initialize creates one provider per dependency from the
 * module's factories before combining them into the PerformanceMonitor provider.
 * getPerformanceManager is the component's only entry point and reads that provider. Only the
 * monitor provider is wrapped with DoubleCheck; the seven dependency providers are used exactly as
 * their factories return them.
 */
package perf.di;

import com.google.firebase.c_2;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.remoteconfig.e_2;

import injection.DoubleCheck;
import injection.Preconditions;

import lazy.LazyProvider;

import monitor.PerformanceMonitor;
import monitor.PerformanceMonitorFactory;

import perfmodule.ConfigProviderFactory;
import perfmodule.FirebaseAppFactory;
import perfmodule.GaugeManagerFactory;
import perfmodule.PerfModule;
import perfmodule.RemoteConfigManagerFactory;
import perfmodule.RemoteConfigProviderFactory;
import perfmodule.SessionProviderFactory;
import perfmodule.TransportProviderFactory;

import providers.Provider;

import session.SessionSource;

import transport.Transport;

public final class DaggerPerfComponent implements PerfComponent {
  private Provider<c_2> firebaseApp;

  private Provider<LazyProvider<e_2>> remoteConfigProvider;

  private Provider<SessionSource> sessionProvider;

  private Provider<LazyProvider<Transport>> transportProvider;

  private Provider<RemoteConfigManager> remoteConfigManager;

  private Provider<com.google.firebase.perf.config.a_2> configProvider;

  private Provider<GaugeManager> gaugeManager;

  private Provider<PerformanceMonitor> performanceManager;

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PerfModule app2Module) {
    this.firebaseApp = FirebaseAppFactory.create(app2Module);
    this.remoteConfigProvider = RemoteConfigProviderFactory.create(app2Module);
    this.sessionProvider = SessionProviderFactory.create(app2Module);
    this.transportProvider = TransportProviderFactory.create(app2Module);
    this.remoteConfigManager = RemoteConfigManagerFactory.create(app2Module);
    this.configProvider = ConfigProviderFactory.create(app2Module);
    this.gaugeManager = GaugeManagerFactory.create(app2Module);
    // The seven fields must already be set at this point, because PerformanceMonitorFactory.create
    // receives the provider objects themselves. They are passed by position, so this order must
    // match that factory's parameter list.
    this.performanceManager =
        DoubleCheck.provider(
            PerformanceMonitorFactory.create(
                firebaseApp,
                remoteConfigProvider,
                sessionProvider,
                transportProvider,
                remoteConfigManager,
                configProvider,
                gaugeManager));
  }

  @Override
  public PerformanceMonitor getPerformanceManager() {
    return performanceManager.get();
  }

  private DaggerPerfComponent(PerfModule app2Module) {

    initialize(app2Module);
  }

  public static final class Builder {
    private PerfModule app2Module;

    private Builder() {}

    public PerfComponent build() {
      // setModule has to be called first; build checks the module with checkBuilderRequirement
      // before constructing the component.
      Preconditions.checkBuilderRequirement(app2Module, PerfModule.class);
      return new DaggerPerfComponent(app2Module);
    }

    public Builder setModule(PerfModule module) {
      // A later call replaces the earlier module, and the builder returns itself so calls can be
      // chained.
      this.app2Module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
