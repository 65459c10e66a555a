/*
 * Holds typed references to the child views of a company rotas summary card whose root is a
 * CompanyRotasCardView. The static bind method looks up each required child by ID in a fixed
 * order, wraps the included summary_rotas_active view in its own SummaryCountBinding, and casts
 * the root itself. The first lookup that returns null ends the search and raises a
 * NullPointerException naming that ID, so a binding is only ever built with every field set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import features.summarycards.ui.CompanyRotasCardView;

public final class CompanyRotasCardBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind produces it by casting the view it was given.
   */
  @NonNull
  private final CompanyRotasCardView rootView;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final CardView shiftsBottomCard;

  @NonNull
  public final TextView pendingShiftsLabel;

  @NonNull
  public final TextView pendingShiftsValue;

  /**
   * Nested binding for the included count layout, built by SummaryCountBinding.bind on the found
   * view rather than stored as a raw View.
   */
  @NonNull
  public final SummaryCountBinding rotasActive;

  private CompanyRotasCardBinding(@NonNull CompanyRotasCardView rootView,
      @NonNull View bottomSpace, @NonNull CompanyRotasCardView rota,
      @NonNull CardView shiftsBottomCard, @NonNull TextView pendingShiftsLabel,
      @NonNull TextView pendingShiftsValue, @NonNull SummaryCountBinding rotasActive) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.shiftsBottomCard = shiftsBottomCard;
    this.pendingShiftsLabel = pendingShiftsLabel;
    this.pendingShiftsValue = pendingShiftsValue;
    this.rotasActive = rotasActive;
  }

  @Override
  @NonNull
  public CompanyRotasCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyRotasCardBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.bottom_space;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      // The cast runs after bottom_space is found, so a root of the wrong type fails with
      // ClassCastException unless bottom_space is missing first.
      CompanyRotasCardView rota = (CompanyRotasCardView) rootView;

      id = R.id.shifts_card_bottom_card;
      CardView shiftsBottomCard = ViewBindings.findChildViewById(rootView, id);
      if (shiftsBottomCard == null) {
        break missingId;
      }

      id = R.id.summary_pending_shifts_label;
      TextView pendingShiftsLabel = ViewBindings.findChildViewById(rootView, id);
      if (pendingShiftsLabel == null) {
        break missingId;
      }

      id = R.id.summary_pending_shifts_value;
      TextView pendingShiftsValue = ViewBindings.findChildViewById(rootView, id);
      if (pendingShiftsValue == null) {
        break missingId;
      }

      id = R.id.summary_rotas_active;
      View rotasActive = ViewBindings.findChildViewById(rootView, id);
      if (rotasActive == null) {
        break missingId;
      }
      // Binding the nested layout may itself throw if summary_rotas_active lacks the children
      // SummaryCountBinding requires.
      SummaryCountBinding binding_rotasActive = SummaryCountBinding.bind(rotasActive);

      return new CompanyRotasCardBinding(rota, bottomSpace, rota,
          shiftsBottomCard, pendingShiftsLabel, pendingShiftsValue, binding_rotasActive);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
