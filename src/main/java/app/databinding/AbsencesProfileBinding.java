/*
 * Builds a holder of typed references for the absence profile screen, whose root is a FrameLayout.
 * bind looks up each required child by id in a fixed order. The two included layouts are found as
 * plain views and wrapped through LeavePeriodBinding.bind and NoticeCardBinding.bind. If a lookup
 * returns null, control jumps to a throw that names the resource of the id being checked.
 * overtimeLabel and scrollView must exist for bind to succeed, yet the constructor does not keep
 * them. getRoot hands back the same root view that bind received.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import features.profile.ui.absence.AbsencesProfileCardView;
import features.profile.ui.absence.AbsencesProfileToilOvertimeCardView;

public final class AbsencesProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AbsencesProfileCardView absenceItemView;

  /**
   * Holds the binding object for the included leave period layout, not the included view itself.
   */
  @NonNull
  public final LeavePeriodBinding absencesLeaveYear;

  @NonNull
  public final MaterialCardView annualLeaveCard;

  @NonNull
  public final FloatingActionButton fabButton;

  @NonNull
  public final MaterialCardView furloughCard;

  @NonNull
  public final AbsencesProfileCardView furloughItemView;

  @NonNull
  public final AbsencesProfileCardView latenessItemView;

  @NonNull
  public final LinearLayout linearLayoutContent;

  @NonNull
  public final MaterialCardView otherAbsenceCard;

  @NonNull
  public final AbsencesProfileCardView otherItemView;

  @NonNull
  public final LinearLayout overtimeContainer;

  /**
   * Holds the binding object for the included notice card layout, not the included view itself.
   */
  @NonNull
  public final NoticeCardBinding reviewLayout;

  @NonNull
  public final AbsencesProfileCardView sicknessItemView;

  @NonNull
  public final AbsencesProfileToilOvertimeCardView toilOvertimeItemView;

  /**
   * overtimeLabel and scrollView are accepted here but not assigned, so callers cannot reach them
   * through this holder.
   */
  private AbsencesProfileBinding(@NonNull FrameLayout rootView,
      @NonNull AbsencesProfileCardView absenceItemView, @NonNull LeavePeriodBinding absencesLeaveYear,
      @NonNull MaterialCardView annualLeaveCard, @NonNull FloatingActionButton fabButton,
      @NonNull MaterialCardView furloughCard, @NonNull AbsencesProfileCardView furloughItemView,
      @NonNull AbsencesProfileCardView latenessItemView, @NonNull LinearLayout linearLayoutContent,
      @NonNull MaterialCardView otherAbsenceCard, @NonNull AbsencesProfileCardView otherItemView,
      @NonNull LinearLayout overtimeContainer, @NonNull TextView overtimeLabel,
      @NonNull NoticeCardBinding reviewLayout, @NonNull NestedScrollView scrollView,
      @NonNull AbsencesProfileCardView sicknessItemView,
      @NonNull AbsencesProfileToilOvertimeCardView toilOvertimeItemView) {
    this.rootView = rootView;
    this.absenceItemView = absenceItemView;
    this.absencesLeaveYear = absencesLeaveYear;
    this.annualLeaveCard = annualLeaveCard;
    this.fabButton = fabButton;
    this.furloughCard = furloughCard;
    this.furloughItemView = furloughItemView;
    this.latenessItemView = latenessItemView;
    this.linearLayoutContent = linearLayoutContent;
    this.otherAbsenceCard = otherAbsenceCard;
    this.otherItemView = otherItemView;
    this.overtimeContainer = overtimeContainer;
    this.reviewLayout = reviewLayout;
    this.sicknessItemView = sicknessItemView;
    this.toilOvertimeItemView = toilOvertimeItemView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbsencesProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break out of this labelled block skips the return and falls through to the throw below,
    // with id still holding the id that failed. For example, if fabButton is missing, the break
    // happens while id equals R.id.fabButton, so the message names that resource.
    missingId: {
      id = R.id.absence_item_view;
      AbsencesProfileCardView absenceItemView = ViewBindings.findChildViewById(rootView, id);
      if (absenceItemView == null) {
        break missingId;
      }

      id = R.id.absences_leave_year;
      // Looked up as a plain View because it is handed to LeavePeriodBinding.bind rather than
      // stored directly.
      View absencesLeaveYear = ViewBindings.findChildViewById(rootView, id);
      if (absencesLeaveYear == null) {
        break missingId;
      }
      // Only reached once the included root has been found, so bind never receives null.
      LeavePeriodBinding binding_absencesLeaveYear = LeavePeriodBinding.bind(absencesLeaveYear);

      id = R.id.annual_leave_card;
      MaterialCardView annualLeaveCard = ViewBindings.findChildViewById(rootView, id);
      if (annualLeaveCard == null) {
        break missingId;
      }

      id = R.id.fabButton;
      FloatingActionButton fabButton = ViewBindings.findChildViewById(rootView, id);
      if (fabButton == null) {
        break missingId;
      }

      id = R.id.furlough_card;
      MaterialCardView furloughCard = ViewBindings.findChildViewById(rootView, id);
      if (furloughCard == null) {
        break missingId;
      }

      id = R.id.furlough_item_view;
      AbsencesProfileCardView furloughItemView = ViewBindings.findChildViewById(rootView, id);
      if (furloughItemView == null) {
        break missingId;
      }

      id = R.id.lateness_item_view;
      AbsencesProfileCardView latenessItemView = ViewBindings.findChildViewById(rootView, id);
      if (latenessItemView == null) {
        break missingId;
      }

      id = R.id.linearLayoutContent;
      LinearLayout linearLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContent == null) {
        break missingId;
      }

      id = R.id.other_absence_card;
      MaterialCardView otherAbsenceCard = ViewBindings.findChildViewById(rootView, id);
      if (otherAbsenceCard == null) {
        break missingId;
      }

      id = R.id.other_item_view;
      AbsencesProfileCardView otherItemView = ViewBindings.findChildViewById(rootView, id);
      if (otherItemView == null) {
        break missingId;
      }

      id = R.id.overtimeContainer;
      LinearLayout overtimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (overtimeContainer == null) {
        break missingId;
      }

      id = R.id.overtimeLabel;
      TextView overtimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (overtimeLabel == null) {
        break missingId;
      }

      id = R.id.review_layout;
      // Found as a plain View and wrapped in NoticeCardBinding in the next step.
      View reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }
      NoticeCardBinding binding_reviewLayout = NoticeCardBinding.bind(reviewLayout);

      // This id comes from the androidx.preference R class rather than the app's R, and the lookup
      // still needs a child with that id under rootView.
      id = androidx.preference.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sickness_item_view;
      AbsencesProfileCardView sicknessItemView = ViewBindings.findChildViewById(rootView, id);
      if (sicknessItemView == null) {
        break missingId;
      }

      id = R.id.toil_overtime_item_view;
      AbsencesProfileToilOvertimeCardView toilOvertimeItemView = ViewBindings.findChildViewById(rootView, id);
      if (toilOvertimeItemView == null) {
        break missingId;
      }

      // The cast of rootView to FrameLayout runs only after every lookup has succeeded; a root of
      // another type throws ClassCastException here.
      return new AbsencesProfileBinding((FrameLayout) rootView, absenceItemView,
          binding_absencesLeaveYear, annualLeaveCard, fabButton, furloughCard, furloughItemView,
          latenessItemView, linearLayoutContent, otherAbsenceCard, otherItemView, overtimeContainer,
          overtimeLabel, binding_reviewLayout, scrollView, sicknessItemView, toilOvertimeItemView);
    }
    // Only reached through a break. getResourceName turns the numeric id into its full resource
    // name so the message points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
