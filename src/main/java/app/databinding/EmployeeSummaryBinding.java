/*
 * Builds a holder for the employee summary item, whose root is a ConstraintLayout. inflate creates
 * the item_employee_summary layout, attaches it to the parent only on request, and passes the new
 * root to bind. bind checks six child ids in order: the avatar image and five text views for
 * change, conflicts amount, name, job title and shift status. The first id found missing becomes a
 * NullPointerException naming that resource; otherwise all six views are stored in the holder.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import common.ui.CircularImageView;

public final class EmployeeSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularImageView avatarPhoto;

  @NonNull
  public final TextView changeLabel;

  @NonNull
  public final TextView conflictsAmount;

  @NonNull
  public final TextView employeeName;

  @NonNull
  public final TextView jobTitle;

  @NonNull
  public final TextView shiftStatus;

  private EmployeeSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularImageView avatarPhoto, @NonNull TextView changeLabel,
      @NonNull TextView conflictsAmount, @NonNull TextView employeeName, @NonNull TextView jobTitle,
      @NonNull TextView shiftStatus) {
    this.rootView = rootView;
    this.avatarPhoto = avatarPhoto;
    this.changeLabel = changeLabel;
    this.conflictsAmount = conflictsAmount;
    this.employeeName = employeeName;
    this.jobTitle = jobTitle;
    this.shiftStatus = shiftStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeeSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout's own root rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.item_employee_summary, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeeSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break from this block leaves id set to the first id that was not found, and the throw
    // after the block reports it.
    missingId: {
      id = R.id.avatar_photo;
      CircularImageView avatarPhoto = ViewBindings.findChildViewById(rootView, id);
      if (avatarPhoto == null) {
        break missingId;
      }

      // The field changeLabel maps to the view with id change.
      id = R.id.change;
      TextView changeLabel = ViewBindings.findChildViewById(rootView, id);
      if (changeLabel == null) {
        break missingId;
      }

      id = R.id.conflicts_amount_value;
      TextView conflictsAmount = ViewBindings.findChildViewById(rootView, id);
      if (conflictsAmount == null) {
        break missingId;
      }

      id = R.id.employee_name_value;
      TextView employeeName = ViewBindings.findChildViewById(rootView, id);
      if (employeeName == null) {
        break missingId;
      }

      id = R.id.job_title_value;
      TextView jobTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobTitle == null) {
        break missingId;
      }

      id = R.id.shift_status;
      TextView shiftStatus = ViewBindings.findChildViewById(rootView, id);
      if (shiftStatus == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here, after
      // all six lookups have passed.
      return new EmployeeSummaryBinding((ConstraintLayout) rootView, avatarPhoto, changeLabel,
          conflictsAmount, employeeName, jobTitle, shiftStatus);
    }
    // Only reached through a break; getResourceName converts the failing id into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
