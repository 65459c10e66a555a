/*
 * Binds a list layout with a RelativeLayout root holding a brand search field, a RecyclerView and
 * a card used as a toolbar. bind looks up the three views by id in that order and throws a
 * NullPointerException naming the first one not found. Otherwise it builds the binding, which
 * exposes the search field and the list as public fields next to the root.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import com.google.android.material.card.MaterialCardView;

import common.ui.widgets.brandSearchField.BrandSearchField;

public final class BrandSearchListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BrandSearchField brandSearchField;

  @NonNull
  public final RecyclerView recyclerView;

  private BrandSearchListBinding(@NonNull RelativeLayout rootView,
      @NonNull BrandSearchField brandSearchField, @NonNull RecyclerView recyclerView,
      @NonNull MaterialCardView toolbar) {
    this.rootView = rootView;
    this.brandSearchField = brandSearchField;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * All three ids are required, the toolbar included. The root must also be a RelativeLayout, or
   * the cast in the return throws ClassCastException.
   */
  @NonNull
  public static BrandSearchListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this block with id set to the id that failed, which skips the return.
    missingId: {
      id = R.id.brandSearchField;
      BrandSearchField brandSearchField = ViewBindings.findChildViewById(rootView, id);
      if (brandSearchField == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar must be a MaterialCardView. A view of another class at this id throws
      // ClassCastException on assignment.
      MaterialCardView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new BrandSearchListBinding((RelativeLayout) rootView, brandSearchField, recyclerView,
          toolbar);
    }
    // Reached only when a lookup returned null. The resource name, not the raw int, goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
