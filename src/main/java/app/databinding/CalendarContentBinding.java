/*
 * Binds a calendar content view that has already been inflated, since no inflate method is
 * offered; the caller supplies a root that must be a ConstraintLayout. bind searches for nine
 * children by ID in a fixed order. It stops at the first one that is absent and throws a
 * NullPointerException named after it. The error and loading children are wrapped by
 * TryAgainBinding.bind and RootLayoutBinding.bind, so callers reach their contents through nested
 * binding objects. The result exposes seven views or nested bindings as public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import common.ui.ZeroStateView;

public final class CalendarContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTextView;

  /**
   * A nested binding over the view found under R.id.errorView, not the raw view itself.
   */
  @NonNull
  public final TryAgainBinding errorView;

  /**
   * A nested binding over the view found under R.id.loadingView, built the same way as errorView.
   */
  @NonNull
  public final RootLayoutBinding loadingView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final ConstraintLayout summaryContainer;

  @NonNull
  public final TextView summaryTextView;

  @NonNull
  public final ZeroStateView zeroStateView;

  private CalendarContentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView calendarView,
      @NonNull TextView dateTextView, @NonNull TryAgainBinding errorView,
      @NonNull RootLayoutBinding loadingView, @NonNull RecyclerView recycleView,
      @NonNull ConstraintLayout summaryContainer, @NonNull TextView summaryTextView,
      @NonNull View view4, @NonNull ZeroStateView zeroStateView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.recycleView = recycleView;
    this.summaryContainer = summaryContainer;
    this.summaryTextView = summaryTextView;
    this.zeroStateView = zeroStateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here calendarView is typed as a TextView, unlike the DatePickerView with the same ID in
      // the date picker activity layout; this lookup only requires that a view with the ID exists.
      id = R.id.calendarView;
      TextView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The nested binding is built before the next lookup, so it is created even if a later
      // required view turns out to be missing and bind then throws.
      TryAgainBinding binding_errorView = TryAgainBinding.bind(errorView);

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      RootLayoutBinding binding_loadingView = RootLayoutBinding.bind(loadingView);

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.summaryContainer;
      ConstraintLayout summaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryContainer == null) {
        break missingId;
      }

      id = R.id.summaryTextView;
      TextView summaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (summaryTextView == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.zeroStateView;
      ZeroStateView zeroStateView = ViewBindings.findChildViewById(rootView, id);
      if (zeroStateView == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new CalendarContentBinding((ConstraintLayout) rootView, calendarView, dateTextView,
          binding_errorView, binding_loadingView, recycleView, summaryContainer, summaryTextView,
          view4, zeroStateView);
    }
    // id holds the last ID tried, which is the missing one; for example, it is R.id.view4 when
    // every earlier view exists but view4 does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
