/*
 * Injects a RequestFormFragment with analytics, a popup factory, item removal and deletion
 * helpers, four ViewModel factories, a DateProvider and a date picker controller factory, all in
 * one injectDependencies call.
 */
package features.absence.journey.form;

import androidx.lifecycle.ViewModelProvider;

import common.analytics.AnalyticsTracker;
import common.ui.FeedbackPopupController;

import features.absence.journey.form.widgets.DatePickerController;

import app.remote.ItemDeleter;
import app.remote.ItemRemover;

import core.resources.DateProvider;

public final class RequestFormFragmentInjector {

  /**
   * The four ViewModelProvider.Factory parameters share one type, so the compiler cannot catch a
   * swap between them. Their position alone decides which factory the fragment receives.
   */
  public static void injectMembers(RequestFormFragment target, AnalyticsTracker analyticsTracker,
      FeedbackPopupController.FragmentPopupFactory fragmentPopupFactory, ItemRemover itemRemover, ItemDeleter itemDeleter,
      ViewModelProvider.Factory factory1, ViewModelProvider.Factory factory2,
      ViewModelProvider.Factory factory3, ViewModelProvider.Factory factory4, DateProvider provider,
      DatePickerController.DatePickerControllerFactory datePickerControllerFactory) {
    target.injectDependencies(analyticsTracker, fragmentPopupFactory, itemRemover, itemDeleter, factory1,
        factory2, factory3, factory4, provider, datePickerControllerFactory);
  }
}
