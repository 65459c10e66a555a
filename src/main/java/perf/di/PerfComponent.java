/*
 * @Singleton component interface whose single method hands out the PerformanceMonitor.
 */
package perf.di;

import androidx.annotation.NonNull;

import javax.inject.Singleton;

import monitor.PerformanceMonitor;

@Singleton
public interface PerfComponent {

  @NonNull
  PerformanceMonitor getPerformanceManager();
}
