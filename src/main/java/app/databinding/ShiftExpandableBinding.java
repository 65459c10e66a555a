/*
 * Inflates or wraps the item_shift_expandable layout, whose root is a CardView. It exposes the
 * profile list views plus a nested ShiftItemBinding for the included summary row. inflate creates
 * the tree without attaching it, adds it to the parent when asked, and calls bind. bind finds each
 * child in turn and throws a NullPointerException naming the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

public final class ShiftExpandableBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView profileRecyclerView;

  @NonNull
  public final LinearLayout profilesList;

  @NonNull
  public final ShiftItemBinding shiftSummary;

  private ShiftExpandableBinding(@NonNull CardView rootView,
      @NonNull RecyclerView profileRecyclerView, @NonNull LinearLayout profilesList,
      @NonNull ShiftItemBinding shiftSummary) {
    this.rootView = rootView;
    this.profileRecyclerView = profileRecyclerView;
    this.profilesList = profilesList;
    this.shiftSummary = shiftSummary;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shift_expandable, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiftExpandableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.profile_recycler_view;
      RecyclerView profileRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (profileRecyclerView == null) {
        break missingId;
      }

      id = R.id.profiles_list;
      LinearLayout profilesList = ViewBindings.findChildViewById(rootView, id);
      if (profilesList == null) {
        break missingId;
      }

      id = R.id.shift_summary;
      // The summary is an included layout, so it is found as a plain View and wrapped by
      // ShiftItemBinding.bind.
      View shiftSummary = ViewBindings.findChildViewById(rootView, id);
      if (shiftSummary == null) {
        break missingId;
      }
      ShiftItemBinding binding_shiftSummary = ShiftItemBinding.bind(shiftSummary);

      // bind requires rootView to be the CardView root itself, or the cast fails.
      return new ShiftExpandableBinding((CardView) rootView, profileRecyclerView, profilesList,
          binding_shiftSummary);
    }
    // id still holds the ID whose lookup broke out, for example profiles_list when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
