/*
 * Binds the shifts rota layout: a ConstraintLayout that holds an included summary header, a
 * RecyclerView of items, and a FrameLayout wrapping an empty-state TextView. The header is bound
 * as its own ShiftsSummaryBinding and nested inside this binding. inflate creates the tree and
 * passes it to bind. bind resolves the views in order and throws a NullPointerException with the
 * resource name of the first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

public final class ShiftsRotaViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShiftsSummaryBinding header;

  @NonNull
  public final RecyclerView listItems;

  @NonNull
  public final FrameLayout nothingToSeeHereParent;

  /**
   * The empty-state TextView is resolved by bind and passed in, but only its FrameLayout parent is
   * kept as a field.
   */
  private ShiftsRotaViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShiftsSummaryBinding header, @NonNull RecyclerView listItems,
      @NonNull TextView nothingToSeeHere, @NonNull FrameLayout nothingToSeeHereParent) {
    this.rootView = rootView;
    this.header = header;
    this.listItems = listItems;
    this.nothingToSeeHereParent = nothingToSeeHereParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftsRotaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to the parent only when asked; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.shifts_rota_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiftsRotaViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view found here is passed to ShiftsSummaryBinding.bind, so the header field
      // exposes the included layout's own typed views instead of a plain View.
      ShiftsSummaryBinding binding_header = ShiftsSummaryBinding.bind(header);

      id = R.id.list_items;
      RecyclerView listItems = ViewBindings.findChildViewById(rootView, id);
      if (listItems == null) {
        break missingId;
      }

      id = R.id.nothing_to_see_here;
      TextView nothingToSeeHere = ViewBindings.findChildViewById(rootView, id);
      if (nothingToSeeHere == null) {
        break missingId;
      }

      id = R.id.nothing_to_see_here_parent;
      FrameLayout nothingToSeeHereParent = ViewBindings.findChildViewById(rootView, id);
      if (nothingToSeeHereParent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ShiftsRotaViewBinding((ConstraintLayout) rootView, binding_header, listItems,
          nothingToSeeHere, nothingToSeeHereParent);
    }
    // Reached whenever any lookup above breaks out, with id still holding that lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
