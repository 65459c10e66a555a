/*
 * Builds a typed holder for a shift-conflicts screen whose root is a ConstraintLayout. The static
 * bind method finds each required child by resource ID and wraps included sections in their own
 * binding classes. It then stores the results through a private constructor as public final
 * fields. The root itself also serves as shiftDetailsMainView, so that entry is never looked up.
 * bind returns a complete binding or throws a NullPointerException naming the first ID it could
 * not find.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import common.ui.widgets.NewBrandToolbar;

import features.shifts.ui.CustomScrollView;
import features.shifts.ui.EmployeeSelectionView;

public final class ShiftConflictsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AbsenceConflictsBinding absenceConflicts;

  @NonNull
  public final Button acceptButton;

  /**
   * Typed as a plain View, so bind only checks that the view exists and applies no narrower type.
   */
  @NonNull
  public final View backgroundFade;

  @NonNull
  public final FloatingActionButton confirmFab;

  @NonNull
  public final Button declineButton;

  @NonNull
  public final EmployeeSelectionView employeeSelection;

  @NonNull
  public final TextView emptyConflictsSectionInformation;

  @NonNull
  public final CustomScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout shiftActionsParent;

  @NonNull
  public final AbsenceConflictsBinding shiftConflictsWithShift;

  @NonNull
  public final ShiftDetailsBinding shiftDetails;

  @NonNull
  public final ConstraintLayout shiftDetailsMainView;

  @NonNull
  public final MaterialCardView shiftUserCard;

  @NonNull
  public final NewBrandToolbar toolbar;

  @NonNull
  public final MaterialCardView toolbarCard;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
   */
  private ShiftConflictsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AbsenceConflictsBinding absenceConflicts, @NonNull Button acceptButton,
      @NonNull View backgroundFade, @NonNull FloatingActionButton confirmFab,
      @NonNull TextView conflictsTitle, @NonNull Button declineButton,
      @NonNull EmployeeSelectionView employeeSelection,
      @NonNull TextView emptyConflictsSectionInformation,
      @NonNull LinearLayout linearLayoutContent, @NonNull CustomScrollView nestedScrollView,
      @NonNull ConstraintLayout shiftActionsParent,
      @NonNull AbsenceConflictsBinding shiftConflictsWithShift,
      @NonNull ShiftDetailsBinding shiftDetails, @NonNull ConstraintLayout shiftDetailsMainView,
      @NonNull MaterialCardView shiftUserCard, @NonNull NewBrandToolbar toolbar,
      @NonNull MaterialCardView toolbarCard) {
    this.rootView = rootView;
    this.absenceConflicts = absenceConflicts;
    this.acceptButton = acceptButton;
    this.backgroundFade = backgroundFade;
    this.confirmFab = confirmFab;
    this.declineButton = declineButton;
    this.employeeSelection = employeeSelection;
    this.emptyConflictsSectionInformation = emptyConflictsSectionInformation;
    this.nestedScrollView = nestedScrollView;
    this.shiftActionsParent = shiftActionsParent;
    this.shiftConflictsWithShift = shiftConflictsWithShift;
    this.shiftDetails = shiftDetails;
    this.shiftDetailsMainView = shiftDetailsMainView;
    this.shiftUserCard = shiftUserCard;
    this.toolbar = toolbar;
    this.toolbarCard = toolbarCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftConflictsBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it holds the ID that was missing.
    int id;
    // A break from this labelled block skips the return and reaches the throw after the block.
    missingId: {
      id = R.id.absence_conflicts_with_shift;
      View absenceConflicts = ViewBindings.findChildViewById(rootView, id);
      if (absenceConflicts == null) {
        break missingId;
      }
      // The nested binding is built only once its container exists; it may still throw for views
      // missing inside that section.
      AbsenceConflictsBinding binding_absenceConflicts = AbsenceConflictsBinding.bind(absenceConflicts);

      id = R.id.accept_shift;
      // findChildViewById is generic, so the result is assigned straight to Button; a view of
      // another type under this ID fails with ClassCastException.
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.background_fade;
      View backgroundFade = ViewBindings.findChildViewById(rootView, id);
      if (backgroundFade == null) {
        break missingId;
      }

      id = R.id.confirm_fab;
      FloatingActionButton confirmFab = ViewBindings.findChildViewById(rootView, id);
      if (confirmFab == null) {
        break missingId;
      }

      id = R.id.conflicts_title;
      TextView conflictsTitle = ViewBindings.findChildViewById(rootView, id);
      if (conflictsTitle == null) {
        break missingId;
      }

      id = R.id.decline_shift;
      Button declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.employee_selection;
      EmployeeSelectionView employeeSelection = ViewBindings.findChildViewById(rootView, id);
      if (employeeSelection == null) {
        break missingId;
      }

      id = R.id.empty_conflicts_section_information;
      TextView emptyConflictsSectionInformation = ViewBindings.findChildViewById(rootView, id);
      if (emptyConflictsSectionInformation == null) {
        break missingId;
      }

      id = R.id.linearLayoutContent;
      LinearLayout linearLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContent == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      CustomScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.shift_actions_parent;
      ConstraintLayout shiftActionsParent = ViewBindings.findChildViewById(rootView, id);
      if (shiftActionsParent == null) {
        break missingId;
      }

      id = R.id.shift_conflicts_with_shift;
      View shiftConflictsWithShift = ViewBindings.findChildViewById(rootView, id);
      if (shiftConflictsWithShift == null) {
        break missingId;
      }
      AbsenceConflictsBinding binding_shiftConflictsWithShift = AbsenceConflictsBinding.bind(shiftConflictsWithShift);

      id = R.id.shift_details;
      View shiftDetails = ViewBindings.findChildViewById(rootView, id);
      if (shiftDetails == null) {
        break missingId;
      }
      ShiftDetailsBinding binding_shiftDetails = ShiftDetailsBinding.bind(shiftDetails);

      // No lookup or null check here: the root itself is cast, so a root that is not a
      // ConstraintLayout throws ClassCastException before the remaining lookups run.
      ConstraintLayout shiftDetailsMainView = (ConstraintLayout) rootView;

      id = R.id.shift_user_card;
      MaterialCardView shiftUserCard = ViewBindings.findChildViewById(rootView, id);
      if (shiftUserCard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NewBrandToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_card;
      MaterialCardView toolbarCard = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCard == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the root is cast again here as
      // the holder's root.
      return new ShiftConflictsBinding((ConstraintLayout) rootView, binding_absenceConflicts,
          acceptButton, backgroundFade, confirmFab, conflictsTitle, declineButton, employeeSelection,
          emptyConflictsSectionInformation, linearLayoutContent, nestedScrollView,
          shiftActionsParent, binding_shiftConflictsWithShift, binding_shiftDetails,
          shiftDetailsMainView, shiftUserCard, toolbar, toolbarCard);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so callers never get a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
