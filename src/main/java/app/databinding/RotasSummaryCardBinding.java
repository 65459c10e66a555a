/*
 * View binding for a rota summary card whose root is itself a LabsCompanyRotasCardView. bind looks
 * up a spacer, two card sections, the pending-shift label and value, and a team-shifts label. It
 * also finds an included count layout and binds that in turn through SimpleCountBinding. Any
 * missing child stops binding with an exception that names that child. The result exposes the
 * views as public fields, and the active-rota count through the nested binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import features.summarycards.ui.LabsCompanyRotasCardView;

public final class RotasSummaryCardBinding implements ViewBinding {
  @NonNull
  private final LabsCompanyRotasCardView rootView;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final CardView pendingShiftSection;

  @NonNull
  public final TextView summaryPendingShiftsLabel;

  @NonNull
  public final TextView summaryPendingShiftsValue;

  /**
   * This is a nested binding for the included layout, not a plain view, and its own fields reach
   * the count views.
   */
  @NonNull
  public final SimpleCountBinding summaryRotasActive;

  @NonNull
  public final CardView teamsShiftSection;

  /**
   * teamShiftsLabel and companyRotasCardView are received but not stored; bind passes
   * companyRotasCardView as the same object as rootView.
   */
  private RotasSummaryCardBinding(@NonNull LabsCompanyRotasCardView rootView,
      @NonNull View bottomSpace, @NonNull LabsCompanyRotasCardView companyRotasCardView,
      @NonNull CardView pendingShiftSection, @NonNull TextView summaryPendingShiftsLabel,
      @NonNull TextView summaryPendingShiftsValue, @NonNull SimpleCountBinding summaryRotasActive,
      @NonNull TextView teamShiftsLabel, @NonNull CardView teamsShiftSection) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.pendingShiftSection = pendingShiftSection;
    this.summaryPendingShiftsLabel = summaryPendingShiftsLabel;
    this.summaryPendingShiftsValue = summaryPendingShiftsValue;
    this.summaryRotasActive = summaryRotasActive;
    this.teamsShiftSection = teamsShiftSection;
  }

  @Override
  @NonNull
  public LabsCompanyRotasCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RotasSummaryCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_space;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      // No lookup is needed, because the card view is the root itself; a root of any other type
      // throws ClassCastException here.
      LabsCompanyRotasCardView companyRotasCardView = (LabsCompanyRotasCardView) rootView;

      id = R.id.pending_shift_section;
      CardView pendingShiftSection = ViewBindings.findChildViewById(rootView, id);
      if (pendingShiftSection == null) {
        break missingId;
      }

      id = R.id.summary_pending_shifts_label;
      TextView summaryPendingShiftsLabel = ViewBindings.findChildViewById(rootView, id);
      if (summaryPendingShiftsLabel == null) {
        break missingId;
      }

      id = R.id.summary_pending_shifts_value;
      TextView summaryPendingShiftsValue = ViewBindings.findChildViewById(rootView, id);
      if (summaryPendingShiftsValue == null) {
        break missingId;
      }

      id = R.id.summary_rotas_active;
      // The include is first found as a plain View, so only its presence is checked before it is
      // bound.
      View summaryRotasActive = ViewBindings.findChildViewById(rootView, id);
      if (summaryRotasActive == null) {
        break missingId;
      }
      // Runs before the last two lookups, so any failure from the nested bind comes ahead of the
      // checks on team_shifts_label and teams_shift_section.
      SimpleCountBinding binding_summaryRotasActive = SimpleCountBinding.bind(summaryRotasActive);

      id = R.id.team_shifts_label;
      TextView teamShiftsLabel = ViewBindings.findChildViewById(rootView, id);
      if (teamShiftsLabel == null) {
        break missingId;
      }

      id = R.id.teams_shift_section;
      CardView teamsShiftSection = ViewBindings.findChildViewById(rootView, id);
      if (teamsShiftSection == null) {
        break missingId;
      }

      return new RotasSummaryCardBinding(companyRotasCardView, bottomSpace,
          companyRotasCardView, pendingShiftSection, summaryPendingShiftsLabel,
          summaryPendingShiftsValue, binding_summaryRotasActive, teamShiftsLabel,
          teamsShiftSection);
    }
    // Only the outer lookups set id, so this message names a view that this layout was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
