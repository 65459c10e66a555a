/*
 * Wraps an inflated activity_selection_list view tree in typed references to its root
 * LinearLayout, search field, list and empty text. Both inflate overloads inflate the layout and
 * hand the root to bind, which finds each child by id once. The fields are final, so a binding
 * keeps the views of the one tree it was built from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import common.ui.widgets.brandSearchField.BrandSearchField;
import cyrevel.com.cyrevel.R;

/**
 * View binding for the activity_selection_list layout: a searchable selection list: search field, list and the text shown when nothing matches.
 */
public final class SelectionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandSearchField searchField;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ListView listView;

  /**
   * Private so that instances come only from bind, after every child has been found non-null.
   */
  private SelectionListBinding(@NonNull LinearLayout rootView, @NonNull BrandSearchField searchField, @NonNull TextView emptyView, @NonNull ListView listView) {
    this.rootView = rootView;
    this.searchField = searchField;
    this.emptyView = emptyView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so the view passed to bind is
    // always the layout's own root and not the parent; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_selection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so when a break leaves the block, id names
    // the first view that was not found; searchField is tried before empty_view and list_view.
    missingId: {
      id = R.id.searchField;
      BrandSearchField searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new SelectionListBinding((LinearLayout) rootView, searchField, emptyView, listView);
    }
    // getResourceName turns the numeric id into its resource name for the message, so a missing
    // list_view gives a name ending in id/list_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
