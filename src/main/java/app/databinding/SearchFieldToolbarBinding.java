/*
 * View binding for a search-field toolbar. inflate creates the view_toolbar_search_field layout
 * and passes it to bind. bind requires a card, a clear-text view, a search icon and the search
 * input under a ConstraintLayout root. Three of these are kept as public fields, while the icon is
 * only checked for presence. A missing child throws an exception that names its resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

public final class SearchFieldToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardStubs;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final EditText searchInput;

  /**
   * searchIcon is received but not kept, so it is reachable only through the root's own view
   * lookups.
   */
  private SearchFieldToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardStubs, @NonNull TextView clearText, @NonNull TextView searchIcon,
      @NonNull EditText searchInput) {
    this.rootView = rootView;
    this.cardStubs = cardStubs;
    this.clearText = clearText;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFieldToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching it, so the root gets layout parameters from
    // parent; the attach, when wanted, is done by hand below.
    View root = inflater.inflate(R.layout.view_toolbar_search_field, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so when a child is missing the exception is thrown with
    // the view already added to parent.
    return bind(root);
  }

  @NonNull
  public static SearchFieldToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardStubs;
      CardView cardStubs = ViewBindings.findChildViewById(rootView, id);
      if (cardStubs == null) {
        break missingId;
      }

      id = R.id.clearText;
      TextView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      TextView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      return new SearchFieldToolbarBinding((ConstraintLayout) rootView, cardStubs, clearText,
          searchIcon, searchInput);
    }
    // The labelled block is left only through a break, so id always names the view whose lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
