/*
 * Injects a StartAndEndDayOptionPickerFragment with the absence and sickness period-detail sources
 * and analytics, all in one injectDependencies call.
 */
package features.absence.common.ui.record.fragments;

import common.analytics.AnalyticsTracker;

import features.absence.planned.domain.usecases.AbsencePeriodDetailsUseCase;
import features.absence.sickness.domain.SicknessPeriodDetailsSource;

public final class StartAndEndDayOptionPickerInjector {

  public static void injectMembers(StartAndEndDayOptionPickerFragment target,
      AbsencePeriodDetailsUseCase absencePeriodDetailsUseCase,
      SicknessPeriodDetailsSource sicknessPeriodDetailsSource, AnalyticsTracker analyticsTracker) {
    // The arguments keep the order in which they were received.
    target.injectDependencies(absencePeriodDetailsUseCase, sicknessPeriodDetailsSource,
        analyticsTracker);
  }
}
