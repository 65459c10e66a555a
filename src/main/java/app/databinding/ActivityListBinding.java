/*
 * Binds the list-screen layout to typed view references. inflate builds the view tree from the
 * activity_list layout and passes its root to bind. bind finds each required child by id and wraps
 * the nested notice card in its own binding. Callers use getRoot as the content view and the
 * public fields for the button, list, placeholder, swipe container and toolbar. A missing child
 * fails the whole bind instead of leaving a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import common.ui.widgets.brandToolbar.BrandToolbar;

/**
 * Instances come only from inflate or bind because the constructor is private, and each public
 * field is set once.
 */
public final class ActivityListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final NoticeCardBinding reviewNotice;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final BrandToolbar toolbar;

  private ActivityListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabButton, @NonNull ConstraintLayout parent,
      @NonNull View placeholderView, @NonNull RecyclerView recyclerView, @NonNull NoticeCardBinding reviewNotice,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull BrandToolbar toolbar) {
    this.rootView = rootView;
    this.fabButton = fabButton;
    this.placeholderView = placeholderView;
    this.recyclerView = recyclerView;
    this.reviewNotice = reviewNotice;
    this.swipeContainer = swipeContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, for a screen that later installs getRoot()
   * itself.
   */
  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout params while attachment happens explicitly
    // below. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view in this order. For example, if only toolbar is absent, toolbar is reported even though
    // every earlier view was found.
    missingId: {
      id = R.id.fabButton;
      FloatingActionButton fabButton = ViewBindings.findChildViewById(rootView, id);
      if (fabButton == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type throws ClassCastException
      // at this cast.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.placeholderView;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.review_notice;
      View reviewNotice = ViewBindings.findChildViewById(rootView, id);
      if (reviewNotice == null) {
        break missingId;
      }
      // The notice card is a nested layout, so its own binding is built from the found view and
      // can fail on its own required ids.
      NoticeCardBinding binding_reviewNotice = NoticeCardBinding.bind(reviewNotice);

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityListBinding((ConstraintLayout) rootView, fabButton, parent, placeholderView, recyclerView,
          binding_reviewNotice, swipeContainer, toolbar);
    }
    // Turns the numeric id back into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
