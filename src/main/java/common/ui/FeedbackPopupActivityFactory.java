/*
 * Builds FeedbackPopupController.ActivityPopupFactory objects from app preferences, a feedback
 * sender and an analytics tracker. Each get call reads all three providers again and passes the
 * results to newInstance in that order. create wraps the providers, and newInstance builds from
 * objects that are already at hand.
 */
package common.ui;

import app.beacon.FeedbackSender;
import common.analytics.AnalyticsTracker;
import common.settings.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackPopupActivityFactory implements Factory<FeedbackPopupController.ActivityPopupFactory> {
  private final Provider<AppPreferences> settingsProvider;

  /**
   * This provider yields the FeedbackSender; the analytics tracker comes from analyticsProvider.
   */
  private final Provider<FeedbackSender> trackerProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  public FeedbackPopupActivityFactory(Provider<AppPreferences> settingsProvider,
      Provider<FeedbackSender> trackerProvider, Provider<AnalyticsTracker> analyticsProvider) {
    this.settingsProvider = settingsProvider;
    this.trackerProvider = trackerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FeedbackPopupController.ActivityPopupFactory get() {
    // Every call asks each provider again, so whether the three arguments are shared or fresh
    // depends only on how those providers are bound.
    return newInstance(settingsProvider.get(), trackerProvider.get(), analyticsProvider.get());
  }

  public static FeedbackPopupActivityFactory create(Provider<AppPreferences> settingsProvider,
      Provider<FeedbackSender> trackerProvider, Provider<AnalyticsTracker> analyticsProvider) {
    return new FeedbackPopupActivityFactory(settingsProvider, trackerProvider, analyticsProvider);
  }

  public static FeedbackPopupController.ActivityPopupFactory newInstance(AppPreferences preferences,
      FeedbackSender feedbackSender, AnalyticsTracker analyticsTracker) {
    return new FeedbackPopupController.ActivityPopupFactory(preferences, feedbackSender, analyticsTracker);
  }
}
