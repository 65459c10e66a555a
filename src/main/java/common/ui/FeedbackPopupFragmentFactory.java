/*
 * Builds FeedbackPopupController.FragmentPopupFactory objects the same way the activity variant
 * does. get reads the preferences, sender and tracker providers on every call and passes their
 * results to newInstance in that order. create and newInstance are the provider-based and direct
 * entry points.
 */
package common.ui;

import app.beacon.FeedbackSender;
import common.analytics.AnalyticsTracker;
import common.settings.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackPopupFragmentFactory implements Factory<FeedbackPopupController.FragmentPopupFactory> {
  private final Provider<AppPreferences> settingsProvider;

  /**
   * Holds the FeedbackSender provider; the analytics tracker comes from analyticsProvider.
   */
  private final Provider<FeedbackSender> trackerProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  public FeedbackPopupFragmentFactory(Provider<AppPreferences> settingsProvider,
      Provider<FeedbackSender> trackerProvider, Provider<AnalyticsTracker> analyticsProvider) {
    this.settingsProvider = settingsProvider;
    this.trackerProvider = trackerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FeedbackPopupController.FragmentPopupFactory get() {
    // No result is kept between calls, so each get returns a new FragmentPopupFactory built from
    // whatever the providers return at that moment.
    return newInstance(settingsProvider.get(), trackerProvider.get(), analyticsProvider.get());
  }

  public static FeedbackPopupFragmentFactory create(Provider<AppPreferences> settingsProvider,
      Provider<FeedbackSender> trackerProvider, Provider<AnalyticsTracker> analyticsProvider) {
    return new FeedbackPopupFragmentFactory(settingsProvider, trackerProvider, analyticsProvider);
  }

  public static FeedbackPopupController.FragmentPopupFactory newInstance(AppPreferences preferences,
      FeedbackSender feedbackSender, AnalyticsTracker analyticsTracker) {
    return new FeedbackPopupController.FragmentPopupFactory(preferences, feedbackSender, analyticsTracker);
  }
}
