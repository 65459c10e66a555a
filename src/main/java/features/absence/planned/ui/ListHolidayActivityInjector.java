/*
 * Injects a ListHolidayActivity with analytics, a PlannedAbsenceViewModel and a
 * PromptAppReviewUseCase, all through one inject call.
 */
package features.absence.planned.ui;

import common.analytics.AnalyticsTracker;
import common.analytics.PromptAppReviewUseCase;

public final class ListHolidayActivityInjector {

  public static void injectMembers(ListHolidayActivity target, AnalyticsTracker analytics,
      PlannedAbsenceViewModel plannedAbsenceViewModel,
      PromptAppReviewUseCase promptAppReviewUseCase) {
    target.inject(analytics, plannedAbsenceViewModel, promptAppReviewUseCase);
  }
}
