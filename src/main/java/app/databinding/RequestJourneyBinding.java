/*
 * Binds the request_journey_activity layout: a ConstraintLayout root holding decline and loading
 * action buttons, a conflict view with its container, a progress bar, a navigation host and an
 * included toolbar. inflate creates the tree without attaching, adds it to the parent only on
 * request, then bind resolves every required child by id in a fixed order. The toolbar include is
 * wrapped in its own ListItemBinding. A missing child ends binding with a NullPointerException
 * carrying that child's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import common.ui.widgets.LoadingFloatingActionButton;

import features.absence.common.ui.ConflictView;

public final class RequestJourneyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton buttonDecline;

  @NonNull
  public final ConflictView conflictView;

  @NonNull
  public final FrameLayout conflictViewContainer;

  @NonNull
  public final LoadingFloatingActionButton loadingFab;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ListItemBinding toolbar;

  private RequestJourneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton buttonDecline, @NonNull ConflictView conflictView,
      @NonNull FrameLayout conflictViewContainer, @NonNull ConstraintLayout journeyLayout,
      @NonNull LoadingFloatingActionButton loadingFab,
      @NonNull FragmentContainerView navHostFragment, @NonNull ProgressBar progressBar,
      @NonNull ListItemBinding toolbar) {
    this.rootView = rootView;
    this.buttonDecline = buttonDecline;
    this.conflictView = conflictView;
    this.conflictViewContainer = conflictViewContainer;
    this.loadingFab = loadingFab;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and no layout params come from a parent; suits
    // callers that set the root as content themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation because inflating with attach true returns the
    // parent, not the layout root that bind expects.
    View root = inflater.inflate(R.layout.request_journey_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestJourneyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported.
    int id;
    // The first failed lookup breaks out of this block with id still set to that view's id,
    // skipping all later lookups and the return.
    missingId: {
      id = R.id.buttonDecline;
      FloatingActionButton buttonDecline = ViewBindings.findChildViewById(rootView, id);
      if (buttonDecline == null) {
        break missingId;
      }

      id = R.id.conflictView;
      ConflictView conflictView = ViewBindings.findChildViewById(rootView, id);
      if (conflictView == null) {
        break missingId;
      }

      id = R.id.conflictViewContainer;
      FrameLayout conflictViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (conflictViewContainer == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups, so a root of another type throws
      // ClassCastException even when later views are also missing.
      ConstraintLayout journeyLayout = (ConstraintLayout) rootView;

      id = R.id.loadingFab;
      LoadingFloatingActionButton loadingFab = ViewBindings.findChildViewById(rootView, id);
      if (loadingFab == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the included toolbar view; ListItemBinding.bind does its own child lookups, and any
      // exception it throws propagates out of this method.
      ListItemBinding binding_toolbar = ListItemBinding.bind(toolbar);

      return new RequestJourneyBinding((ConstraintLayout) rootView, buttonDecline, conflictView,
          conflictViewContainer, journeyLayout, loadingFab, navHostFragment, progressBar,
          binding_toolbar);
    }
    // Converts the recorded id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
