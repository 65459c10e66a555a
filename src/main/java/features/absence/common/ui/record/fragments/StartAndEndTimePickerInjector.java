/*
 * Injects a StartAndEndTimePickerFragment with the absence and sickness period-detail sources and
 * analytics, all in one injectDependencies call.
 */
package features.absence.common.ui.record.fragments;

import common.analytics.AnalyticsTracker;

import features.absence.planned.domain.usecases.AbsencePeriodDetailsUseCase;
import features.absence.sickness.domain.SicknessPeriodDetailsSource;

public final class StartAndEndTimePickerInjector {

  public static void injectMembers(StartAndEndTimePickerFragment target,
      AbsencePeriodDetailsUseCase absencePeriodDetailsUseCase,
      SicknessPeriodDetailsSource sicknessPeriodDetailsSource, AnalyticsTracker analyticsTracker) {
    // The three arguments are forwarded unchanged and in order.
    target.injectDependencies(absencePeriodDetailsUseCase, sicknessPeriodDetailsSource,
        analyticsTracker);
  }
}
