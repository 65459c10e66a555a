/*
 * Binds a ConstraintLayout screen made of a loading bar, a RecyclerView and a ToolbarSearchField,
 * giving typed access to them through public final fields. bind looks up four children by ID,
 * including toolbarPlaceHolder, and throws a NullPointerException naming the first missing one;
 * getRoot returns the root layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import features.absence.common.ui.ToolbarSearchField;

public final class SearchableListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarSearchField searchField;

  /**
   * Receives all four looked-up views, although only three of them are exposed as fields.
   */
  private SearchableListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingBar, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarSearchField searchField, @NonNull View toolbarPlaceHolder) {
    this.rootView = rootView;
    this.loadingBar = loadingBar;
    this.recyclerView = recyclerView;
    this.searchField = searchField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order loadingBar, recyclerView, searchField, toolbarPlaceHolder, and id is
   * set before each one, so a break reports the first missing view in that order.
   */
  @NonNull
  public static SearchableListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchField;
      ToolbarSearchField searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      // toolbarPlaceHolder is required, so a layout without it fails binding even though no field
      // exposes that view.
      id = R.id.toolbarPlaceHolder;
      View toolbarPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPlaceHolder == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view that is not a ConstraintLayout throws
      // ClassCastException.
      return new SearchableListBinding((ConstraintLayout) rootView, loadingBar, recyclerView,
          searchField, toolbarPlaceHolder);
    }
    // getResourceName turns the failing numeric ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
